package jp.ac.calronor.jvo.infra.data.votable;

import com.sun.xml.txw2.output.DataWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.ac.calronor.jvo.infra.io.JVOFileWriter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

import org.kxml2.io.KXmlParser;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * a class to read VOTABLE in a streaming manner with variable number of columns
 * <p>suitable for large amount of data
 * it uses XmlPullParser kXML (org.kxml2.io.KXmlParser)
 */

public class VOTableReaderPull {
  public static final int METADATA = 0;
  public static final int ONE_RECORD = 1;
  public static final int ONE_COLUMN = 2;
  public static final int TABLE = 3;
  public static final int IS_VOTABLE = 4;
  public static final int FIELD = 5;
  private static final int INVALID = -1;
  private int mode = INVALID;

  private String filename;

  private String version;

  private static Map<String, String> XMLNS_MAP = new HashMap<String, String>();

  static {
    XMLNS_MAP.put("1.0", "http://www.ivoa.net/xml/VOTable/v1.0");
    XMLNS_MAP.put("1.1", "http://www.ivoa.net/xml/VOTable/v1.1");
    XMLNS_MAP.put("1.2", "http://www.ivoa.net/xml/VOTable/v1.2");
    XMLNS_MAP.put("1.3", "http://www.ivoa.net/xml/VOTable/v1.3");
  }

  private List field = new ArrayList();
  private List column = new ArrayList();
  private int fieldId = -1;
  private List record = new ArrayList();
  private int readRecordRangeMin = -1;
  private int readRecordRangeMax = -1;


  private XmlPullParser xpp;
  private FileReader fileReader;

  private boolean isData = false; // set at DATA start, cleared at DATA end
  private boolean isTd = false;
  private boolean emptyTD = true;
  private boolean end = false;

  private int recordNum = 0;
  private int countRecords = 0;
  private int countTable = 0;
  private int[] countRecordEach;
  private int currentField = 0;
  private int countField = 0;
  private int countTd = 0;
  private int countWrittenSeparator = 0;
  private int countWrittenData = 0;

  private String tagName = null; // element name of the current tag

  /**
   * LinkedHashMap keeps the attributes in source order in the output.
   */
  private Map att = new LinkedHashMap();
  private boolean save = false; // true to save the doc to memory as xml text
  private boolean saveTabledata = false; // true if saving tabeldata to
                                              // temporal files
  private String tabledataPath[] = null; // path to tabeldata saved to
                                              // temporal files
  private String delimiter = "|";
  private PrintWriter printWriterForTabledata; // output for tabledata
  private StringBuffer votable;
  private StringWriter votable2;
  private DataWriter dw;
  private String currentText = "";

  private StringBuffer path = new StringBuffer(); // element path

  private String rootTag = null;
  private boolean writeLastDelimiter = false;

  private int[] holderForStartAndLength = new int[2];

  /**
   * constructor VOTABLEReaderPull mono argument
   *
   * @param filename
   */
  public VOTableReaderPull(String filename) {
    this.filename = filename;
  }

  /**
   * constructor VOTABLEReaderPull bi-argument
   *
   * @param filename
   * @param mode
   */
  public VOTableReaderPull(String filename, int mode) {
    this.mode = mode;
    this.filename = filename;
  }

  /**
   * constructor VOTABLEReaderPull mono argument
   *
   * @param mode
   */
  public VOTableReaderPull(int mode) {
    this.mode = mode;
  }

  /**
   * set version
   * @param version
   */
  public void setVersion(String version) {
    this.version = version;
  }

  /**
   * set saveTabledata.
   * @param b saveTabledata
   * <p> if true, tabel data is saved to temp files and result reduced XML document (without data)
   * <p> else, result full XML file
   */
  public void saveTabledata(boolean b) {
    this.saveTabledata = b;
  }

  /**
   * set delimiter used for saving tabledata
   * @param delimiter
   */
  public void setDelimiterForTabledata(String delimiter) {
    this.delimiter = delimiter;
  }

  /**
   * return temp filenames to which data are saved
   * @return Data filename if saved, otherwise null
   */
  public String[] getTabledataPath() {
    return this.tabledataPath;
  }

  /**
   * return PrintWriter for printing records
   * @return printWriterForTabledata if saved, otherwise null
   */
  public PrintWriter getPrintWriterForTabledata(){
    return this.printWriterForTabledata;
  }

  /**
   *
   * @return XML document
   */
  public String getVotable() {
    // votable2 is created by clear(), which init, read and readMetadata call. Before that, this
    // throws NullPointerException.
    return this.votable2.toString();
  }

  public String getVotable2() {
    return this.votable2.toString();
  }

  /**
   * reset the record counter and the XML output buffers
   */
  public void clear() {
    // Only the record count and the output buffers are reset. The field list, table counts,
    // rootTag, record range and tabledataPath are kept.
    setCountRecords(0);
    votable = new StringBuffer("");
    votable2 = new StringWriter();
    initXMLDataWriter(votable2);
  }

  /**
   * delete temp files for tabledata
   */
  public void deleteDataFile() {
    if (tabledataPath != null) {
      for (int i = 0; i < tabledataPath.length; i++) {
        new File(tabledataPath[i]).delete();
      }
    }
  }

