/*
 * Stores table records as lines of a delimited text file, kept in a temporary copy made when the
 * path is set. Writing goes through open("W") and addRecord, which escape newlines and the
 * delimiter into marker tokens so each record stays on one line. Reading goes through open() and
 * then nextRecord or nextLine, which share one line counter and an offset/limit window. nextRecord
 * undoes the escaping and can coerce each value to its Field's datatype and array size. close
 * releases both streams, and finalize deletes the temporary copy.
 */
package jp.ac.calronor.jvo.infra.data.votable;

import java.io.File;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.io.JVOFileReader;
import jp.ac.calronor.jvo.infra.io.JVOFileWriter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.util.CommandException;
import jp.ac.calronor.jvo.infra.util.CommandUtilities;

public class DataCSV extends Data {
    ////
    ////  change delimiter kaigyou to delimiter_

    public static String KAIGYOU = "@@kaigyou@@";
    /**
     * printRecord writes these markers in place of a newline or the delimiter inside a value.
     * nextRecord, toArray and decode turn them back.
     */
    public static String DELIMITER = "@@delimiter@@";

    ////  variables

    private int offset = 0;            // used at nextRecord
    private int limit = Integer.MAX_VALUE;             // used at nextRecord

    private String path;

    private String delimiter = ",";    // separator of columns
    private LineNumberReader reader;
    private PrintWriter pw;        // use at addRecord().

    private String currentRecord;
    /**
     * Number of lines read since the last open(); nextRecord and nextLine share it.
     */
    private int counter = 0;

    private Table table;

    ////  methods

    public DataCSV() {}

    public DataCSV(String path) {
	setDataPath(path);
    }

    /**
     * After a successful copy, path points at the temporary file, so all later reads, writes,
     * counts and the final delete act on the copy, never on the given file. If the copy fails, the
     * error is logged and path keeps its previous value.
     */
    public void setDataPath(String path) {
	try {
	    //
	    // copy to temporary file.
	    //
            //       1. input file name : path
            //       2. generate temp file name : path2 = tempname();
            //       3. copy from path to path2.
            //             
            String path2 = JVOFileWriter.getTempFilename(this);
            CommandUtilities.copy(new String[]{path},path2, "");

            CommandUtilities.execute("ls", " -l "+path);
            CommandUtilities.execute("ls", " -l "+path2);

            JVOLogger.trace("path1 = "+path + " " + this);
            JVOLogger.trace("path2 = "+path2 + " " + this);

            //
            // starts to use path2 for reading.
            this.path = path2;
        }
        catch(CommandException e) {
	    JVOLogger.error("*** error : " + e.getMessage(), e);
	}
    }

    public String getDataPath() {
	return path;
    }
  
    public String getDelimiter() {
	return delimiter;
    }

    public void setDelimiter(String delimiter) {
	this.delimiter = delimiter;
    }

    /**
     * Does nothing. To read from the start again, close and then open, which resets counter and
     * offset.
     */
    @Override
    public void firstRecord() throws IOException {
    }

    @Override
    public String[] nextRecord() throws IOException {
	return nextRecord(null);
    }

    /**
     * When fieldList is given, it must have an entry for every column in the line, because entries
     * are looked up by column index.
     */
    public String[] nextRecord(Field[] fieldList) throws IOException {
	if (reader == null) {
	    throw new IllegalStateException("file is not opened");
	}
	String line = null;

	// Reads lines until one lies past the offset, or until the limit is exceeded, in which case it
	// returns null at once.
	while ((line = reader.readLine()) != null) {
	    counter++;
	    if (counter -offset > limit) {
		return null;
	    }
	    if (counter > offset) {
		break;
	    }
	}

	if (line == null) {
	    return null;
	}
	
	// Splits on the literal delimiter first and only then decodes the markers, so an escaped
	// delimiter never splits a value.
	String[] array = split(line, delimiter);
	String[] ret = new String[array.length];
	for(int i=0;i<array.length;i++) {
	    ret[i] = array[i].replace(DELIMITER, delimiter).replace(KAIGYOU, "\n");
	    String ss = ret[i];
	    if (fieldList != null)  {
		ret[i] = checkDataType(ret[i], fieldList[i]);
	    }
	}
	return ret;
    }

