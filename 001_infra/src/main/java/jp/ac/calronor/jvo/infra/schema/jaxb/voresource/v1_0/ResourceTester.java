/*
 * Builds a sample Organisation, writes its XML, converts it to the internal resource model and
 * back, and writes the XML again so the two outputs can be compared. Static helpers fill each
 * nested part of the record. The date helpers turn ISO-like text into an XMLGregorianCalendar by
 * way of a UTC Calendar, trying four patterns in a fixed order and failing with a RuntimeException
 * when none fits.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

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
import jp.ac.calronor.jvo.infra.xml.XMLUtilities;

public class ResourceTester {

    /**
     * Runs the round trip, and any serialization or conversion failure propagates out of this
     * method.
     */
    public static void testJaxbOrganisation() throws Exception {

        // create an example
        Organisation res = createOrganisation();

        // serialize to file(1)
        String xml = XMLUtilities.serialize(res);
        JVOFileWriter.write(xml, "tmp1.dat");

        // convert
        ConverterForResource op = new ConverterForResource();
        jp.ac.calronor.jvo.infra.data.resource.Resource res2 = op.convert(res);
        // The back conversion is cast to Organisation, so a converter that returns another
        // Resource subtype ends the test with a ClassCastException.
        Organisation res3 = (Organisation) op.convert(res2);

        // serialize to file(2)
        String xml3 = XMLUtilities.serialize(res3);
        JVOFileWriter.write(xml3, "tmp2.dat");

        // the results must be same (1) and (2)
    }

    /**
     * Fills the facility and instrument lists and the inherited Resource fields, including
     * created, updated and status, which the binding marks as required.
     */
    private static Organisation createOrganisation() {

        Organisation res = new Organisation();
        res.getFacility().add(createResourceName("facility_1"));
        res.getInstrument().add(createResourceName("instrument_1"));
        res.setTitle("title");
        res.setShortName("shortName");
        res.setIdentifier("ivo://registry.example/test");
        res.setCuration(createCuration());
        res.setContent(createContent());

        // The '+09' offset is parsed and normalised to UTC, so created becomes
        // 2013-05-25T01:00:00Z, while the 'Z' value below stays at 10:00.
        res.setCreated(createXMLCalendar("2013-05-25T10:00:00+09"));
        res.setUpdated(createXMLCalendar("2013-05-24T10:00:00Z"));
        res.setStatus("active");

        return res;
    }

    /**
     * Adds one entry to each list of the curation, so every repeated element appears once in the
     * serialized XML.
     */
    public static jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Curation createCuration() {

        jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Curation cur = new jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Curation();
        cur.setPublisher(createResourceName("sample_publisher"));
        cur.getCreator().add(createCreator("sample_creator"));
        cur.getContributor().add(createResourceName("sample_contributor"));
        cur.getDate().add(createDate("2013-05-23"));
        cur.getContact().add(createContact("sample_contact"));

        return cur;
    }

    public static jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Content createContent() {

        jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Content cont = new jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Content();
        cont.getSubject().add("subject1");
        cont.getSubject().add("subject2");
        cont.setDescription("decription");
        cont.setSource(createSource());
        cont.setReferenceURL("http://portal.example/");
        cont.getType().add(Type.ARCHIVE);
        cont.getContentLevel().add(ContentLevel.RESEARCH);
        cont.getRelationship().add(createRelationship());

        return cont;
    }

    /*
     * Convert into XMLGregorianCalendar
     * */
    public static XMLGregorianCalendar createXMLCalendar(String date) {

        // create calendar
        if (date == null) {
            return null;
        }

        try {

            Calendar cal = createCalendar(date);

            // get fields
            int yyyy = cal.get(GregorianCalendar.YEAR);
            // Calendar months count from zero and XMLGregorianCalendar months from one, so May is
            // read as 4 and stored as 5.
            int mm = cal.get(GregorianCalendar.MONTH) + 1;
            int dd = cal.get(GregorianCalendar.DAY_OF_MONTH);
            int hh = cal.get(GregorianCalendar.HOUR_OF_DAY);
            int MM = cal.get(GregorianCalendar.MINUTE);
            int ss = cal.get(GregorianCalendar.SECOND);
            // A zero-minute offset matches the calendar these fields came from, since
            // createCalendar sets its zone to UTC.
            int tz = 0;

            // create XMLGregorianCalendar
            DatatypeFactory op = DatatypeFactory.newInstance();
            // Milliseconds are fixed at zero because none of the accepted patterns carries
            // fractional seconds.
            XMLGregorianCalendar date2 = op.newXMLGregorianCalendar(yyyy, mm, dd, hh, MM, ss, 0/*
                                                                                                * ms
                                                                                                */, tz);
            return date2;

        } catch (DatatypeConfigurationException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            String msg = "unexpected error : " + e.getMessage();
            throw new RuntimeException(msg);
        }
    }

    /**
     * Sets only the text value, so the ivo-id attribute stays null and is left out of the XML.
     */
    private static ResourceName createResourceName(String name) {

        ResourceName rname = new ResourceName();
        rname.setValue(name);
        return rname;
    }

    public static Creator createCreator(String name) {

        Creator creator = new Creator();
        creator.setName(createResourceName(name));
        return creator;
    }

    public static Date createDate(String date) {

        Date date2 = new Date();
        date2.setValue(date);
        return date2;
    }

    public static Contact createContact(String name) {

        Contact cont = new Contact();
        cont.setName(createResourceName(name));
        cont.setAddress("address");
        cont.setEmail("email");
        cont.setTelephone("tele");
        return cont;
    }

    public static jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Source createSource() {
        return null;
    }

    public static jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Relationship createRelationship() {
        return null;
    }

    /*
     * Parse date to set to XMLCalendar.
     */
    public static Calendar createCalendar(String date) {

        // Null input yields null instead of an exception.
        if (date == null) {
            return null;
        }

        // correct 'Z' timezone
        if (date.endsWith("Z")) {
            // A trailing 'Z' is rewritten as '+00', so '2013-05-24T10:00:00Z' becomes
            // '2013-05-24T10:00:00+00', which the X pattern reads as UTC.
            date = date.substring(0, date.length() - 1) + "+00";
        }

        // The most specific pattern goes first because SimpleDateFormat.parse(String) may stop
        // before the end of the text, so a date-only pattern tried first would accept a full
        // timestamp and drop its time.
        try {
            return createCalendar(date, "yyyy-MM-dd'T'HH:mm:ssX");
        } catch (ParseException e) {
        }

        try {
            return createCalendar(date, "yyyy-MM-dd'T'HH:mm:ss");
        } catch (ParseException e) {
        }

        try {
            return createCalendar(date, "yyyy-MM-ddX");
        } catch (ParseException e) {
        }

        // Date-only text such as '2013-05-23' fails the three earlier patterns and becomes
        // midnight UTC here.
        try {
            return createCalendar(date, "yyyy-MM-dd");
        } catch (ParseException e) {
        }

        // error
        String msg = "invalid date format : " + date;
        throw new RuntimeException(msg);

    }

    /**
     * A new SimpleDateFormat is built per call, since that class is not thread-safe and keeps its
     * zone as instance state.
     */
    private static Calendar createCalendar(String date, String format) throws ParseException {

        // create Date
        SimpleDateFormat f = null;
        java.util.Date d = null;
        TimeZone tz = null;

        f = new SimpleDateFormat(format);

        // set default timezone(UTC)
        tz = new SimpleTimeZone(0, "UTC");
        // UTC applies only when the text has no zone, and a parsed offset such as '+09' overrides
        // it.
        f.setTimeZone(tz);
        d = f.parse(date);

        // to calendar
        GregorianCalendar cal = new GregorianCalendar();
        // With UTC set on the calendar, its field getters report UTC values, which matches the
        // offset of 0 that createXMLCalendar attaches.
        cal.setTimeZone(tz);
        cal.setTime(d);

        // for debug
        String disp = cal.get(GregorianCalendar.YEAR) + "/" + (cal.get(GregorianCalendar.MONTH) + 1) + "/"
                + cal.get(GregorianCalendar.DAY_OF_MONTH) + " " + cal.get(GregorianCalendar.HOUR_OF_DAY) + ":"
                + cal.get(GregorianCalendar.MINUTE) + ":" + cal.get(GregorianCalendar.SECOND) + " "
                + ((double)cal.get(GregorianCalendar.ZONE_OFFSET))/(1000*60*60);
        // The offset in the trace is ZONE_OFFSET in hours, which is 0.0 here because the calendar
        // zone is UTC.
        JVOLogger.trace("date=" + date + " --> calendar=" + disp + " " + format);

        return cal;
    }

    /*
     * Test Program
     * */
    public static void main(String argv[]) throws Exception {

        // try JAXB operation
        testJaxbOrganisation();

    }

}