  /**
   * initialize votable XMLDataWriter
   * @param writer Writer for XMLDataWriter.
   */
  public void initXMLDataWriter(Writer writer) {
    dw = new DataWriter(writer);
    // An empty indent step adds no whitespace of its own to the output.
    dw.setIndentStep("");
  }
  /**
   * flush XMLDataWriter
   * @throws IOException
   */
  public void flushXMLDataWriter() throws IOException {
    dw.flush();
  }

  /**
   * put &lt;name attname="attvalue"> using SAX
   * @param name
   * @param att
   * @throws SAXException
   */
  public void putStartElement(String name, Attributes att)
      throws SAXException {
    dw.startElement("", "", name, att);
  }

  /**
   * put text using SAX
   * @param value
   * @throws SAXException
   */
  public void putText(String value) throws SAXException {
    // Text is trimmed, so whitespace-only text between tags is written as nothing.
    value = value.trim();
    char[] array = value.toCharArray();
    int start = 0;
    int length = value.length();
    dw.characters(array, start, length);
  }

  /**
   * put &lt;name attname="attvalue">value&lt;/name>
   * using SAX: can be used to put &lt;LINK title=... value=... />
   * @param name
   * @param att
   * @param value
   * @throws SAXException
   */
  public void putDataElement(String name, Attributes att, String value)
      throws SAXException {
    dw.dataElement("", "", name, att, value);
  }

  /**
   * put &lt;/name> using SAX
   * @param name
   * @throws SAXException
   */
  public void putEndElement(String name) throws SAXException {
    try {
      dw.endElement("", "", name);
    } catch (SAXException e) {
      throw e;
    }
  }

  /**
   * set field id of the column (see getColumn())
   * @param field
   */
  public void setFieldId(int field) {
    this.fieldId = field;
  }

  /**
   * get number of records
   * @return countRecords: number of records
   */
  public int getCountRecords() {
    return this.countRecords;
  }

  /**
   * for nth TABLE
   *
   * @param n: 0 for the First TABLE , 1 for the Second TABLE , ...
   * @return number of records in the n-th TABLE <p>if n&lt;0 or n&gt;=totalNumberOfTables, 0 will be returned
   */
  public int getCountRecords(int n) {
    // When no TABLE has been seen, all records count as the first table.
    if(this.countRecordEach==null) {
      if(n==0) return this.getCountRecords(); else return 0;
    }
    if (n < 0 || n >= this.countRecordEach.length) {
      return 0;
    } else {
      return this.countRecordEach[n];
    }
  }

  public int getCountField() {
    return this.countField;
  }

  /**
   * set min number of records to read in DATA <p>
   *
   * @param n
   * 1 for the first record
   *
   */
  public void setReadRecordRangeMin(int n) {
    this.readRecordRangeMin = n;
  }

  /**
   *
   * @return readRecordRangeMin
   */
  public int getReadRecordRangeMin() {
    return this.readRecordRangeMin;
  }

  /**
   * set Max number of records to read in DATA <p>
   *
   * @param n <p>if -1 (minus one), it means from readRecordRangeMin to the end
   *
   */
  public void setReadRecordRangeMax(int n) {
    this.readRecordRangeMax = n;
  }

/**
 *
 * @return readRecordRangeMax
 */
  public int getReadRecordRangeMax() {
    return this.readRecordRangeMax;
  }

/**
 *
 * @return List of String (UCDs)
 */
  public List getFieldUCD() {
    List list = new ArrayList();
    for (int i = 0; i < field.size(); i++) {
      Field f = (Field) field.get(i);
      list.add(f.getUcd());
    }
    return list;
  }
/**
 *
 * @return List of Object (data in the specified column)
 */
  public List getDataList() {
    // Returns a copy, so later reads do not change the returned list.
    List newList = new ArrayList();
    newList.addAll(column);
    return newList;
  }
  /**
   *
   * @return getDataList()
   */
  public List getColumn() {
    return getDataList();
  }
  /**
   *
   * @return all data in the current record
   */
  public List getRecord() {
    List newList = new ArrayList();
    newList.addAll(record);
    return newList;
  }
  /**
   *
   * @param index
   * @return Field
   */
  public Field getField(int index) {
    return (Field) this.field.get(index);
  }
  /**
   *
   * @param index
   * @return name of the specified Field
   * return name of the field[index] as String
   */
  public String getFieldName(int index) {
    Field f = (Field) this.field.get(index);
    return f.getName();
  }

  /**
   *
   * @param index
   * @return datatype of the specified Field
   */
  public String getDatatype(int index) {
    Field f = (Field) this.field.get(index);
    return f.getDatatype().toString();
  }

  /**
   *
   * @param index
   * @return arrysize of  the specified field
   */
  public String getArraysize(int index) {
    Field f = (Field) this.field.get(index);
    return f.getArraysize();
  }

