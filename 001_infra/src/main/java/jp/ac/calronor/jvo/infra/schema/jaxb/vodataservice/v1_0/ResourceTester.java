/*
 * Builds sample VODataService v1.0 JAXB objects and checks a round trip through the resource
 * converter. A DataCollection or a CatalogService is filled with tables, curation, content,
 * coverage and timestamps, then serialized to tmp1.dat. It is then converted into a generic
 * Resource and back into the v1.1 class of the same kind, which is serialized to tmp2.dat so the
 * two XML files can be compared. Helpers parse date strings by trying several SimpleDateFormat
 * patterns in turn, always in UTC. Both round-trip tests write the same two file names, so each
 * run overwrites the last.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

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

/** ResourceTester クラスは JAXB 生成のクラスの動作テスト
 * 
 */
public class ResourceTester {
	
	/* test for JAXB classes */	
	public static void testJaxbCatalogService() throws Exception {
		// The v1.0 XML is written before conversion, so tmp1.dat holds the source form even if the
		// conversion step later throws.
		CatalogService res = createCatalogService();
		String xml = XMLUtilities.serialize(res);
		JVOFileWriter.write(xml, "tmp1.dat");
		
		ConverterForResource converter = new ConverterForResource();
		// The first convert maps the JAXB object to a Resource, and the second maps it back. The
		// cast to the v1.1 CatalogService throws ClassCastException if the converter returns any
		// other type.
		Resource resource = converter.convert(res);
		jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.CatalogService
		converted = (jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.CatalogService)converter.convert(resource);
		String convertedXml = XMLUtilities.serialize(converted);
		
		JVOFileWriter.write(convertedXml, "tmp2.dat");
	}
	public static void testJaxbDataCollection() throws Exception {
		// Same round trip as testJaxbCatalogService, but for a DataCollection. It writes the same
		// tmp1.dat and tmp2.dat names, so running both tests keeps only the later output.
		DataCollection res = createDataCollection();
		String xml = XMLUtilities.serialize(res);
		JVOFileWriter.write(xml, "tmp1.dat");
		
		ConverterForResource converter = new ConverterForResource();
		Resource resource = converter.convert(res);
		jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.DataCollection
		converted = (jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.DataCollection)converter.convert(resource);
		String convertedXml = XMLUtilities.serialize(converted);
		
		JVOFileWriter.write(convertedXml, "tmp2.dat");
	}
	/**
	 * Sets every DataCollection property and the inherited Resource fields. Created and updated go
	 * through createXMLCalendar, so both end up as UTC values with offset 0.
	 */
	private static DataCollection createDataCollection() throws Exception {
		DataCollection res = new DataCollection();
		res.getFacility().add(createResourceName("facility_1"));
		res.getInstrument().add(createResourceName("instrument_1"));
		res.getRights().add(Rights.PUBLIC);
		res.getFormat().add(createFormat("fits"));
		res.setCoverage(createCoverage());
		res.getCatalog().add(createCatalog());
		res.setAccessURL(createAccessURL("http://registry.example/accessURL"));
		res.setTitle("title");
		res.setShortName("shortName");
		res.setIdentifier("ivo://jvo/test");
		res.setCuration(createCuration());
		res.setContent(createContent());
		res.setCreated(createXMLCalendar("2013-05-25T10:00:00+09"));
		res.setUpdated(createXMLCalendar("2013-05-24T10:00:00Z"));
		res.setStatus("active");
		return res;
	}
	/**
	 * Only the text value is set; isMIMEType stays null, so isIsMIMEType reports false.
	 */
	private static Format createFormat(String format) {
		Format formatValue = new Format();
		formatValue.setValue(format);
		return formatValue;
	}
	/**
	 * Uses the same tag "1" as createCatalogService, so both tests produce a table_1 with ra and
	 * dec columns.
	 */
	private static Catalog createCatalog() {
		Catalog cat = new Catalog();
		cat.getTable().add(createTable("1"));
		return cat;
	}
	private static CatalogService createCatalogService() throws Exception {
		CatalogService res = new CatalogService();
		res.getTable().add(createTable("1"));
		res.getFacility().add(createResourceName("facility_1"));
		res.getInstrument().add(createResourceName("instrument_1"));
		res.setCoverage(createCoverage());
		res.getRights().add(Rights.PUBLIC);
		// The capability is a TableAccess holding one ParamHTTP interface; getCapability comes
		// from the Service base class.
		res.getCapability().add(createCapabilityForTAP());
		res.setTitle("title");
		res.setShortName("shortName");
		res.setIdentifier("ivo://jvo/test");
		res.setCuration(createCuration());
		res.setContent(createContent());
		res.setCreated(createXMLCalendar("2013-05-25T10:00:00+09"));
		res.setUpdated(createXMLCalendar("2013-05-24T10:00:00Z"));
		res.setStatus("active");
		return res;
	}
	
