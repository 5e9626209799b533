/*
 * Builds populated JAXB registry records for a CatalogService and a DataCollection from fixed
 * sample values and runs each through a round trip. Each test serializes the record to tmp1.dat,
 * converts it to the internal Resource model with ConverterForResource and back again, and
 * serializes the restored record to tmp2.dat, leaving both XML forms on disk. The create helpers
 * nest: a table set holds one schema with one table of two TAP-typed columns, and curation,
 * content, coverage and a TAP capability are filled alongside it. Date strings pass through
 * createCalendar, which tries four UTC patterns, before becoming XML calendars. The testParseDate
 * methods only log how patterns parse.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import jp.ac.calronor.jvo.infra.data.converter.jaxb.resource.v1_0.ConverterForResource;
import jp.ac.calronor.jvo.infra.io.JVOFileWriter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0.DataModelType;
import jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0.TableAccess;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.AccessURL;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Contact;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Content;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.ContentLevel;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Creator;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Curation;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Date;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Interface;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Relationship;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.ResourceName;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Rights;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Source;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Type;
import jp.ac.calronor.jvo.infra.xml.XMLUtilities;

public class ResourceTester {

    /**
     * Round trip for a catalog service. testJaxbDataCollection writes the same two file names, so
     * whichever test runs last leaves its output in tmp1.dat and tmp2.dat.
     */
    public static void testJaxbCatalogService() throws Exception {

        // <resource xsi:type>
        CatalogService res = createCatalogService();
        // The original is serialized before any conversion, so tmp1.dat holds the reference XML
        // and tmp2.dat, written below from the restored object, holds the result of both
        // conversions.
        String xml = XMLUtilities.serialize(res);
        JVOFileWriter.write(xml, "tmp1.dat");

        ConverterForResource converter = new ConverterForResource();
        // The converter is used in both directions: this overload maps the JAXB record into the
        // internal Resource model, and the next call maps that model back to JAXB.
        jp.ac.calronor.jvo.infra.data.resource.Resource converted = converter.convert(res);
        // The cast throws ClassCastException if the converter rebuilds a resource subtype other
        // than CatalogService.
        CatalogService restored = (CatalogService)converter.convert(converted);
        String restoredXml = XMLUtilities.serialize(restored);
        JVOFileWriter.write(restoredXml, "tmp2.dat");
    }

    /**
     * Same round trip as testJaxbCatalogService but for a DataCollection, and it overwrites the
     * same two files.
     */
    public static void testJaxbDataCollection() throws Exception {

        // <resource xsi:type>
        DataCollection res = createDataCollection();
        String xml = XMLUtilities.serialize(res);
        JVOFileWriter.write(xml, "tmp1.dat");

        ConverterForResource converter = new ConverterForResource();
        jp.ac.calronor.jvo.infra.data.resource.Resource converted = converter.convert(res);
        DataCollection restored = (DataCollection)converter.convert(converted);
        String restoredXml = XMLUtilities.serialize(restored);
        JVOFileWriter.write(restoredXml, "tmp2.dat");
    }

    private static DataCollection createDataCollection() throws Exception {

        // <resource xsi:type>
        //     facility* instrument*
        //     rights*
        //     format*
        //     coverage?
        //     tableset?
        //     accessURL?
        //     title
        //     shortName?
        //     identifier
        //     curation
        //     content
        //     created?
        //     updated?
        //     status?
        DataCollection res = new DataCollection();
        // Repeated elements are filled by adding to the list that the getter returns; each list
        // here gets a single entry.
        res.getFacility().add(createResourceName("facility_1"));
        res.getInstrument().add(createResourceName("instrument_1"));
        res.getRights().add(Rights.PUBLIC);
        res.getFormat().add(createFormat("fits"));
        res.setCoverage(createCoverage());
        res.setTableset(createTableSet("1"));
        res.setAccessURL(createAccessURL("http://archive.example/accessURL"));
        res.setTitle("title");
        res.setShortName("shortName");
        res.setIdentifier("ivo://registry.example/test");

        res.setCuration(createCuration());
        res.setContent(createContent());
        // createXMLCalendar folds the zone into the time: the +09 value at 10:00 is stored as
        // 01:00 with offset 0, while the Z value below stays at 10:00 with offset 0.
        res.setCreated(createXMLCalendar("2013-05-25T10:00:00+09"));
        res.setUpdated(createXMLCalendar("2013-05-24T10:00:00Z"));
        res.setStatus("active");
        return res;
    }

    private static Format createFormat(String format) {
        Format result = new Format();
        result.setValue(format);
        return result;
    }

    /**
     * Follows the same outline approach as createDataCollection, but adds a TAP capability in
     * place of format and accessURL.
     */
    private static CatalogService createCatalogService() throws Exception {

        //<resource xsi:type>
        //  tableset?
        //  facility* instrument*
        //  coverage?
        //  rights*
        //  capability*
        //  title
        //  shortName?
        //  identifier
        //  curation
        //  content
        //  created?
        //  updated?
        //  status?
        CatalogService res = new CatalogService();
        res.setTableset(createTableSet("1"));
        res.getFacility().add(createResourceName("facility_1"));
        res.getInstrument().add(createResourceName("instrument_1"));
        res.setCoverage(createCoverage());
        res.getRights().add(Rights.PUBLIC);
        // Adds one TableAccess capability, which carries a ParamHTTP interface and the ObsCore
        // data model.
        res.getCapability().add(createCapabilityForTAP());

        // The traced count is 1 here, because only one capability has been added.
        JVOLogger.trace("cap.size()="+res.getCapability().size());

        res.setTitle("title");
        res.setShortName("shortName");
        res.setIdentifier("ivo://registry.example/test");

        res.setCuration(createCuration());
        res.setContent(createContent());
        res.setCreated(createXMLCalendar("2013-05-25T10:00:00+09"));
        res.setUpdated(createXMLCalendar("2013-05-24T10:00:00Z"));
        res.setStatus("active");
        return res;
    }


    /**
     * The date entry keeps the given string as plain text; it is not parsed the way created and
     * updated values are.
     */
    public static Curation createCuration() {

        // <curation>
        //   publisher
        //   creator*
        //   contributor*
        //   date*
        //   contact*
        // </curation>

        Curation cur = new Curation();
        cur.setPublisher(createResourceName("publisher_1"));
        cur.getCreator().add(createCreator("creator_1"));
        cur.getContributor().add(createResourceName("contributor_1"));
        cur.getDate().add(createDate("2013-05-23"));
        cur.getContact().add(createContact("contact_1"));
        return cur;
    }

    /**
     * subject is the only list given two entries; every other repeated element gets one.
     */
    public static Content createContent() {
//      content?
//          subject*
//          description?
//          source?
//          referenceURL?
//          type*
//          contentLevel*
//          relationship*
        Content cont = new Content();
        cont.getSubject().add("subject1");
        cont.getSubject().add("subject2");
        cont.setDescription("decription");
        cont.setSource(createSource());
        cont.setReferenceURL("http://archive.example/");
        cont.getType().add(Type.ARCHIVE);
        cont.getContentLevel().add(ContentLevel.RESEARCH);
        cont.getRelationship().add(createRelationship());
        return cont;
    }

    public static Creator createCreator(String name) {
        Creator creator = new Creator();
        creator.setName(createResourceName(name));
        return creator;
    }

    /**
     * Stores the string unparsed as the element value; compare createXMLCalendar, which parses its
     * input.
     */
    public static Date createDate(String date) {
        Date result = new Date();
        result.setValue(date);
        return result;
    }


    /**
     * Parses with createCalendar, then rebuilds an XMLGregorianCalendar from the UTC field values
     * with zero milliseconds and offset 0, so the original zone is folded into the time instead of
     * being kept. A null input returns null. An unparseable string raises the RuntimeException
     * from createCalendar, which this catch does not handle.
     */
    public static XMLGregorianCalendar createXMLCalendar(String date) {
        if (date == null) {
            return null;
        }
        try {
            Calendar cal = createCalendar(date);
            int yyyy = cal.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based while XML months run from 1 to 12, hence the +1.
            int mm = cal.get(Calendar.MONTH) + 1;
            int dd = cal.get(Calendar.DATE);
            int hh = cal.get(Calendar.HOUR_OF_DAY);
            int MM = cal.get(Calendar.MINUTE);
            int ss = cal.get(Calendar.SECOND);
            // The offset is in minutes; 0 matches the UTC zone the calendar fields were read in,
            // so the fields and the offset agree.
            int tz = 0;
            // A new factory is created on every call; failing to configure it is the only checked
            // exception handled here.
            DatatypeFactory datatypeFactory = DatatypeFactory.newInstance();
            XMLGregorianCalendar result = datatypeFactory.newXMLGregorianCalendar(
                    yyyy, mm, dd, hh, MM, ss, 0,
                    tz);
            return result;
        } catch (DatatypeConfigurationException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            String msg = "unexpected error : " + e.getMessage();
            throw new RuntimeException(msg);
        }
    }

    /**
     * Tries four patterns from most to least specific and returns the first that parses: date-time
     * with zone, date-time without zone, date with zone, then date only. An input with no zone is
     * read as UTC. A null input returns null.
     */
    public static Calendar createCalendar(String date) {
        if (date == null) {
            return null;
        }
        // replace a trailing 'Z' with an explicit UTC offset
        if (date.endsWith("Z")) {
            // For example, a value ending in T10:00:00Z becomes T10:00:00+00, which the X pattern
            // reads as offset zero.
            date = date.substring(0, date.length() - 1) + "+00";
        }
        try {
            // X accepts ISO 8601 offsets such as +09, +0930 or +09:30. DateFormat.parse stops
            // without error when text is left over, so a longer string can still match a later
            // pattern. For example, T09:00:00.0 fails here at the dot but parses with the next
            // pattern, which drops the fraction.
            return createCalendar(date, "yyyy-MM-dd'T'HH:mm:ssX");
        } catch (ParseException e) {
            try {
                return createCalendar(date, "yyyy-MM-dd'T'HH:mm:ss");
            } catch (ParseException e1) {
                try {
                    return createCalendar(date, "yyyy-MM-ddX");
                } catch (ParseException e2) {
                    try {
                        return createCalendar(date, "yyyy-MM-dd");
                    } catch (ParseException e3) {
                        // Reached only when all four patterns fail; the message shows the input
                        // after any Z replacement.
                        String msg = "invalid date format : " + date;
                        throw new RuntimeException(msg);
                    }
                }
            }
        }
    }

    /**
     * The formatter and the calendar share one UTC zone, so the fields read back as UTC wall time
     * whatever offset the string carried. For example, 10:00+09 reads as hour 1. A ParseException
     * is passed on to the caller, which then tries its next pattern.
     */
    private static Calendar createCalendar(String date, String format) throws ParseException {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            java.util.Date parsed = null;
            TimeZone tz = new SimpleTimeZone(0, "UTC");
            formatter.setTimeZone(tz);

            parsed = formatter.parse(date);

            GregorianCalendar cal = new GregorianCalendar();
            cal.setTimeZone(tz);
            cal.setTime(parsed);

            // The zone offset in this trace line is always 0.0 hours, because the calendar zone is
            // set to UTC above.
            String disp = cal.get(Calendar.YEAR) + "/"
                    + (cal.get(Calendar.MONTH) + 1) + "/"
                    + (cal.get(Calendar.DATE)) + " "
                    + (cal.get(Calendar.HOUR_OF_DAY)) + ":"
                    + (cal.get(Calendar.MINUTE)) + ":"
                    + (cal.get(Calendar.SECOND)) + " "
                    + (cal.get(Calendar.ZONE_OFFSET)/3600000.0)
                ;
            JVOLogger.trace("date=" + date + " --> calendar=" + disp + " " + format);

            return cal;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Every contact field except the name is a fixed placeholder string.
     */
    public static Contact createContact(String name) {
        Contact cont = new Contact();
        cont.setName(createResourceName(name));
        cont.setAddress("address");
        cont.setEmail("email");
        cont.setTelephone("tele");
        return cont;
    }

    public static Source createSource() {
        return null;
    }

    public static Relationship createRelationship() {
        return null;
    }

    public static AccessURL createAccessURL(String url) {
        AccessURL accessURL = new AccessURL();
        accessURL.setValue(url);
        return accessURL;
    }

    /**
     * Builds a TableAccess capability holding one ParamHTTP interface at version 1.0 and one data
     * model entry.
     */
    public static TableAccess createCapabilityForTAP() {
        // tap(TableAccess(1.0):=vod:Capability
        TableAccess cap = new TableAccess();

        // intf(ParamHTTP):=vod:ParameterHTTP extends vod:Interface
        cap.getInterface().add(createInterfaceForParamHTTP("1.0", "http://archive.example/skynode"));

        // dataModel
        cap.getDataModel().add(createDataModel());

        return cap;
    }

    /**
     * The model name becomes the element text and the IVOA identifier goes into the ivo-id
     * attribute, matching the XML sample above.
     */
    public static DataModelType createDataModel() {
        //   <tapregext:dataModel ivo-id="ivo://ivoa.net/std/ObsCore/v1.0" >ObsCore 1.0</tapregext:dataModel>

        DataModelType model = new DataModelType();
        model.setValue("ObsCore 1.0");
        model.setIvoId("ivo://ivoa.net/std/ObsCore/v1.0");
        return model;
    }

    /**
     * Returns a ParamHTTP through the Interface type, with exactly one accessURL and the given
     * version string.
     */
    public static Interface createInterfaceForParamHTTP(String version, String url) {
        /* <accessURL> 1 : allowed */
        ParamHTTP intf = new ParamHTTP();
        intf.getAccessURL().add(createAccessURL(url));
        intf.setVersion(version);
        return intf;
    }

    /**
     * The coverage holds only the optical waveband.
     */
    private static Coverage createCoverage() {
        Coverage cov = new Coverage();
        cov.getWaveband().add(Waveband.OPTICAL);
        return cov;
    }

    private static ResourceName createResourceName(String name) {
        ResourceName rname = new ResourceName();
        rname.setValue(name);
        return rname;
    }

    private static TableSet createTableSet(String tag) {
        // TableSet
        //   schema
        //     table
        //       column

        TableSet tableSet = new TableSet();
        tableSet.getSchema().add(createTableSchema("1"));
        return tableSet;
    }

    /**
     * The same tag-derived string fills name, title, description and utype; tag "1" gives
     * "schemaName_1" in all four.
     */
    private static TableSchema createTableSchema(String tag) {
        TableSchema tableSchema = new TableSchema();
        tableSchema.setName("schemaName_" + tag);
        tableSchema.setTitle("schemaName_" + tag);
        tableSchema.setDescription("schemaName_" + tag);
        tableSchema.setUtype("schemaName_" + tag);
        tableSchema.getTable().add(createTable("1"));
        return tableSchema;
    }

    /**
     * Adds two columns, ra and dec, both typed double with unit deg.
     */
    private static Table createTable(String tag) {
        Table table = new Table();
        table.setName("tableName_" + tag);
        table.setTitle("tableTitle_" + tag);
        table.setDescription("tableDescription_" + tag);
        table.setUtype("tableUtype_" + tag);
        table.setType("tableType_" + tag);
        table.getColumn().add(createTableParam("ra", "double", "deg"));
        table.getColumn().add(createTableParam("dec", "double", "deg"));
        return table;
    }

    /**
     * The tag builds every text field except unit; tag "ra" gives columnName_ra, columnUcd_ra and
     * so on. The unit is passed through as given, and the data type is a TAPType built from type.
     */
    public static TableParam createTableParam(String tag, String type, String unit) {
        TableParam tableParam = new TableParam();
        tableParam.setName("columnName_" + tag);
        tableParam.setDescription("columnDescription_" + tag);
        tableParam.setUnit(unit);
        tableParam.setUcd("columnUcd_" + tag);
        tableParam.setUtype("columnUtype_" + tag);
        TableDataType dtype = createTableDataTypeForTAP(type);
        tableParam.setDataType(dtype);
        return tableParam;
    }

    /**
     * TAPType is the concrete TableDataType used here. size is a BigInteger because TAPDataType
     * binds it as a positiveInteger attribute; the remaining attributes get fixed sample values.
     */
    public static TableDataType createTableDataTypeForTAP(String value) {
        TAPType tapType = new TAPType();
        tapType.setSize(new BigInteger("10"));
        tapType.setValue(value);
        tapType.setArraysize("1");
        tapType.setDelim(",");
        tapType.setExtendedType("extendedType");
        tapType.setExtendedSchema("extendedSchema");
        return tapType;
    }


    public static TableDataType createTableDataTypeForVOTable(String tag) {
        return null;
    }

    /**
     * Parses with a SimpleDateFormat in the default time zone and logs the resulting Date; any
     * parse failure propagates to the caller. hh is the 1 to 12 hour field, unlike the HH used in
     * createCalendar.
     */
    public static void testParseDate(String date, String pattern) throws Exception {
        java.util.Date parsed = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            parsed = formatter.parse(date);
        } catch (Exception e) {
            throw e;
        }
        JVOLogger.trace("parse " + date + " with " + pattern + " --> " + parsed);
    }

    /**
     * A pattern ladder like createCalendar's, but with an extra Z pattern (an RFC 822 offset such
     * as +0900) tried before the date-only form, and no Z-to-+00 replacement. It throws a plain
     * Exception naming the input when all five patterns fail.
     */
    public static void testParseDate(String date) throws Exception {
        try {
            testParseDate(date, "yyyy-MM-dd'T'hh:mm:ssX");
        } catch (Exception e) {
            try {
                testParseDate(date, "yyyy-MM-dd'T'hh:mm:ss");
            } catch (Exception e1) {
                try {
                    testParseDate(date, "yyyy-MM-ddX");
                } catch (Exception e2) {
                    try {
                        testParseDate(date, "yyyy-MM-ddZ");
                    } catch (Exception e3) {
                        try {
                            testParseDate(date, "yyyy-MM-dd");
                        } catch (Exception e4) {
                            throw new Exception("failed to parse " + date);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the sample strings in order. The first string that fails every pattern ends the run and
     * skips the rest, and that failure is only logged, not rethrown.
     */
    public static void testParseCurationDate() throws Exception {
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
        } catch (Exception e) {
            JVOLogger.error("*** failed");
        }
    }

    /**
     * Only the catalog-service round trip is called from here.
     */
    public static void main(String[] argv) throws Exception {

        testJaxbCatalogService();

    }
}