  /**
   *
   * @param index
   * @return UCD of  the specified field
   */
  public String getUCD(int index) {
    Field f = (Field) this.field.get(index);
    return f.getUcd();
  }
  /**
   *
   * @param index
   * @return unit of  the specified field
   */
  public String getUnit(int index) {
    Field f = (Field) this.field.get(index);
    return f.getUnit();
  }
  /**
   *
   * @param index
   * @return descrition of  the specified field
   */
  public String getDescription(int index) {
    Field f = (Field) this.field.get(index);
    return f.getDescription();
  }

  /**
   * open the file using FileReader
   * @throws VOTableReaderException
   * @throws FileNotFoundException
   * @throws IOException
   */
  public void init() throws VOTableReaderException, FileNotFoundException, IOException {
    clear();
    xpp = new KXmlParser();
    try {
      JVOLogger.trace("this.filename" + this.filename);
      fileReader = new FileReader(this.filename);
      xpp.setInput(fileReader);
    } catch (FileNotFoundException e) {
      JVOLogger.error("*** Error: " + e.getMessage());
      throw e;
    } catch (XmlPullParserException e) {
      JVOLogger.error("*** Error: " + e.getMessage(), e);
      throw new VOTableReaderException(e.getMessage());
    }
    // In ONE_RECORD mode the parser is advanced here up to the DATA start tag, so next() begins
    // with the rows.
    if (this.mode == ONE_RECORD) {
      readMetadata();
    }
    return;
  }

  /**
   * set filename
   * @param filename
   */
  public void setFile(String filename) {
    this.filename = filename;
  }

  /**
   * check if the xml file seems to be votable format or not
   *
   * @param filename
   * @return boolean
   * @throws IOException
   */
  public boolean isVotable(String filename) throws IOException {
    try {
      rootTag = null;
      setFile(filename);
      init();
      processDocument();
      JVOLogger.debug("rootTag = " + rootTag);
      if (!"VOTABLE".equals(rootTag)) {
        return false;
      }
    } catch (VOTableReaderException e) {
      return false;
    } catch (SAXException e) {
      return false;
    } catch (XmlPullParserException e) {
      return false;
    } finally {
      closeInput();
    }

    return true;
  }

  /**
   * call initialization, create xpp and read the file
   *
   * @param filename
   * @throws VOTableReaderException
   * @throws IOException
   */
  public void read(String filename) throws VOTableReaderException, IOException {
    try {
      setFile(filename);
      init();
      processDocument();
    } catch (XmlPullParserException e) {
      JVOLogger.error("*** Error: " + e.getMessage(), e);
      throw new VOTableReaderException(e.getMessage());
    } catch (SAXException e) {
      JVOLogger.error("*** Error: " + e.getMessage(), e);
      throw new VOTableReaderException(e.getMessage());
    } finally {
      closeInput();
    }

  }


  public List scanField(int index) throws VOTableReaderException, IOException {
    // FIELD mode keeps init() from reading metadata.
    this.mode = FIELD ;
    try {
      if (filename != null) {
        File file = new File(filename);
        if (file.exists()) {
          init();
        } else {
          throw new VOTableReaderException("file does not exist");
        }
      } else {
        throw new VOTableReaderException("file path is not specified");
      }
      processDocumentForField(index);
    } catch (XmlPullParserException e) {
      JVOLogger.error("*** Error: " + e.getMessage(), e);
      throw new VOTableReaderException(e.getMessage());
    } finally {
      closeInput();
    }
    // This is the internal list, not a copy.
    return this.field;
  }

  /**
   * create xpp and read the file
   *
   * @throws VOTableReaderException
   * @throws IOException
   */

  public void scan() throws VOTableReaderException, IOException {
    try {
      if (filename != null) {
        File file = new File(filename);
        if (file.exists()) {
          init();
        } else {
          throw new VOTableReaderException("file does not exist");
        }
      } else {
        throw new VOTableReaderException("file path is not specified");
      }
      processDocument();
    } catch (XmlPullParserException e) {
      JVOLogger.error("*** Error: " + e.getMessage(), e);
      throw new VOTableReaderException(e.getMessage());
    } catch (SAXException e) {
      JVOLogger.error("*** Error: " + e.getMessage(), e);
      throw new VOTableReaderException(e.getMessage());
    } finally {
      closeInput();
    }

  }

  public void read(StringReader reader) throws XmlPullParserException, IOException, SAXException {
    clear();
    KXmlParser xpp = new KXmlParser();
    xpp.setInput(reader);
    processDocument(xpp);
  }

  /**
   *
   * @param filename
   * @param start
   * @param end
   * @throws VOTableReaderException
   * @throws IOException
   */
  public void read(String filename, int start, int end)
      throws VOTableReaderException, IOException {
    // init() calls clear() again, but clear() leaves the range alone, so the range holds for the
    // read.
    clear();
    setReadRecordRangeMin(start);
    setReadRecordRangeMax(end);
    read(filename);
  }

  /**
   *
   * @param filename
   * @throws VOTableReaderException
   * @throws IOException
   */
  public void readMetadata(String filename) throws VOTableReaderException,
      IOException {
    clear();
    // min 1 and max 0 put every record out of range, so only metadata is saved.
    setReadRecordRangeMin(1);
    setReadRecordRangeMax(0);
    this.save = true;
    read(filename);
  }