	/**
	 * Each curation list gets exactly one entry, built by the public helpers below.
	 */
	public static Curation createCuration() {
		Curation cur = new Curation();
		cur.setPublisher(createResourceName("jvo"));
		cur.getCreator().add(createCreator("naoj"));
		cur.getContributor().add(createResourceName("adc"));
		cur.getDate().add(createDate("2013-05-23"));
		cur.getContact().add(createContact("contact_person"));
		return cur;
	}
	public static Content createContent() {
		Content cont = new Content();
		cont.getSubject().add("subject1");
		cont.getSubject().add("subject2");
		cont.setDescription("decription");
		cont.setSource(createSource());
		cont.setReferenceURL("http://registry.example/");
		cont.getType().add(Type.ARCHIVE);
		cont.getContentLevel().add(ContentLevel.RESEARCH);
		cont.getRelationship().add(createRelationship());
		return cont;
	}
	/**
	 * @param name
	 * @return
	 */
	public static Creator createCreator(String name) {
		Creator creator = new Creator();
		creator.setName(createResourceName(name));
		return creator;
	}
	/**
	 * @param date
	 * @return
	 */
	public static Date createDate(String date) {
		Date dateValue = new Date();
		dateValue.setValue(date);
		return dateValue;
	}
	/**
	 * @param date
	 * @return
	 */
	public static XMLGregorianCalendar createXMLCalendar(String date) {
		// A null input yields null rather than an exception.
		if (date == null) {
			return null;
		}
		try {
			// createCalendar returns a calendar in UTC, so the fields read back are UTC fields.
			// For example, "…T10:00:00+09" yields hour 1. Milliseconds are passed as 0, so any
			// fractional seconds are dropped.
			Calendar cal = createCalendar(date);
			int yyyy = cal.get(Calendar.YEAR);
			int mm = cal.get(Calendar.MONTH) + 1;
			int dd = cal.get(Calendar.DAY_OF_MONTH);
			int hh = cal.get(Calendar.HOUR_OF_DAY);
			int MM = cal.get(Calendar.MINUTE);
			int ss = cal.get(Calendar.SECOND);
			// A zone offset of 0 minutes matches the UTC zone of the calendar the fields were read
			// from.
			int tz = 0;
			DatatypeFactory factory = DatatypeFactory.newInstance();
			XMLGregorianCalendar xmlCalendar = factory.newXMLGregorianCalendar(
					yyyy, mm, dd, hh, MM, ss, 0, tz 
			);
			return xmlCalendar;
		} catch (DatatypeConfigurationException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);
			String msg = "unexpected error : " + e.getMessage();
			throw new RuntimeException(msg);
		}
	}
	/**
	 * @param date
	 * @return
	 */
	public static Calendar createCalendar(String date) {
		if (date == null) {
			return null;
		}
		// A trailing Z becomes +00, so "…T10:00:00Z" is read by the first pattern as 10:00 UTC.
		if (date.endsWith("Z")) {
			date = date.substring(0, date.length() - 1) + "+00";
		}
		// Patterns go from most to least specific, and the first one that parses wins.
		// SimpleDateFormat.parse ignores trailing text, so "…T09:00:00.0" fails the first pattern
		// at the dot but succeeds with the second. Strings without an offset are read as UTC.
		try {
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
						// Reached only when all four patterns fail at the start of the string; the
						// message carries the input.
						String msg = "invalid date format : " + date;
						throw new RuntimeException(msg);
					}
				}
			}
		}
	}
	/**
	 * The formatter and the calendar share one UTC zone, so the calendar fields are the instant
	 * expressed in UTC. disp exists only for the trace log, and its offset, in hours, is always
	 * 0.0 here.
	 */
	private static Calendar createCalendar(String date, String format) throws ParseException {
		try {
			SimpleDateFormat f = new SimpleDateFormat(format);
			java.util.Date d = null;
			TimeZone tz = new SimpleTimeZone(0, "UTC");
			f.setTimeZone(tz);
			d = f.parse(date);
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTimeZone(tz);
			cal.setTime(d);
			String disp = 
				cal.get(Calendar.YEAR) + "/" +
				(1 + cal.get(Calendar.MONTH)) + "/" + cal.get(Calendar.DAY_OF_MONTH) + " " +
				cal.get(Calendar.HOUR_OF_DAY) + ":" +
				cal.get(Calendar.MINUTE) + ":" +
				cal.get(Calendar.SECOND) + " " +
				((double)cal.get(Calendar.ZONE_OFFSET) / (1000.0 * 60.0 * 60.0))
			;
			JVOLogger.trace("date=" + date + " --> calendar=" + disp + " " + format);
			return cal;
		} catch (Throwable e) {
			throw e;
		}
	}
	/**
	 * @param name
	 * @return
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
		AccessURL accessUrl = new AccessURL();
		accessUrl.setValue(url);
		return accessUrl;
	}
	public static TableAccess createCapabilityForTAP() {
		TableAccess cap = new TableAccess();
		cap.getInterface().add(
				createInterfaceForParamHTTP("1.0", "http://registry.example/skynode")
		);
		return cap;
	}
	/**
	 * @param version
	 * @param url
	 * @return
	 */
	public static Interface createInterfaceForParamHTTP(String version, String url) {
		// Only accessURL and version are set; queryType, resultType and param are left empty.
		ParamHTTP intf = new ParamHTTP();
		intf.getAccessURL().add(createAccessURL(url));
		intf.setVersion(version);
		return intf;
	}
	private static Coverage createCoverage() {
		Coverage cov = new Coverage();
		cov.getWaveband().add("Optical");
		return cov;
	}
	private static ResourceName createResourceName(String name) {
		ResourceName rname = new ResourceName();
		rname.setValue(name);
		return rname;
	}
	/**
	 * The tag only suffixes the name and description; every table gets the same two double-valued
	 * columns in deg.
	 */
	private static Table createTable(String tag) {
		Table table = new Table();
		table.setName("table_" + tag);
		table.setDescription("table_description_" + tag);
		table.getColumn().add(createTableParam("ra", "double", "deg"));
		table.getColumn().add(createTableParam("dec", "double", "deg"));
		return table;
	}
	/**
	 * Name, description and UCD are prefixes plus the tag; for example, tag "ra" gives
	 * columnName_ra and columnUcd_ra.
	 */
	public static TableParam createTableParam(String tag, String type, String unit) {
		TableParam tableParam = new TableParam();
		tableParam.setName("columnName_" + tag);
		tableParam.setDescription("columnDescription_" + tag);
		tableParam.setUnit(unit); // TODO VOUnit を検証
		tableParam.setUcd("columnUcd_" + tag); // TODO UCD を検証
		TableDataType dtype = createTableDataType(type);
		tableParam.setDataType(dtype);
		return tableParam;
	}
	/**
	 * The arraysize is always "1", and the type string is mapped through createVOTScalarDataType.
	 */
	public static TableDataType createTableDataType(String value) {
		TableDataType dtype = new TableDataType();
		dtype.setArraysize("1");
		dtype.setValue(createVOTScalarDataType(value));
		return dtype;
	}
	/**
	 * Null maps to null; any other string is resolved by the enum's fromValue.
	 */
	public static VOTScalarDataType createVOTScalarDataType(String value) {
		if (value == null) {
			return null;
		}
		return VOTScalarDataType.fromValue(value);
	}

	/* test for date format */
	public static void testParseDate(String date, String pattern) throws Exception {
		// Unlike createCalendar, no time zone is set, so the default zone applies and the log
		// shows Date.toString of the result.
		java.util.Date parsed = null;
		try {
			SimpleDateFormat op = new SimpleDateFormat(pattern);
			parsed = op.parse(date);
		} catch (Exception e) {
			throw e;
		}		
		JVOLogger.trace("parse " + date + " with " + pattern + " --> " + parsed);	
	}
	/**
	 * Tries five patterns in order, including an extra RFC 822 Z pattern. These patterns use hh
	 * (1–12 hour) where createCalendar uses HH. If all five fail, it throws a checked Exception
	 * naming the date.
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
	 * The calls run in sequence, and the first failure skips the rest. The catch logs only "***
	 * failed", without the input or the exception.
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
	 * @param argv
	 * @throws Exception 
	 */
	public static void main(String[] argv) throws Exception {
		// Only the DataCollection round trip runs; the CatalogService and date-parsing tests are
		// not called.
		testJaxbDataCollection();
	}

}
