/*
 * Builds a sample catalog-service resource from fixed test values and writes its XML to tmp1.dat.
 * It then converts the resource to the generic Resource model and back, and writes the restored
 * XML to tmp2.dat, so the two files show the effect of the round trip. The create helpers form a
 * tree: createCatalogService calls the curation, content, coverage, capability and table helpers,
 * and those call the token, URI, name and calendar helpers at the bottom. createCalendar turns
 * date strings into UTC calendars by trying several patterns in turn. The other static methods are
 * standalone trials that log parse or conversion results, and main runs the file-based one.
 */
package jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import jp.ac.calronor.jvo.infra.data.converter.axis.resource.v1_0.ConverterForResource;
import jp.ac.calronor.jvo.infra.data.resource.Resource;
import jp.ac.calronor.jvo.infra.io.JVOFileWriter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.DataModelType;
import jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.TableAccess;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.AccessURL;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Capability;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Contact;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Content;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ContentLevel;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Creator;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Curation;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Date;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Relationship;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceStatus;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Rights;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Source;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Type;
import jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0._interface;
import jp.ac.calronor.jvo.infra.xml.XMLUtilities;

public class ResourceTester {
  /*****************************************************************
   * test AXIS CatalogService class for resource
   * --- VODataService 1.1 ---
   *****************************************************************/
  public static void testAxisCatalogService() throws Exception {
    // create AXIS resource
    CatalogService res = createCatalogService();
    // Serialized before any conversion, so tmp1.dat records the object exactly as built here;
    // comparing it with tmp2.dat isolates the changes made by the two conversions.
    String xml = XMLUtilities.serialize(res);
    JVOFileWriter.write(xml, "tmp1.dat");
    // convert axis catalogSevice --> resource
    ConverterForResource converter = new ConverterForResource();
    // The same converter goes both ways: this overload maps the Axis object to a Resource, and the
    // next one returns an Object that must be a CatalogService, otherwise the cast throws
    // ClassCastException.
    Resource resource = converter.convert(res);
    // convert resource --> axis catalogService
    CatalogService restored = (CatalogService)converter.convert(resource);
    String xmlRestored = XMLUtilities.serialize(restored);
    JVOFileWriter.write(xmlRestored, "tmp2.dat");
  }
 
  /**
   * create axis CatalogService object using AXIS
   */
  private static CatalogService createCatalogService() throws Exception {
    // Every multi-valued field below gets a one-element array; the resource-specific fields come
    // first, then the general descriptive ones.
    CatalogService res = new CatalogService();
    // set items for Resource
    res.setTableset(ResourceTester.createTableSet("1"));
    ResourceName[] facility = new ResourceName[1];
    facility[0] = ResourceTester.createResourceName("facility_1");
    res.setFacility(facility);
    ResourceName[] instrument = new ResourceName[1];
    instrument[0] = ResourceTester.createResourceName("instrument_1");
    res.setInstrument(instrument);
    res.setCoverage(createCoverage());
    // set items for VOResource
    Rights[] rights = new Rights[1];
    rights[0] = Rights.fromString("public");
    res.setRights(rights);
    Capability[] cap = new Capability[1];
    // createCapabilityForTAP returns a TableAccess, which this array accepts as a Capability; it
    // carries one ParamHTTP interface and an ObsCore data model.
    cap[0] = createCapabilityForTAP();
    res.setCapability(cap);
    res.setTitle("title");
    res.setShortName("shortName");
    res.setIdentifier(createURI("ivo://jvo/test"));
    res.setCuration(createCuration());
    res.setContent(createContent());
    // The two timestamps use both offset forms: the created value has +01 and parses to 09:00 UTC,
    // while the updated value ends in Z, which createCalendar rewrites to +00 and keeps at 10:00
    // UTC.
    res.setCreated(createCalendar("2013-05-25T10:00:00+01"));
    res.setUpdated(createCalendar("2013-05-24T10:00:00Z"));
    res.setStatus(createResourceStatus("active"));
    return res;
  }

  /**
   * ResourceStatus
   */
  private static ResourceStatus createResourceStatus(String status) {
    ResourceStatus resourceStatus = ResourceStatus.fromString(status);
    return resourceStatus;
  }

  /*****************************************************************
   * New Create Methods for VOResource --- VODataService 1.1 ---
   *****************************************************************/
  public static Curation createCuration() {
    // Each list in the curation gets a single entry, and the publisher, creator and contributor
    // names all pass through createResourceName.
    Curation cur = new Curation();
    cur.setPublisher(createResourceName("jvo"));
    Creator[] creator = new Creator[1];
    creator[0] = ResourceTester.createCreator("naoj");
    cur.setCreator(creator);
    ResourceName[] contrib = new ResourceName[1];
    contrib[0] = createResourceName("adc");
    cur.setContributor(contrib);
    Date[] date = new Date[1];
    date[0] = createDate("2013-05-23");
    cur.setDate(date);
    Contact[] contact = new Contact[1];
    contact[0] = createContact("sample_contact");
    cur.setContact(contact);
    return cur;
  }