  /**
   *
   * @param reader
   * @throws VOTableReaderException
   * @throws IOException
   */
  public void readMetadata(StringReader reader)
      throws VOTableReaderException, IOException {
    try {
      clear();
      // Both -1 mean no limit, so the table data is saved as well.
      setReadRecordRangeMin(-1);
      setReadRecordRangeMax(-1);
      this.save = true;
      read(reader);
    } catch (XmlPullParserException e) {
      JVOLogger.error("*** Error: " + e.getMessage(), e);
      throw new VOTableReaderException(e.getMessage());
    } catch (SAXException e) {
      JVOLogger.error("*** Error: " + e.getMessage(), e);
      throw new VOTableReaderException(e.getMessage());
    }
  }

  public boolean next() throws VOTableReaderException {
    try {
      // Record-by-record reading needs the parser positioned by init() in ONE_RECORD mode.
      if (this.mode != ONE_RECORD) {
        throw new VOTableReaderException("not allowed operation for mode " + this.mode);
      }
      processOneRecord();
    } catch (XmlPullParserException e) {
      throw new VOTableReaderException(e.getMessage());
    } catch (SAXException e) {
      throw new VOTableReaderException(e.getMessage());
    } catch (IOException e) {
      throw new VOTableReaderException(e.getMessage());
    }
    if (this.end == false) {
      return true;
    } else {
      return false;
    }
  }

  /**
   *
   * @throws VOTableReaderException
   * @throws IOException
   */
  private void readMetadata() throws VOTableReaderException, IOException {
    try {
      processMetadata();
    } catch (XmlPullParserException e) {
      JVOLogger.error("*** Error: " + e.getMessage(), e);
      throw new VOTableReaderException(e.getMessage());
    } catch (SAXException e) {
      JVOLogger.error("*** Error: " + e.getMessage(), e);
      throw new VOTableReaderException(e.getMessage());
    }

  }

  /**
   *
   * @return true if the record is out of range
   */
  private boolean isOutOfReadRecordRange() {
    // recordNum is zero-based, and a negative max means no upper bound. With the defaults min=-1,
    // max=-1 every record is in range. With min=1, max=0, as set by readMetadata(String), no
    // record is in range, so only metadata is kept.
    if (this.recordNum < this.readRecordRangeMin) {
      return true;
    }
    if (this.readRecordRangeMax <0 ) {
      return false;
    }
    if (this.recordNum > this.readRecordRangeMax) {
      return true;
    }
    return false;
  }

  private void closeInput() {
    if (printWriterForTabledata != null) {
      printWriterForTabledata.close();
    }
    if (fileReader != null) {
      try {
        fileReader.close();
      } catch (IOException e) {
        JVOLogger.warn("*** Error: " + e.getMessage());
      }
      fileReader = null;
    }
  }

  private void setCountRecords(int countRecords) {
    this.countRecords = countRecords;
  }

  /**
   * append to the buffer (for saving xml text )
   */
  private void appendVotable(String s) {
    votable.append(s);
  }

  private void append(String s) {
    appendVotable(s);
  }

  private void append(char c) {
    votable.append(c);
  }

  /**
   * process the whole document with processStartElement, processEndElement and processText
   * @throws XmlPullParserException
   * @throws IOException
   * @throws SAXException
   */
  private void processDocument() throws XmlPullParserException, IOException, SAXException {
    processDocument(xpp);
  }

  /**
   * count the number of table before field, to have the FIELD of the specified
   * table
   * @param tableIndex
   * @throws XmlPullParserException
   * @throws IOException
   */

  private void processDocumentForField(int tableIndex)
      throws XmlPullParserException, IOException {
    int index = -1;
    int eventType;
    while (true) {
      eventType = xpp.next();

      if (eventType == XmlPullParser.START_TAG) {
        // The check comes before the increment, so FIELDs of the first TABLE see index 0. FIELDs
        // before any TABLE see -1 and are never taken.
        if (isField() && index == tableIndex) {
          // getField consumes events up to the FIELD end tag, so the outer loop resumes after it.
          field.add(getField());
        }
        if (isTable()) {
          index++;
        }
      } else if (eventType == XmlPullParser.END_DOCUMENT) {
        break;
      }
    }
  }

  /**
   * process the document event by event until its end
   * (in IS_VOTABLE mode, stop at the first start tag)
   *
   * @param xpp
   * @throws XmlPullParserException
   * @throws IOException
   * @throws SAXException
   */
  private void processDocument(XmlPullParser xpp)
      throws XmlPullParserException, IOException, SAXException {
    // The declaration goes only into the StringBuffer; the DataWriter output returned by
    // getVotable does not get it.
    append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    int eventType = xpp.getEventType();
    do {
      if (eventType == XmlPullParser.START_DOCUMENT) {
      } else if (eventType == XmlPullParser.END_DOCUMENT) {
      } else if (eventType == XmlPullParser.START_TAG) {
        processStartElement(xpp);
        // Only in IS_VOTABLE mode does reading stop after the root; in other modes isVotable
        // parses the whole document.
        if (this.mode == IS_VOTABLE) {
          break;
        }
      } else if (eventType == XmlPullParser.END_TAG) {
        processEndElement(xpp);
      } else if (eventType == XmlPullParser.TEXT) {
        // The test reduces to "not inside DATA, or saving tabledata". Outside DATA every text is
        // handled. When tabledata goes to files, every cell must reach processText. Only in-DATA
        // text without saveTabledata is filtered by the record range.
        if (!(this.isData && !this.saveTabledata) || this.saveTabledata) {
          processText(xpp);
        } else {
          if (!isOutOfReadRecordRange()) {
            processText(xpp);
          }
        }
      }
      eventType = xpp.next();
    } while (eventType != XmlPullParser.END_DOCUMENT);
  }