    /**
     * Turns commas into spaces, splits on whitespace, coerces each number and fits the list to the
     * field's arraysize, then joins the results with single spaces. For example, " 1e10" as DOUBLE
     * with no arraysize becomes "1e10". A null field or datatype returns the value untouched, and
     * a null value returns "".
     */
    private String checkDataType(String value, Field field) {
	if (field == null) {
	    return value;
	}
	if (field.getDatatype() == null) {
	    return value;
	}
	if (value == null) {
	    return "";
	}
	if (field == null) {
	    return value;
	}
	value = value.trim().replace(",", " ");
	// The value is already trimmed, so there is no leading empty element. An empty value gives one
	// empty element, which the numeric checks turn into "0" or "0.0".
	String[] values = split(value, "\\s+");
	if (values == null) {
	    return "";
	}
	if (field.getDatatype().equals(DataType.INT)) {
	    values = checkDataTypeForLong(values, field);
        	values = checkDim(values, field, "0");
	}
	else if (field.getDatatype().equals(DataType.SHORT)) {
	    values = checkDataTypeForLong(values, field);
        	values = checkDim(values, field, "0");
	}
	else if (field.getDatatype().equals(DataType.LONG)) {
	    values = checkDataTypeForLong(values, field);
        	values = checkDim(values, field, "0");
	}
	else if (field.getDatatype().equals(DataType.FLOAT)) {
	    values = checkDataTypeForDouble(values, field);
        	values = checkDim(values, field, "0.0");
	}
	else if (field.getDatatype().equals(DataType.DOUBLE)) {
	    values = checkDataTypeForDouble(values, field);
        	values = checkDim(values, field, "0.0");
	}
	else {
	    // Types other than the five numeric ones return the trimmed value with commas turned into
	    // spaces.
	    return value;
	}

	StringBuffer ret = new StringBuffer();
	for(int i=0;i<values.length;i++) {
	    if (ret.length() > 0) {
			ret.append(" ");
	    }
	    ret.append(values[i]);
	}

	return ret.toString(); 
    }

    /**
     * Rewrites the array in place. A value that fails as a long is floored as a double, so "3.7"
     * becomes 3 and "-1.2" becomes -2. A value that fails both becomes "0".
     */
    private String[] checkDataTypeForLong(String[] values, Field field) {
	for(int i=0;i<values.length;i++) {
	    try {
		long l = Long.parseLong(values[i]);
	    }
	    catch(Exception e1) {
              try {
                double dd = Double.parseDouble(values[i]);
                values[i] = (long)Math.floor(dd) +"";
              }
              catch(Exception e2) {
  	        values[i] = "0";
              }
	    }
	}
	return values;
    }

    /**
     * Rewrites the array in place; any value Double.parseDouble rejects becomes "0.0".
     */
    private String[] checkDataTypeForDouble(String[] values, Field field) {
	for(int i=0;i<values.length;i++) {
	    try {
		double dd = Double.parseDouble(values[i]);
	    }
	    catch(Exception e) {
		values[i] = "0.0";
	    }
	}
	return values;
    }

    /**
     * An empty arraysize keeps only the first value, and "*" keeps them all. A number n pads with
     * defa or truncates to n: arraysize "3" turns [1, 2] into [1, 2, 0]. Any arraysize that is not
     * a plain integer, such as "10*", falls through to a single empty value.
     */
    private String[] checkDim(String[] values, Field field, String defa) {
	if (((field.getArraysize() == null) ||
             "".equals(field.getArraysize().trim())))  {
	    if (values.length == 0) {
		return new String[]{""};
	    }
	    else {
	        return new String[]{values[0]};
    	    }
	}
	if ("*".equals(field.getArraysize())) {
	    return values;
	}
	try {
	    int ndim = Integer.parseInt(field.getArraysize());
	    if (values.length == ndim) {
		return values;
	    }
	    else {
		String[] vs = new String[ndim];
		for(int i=0;i<ndim;i++) {
		    if (i < values.length) {
			vs[i] = values[i];
		    }
		    else {
			vs[i] = defa;
		    }
		}
		return vs;
	    }
	}
	catch(Exception e) {
	}
	return new String[]{""};
    }

    /**
     * Undoes printRecord's escaping on a whole line without splitting it.
     */
    public static String decode(String line, String delimiter) {
	if (line == null) {
	    return null;
	}
	String ret = line.replace(DELIMITER, delimiter).replace(KAIGYOU, "\n");
	return ret;
    }

    /**
     * Splits and decodes the given line as nextRecord does, but does no type checks and reads no
     * file.
     */
    public String[] toArray(String line) {
	String[] array = split(line, delimiter);
	String[] ret = new String[array.length];
	for(int i=0;i<array.length;i++) {
	    ret[i] = array[i].replace(DELIMITER, delimiter).replace(KAIGYOU, "\n");
	}
	return ret;
    }

    /**
     * Uses the same window and counter as nextRecord, so calls to the two advance one shared
     * position. The line is returned raw, with markers still in it. The reader must be open.
     */
    public String nextLine() throws IOException {
	String line = null;
	while ((line = reader.readLine()) != null) {
	    counter++;
	    if (counter - offset > limit) {
		return null;
	    }
	    if (counter > offset) {
		break;
	    }
	}
	return line;
    }