  public static Content createContent() {
    // Subjects are two plain strings, while type and content level are looked up by name through
    // their fromString factories.
    Content cont = new Content();
    String subject[] = {"subject1", "subject2"};
    cont.setSubject(subject);
    cont.setDescription("decription");
    cont.setSource(ResourceTester.createSource());
    cont.setReferenceURL("http://registry.example/");
    Type[] type = new Type[1];
    type[0] = Type.fromString("Archive");
    cont.setType(type);
    ContentLevel[] clevel = new ContentLevel[1];
    clevel[0] = ContentLevel.fromString("Research");
    cont.setContentLevel(clevel);
    Relationship[] rel = new Relationship[1];
    rel[0] = ResourceTester.createRelationship();
    cont.setRelationship(rel);
    return cont;
  }
  public static Creator createCreator(String name) {
    Creator creator = new Creator();
    creator.setName(createResourceName(name));
    return creator;
  }

  public static Date createDate(String date) {
    Date dateValue = new Date(date);
    return dateValue;
  }

  public static Contact createContact(String name) {
    Contact cont = new Contact();
    cont.setName(createResourceName(name));
    cont.setAddress("address");
    cont.setEmail("email");
    cont.setTelephone("tele");
    return cont;
  }
  //TODO not implemented yet
  public static Source createSource() {
    return null;
  }
  
  public static Relationship createRelationship() {
    return null;
  }

  public static AccessURL createAccessURL(String url) {
    AccessURL accessURL = new AccessURL(url);
    return accessURL;
  }

  // CapabilityForTAP --- TAP v1.0 ---
  public static TableAccess createCapabilityForTAP() {
    // The capability holds one interface, built as a ParamHTTP at version 1.0 pointing at the
    // skynode address, plus the data model list from createDataModel.
    TableAccess cap = new TableAccess();
    _interface[] intf = new _interface[1];
    intf[0] = createInterfaceForParamHTTP("1.0", "http://registry.example/skynode");
    cap.set_interface(intf);
    cap.setDataModel(createDataModel());
    return cap;
  }

  public static DataModelType[] createDataModel() {
    DataModelType model = new DataModelType();
    // The model name is a Token and its identifier an Axis URI; createURI turns a malformed
    // identifier into an IllegalArgumentException.
    model.set_value(createToken("ObsCore 1.0"));
    model.setIvoId(createURI("ivo://ivoa.net/std/ObsCore/v1.0"));
    DataModelType[] dataModel = {model};
    return dataModel;
  }

  public static _interface createInterfaceForParamHTTP(String version, String url) {
    // Returned as _interface, so the return statement requires ParamHTTP to be a subtype of it;
    // the access URL list and the version are the only fields set.
    ParamHTTP intf = new ParamHTTP();
    AccessURL[] urls = new AccessURL[1];
    urls[0] = createAccessURL(url);
    intf.setAccessURL(urls);
    intf.setVersion(version);
    return intf;
  }

  /*****************************************************************
   * Create Methods for Resource --- VODataService 1.1 ---
   *****************************************************************/
  private static Coverage createCoverage() {
    // Only the waveband is set; Waveband.fromString resolves "Optical" to the shared Waveband
    // constant registered for that name.
    Coverage cov = new Coverage();
    Waveband[] wband = new Waveband[1];
    wband[0] = Waveband.fromString("Optical");
    cov.setWaveband(wband);
    return cov;
  }

  /*****************************************************************
   * Create Methods for VOResource --- VOResource v1.0 ---
   *****************************************************************/
  private static ResourceName createResourceName(String name) {
    ResourceName resourceName = new ResourceName(name);
    return resourceName;
  }

  /*****************************************************************
   * Create Methods for VODataService  --- VODataService 1.1 ---
   *****************************************************************/
  private static TableSet createTableSet(String tag) {
    // Builds a single schema, created with tag "1", which holds one table with two columns.
    TableSet tableSet = new TableSet();
    TableSchema[] tschema = new TableSchema[1];
    tschema[0] = createTableSchema("1");
    tableSet.setSchema(tschema);
    return tableSet;
  }
  
  
  private static TableSchema createTableSchema(String tag) {
    TableSchema tableSchema = new TableSchema();
    // The same text goes to all four fields; with tag "1" each becomes the token schemaName_1.
    tableSchema.setName(createToken("schemaName_" + tag));
    tableSchema.setTitle(createToken("schemaName_" + tag));
    tableSchema.setDescription(createToken("schemaName_" + tag));
    tableSchema.setUtype(createToken("schemaName_" + tag));
    Table[] table = new Table[1];
    table[0] = createTable("1");
    tableSchema.setTable(table);
    return tableSchema;
  }