  /**
   * (main part) process &lt;TR >...&lt;/TR> as the record
   *
   * @throws XmlPullParserException
   * @throws IOException
   * @throws SAXException
   */
  private void processOneRecord() throws XmlPullParserException, IOException, SAXException {
    int eventType = xpp.getEventType();
    record.clear();
    do {
      if (eventType == XmlPullParser.START_TAG) {
        processStartElement(xpp);
      } else if (eventType == XmlPullParser.END_TAG) {
        // setData must run before processEndElement, which clears isTd at a TD end and resets
        // currentField at a TR end.
        if (!this.isData || (this.isData && !isOutOfReadRecordRange())) {
          setData();
        }
        processEndElement(xpp);
        // Stops after the TR end and steps past it, so the next call starts at the following
        // event. record then holds exactly this row's cells.
        if ("tr".equalsIgnoreCase(tagName)) {
          eventType = xpp.next();
          break;
        }
      } else if (eventType == XmlPullParser.TEXT) {
        if (!this.isData || (this.isData && !isOutOfReadRecordRange())) {
          processText(xpp);
        }
      } else if (eventType == XmlPullParser.END_DOCUMENT) {
        // end is only set here; next() returns false once the document end has been reached.
        this.end = true;
        break;
      } else {
        JVOLogger.debug("Unknown eventType = " + eventType);
      }
      eventType = xpp.next();
    } while (true);
  }

  private void processMetadata() throws XmlPullParserException, IOException, SAXException {
    int eventType = xpp.getEventType();
    do {
      if (eventType == XmlPullParser.START_TAG) {
        processStartElement(xpp);
        if ("DATA".equals(this.tagName)) {
          break;
        }
      } else if (eventType == XmlPullParser.END_TAG) {
        processEndElement(xpp);
      } else if (eventType == XmlPullParser.TEXT) {
        processText(xpp);
      } else if (eventType == XmlPullParser.END_DOCUMENT) {
        this.end = true;
        break;
      }
      eventType = xpp.next();
    } while (eventType != XmlPullParser.END_DOCUMENT);
  }

  /**
   *
   * @return element name of the current tag
   */
  private String getName() {
    // Comparisons use the local name, so "v:TABLE" and "TABLE" are treated alike; the prefix is
    // not used.
    String name = xpp.getName();
    String prefix;
    int ind = name.indexOf(":");
    if (ind >= 0) {
      prefix = name.substring(0, ind);
      name = name.substring(ind + 1);
    } else {
      prefix = "";
    }
    return name;
  }

  /**
   *
   * @return true if &lt;TABLE ...>
   */
  private boolean isTable() {
    String name = getName();
    if ("TABLE".equals(name)) {
      return true;
    } else {
      return false;
    }
  }
  /**
   *
   * @return true if &lt;FIELD ...>
   */
  private boolean isField() {
    String name = getName();
    if ("FIELD".equals(name)) {
      return true;
    } else {
      return false;
    }
  }
  /**
   *
   * @return true if &lt;DESCRIPTION ...>
   */

  private boolean isDescription() {
    String name = getName();
    if ("DESCRIPTION".equals(name)) {
      return true;
    } else {
      return false;
    }
  }
  /**
   * get Field
   * @return Field
   * @throws XmlPullParserException
   * @throws IOException
   */
  private Field getField() throws XmlPullParserException, IOException {
    Field f;
    Map map = new HashMap();
    for (int i = 0; i < xpp.getAttributeCount(); i++) {
      String attName = xpp.getAttributeName(i);
      String attValue = xpp.getAttributeValue(i);
      map.put(attName, attValue);
    }
    String id = (String)map.get("ID");
    String name = (String)map.get("name");
    String dtype = (String)map.get("datatype");
    DataType dtype2 = DataType.getByName(dtype);
    f = new Field(id, name, dtype2);
    f.setArraysize((String) map.get("arraysize"));
    f.setUcd((String) map.get("ucd"));
    f.setUnit((String) map.get("unit"));
    if (map.get("width") != null) {
      try {
        f.setWidth(Integer.parseInt((String) map.get("width")));
      } catch (NumberFormatException e) {
        JVOLogger.warn("invalid number for width : \"" + map.get("width") + "\"");
      }
    }
    f.setUtype((String) map.get("utype"));
    f.setPrecision((String) map.get("precision"));
    f.setRef((String) map.get("ref"));

    // Starts on the FIELD start tag itself, which matches neither branch, and stops on the FIELD
    // end tag. A nested DESCRIPTION fills the description.
    while (true) {
      int eventType = xpp.getEventType();
      if (eventType == XmlPullParser.END_TAG) {
        if (isField()) {
          break;
        }
      }
      else if (eventType == XmlPullParser.START_TAG) {
        if (isDescription()) {
          String desc = getDescription();
          f.setDescription(desc);
        }
      }
      xpp.next();
    }
    return f;
  }

