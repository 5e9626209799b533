/*
 * JUnit test case for VOTable round trips through XMLUtilities: testFromXML reads a VOTable
 * document from a fixed file on the local disk, deserializes it against the JAXB VOTABLE class,
 * serializes the object back to XML and logs the text at debug level. It makes no assertions, so
 * it passes whenever reading, deserializing and serializing throw nothing.
 */
package jp.ac.calronor.jvo.infra.xml;

import jp.ac.calronor.jvo.infra.io.FileUtilities;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.VOTABLE;

import junit.framework.TestCase;

public class XMLUtilTest_VOTable extends TestCase{
	/**
	 * A VOTable 1.1 document under the vot prefix in which every FIELD and PARAM has all its
	 * attributes set, with an empty DEFINITIONS element and two TABLE elements declaring nrows 3
	 * and 1; the ID field3 appears in both tables.
	 */
	String noNilXml = 
	"<vot:VOTABLE ID=\"votable\" version=\"1.1\" xmlns:vot=\"http://www.ivoa.net/xml/VOTable/v1.1\">"
		+"<vot:DESCRIPTION>"
			+"votable"
		+"</vot:DESCRIPTION>"
		+"<vot:DEFINITIONS></vot:DEFINITIONS>"
		+"<vot:RESOURCE name=\"resource\" ID=\"resource\" utype=\"resource\" type=\"results\">"
			+"<vot:DESCRIPTION>"
				+"resource"
			+"</vot:DESCRIPTION>"
			+"<vot:TABLE ID=\"table\" name=\"table\" ref=\"table\" ucd=\"table\" utype=\"table\" nrows=\"3\">"
				+"<vot:DESCRIPTION>"
					+"table"
				+"</vot:DESCRIPTION>"
				+"<vot:FIELD ID=\"field1\" unit=\"field1\" datatype=\"double\" precision=\"E99\" width=\"5\" ref=\"field1\" name=\"field1\" ucd=\"field1\" utype=\"field1\" arraysize=\"10\" type=\"hidden\" />"
				+"<vot:PARAM ID=\"param2\" unit=\"param2\" datatype=\"double\" precision=\"E99\" width=\"5\" ref=\"param2\" name=\"param2\" ucd=\"param2\" utype=\"param2\" arraysize=\"10\" type=\"no_query\" value=\"value2\" />"
				+"<vot:FIELD ID=\"field3\" unit=\"field3\" datatype=\"double\" precision=\"E99\" width=\"5\" ref=\"field3\" name=\"field3\" ucd=\"field3\" utype=\"field3\" arraysize=\"10\" type=\"no_query\" />"
			+"</vot:TABLE>"
			+"<vot:TABLE ID=\"table22\" name=\"table22\" ref=\"table22\" ucd=\"table22\" utype=\"table22\" nrows=\"1\">"
				+"<vot:FIELD ID=\"field3\" unit=\"field3\" datatype=\"double\" precision=\"E99\" width=\"5\" ref=\"field3\" name=\"field3\" ucd=\"field3\" utype=\"field3\" arraysize=\"10\" type=\"no_query\" />"
			+"</vot:TABLE>"
		+"</vot:RESOURCE>"
	+"</vot:VOTABLE>";
	
	/**
	 * A similar VOTable nested inside an outer element from another namespace that carries an
	 * xsi:type, so the VOTABLE is not the document root.
	 */
	String axisXml = 
	"<ns1:VOData xsi:type=\"ns1:VOTableData\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:ns1=\"http://observatory.example/wsdl/skynode\">"
		+"<vot:VOTABLE ID=\"votable\" version=\"1.1\" xmlns:vot=\"http://www.ivoa.net/xml/VOTable/v1.1\">"
			+"<vot:DESCRIPTION>"
				+"votable"
			+"</vot:DESCRIPTION>"
			+"<vot:DEFINITIONS></vot:DEFINITIONS>"
			+"<vot:RESOURCE name=\"resource\" ID=\"resource\" utype=\"resource\" type=\"results\">"
				+"<vot:DESCRIPTION>"
					+"resource"
				+"</vot:DESCRIPTION>"
				+"<vot:TABLE ID=\"table\" name=\"table\" ref=\"table\" ucd=\"table\" utype=\"table\" nrows=\"1\">"
					+"<vot:DESCRIPTION>"
						+"table"
					+"</vot:DESCRIPTION>"
					+"<vot:FIELD ID=\"field1\" unit=\"field1\" datatype=\"double\" precision=\"E99\" width=\"5\" ref=\"field1\" name=\"field1\" ucd=\"field1\" utype=\"field1\" arraysize=\"10\" type=\"hidden\" />"
					+"<vot:FIELD ID=\"field2\" unit=\"field2\" datatype=\"double\" precision=\"E99\" width=\"5\" ref=\"field2\" name=\"field2\" ucd=\"field2\" utype=\"field2\" arraysize=\"10\" type=\"no_query\" />"
				+"</vot:TABLE>"
			+"</vot:RESOURCE>"
		+"</vot:VOTABLE>"
	+"</ns1:VOData>";
	
	public XMLUtilTest_VOTable(String name){
		super(name);
	}
	
	public void testFromXML() throws Exception{
		// The test depends on this absolute path existing on the machine where it runs; an
		// exception from reading fails the test.
		String xml = FileUtilities.readText("/usr/jvo/work/VOSpace/workarea/null/SEC_20050106164121/proc_0001/sxds.search.xml");
		
		JVOLogger.debug("  ---- deserialize (1) -----------------------------------------------------------");
		// The result is held only as Object and is passed straight to serialize.
		Object jaxb = XMLUtilities.deserialize(xml, VOTABLE.class);
		
		JVOLogger.debug("  ---- serialize (1) -------------------------------------------------------------");
		String fromJaxb = XMLUtilities.serialize(jaxb);
		JVOLogger.debug("[jaxb] : " + fromJaxb);
	}
}