  private static Table createTable(String tag) {
    Table table = new Table();
    table.setName(createToken("tableName_" + tag));
    table.setTitle(createToken("tableTitle_" + tag));
    table.setDescription(createToken("tableDescription_" + tag));
    table.setUtype(createToken("tableUtype_" + tag));
    // Unlike the other table fields, the type is a plain String rather than a Token.
    table.setType("tableType_" + tag);
    TableParam[] column = new TableParam[2];
    // Both columns share type double and unit deg. createTableParam prefixes the tag into the
    // name, description, UCD and utype, so "ra" yields columnName_ra, while the unit is used as
    // given.
    column[0] = createTableParam("ra", "double", "deg");
    column[1] = createTableParam("dec", "double", "deg");
    table.setColumn(column);
    return table;
  }

  public static TableParam createTableParam(String tag, String type, String unit) {
    TableParam tableParam = new TableParam();
    tableParam.setName(ResourceTester.createToken("columnName_" + tag));
    tableParam.setDescription(ResourceTester.createToken("columnDescription_" + tag));
    tableParam.setUnit(ResourceTester.createToken(unit));
    tableParam.setUcd(ResourceTester.createToken("columnUcd_" + tag));
    tableParam.setUtype(ResourceTester.createToken("columnUtype_" + tag));
    TableDataType dtype = createTableDataTypeForTAP(type);
    tableParam.setDataType(dtype);
    return tableParam;
  }

  // TableDataType --- for TAP v1.0 ---
  public static TableDataType createTableDataTypeForTAP(String value) {
    // The data type is built from the given value, and then the arraysize, delimiter and extended
    // type are set on the object that get_value() returns; arraysize 1 is wrapped as a Token and
    // the delimiter is a comma.
    TableDataType tapType = new TableDataType(value);
    tapType.get_value().setArraysize(createToken("1"));
    tapType.get_value().setDelim(",");
    tapType.get_value().setExtendedType("extendedType");
    return tapType;
  }

  // TableDataType --- for VOTable ---
  public static TableDataType createTableDataTypeForVOTable(String tag) {
    return null;
  }

  /*****************************************************************
   * basic utility functions
   *****************************************************************/
  private static org.apache.axis.types.URI createURI(String s) {
    // Converts the checked MalformedURIException into an unchecked IllegalArgumentException that
    // names the bad string, so the builder methods need no throws clause for it.
    try {
      org.apache.axis.types.URI uri = new org.apache.axis.types.URI(s);
      return uri;
    } catch (org.apache.axis.types.URI.MalformedURIException x) {
      String msg = "invalid uri : " + s;
      throw new IllegalArgumentException(msg);
    }
  }

  private static org.apache.axis.types.Token createToken(String value) {
    // A null value yields null instead of reaching the Token constructor.
    if (value == null) {
      // value is not supposed to be null, but for safety
      return null;
    }
    org.apache.axis.types.Token token = new org.apache.axis.types.Token(value);
    return token;
  }

  // string ==> calendar
  public static java.util.Calendar createCalendar(String date) {
    // Null input yields null; any other input yields either a UTC calendar or a RuntimeException.
    if (date == null) {
      return null;
    }
    // "2013-05-25T10:00:00Z" is rewritten as "2013-05-25T10:00:00+00"
    if (date.endsWith("Z")) {
      // Only a single trailing Z is handled; the +00 suffix that replaces it is read as a zero
      // offset by the X pattern tried first below.
      String datePart = date.substring(0, date.length() - 1);
      String tzPart = "+00";
      date = datePart + tzPart;
    }
      try {
        // Patterns run from most to least specific, and the first one that parses wins. The order
        // matters because SimpleDateFormat.parse(String) need not consume the whole text. If the
        // date-only pattern came first, it would accept a full timestamp and drop its time and
        // offset. If the pattern without an offset came first, it would accept a timestamp that
        // has one and read it in UTC.
        return createCalendar(date, "yyyy-MM-dd'T'HH:mm:ssX");
      } catch (ParseException e1) {
      try {
        return createCalendar(date, "yyyy-MM-dd'T'HH:mm:ss");
      } catch (ParseException e2) {
      try {
        return createCalendar(date, "yyyy-MM-ddX");
      } catch (ParseException e3) {
      try {
        return createCalendar(date, "yyyy-MM-dd");
      } catch (ParseException e4) {
      }}}}
      // Reached only after all four patterns fail; the message shows the string after any Z
      // rewrite, so it ends in +00 rather than Z.
      String msg = "invalid date format : " + date;
      throw new RuntimeException(msg);
  }