  /**
   *
   * @return description
   * @throws XmlPullParserException
   * @throws IOException
   */

  private String getDescription() throws XmlPullParserException, IOException {
    // Keeps the last TEXT before the DESCRIPTION end tag, and stays null when the element has no
    // text.
    String desc = null;
    int eventType;
    try {
      while (true) {
        eventType = xpp.getEventType();
        if (eventType == XmlPullParser.END_TAG) {
          if (isDescription()) {
            break;
          }
        }
        else if (eventType == XmlPullParser.TEXT) {
          int[] param = new int[2];
          char[] ch = xpp.getTextCharacters(param);
          int start = param[0];
          int length = param[1];
          desc = new String(ch, start, length);
          if (desc == null) {
            desc = "";
          }
        }
        xpp.next();
      }
    } catch (Throwable e) {
      throw e;
    }
    return desc;
  }

  /**
   * process start element
   * @throws SAXException
   * @throws IOException
   * parse name, put to attribute to map and designate current record &lt;TR>, column &lt;TD>, &lt;FIELD>
   */

  private void processStartElement() throws SAXException, IOException {

    processStartElement(xpp);
  }

  private void processStartElement(XmlPullParser xpp) throws SAXException, IOException {
    // Reset at every start tag, so a TD with no text leaves "" and setData records an empty cell.
    currentText = ""; // new string text
    String name = xpp.getName();
    String prefix;
    int ind = name.indexOf(":");
    if (ind >= 0) {
      prefix = name.substring(0, ind);
      name = name.substring(ind + 1);
    } else {
      prefix = "";
    }

    // The first start tag is the root. In IS_VOTABLE mode nothing else is recorded, and
    // processDocument stops there.
    if (rootTag == null) {
      rootTag = name;
      if (this.mode == IS_VOTABLE) {
        return;
      }
    }
    this.tagName = name;

    this.path.append("/").append(name);
    att.clear();
    for (int i = 0; i < xpp.getAttributeCount(); i++) {
      String attName = xpp.getAttributeName(i);
      String attValue = xpp.getAttributeValue(i);
      att.put(attName, attValue);
    }
    if (name.equals("TR")) {
      // recordNum takes the count before this TR, so the first record is 0. The range checks below
      // use this new value.
      recordNum = countRecords;
      countRecords++;
      // The last entry belongs to the TABLE now open, since the array was sized to countTable at
      // that TABLE start. A TR before any TABLE counts only in countRecords.
      if (countRecordEach != null && countTable >= 1 && countTable == countRecordEach.length) {
        countRecordEach[countTable - 1]++;
      }
    } else if (name.equals("TD")) {
      currentField++;
      countTd++;
      this.isTd = true;
      writeLastDelimiter = true;
      emptyTD = true;
    } else if (name.equals("FIELD")) {
      addField();
      countField++;
    } else if (name.equals("DESCRIPTION") || name.equals("TABLEDATA")) {
      // nothing to count here
    } else if (name.equals("TABLE")) {
      countTable++;
      countField = 0;

      // Grows the per-table counts to countTable entries, keeping earlier counts. For example,
      // entering the second TABLE turns {5} into {5, 0}.
      int[] record = new int[countTable];
      if (this.countRecordEach != null && record.length >= this.countRecordEach.length) {
        for (int i = 0; i < this.countRecordEach.length; i++) {
          record[i] = this.countRecordEach[i];
        }
      }
      this.countRecordEach = record;

    } else if (name.equals("DATA")) {
      this.isData = true;
    }
    // Out-of-range rows are still counted above, but their start tags are not written.
    if (isData && isOutOfReadRecordRange()) {
      return;
    }

    if (save) { // to save to memory , create xml string
      Iterator it;
      AttributesImpl att2 = new AttributesImpl();
      append("<" + name);
      it = att.entrySet().iterator();
      String xmlns = null;
      while (it.hasNext()) {
        Map.Entry entry = (Map.Entry) it.next();
        String attName = (String) entry.getKey();
        String attValue = (String) entry.getValue();
        // When a version is known, the document's own xmlns is replaced by the namespace for that
        // version from XMLNS_MAP.
        if ("VOTABLE".equals(name) && version != null) {
          if ("xmlns".equals(attName)) {
            attValue = (String) XMLNS_MAP.get(this.version);
          }
        }
        if ("VOTABLE".equals(name)) {
          if ("version".equalsIgnoreCase(attName)) {
            // The document's version attribute is used only if no version was set before.
            if (this.version == null) {
              this.version = attValue;
              JVOLogger.trace("version = " + this.version);
            }
          }
          if ("xmlns".equals(attName)) {
            xmlns = attValue;
          }
        }
        att2.addAttribute("", "", attName, "string", attValue);
        append(" " + attName + "=\"" + attValue + "\"");
      }
      // A VOTABLE element without xmlns gets one when the version is known.
      if ("VOTABLE".equals(name)) {
        if (xmlns == null) {
          if (this.version != null) {
            xmlns = (String) XMLNS_MAP.get(this.version);
            JVOLogger.trace("version=" + this.version);
            JVOLogger.trace("xmlns=" + xmlns);
            append(" xmlns=\"" + xmlns + "\"");
            att2.addAttribute("", "", "xmlns", "string", xmlns);
          }
        }
      }
      append(">");
      putStartElement(name, att2);
    }
    // One temp file per TABLE, opened at its start and closed at its end, and tabledataPath grows
    // by one entry each time. It must hold fewer entries than countTable here, otherwise
    // IllegalStateException is thrown.
    if ("TABLE".equals(name) && this.mode == METADATA && this.saveTabledata) {
      String[] tmp = new String[countTable];
      if (this.tabledataPath != null) {
        if (this.tabledataPath.length >= tmp.length) {
          throw new IllegalStateException("tabledataPath.length >= tmp.length");
        }
        for (int i = 0; i < this.tabledataPath.length; i++) {
          tmp[i] = this.tabledataPath[i];
        }
      }
      tmp[tmp.length - 1] = JVOFileWriter.getTempFilename(this);
      this.tabledataPath = tmp;
      // VOTable 1.0 gets LINK elements and other versions get PARAM elements, carrying the file
      // path and the delimiter. When save is on, they follow the TABLE start tag and so become its
      // first children.
      if ("1.0".equals(this.version)) {
        append("<LINK title=\"jvo:datapath\" value=\"");
        append(tmp[tmp.length - 1]);
        append("\"></LINK>");
        append("<LINK title=\"jvo:delimiter\" value=\"");
        append(this.delimiter);
        append("\"></LINK>");
      } else {
        append("<PARAM name=\"jvo:datapath\" value=\"");
        append(tmp[tmp.length - 1]);
        append("\"></PARAM>");
        append("<PARAM name=\"jvo:delimiter\" value=\"");
        append(this.delimiter);
        append("\"></PARAM>");
      }
      this.printWriterForTabledata = JVOFileWriter.open(tmp[tmp.length - 1]);
      if ("1.0".equals(this.version)) {
        AttributesImpl att2 = new AttributesImpl();
        att2.addAttribute("", "", "title", "string", "jvo:datapath");
        att2.addAttribute("", "", "value", "string", tmp[tmp.length - 1]);
        putStartElement("LINK", att2);
        putEndElement("LINK");
        AttributesImpl att3 = new AttributesImpl();
        att3.addAttribute("", "", "title", "string", "jvo:delimiter");
        att3.addAttribute("", "", "value", "string", this.delimiter);
        putStartElement("LINK", att3);
        putEndElement("LINK");
      } else {
        AttributesImpl att2 = new AttributesImpl();
        att2.addAttribute("", "", "name", "string", "jvo:datapath");
        att2.addAttribute("", "", "value", "string", tmp[tmp.length - 1]);
        putStartElement("PARAM", att2);
        putEndElement("PARAM");
        AttributesImpl att3 = new AttributesImpl();
        att3.addAttribute("", "", "name", "string", "jvo:delimiter");
        att3.addAttribute("", "", "value", "string", this.delimiter);
        putStartElement("PARAM", att3);
        putEndElement("PARAM");
      }
    }
  }

