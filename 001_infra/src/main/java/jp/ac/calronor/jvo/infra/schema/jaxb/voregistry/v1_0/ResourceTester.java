/*
 * Builds sample VORegistry Registry and Authority objects, serializes them to XML, converts each
 * to the infra Resource model and back with ConverterForResource, and writes the XML from before
 * and after the round trip so the two files can be compared. The create helpers fill the fields
 * the tests set, and both share createCuration and createContent for the common Resource metadata.
 * Timestamps pass through createCalendar, which tries four SimpleDateFormat patterns in UTC, and
 * then createXMLCalendar, which rebuilds the value as an XMLGregorianCalendar with a zero offset.
 * main runs only the Authority round trip.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.voregistry.v1_0;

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
import jp.ac.calronor.jvo.infra.data.resource.Resource;
import jp.ac.calronor.jvo.infra.io.JVOFileWriter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Contact;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Content;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.ContentLevel;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Creator;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Curation;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Date;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Relationship;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.ResourceName;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Source;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Type;
import jp.ac.calronor.jvo.infra.xml.XMLUtilities;

public class ResourceTester 
{
    //
    // basic test method
    //

    public static void testJaxbRegistry()
	throws Exception
    {
        //
	// create a jaxb registry
	//
	Registry res = createRegistry();

        //
        // write it!
        //
        String xml = XMLUtilities.serialize(res);
        // Written before conversion so tmp1.dat holds the original XML, while tmp2.dat later holds
        // the round-tripped XML for comparison.
        JVOFileWriter.write(xml, "tmp1.dat");


        ConverterForResource op = new ConverterForResource();

        Resource res2 = op.convert(res);
        // The cast assumes the converter rebuilds the same JAXB subclass; if it returns another
        // Resource type this throws ClassCastException.
        Registry res3 = (Registry)op.convert(res2);
        
        //
        // write it again 
        //
        String xml3 = XMLUtilities.serialize(res3);
        JVOFileWriter.write(xml3, "tmp2.dat");
    }

    public static void testJaxbAuthority()
	throws Exception
    {
        //
	// create a jaxb Authority
	//
	Authority res = createAuthority();

        //
        // write it!
        //
        String xml = XMLUtilities.serialize(res);
        // Uses the same file names as testJaxbRegistry, so running both overwrites the earlier
        // output.
        JVOFileWriter.write(xml, "tmp1.dat");


        ConverterForResource op = new ConverterForResource();

        Resource res2 = op.convert(res);
        Authority res3 = (Authority)op.convert(res2);
        
        //
        // write it again 
        //
        String xml3 = XMLUtilities.serialize(res3);
        JVOFileWriter.write(xml3, "tmp2.dat");
    }


    //
    // helper methods
    //

    private static Registry createRegistry()
    {
        Registry res = new Registry();

        res.setFull(true);
        // getManagedAuthority creates the list on its first call, so add works on a fresh
        // Registry.
        res.getManagedAuthority().add("vo-org");
        res.setTitle("title");
        res.setShortName("shortName");
        res.setIdentifier("ivo://vo-org/test");
        res.setCuration(createCuration());
        res.setContent(createContent());
        // The +09 offset is applied during parsing, so this is stored as 2013-05-25T01:00:00 in
        // UTC.
        res.setCreated(createXMLCalendar("2013-05-25T10:00:00+09"));
        res.setUpdated(createXMLCalendar("2013-05-24T10:00:00Z"));
        res.setStatus("active");

        return res;
    }

    private static Authority createAuthority()
    {
        Authority res = new Authority();

	res.setManagingOrg(createResourceName("vo-org"));
        res.setTitle("title");
        res.setShortName("shortName");
        res.setIdentifier("ivo://vo-org/test");
        res.setCuration(createCuration());
        res.setContent(createContent());
        res.setCreated(createXMLCalendar("2013-05-25T10:00:00+09"));
        res.setUpdated(createXMLCalendar("2013-05-24T10:00:00Z"));
        res.setStatus("active");

        return res;
    }

    

    public static Curation createCuration()
    {
        Curation cur = new Curation();

        cur.setPublisher(createResourceName("vo-org"));
        cur.getCreator().add(createCreator("observatory"));
        cur.getContributor().add(createResourceName("datacenter"));
        cur.getDate().add(createDate("2013-05-23"));
        cur.getContact().add(createContact("contactname"));
        
        return cur;
    }

    public static Content createContent()
    {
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

    public static XMLGregorianCalendar createXMLCalendar(String date)
    {
        if (date == null) return null;
        try {

            Calendar cal = createCalendar(date);

            int yyyy = cal.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so May reads as 4 and is shifted to 5 for the XML
            // value.
            int mm = cal.get(Calendar.MONTH) + 1;
            int dd = cal.get(Calendar.DATE);
            int hh = cal.get(Calendar.HOUR_OF_DAY);
            int MM = cal.get(Calendar.MINUTE);
            int ss = cal.get(Calendar.SECOND);
            // The fields were read from a UTC calendar, so the offset is 0 minutes and the result
            // prints with Z; milliseconds are passed as 0.
            int tz = 0;

            DatatypeFactory op = DatatypeFactory.newInstance();
            XMLGregorianCalendar date2 = 
                op.newXMLGregorianCalendar(yyyy, mm, dd, hh, MM, ss, 0, tz);

            return date2;

        } catch (DatatypeConfigurationException e) {

            // The failure is logged with its stack trace, then rethrown unchecked so callers need
            // no throws clause.
            JVOLogger.error("*** error : " + e.getMessage(), e);
            String msg = "unexpected error : " + e.getMessage();
            throw new RuntimeException(msg);
        }
    }

    // helper methods

    private static ResourceName createResourceName(String name)
    {
	ResourceName rname = new ResourceName();
	rname.setValue(name);

	return rname;
    }

    public static Creator createCreator(String name)
    {
	Creator creator = new Creator();
	creator.setName(createResourceName(name));

	return creator;
    }
    
    public static Date createDate(String date)
    {
	Date date2 = new Date();
	date2.setValue(date);

	return date2;
    }

    public static Contact createContact(String name)
    {
	Contact cont = new Contact();
	cont.setName(createResourceName(name));
	cont.setAddress("address");
	cont.setEmail("email");
	cont.setTelephone("tele");

	return cont;
    }
    
    public static Source createSource()
    {
	// Returns null, so createContent sets a null source.
	return null;
    }

    public static Relationship createRelationship()
    {
	// Returns null, so createContent adds a null element to the relationship list.
	return null;
    }


				
    /*********************
     *
     * date utilities 
     *
     *********************/


    public static Calendar createCalendar(String date)
    {
        if (date == null) return null;

        // A trailing Z becomes +00, so 2013-05-24T10:00:00Z turns into 2013-05-24T10:00:00+00,
        // which the X pattern reads as a zero UTC offset.
        if (date.endsWith("Z")) {

            date = date.substring(0, date.length()-1) + "+00";
        }

        // Patterns with an offset go first because SimpleDateFormat.parse ignores trailing text:
        // the plain pattern would accept 10:00:00+09 and silently drop the +09.
        try {

            return createCalendar(date, "yyyy-MM-dd'T'HH:mm:ssX");

        } catch (ParseException e) {
            //okey
        }

        try {

            // Without an offset the time is read in UTC, the formatter's zone.
            return createCalendar(date, "yyyy-MM-dd'T'HH:mm:ss");

        } catch (ParseException e) {
            //okey
        }

        try {

            return createCalendar(date, "yyyy-MM-ddX");

        } catch (ParseException e) {
            //okey
        }

        try {

            return createCalendar(date, "yyyy-MM-dd");

        } catch (ParseException e) {
            //okey
        }

        // Reached only when all four patterns fail, for example for 2013/05/23.
        String msg = "invalid date format : " + date;
        throw new RuntimeException(msg);
    }


    private static Calendar createCalendar(String date, String format)
        throws ParseException
    {
        try {

            SimpleDateFormat f = new SimpleDateFormat(format);

            java.util.Date d = null;
            // The formatter and the calendar share a UTC zone, so the fields that
            // createXMLCalendar reads are UTC values whatever the JVM's default zone is.
            TimeZone tz = new SimpleTimeZone(0, "UTC");

            f.setTimeZone(tz);

            d = f.parse(date);

            GregorianCalendar cal = new GregorianCalendar();
            cal.setTimeZone(tz);
            cal.setTime(d);

            // display calendar

            String disp = cal.get(Calendar.YEAR) + "/" + 
                (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.DATE) + " " +
                cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE) + ":" +
                cal.get(Calendar.SECOND) + " " + (double)(cal.get(Calendar.ZONE_OFFSET)) / 3600000.0;

            // The trace shows the parsed fields plus ZONE_OFFSET converted from milliseconds to
            // hours, which is 0.0 for this UTC zone.
            JVOLogger.trace("date=" + date + " --> calendar=" + disp + " " + format);

            return cal;        

        } catch (Throwable e) {

            throw e;
        }
    }

    //
    // main
    //

    public static void main(String[] argv)
	throws Exception
    {
	// Only the Authority round trip runs here; testJaxbRegistry has to be called separately.
	testJaxbAuthority();
    }
}