    /**
     * Escapes regex metacharacters so the delimiter matches literally. Only the exact string "\s+"
     * is passed through as a regex.
     */
    private static String[] split(String line, String delimiter) {
	String delimiter2 = null;
	if ("\\s+".equals(delimiter)) {
	    delimiter2 = delimiter;
	}
	else {
	    delimiter2 = delimiter.replace("|", "\\|")
			.replace("*", "\\*")
			.replace("+", "\\+")
			.replace(".", "\\.")
			.replace("?", "\\?")
			.replace("{", "\\{")
			.replace("}", "\\}")
			.replace("(", "\\(")
			.replace(")", "\\)")
			.replace("[", "\\[")
			.replace("]", "\\]")
			.replace("^", "\\^")
			.replace("$", "\\$")
			.replace("-", "\\-");
	}
	List<String> list = new ArrayList<String>();
	String[] array = line.split(delimiter2);

	for(int i=0;i<array.length;i++) {
	    list.add(array[i]);	
	}

	// String.split drops trailing empty columns; add them back
	int s;
	// Example: "a,b,," splits to [a, b], and this loop adds two empty columns, giving [a, b, "",
	// ""].
	while(delimiter.length() > 0 && line.endsWith(delimiter)) {
	    list.add("");
	    s = line.length() - delimiter.length();
	    line = line.substring(0, s);
	}
	return list.toArray(new String[0]);
    }

    /**
     * Writes the line as is, with no escaping. The file must first be opened with open("W").
     */
    public void println(String line) throws IOException {
	pw.println(line);
    }

    @Override
    public void addRecord(String[] record) throws IOException {
	printRecord(record);
    }

    public void printRecord(String[] record) throws IOException {
	StringBuffer sb = new StringBuffer();
	for(int i=0;i<record.length;i++) {
	    if (i > 0) {
		sb.append(delimiter);
	    }

	    String elm = null;
	    if (record[i] != null) {
		elm = record[i]
		    .trim()
		    .replace("\r", "")
		    .replace("\n", KAIGYOU)
		    .replace(delimiter, DELIMITER);

	    }
	    else {
		elm = "";
	    }
	    sb.append(elm);
	}
	pw.println(sb.toString());
    }

    /**
     * Opens its own reader and counts every line, ignoring the offset/limit window and any open
     * reader. It returns 0 if the file cannot be read.
     */
    @Override
    public int countRecord() {
	LineNumberReader reader = null;
	try {
	    reader = JVOFileReader.open(path);
	    String line = null;
	    int counter = 0;
	    while((line = reader.readLine()) != null) {
		counter++;
	    }
	    return counter;
	}
	catch(IOException e) {
	}
	finally {
	    try {
		if (reader != null) {
		    reader.close();
		}
	    }
	    catch(IOException e2) {
		JVOLogger.error("*** error : " + e2.getMessage(), e2);
	    }
	}
	return 0;
    }

    @Override
    public boolean isOpen() {
	if (reader == null) {
	    return false;
	}
	else {
	    return true;
	}
    }

    /**
     * Resets counter and offset but not limit, so setOffset or setOffsetLimit must be called after
     * open, not before. Calling open while already open only logs a warning and keeps the current
     * position.
     */
    @Override
    public void open() throws IOException {
	if (reader == null) {
	    reader = JVOFileReader.open(path);
	    counter = 0;
	    offset = 0;
	}
	else {
	    JVOLogger.warn("file is already open");
	}
    }

    @Override
    public void open(String mode) throws IOException {
	open(mode, false);
    }

    /**
     * Mode matching ignores case, and any mode other than W or R does nothing. The reader and the
     * writer are separate fields, so both can be open at once.
     */
    @Override
    public void open(String mode, boolean append) throws IOException {
	if ("W".equalsIgnoreCase(mode)) {
	    if (pw == null) {
            pw = JVOFileWriter.open(path, append);
	    }
	    else {
		JVOLogger.warn("file is already open");
	    }
	}
	else if ("R".equalsIgnoreCase(mode)) {
	    open();
	}
    }

    /**
     * Setting both fields to null lets open and open("W") create fresh streams later.
     */
    @Override
    public void close() throws IOException {
	if (reader != null) {
	    reader.close();
	    reader = null;
	}

	if (pw != null) {
	    pw.close();
	    pw = null;
	}

    }

    public void setOffsetLimit(int offset, int limit) {
	this.offset = offset;
	this.limit = limit;
    }

    public void setOffset(int offset) {
	this.offset = offset;
    }

    public void setLimit(int limit) {
	this.limit = limit;
    }

    @Override
    public Table getParentTable() {
	return table;
    }

    @Override
    public void setParentTable(Table table) {
	this.table = table;
    }

    /**
     * Deletes whatever file path names; after setDataPath, that is the temporary copy.
     */
    protected void deleteData() {
        try {
            if(path != null) {
                JVOLogger.trace("delete "+path + " " + this);

                new File(path).delete();
            }
        }
        catch(Exception e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
        }
    }

    /**
     * Deletes the temporary copy when the object is garbage-collected.
     */
    @Override
    protected void finalize() throws Throwable {
        //  delete temporary file.
        deleteData();
        super.finalize();
    }

    /**
     * Runs checkDataType on one DOUBLE value and logs the result.
     */
    public static void main(String[] argv) throws Exception {
	DataCSV op = new DataCSV();
	Field f = new Field("a", DataType.DOUBLE);
	String s = op.checkDataType(" 1e10", f);
	JVOLogger.trace("s=" + s);
    }

}