  private void addField() {
    String id = (String) att.get("ID");
    String name = (String) att.get("name");
    String dtype = (String) att.get("datatype");
    DataType dtype2 = DataType.getByName(dtype);
    Field f = new Field(id, name, dtype2);
    f.setArraysize((String) att.get("arraysize"));
    f.setUcd((String) att.get("ucd"));
    f.setUnit((String) att.get("unit"));
    if (att.get("width") != null) {
      try {
        f.setWidth(Integer.parseInt((String) att.get("width")));
      } catch (NumberFormatException e) {
        JVOLogger.warn("invalid number for width : \"" + att.get("width") + "\"");
      }
    }
    f.setUtype((String) att.get("utype"));
    f.setPrecision((String) att.get("precision"));
    f.setRef((String) att.get("ref"));
    field.add(f);
  }

  /**
   * process end element
   * @throws SAXException
   * at the end of &lt;TABLE> with saveTabledata, close the PrintWriter;
   * at the end of &lt;TR>, finish the record line and reset the counters
   */
  private void processEndElement(XmlPullParser xpp) throws SAXException {
    String prefix;
    String name = xpp.getName();
    int ind = name.indexOf (":");
    if (ind>=0) {
      prefix = name.substring(0, ind);
      name = name.substring(ind + 1);
    } else {
      prefix  = "";
    }

    int n = this.path.lastIndexOf("/");
    int m = this.path.length();
    this.path.delete(n, m);

    if (name.equals("TABLE")) {
      // DATA has ended already (isData is cleared at its end below); this clears it once more.
      this.isData = false;
      if (this.mode == METADATA && this.saveTabledata) {
        // Closes the file opened at the matching TABLE start, flushing its rows before the next
        // TABLE opens its own writer.
        getPrintWriterForTabledata().close();
      }
    }
    tagName = name;
    if (name.equals("TR")) {
      // Same reduced test as in processDocument. The row line in the file is finished only when
      // tabledata goes to a file in METADATA mode.
      if (!(this.isData && !this.saveTabledata) || this.saveTabledata) {
        if (mode == METADATA && this.saveTabledata) {
          // Pads trailing empty cells so each line has countField values. Example: countField=3
          // with only "a" written gives "a||" followed by a line end.
          while (countWrittenData < countField) {
            if (countWrittenData > 0) {
              getPrintWriterForTabledata().print(this.delimiter);
              this.countWrittenSeparator++;
            }
            this.countWrittenData++;
          }
          getPrintWriterForTabledata().println("");
        }
      }
      // Row counters are reset for every TR, whether it is in range or not.
      currentField = 0;
      countTd = 0;
      this.countWrittenData = 0;
      this.countWrittenSeparator = 0;
      if (isOutOfReadRecordRange()) {
        return;
      }
    }
    if (name.equals("TD")) {
      this.isTd = false;
    }

    if (isData && isOutOfReadRecordRange()) {
      // Leaving DATA, so what follows it in the TABLE (an INFO, VOTable 1.2 on) is not filtered
      // by the record range; the DATA end itself is skipped as its rows were.
      this.isData = !name.equals("DATA");
      return;
    }
    if (name.equals("DATA")) {
      this.isData = false;
    }

    if (save) {
      append("</" + name + ">");
      putEndElement(name);
    }
  }

