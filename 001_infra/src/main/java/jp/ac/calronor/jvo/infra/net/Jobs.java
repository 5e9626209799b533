/*
 * Keeps a job count persisted as a decimal number in num-job.dat under the directory named by the
 * prefix.jobs property. Every call rereads the file, so the file, not a field, holds the current
 * count. inc and dec do a read, change and write inside one synchronized call on the single shared
 * instance. A missing file is created holding 0; a read error makes getNum return 1000 and sets
 * readFailed, which stops inc and dec from writing.
 */
package jp.ac.calronor.jvo.infra.net;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import jp.ac.calronor.jvo.infra.io.JVOFileWriter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.util.JVOProperties;

/**
 * Job counter kept in a file under the jobs directory.
 */
public class Jobs {

  private static Jobs jobs;

  private int num = 0;

  private String counterFile;

  /**
   * Set by getNum and read by inc and dec straight after their own getNum call, inside the same
   * lock, so it describes only that read.
   */
  private boolean readFailed;

  static {
    jobs = new Jobs();
  }

  private Jobs() {
    JVOProperties prop = JVOProperties.getInstance();

    String prefix = prop.getProperty("prefix.jobs");
    String sep = prop.getProperty("file.separator");
    counterFile = prefix + sep + "num-job.dat";
  }

  public static Jobs getInstance() {
    return jobs;
  }

  public synchronized int getNum() {

    readFailed = false;
    try {
      BufferedReader reader = new BufferedReader(new FileReader(counterFile));
      try {
        String s = reader.readLine();

        return Integer.parseInt(s);
      } finally {
        reader.close();
      }
    } catch (FileNotFoundException e) {
      // The first call with no counter file creates it with 0 and returns 0.
      try {
        PrintWriter pw = JVOFileWriter.open(counterFile);
        pw.print("0");
        pw.close();
        return 0;
      } catch (IOException e2) {
        JVOLogger.error("*** File IO error");
        readFailed = true;
        return 1000;
      }
    } catch (IOException e) {
      JVOLogger.error("*** File IO error");
      readFailed = true;
      return 1000;
    }
  }

  public synchronized void inc() {
    int num = getNum();
    // Skipping the write keeps the 1000 error value from being stored as 1001.
    if (readFailed) {
      return;
    }
    num++;
    try {
      PrintWriter pw = JVOFileWriter.open(counterFile);
      pw.print(num);
      pw.close();
    } catch (IOException e) {
      JVOLogger.error(e.getMessage(), e);
    }
  }

  public synchronized void dec() {
    int num = getNum();
    if (readFailed) {
      return;
    }
    num--;
    // The count never goes below zero: a file holding 0 is rewritten as 0.
    if (num < 0) {
      num = 0;
    }

    try {
      PrintWriter pw = JVOFileWriter.open(counterFile);
      pw.print(num);
      pw.close();
    } catch (IOException e) {
      JVOLogger.error(e.getMessage(), e);
    }
  }

}
