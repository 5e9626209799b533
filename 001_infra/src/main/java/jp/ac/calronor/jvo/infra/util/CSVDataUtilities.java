/*
 * Scans text files line by line to find where data begins and to count or return the lines chosen
 * by a prefix. getLineNumber finds the 1-based row of the first data line. getNumberOfLines and
 * getLineData call it first and then reopen the file, reading from that row onward. In ignore mode
 * they select lines that do not start with the prefix; otherwise they select lines that do start
 * with it. Each method opens its own reader and closes it in a finally block.
 */
package jp.ac.calronor.jvo.infra.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class CSVDataUtilities {

    public static int getLineNumber(String path, String lineHead, boolean isIgnore) throws FileNotFoundException,
            IOException {
        JVOLogger.debug("CSVDataUtilities#getLineNumber called.");
        BufferedReader reader = null;
        String line = null;
        int cnt = 1;
        int ret = -1;

        // A missing or null path is reported as IllegalArgumentException before any stream is
        // opened.
        if (!isExistsFile(path)) {
            JVOLogger.error("No such file or directory [" + path + "].");
            throw new IllegalArgumentException("No such file or directory [" + path + "].");
        }

        // An empty prefix would match every line through startsWith, so it is refused.
        if (lineHead == null || "".equals(lineHead)) {
            JVOLogger.error("line head is null or \"\" [" + lineHead + "].");
            throw new IllegalArgumentException("line head is null or \"\" [" + lineHead + "].");
        }

        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path)));

            while (true) {
                line = reader.readLine();

                // End of file was reached without finding a data line.
                if (line == null) {
                    ret = -1;
                    break;
                } else {
                    if (isIgnore) {
                        // skip leading lines that start with the line head
                        if (line.startsWith(lineHead)) {
                            cnt++;
                            continue;
                        }
                        ret = cnt;
                        break;
                    } else {
                        // the first line itself must start with the line head
                        if (line.startsWith(lineHead)) {
                            ret = cnt;
                        } else {
                            ret = -1;
                        }
                        break;
                    }
                }
            }

        } catch (FileNotFoundException ex) {
            JVOLogger.error("No such file or directory [" + path + "].");
            throw ex;
        } catch (IOException ex) {
            JVOLogger.error("cat not open or read [" + path + "].");
            throw ex;
        } finally {
            // An IOException from close is logged and rethrown, and it takes the place of any
            // exception already leaving the try block.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
                JVOLogger.error("cat not close [" + path + "].");
                throw ex;
            }
        }

        return ret;
    }

    private static boolean isExistsFile(String fileName) {
        boolean ret = false;

        // The result is true for any existing path, including a directory.
        if (fileName != null) {
            File f = new File(fileName);
            ret = f.exists();
        }
        return ret;
    }

    /**
     * Prefixed lines after the start row are skipped rather than ending the count. Example with
     * isIgnore true: "#h","a","#c","b" gives a start row of 2, and the selected lines "a" and "b"
     * give 2.
     */
    public static int getNumberOfLines(String path, String lineHead, boolean isIgnore) throws IOException,
            FileNotFoundException {
        JVOLogger.debug("CSVDataUtilities#getNumberOfLines called.");
        BufferedReader reader = null;
        String line = null;
        int getRow = getLineNumber(path, lineHead, isIgnore);
        int nowRow = 1;
        int matchCnt = 0;

        // With no data line, 0 is returned without opening the file again.
        if (getRow == -1) {
            return matchCnt;
        }

        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path)));

            while (true) {
                line = reader.readLine();
                // Rows before getRow are read and discarded, and nowRow tracks the physical line
                // number.
                if (getRow <= nowRow) {
                    if (line == null) {
                        break;
                    } else {
                        if (isIgnore) {
                            if (!line.startsWith(lineHead)) {
                                matchCnt++;
                            }
                        } else {
                            if (line.startsWith(lineHead)) {
                                matchCnt++;
                            }
                        }
                    }
                }
                nowRow++;
            }
        } catch (FileNotFoundException ex) {
            JVOLogger.error("No such file or directory [" + path + "].");
            throw ex;
        } catch (IOException ex) {
            JVOLogger.error("cat not open or read [" + path + "].");
            throw ex;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
                JVOLogger.error("cat not close [" + path + "].");
                throw ex;
            }
        }
        return matchCnt;
    }

    public static String[] getLineData(String path, String lineHead, boolean isIgnore) throws IOException,
            FileNotFoundException {
        JVOLogger.debug("CSVDataUtilities#getLineData called.");
        // Reads every selected line from the first data line, with no limit.
        return getLineData(path, lineHead, isIgnore, 1, -1);
    }

    /**
     * from is a 1-based index among selected lines, not a physical row, and max caps the result
     * size. Example with isIgnore true: "#h","a","#x","b","c" with from 2 and max 1 selects "a"
     * (1) and "b" (2), and returns ["b"].
     */
    public static String[] getLineData(String path, String lineHead, boolean isIgnore, int from, int max)
            throws IOException, FileNotFoundException {
        JVOLogger.debug("CSVDataUtilities#getLineData called.");
        BufferedReader reader = null;
        String line = null;
        int getRow = -1;
        int nowRow = 1;
        List<String> retList = new ArrayList<String>();
        int cnt = 1;

        // Only -1 means unlimited, so 0 and other negatives fail the check below.
        if (max == -1) {
            max = Integer.MAX_VALUE;
        }

        if (from < 1 || max < 1) {
            JVOLogger.error("from=[" + from + "], max=[" + max + "] 1 or more.");
            throw new IllegalArgumentException("from=[" + from + "], max=[" + max + "] 1 or more.");
        }

        // The file is validated and scanned once here and read again below, so both reads must see
        // the same content.
        getRow = getLineNumber(path, lineHead, isIgnore);

        if (getRow == -1) {
            return new String[0];
        }

        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path)));

            while (true) {
                line = reader.readLine();
                if (getRow <= nowRow) {
                    if (line == null) {
                        break;
                    } else {
                        if (isIgnore) {
                            if (!line.startsWith(lineHead)) {
                                if (from <= cnt) {
                                    retList.add(line);
                                    if (retList.size() >= max) {
                                        // Reading stops as soon as max lines are collected,
                                        // leaving the rest of the file unread.
                                        break;
                                    }
                                }
                                // cnt advances for every selected line, including those before
                                // from, so from skips selected lines only.
                                cnt++;
                            }
                        } else {
                            if (line.startsWith(lineHead)) {
                                if (from <= cnt) {
                                    retList.add(line);
                                    if (retList.size() >= max) {
                                        break;
                                    }
                                }
                                cnt++;
                            }
                        }
                    }
                }
                nowRow++;
            }
        } catch (FileNotFoundException ex) {
            JVOLogger.error("No such file or directory [" + path + "].");
            throw ex;
        } catch (IOException ex) {
            JVOLogger.error("cat not open or read [" + path + "].");
            throw ex;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
                JVOLogger.error("cat not close [" + path + "].");
                throw ex;
            }
        }

        // When no selected line falls at or after from, the result is an empty array, not null.
        return retList.toArray(new String[0]);
    }
}