  /**
   * process TEXT depending on the current tag
   * @param xpp
   * @throws XmlPullParserException
   * @throws SAXException
   */
  private void processText(XmlPullParser xpp) throws XmlPullParserException, SAXException {
    // The shared holder receives the start and length of the text in the parser's buffer, avoiding
    // an allocation per text event.
    char[] ch = xpp.getTextCharacters(holderForStartAndLength);
    int start = holderForStartAndLength[0];
    int length = holderForStartAndLength[1];
    String s = new String(ch, start, length);
    if (s == null) {
      currentText = "";
    } else {
      currentText = s;
    }
    if (this.isTd) {
      this.emptyTD = false;
    }
    // With saveTabledata in METADATA mode, cell text goes only to the temp file, never into the
    // XML buffers. This is what leaves the result document without data.
    if (this.isTd && mode == METADATA && this.saveTabledata) {
      // An empty TD yields no TEXT event, so cells skipped since the last write are padded with
      // delimiters here. Example: after writing "a", text in the third TD has countTd=3 and
      // countWrittenData=1. One delimiter is written here and one below, giving "a||c".
      while (countWrittenData < this.countTd - 1) {
        if (countWrittenData > 0) {
          getPrintWriterForTabledata().print(this.delimiter);
          countWrittenSeparator++;
        }
        countWrittenData++;
      }
      // Separates this cell from the previous one; the first TD (currentField 1) gets none.
      // Example: with the first TD empty and the second "b", the loop writes nothing and this
      // writes one delimiter, giving "|b".
      if (currentField > 1) {
        getPrintWriterForTabledata().print(this.delimiter);
        countWrittenSeparator++;
      }
      String s2 = null;
      if (this.currentText != null) {
        // One leading and one trailing newline are dropped. Inner newlines become DataCSV.KAIGYOU
        // and the delimiter becomes DataCSV.DELIMITER, so a value's own newlines and delimiters
        // are not written as such.
        s2 = this.currentText.replaceFirst("^\n", "").replaceFirst("\n$$", "").replace("\n", DataCSV.KAIGYOU).replace(this.delimiter, DataCSV.DELIMITER);
      } else {
        s2 = "";
      }
      getPrintWriterForTabledata().print(s2);
      countWrittenData++;
    } else {
      if (isData && isOutOfReadRecordRange()) {
        return;
      }
      if (save) {
        append(this.currentText);
        putText(this.currentText);
      }
    }
    // Only a DESCRIPTION directly inside FIELD is attached, and only to the last FIELD added.
    if ("DESCRIPTION".equals(tagName)) {
      if (this.path.toString().endsWith("/FIELD/DESCRIPTION")) {
        Field f = (Field)field.get(field.size() - 1);
        f.setDescription(s);
      }
    }
  }

  /**
   * set to list column and record depending on the current &lt;TD> and recordNum
   * @throws SAXException
   */
  private void setData() throws SAXException {
    if (isData && !isOutOfReadRecordRange()) {
      if (isTd) {
        record.add(currentText);
        // currentField is 1-based (incremented at TD start) while fieldId is 0-based. The default
        // fieldId -1 collects no column.
        if ((currentField - 1) == fieldId) {
          column.add(currentText);
        }
      }
    }

  }

  public static void main(String[] argv) throws Exception {
    VOTableReaderPull vot;
    vot = new VOTableReaderPull(argv[0]);
    try {
      List flist = vot.scanField(0);
      for (int i = 0; i < flist.size(); i++) {
        JVOLogger.debug(flist.get(i));
      }
    } catch (IOException e) {
      throw e;
    }
  }
}