  private static Calendar  createCalendar(String date, String format) throws ParseException {
    try {
      SimpleDateFormat formatter = new SimpleDateFormat(format);
      java.util.Date parsedDate = null;
      TimeZone tz = new SimpleTimeZone(0, "UTC");
      // Note that the specified timezone is assigned only when the timezone
      // offset is not specified
      formatter.setTimeZone(tz);
      parsedDate = formatter.parse(date);

      GregorianCalendar cal = new GregorianCalendar();
      // The calendar also uses UTC, so its fields read back in UTC whatever offset the text
      // carried: 10:00 at +01 gives HOUR_OF_DAY 9.
      cal.setTimeZone(tz);
      cal.setTime(parsedDate);

      // Builds a log line only. ZONE_OFFSET is in milliseconds and is divided by 3,600,000 to give
      // hours; it reads 0.0 here because the zone is UTC.
      String disp = cal.get(Calendar.YEAR) + "/" +
                    (cal.get(Calendar.MONTH)+1) + "/" +
                     cal.get(Calendar.DATE) + " " +
                     cal.get(Calendar.HOUR_OF_DAY) + ":" +
                     cal.get(Calendar.MINUTE) + ":" +
                     cal.get(Calendar.SECOND) + " " +
                     cal.get(Calendar.ZONE_OFFSET)/(60 * 60 * 1000.0e0);
      JVOLogger.trace("date=" + date + " --> calendar=" + disp + " " + format);
     return cal;
    } catch (Throwable e) {
      throw e;
    }
  }

  //=====================================================================
  // test programs
  //=====================================================================
  public static void testParseDate(String date, String pattern) throws Exception {
    // Parses in the JVM default time zone and logs the resulting Date; a parse failure propagates
    // to the caller without being logged.
    java.util.Date parsed = null;
    try {
      SimpleDateFormat parser = new SimpleDateFormat(pattern);
      parsed = parser.parse(date);
    } catch (Exception e) {
      throw e;
    }
    JVOLogger.trace("parse " + date + " with " + pattern + " --> " + parsed);
  }

  public static void testParseDate(String date) throws Exception {
    // Tries five patterns in order, returns after the first one that parses and discards each
    // failure; only if all of them fail does it throw a generic Exception naming the string.
    try {
      testParseDate(date, "yyyy-MM-dd'T'hh:mm:ssX");
      return;
    } catch (Exception e1) {
    }
    try {
      testParseDate(date, "yyyy-MM-dd'T'hh:mm:ss");
      return;
    } catch (Exception e2) {
    }
    try {
      testParseDate(date, "yyyy-MM-ddX");
      return;
    } catch (Exception e3) {
    }
    try {
      testParseDate(date, "yyyy-MM-ddZ");
      return;
    } catch (Exception e4) {
    }
    try {
      testParseDate(date, "yyyy-MM-dd");
      return;
    } catch (Exception e5) {
    }
    throw new Exception("failed to parse " + date);
  }

  public static void testParseCurationDate() throws Exception {
    // Runs the sample strings in order inside one try block, so the first failure skips the rest
    // and only a generic error is logged, without the failing string.
    try {
      testParseDate("2012-05-23");
      testParseDate("2012-05-23Z");
      testParseDate("2012-05-23+09");
      testParseDate("2012-05-23+09:30");
      testParseDate("2012-05-23-09");
      testParseDate("2012-05-23-09:30");
      testParseDate("2012-05-23T09:00:00");
      testParseDate("2012-05-23T09:00:00.0");
      testParseDate("2012-05-23T09:00:00Z");
    } catch (Exception x) {
      JVOLogger.error("*** failed");
    }
  }

  // xml file ==> resource ==> xml string
  public static void test_1(String fileName) throws Exception {
    // Loads a Resource from the named XML file, converts it to the Axis form and logs the
    // serialized XML at trace level.
    Resource res = Resource.load(fileName);
    ConverterForResource converter = new ConverterForResource();
    JVOLogger.trace("xml=" + XMLUtilities.serialize(converter.convert(res)));
  }
  public static void main(String[] argv) throws Exception {
    // Expects the XML file name as the first argument; with no argument, argv[0] throws
    // ArrayIndexOutOfBoundsException.
    ResourceTester.test_1(argv[0]);
  }


}
