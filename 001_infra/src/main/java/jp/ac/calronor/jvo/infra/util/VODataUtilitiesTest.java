/*
 * Checks VODataUtilities.getDataType, which the tests expect to classify a VOTable XML string by
 * the ucd attributes of its FIELD elements. Seven near-identical documents differ only in their
 * ucd values: five VOX:Spectrum_ values are each expected to give spectrum, VOX:Image_Title to
 * give image, and a table with no ucd at all to give catalog. Null input must raise
 * IllegalArgumentException and a non-XML string must raise VOException. Each positive case wraps
 * its call so that any exception prints a stack trace and fails the test.
 */
package jp.ac.calronor.jvo.infra.util;

import jp.ac.calronor.jvo.infra.VOException;

import junit.framework.TestCase;

/**
 * Extends TestCase, so the JUnit 3 runner executes each public void method whose name starts with
 * test; here that is only testGetDataType.
 */
public class VODataUtilitiesTest extends TestCase {
	/**
	 * A complete VOTable 1.2 sample with a QUERY_STATUS INFO of OK, two char FIELDs of which the
	 * second carries ucd VOX:Image_Title, and a single data row.
	 */
	String data = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><VOTABLE xmlns=\"http://www.ivoa.net/xml/VOTable/v1.2\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" version=\"1.2\">  <RESOURCE type=\"results\">    <INFO name=\"QUERY_STATUS\" value=\"OK\"/>    <TABLE>      <FIELD name=\"collection\" xtype=\"adql:VARCHAR\" datatype=\"char\" arraysize=\"32*\">        <DESCRIPTION>data collection this observation belongs to</DESCRIPTION>      </FIELD>      <FIELD name=\"collectionID\" ucd=\"VOX:Image_Title\" xtype=\"adql:VARCHAR\" datatype=\"char\" arraysize=\"128*\">        <DESCRIPTION>collection-specific unique observation identifier</DESCRIPTION>      </FIELD>      <DATA>        <TABLEDATA>          <TR>            <TD>CFHT</TD>            <TD>739558</TD>          </TR>        </TABLEDATA>      </DATA>    </TABLE>  </RESOURCE></VOTABLE>";

	/** getDataTypeのテスト */
	public void testGetDataType() {
		
		// This local shadows the field of the same name, so every assignment below replaces only
		// the local string and the assertions never see the field.
		String data = null;
		// Holds each classification result so it can be compared right after its call.
		String dataType = null;
		
		// Spectrum
		data = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
			+ "<VOTABLE xmlns=\"http://www.ivoa.net/xml/VOTable/v1.1\" version=\"1.0\">"
			+ "    <DESCRIPTION>"
			+ "   In case of problem, please report to: question@simbad.u-strasbg.fr "
			+ "</DESCRIPTION>"
			+ "    <DEFINITIONS>"
			+ "        <COOSYS ID=\"J2000\" equinox=\"J2000\" system=\"eq_FK5\"></COOSYS>"
			+ "    </DEFINITIONS>"
			+ "    <INFO ID=\"Target\" name=\"-c\" value=\"083.633212+22.014460,rm=1.\"></INFO>"
			+ "    <RESOURCE name=\"B/gcvs\" ID=\"ConeSearch\" type=\"results\">"
			+ "        <DESCRIPTION>General Catalogue of Variable Stars (Samus+ 2007-2010)</DESCRIPTION>"
			+ "        <TABLE ID=\"B_gcvs_gcvs_cat\" name=\"B/gcvs/gcvs_cat\">"
			+ "            <DESCRIPTION>The GCVS Catalog (Vol. I-III, version 2010-Jan)</DESCRIPTION>"
			+ "            <FIELD unit=\"deg\" datatype=\"float\" precision=\"5\" width=\"7\" name=\"_r\" ucd=\"VOX:Spectrum_axes\">"
			+ "                <DESCRIPTION>Distance from center (RAJ2000=05 34 32.0, DEJ2000=+22 00 52)</DESCRIPTION>"
			+ "            </FIELD>"
			+ "            <FIELD unit=\"deg\" datatype=\"double\" precision=\"4\" width=\"8\" ref=\"J2000\" name=\"_RAJ2000\" ucd=\"POS_EQ_RA_MAIN\">"
			+ "                <DESCRIPTION>Right ascension (FK5) Equinox=J2000. (computed by VizieR, not part of the original data)</DESCRIPTION>"
			+ "            </FIELD>"
			+ "        </TABLE>"
			+ "    </RESOURCE>"
			+ "</VOTABLE>";
		// The first FIELD carries ucd VOX:Spectrum_axes, while the second keeps POS_EQ_RA_MAIN, so
		// that second ucd must not stop the result being the lowercase string spectrum.
		try {
			dataType = VODataUtilities.getDataType(data);
			assertEquals(dataType, "spectrum");
		} catch (Exception e) {
			// Any exception on a case that should classify cleanly is printed and then fails the
			// test, so the stack trace shows which document broke.
			e.printStackTrace();
			fail();
		}
		
		// Same document with the first ucd changed to VOX:Spectrum_units; each variant below also
		// expects spectrum, so any one of these ucd values alone must be enough.
		data = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
			+ "<VOTABLE xmlns=\"http://www.ivoa.net/xml/VOTable/v1.1\" version=\"1.0\">"
			+ "    <DESCRIPTION>"
			+ "   In case of problem, please report to: question@simbad.u-strasbg.fr "
			+ "</DESCRIPTION>"
			+ "    <DEFINITIONS>"
			+ "        <COOSYS ID=\"J2000\" equinox=\"J2000\" system=\"eq_FK5\"></COOSYS>"
			+ "    </DEFINITIONS>"
			+ "    <INFO ID=\"Target\" name=\"-c\" value=\"083.633212+22.014460,rm=1.\"></INFO>"
			+ "    <RESOURCE name=\"B/gcvs\" ID=\"ConeSearch\" type=\"results\">"
			+ "        <DESCRIPTION>General Catalogue of Variable Stars (Samus+ 2007-2010)</DESCRIPTION>"
			+ "        <TABLE ID=\"B_gcvs_gcvs_cat\" name=\"B/gcvs/gcvs_cat\">"
			+ "            <DESCRIPTION>The GCVS Catalog (Vol. I-III, version 2010-Jan)</DESCRIPTION>"
			+ "            <FIELD unit=\"deg\" datatype=\"float\" precision=\"5\" width=\"7\" name=\"_r\" ucd=\"VOX:Spectrum_units\">"
			+ "                <DESCRIPTION>Distance from center (RAJ2000=05 34 32.0, DEJ2000=+22 00 52)</DESCRIPTION>"
			+ "            </FIELD>"
			+ "            <FIELD unit=\"deg\" datatype=\"double\" precision=\"4\" width=\"8\" ref=\"J2000\" name=\"_RAJ2000\" ucd=\"POS_EQ_RA_MAIN\">"
			+ "                <DESCRIPTION>Right ascension (FK5) Equinox=J2000. (computed by VizieR, not part of the original data)</DESCRIPTION>"
			+ "            </FIELD>"
			+ "        </TABLE>"
			+ "    </RESOURCE>"
			+ "</VOTABLE>";
		// Expected to classify the same way as the axes variant, since only the suffix after
		// VOX:Spectrum_ has changed.
		try {
			dataType = VODataUtilities.getDataType(data);
			assertEquals(dataType, "spectrum");
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		// Variant whose first ucd is VOX:Spectrum_dimeq.
		data = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
			+ "<VOTABLE xmlns=\"http://www.ivoa.net/xml/VOTable/v1.1\" version=\"1.0\">"
			+ "    <DESCRIPTION>"
			+ "   In case of problem, please report to: question@simbad.u-strasbg.fr "
			+ "</DESCRIPTION>"
			+ "    <DEFINITIONS>"
			+ "        <COOSYS ID=\"J2000\" equinox=\"J2000\" system=\"eq_FK5\"></COOSYS>"
			+ "    </DEFINITIONS>"
			+ "    <INFO ID=\"Target\" name=\"-c\" value=\"083.633212+22.014460,rm=1.\"></INFO>"
			+ "    <RESOURCE name=\"B/gcvs\" ID=\"ConeSearch\" type=\"results\">"
			+ "        <DESCRIPTION>General Catalogue of Variable Stars (Samus+ 2007-2010)</DESCRIPTION>"
			+ "        <TABLE ID=\"B_gcvs_gcvs_cat\" name=\"B/gcvs/gcvs_cat\">"
			+ "            <DESCRIPTION>The GCVS Catalog (Vol. I-III, version 2010-Jan)</DESCRIPTION>"
			+ "            <FIELD unit=\"deg\" datatype=\"float\" precision=\"5\" width=\"7\" name=\"_r\" ucd=\"VOX:Spectrum_dimeq\">"
			+ "                <DESCRIPTION>Distance from center (RAJ2000=05 34 32.0, DEJ2000=+22 00 52)</DESCRIPTION>"
			+ "            </FIELD>"
			+ "            <FIELD unit=\"deg\" datatype=\"double\" precision=\"4\" width=\"8\" ref=\"J2000\" name=\"_RAJ2000\" ucd=\"POS_EQ_RA_MAIN\">"
			+ "                <DESCRIPTION>Right ascension (FK5) Equinox=J2000. (computed by VizieR, not part of the original data)</DESCRIPTION>"
			+ "            </FIELD>"
			+ "        </TABLE>"
			+ "    </RESOURCE>"
			+ "</VOTABLE>";
		// The dimeq suffix must also map to spectrum.
		try {
			dataType = VODataUtilities.getDataType(data);
			assertEquals(dataType, "spectrum");
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		// Variant whose first ucd is VOX:Spectrum_scaleq.
		data = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
			+ "<VOTABLE xmlns=\"http://www.ivoa.net/xml/VOTable/v1.1\" version=\"1.0\">"
			+ "    <DESCRIPTION>"
			+ "   In case of problem, please report to: question@simbad.u-strasbg.fr "
			+ "</DESCRIPTION>"
			+ "    <DEFINITIONS>"
			+ "        <COOSYS ID=\"J2000\" equinox=\"J2000\" system=\"eq_FK5\"></COOSYS>"
			+ "    </DEFINITIONS>"
			+ "    <INFO ID=\"Target\" name=\"-c\" value=\"083.633212+22.014460,rm=1.\"></INFO>"
			+ "    <RESOURCE name=\"B/gcvs\" ID=\"ConeSearch\" type=\"results\">"
			+ "        <DESCRIPTION>General Catalogue of Variable Stars (Samus+ 2007-2010)</DESCRIPTION>"
			+ "        <TABLE ID=\"B_gcvs_gcvs_cat\" name=\"B/gcvs/gcvs_cat\">"
			+ "            <DESCRIPTION>The GCVS Catalog (Vol. I-III, version 2010-Jan)</DESCRIPTION>"
			+ "            <FIELD unit=\"deg\" datatype=\"float\" precision=\"5\" width=\"7\" name=\"_r\" ucd=\"VOX:Spectrum_scaleq\">"
			+ "                <DESCRIPTION>Distance from center (RAJ2000=05 34 32.0, DEJ2000=+22 00 52)</DESCRIPTION>"
			+ "            </FIELD>"
			+ "            <FIELD unit=\"deg\" datatype=\"double\" precision=\"4\" width=\"8\" ref=\"J2000\" name=\"_RAJ2000\" ucd=\"POS_EQ_RA_MAIN\">"
			+ "                <DESCRIPTION>Right ascension (FK5) Equinox=J2000. (computed by VizieR, not part of the original data)</DESCRIPTION>"
			+ "            </FIELD>"
			+ "        </TABLE>"
			+ "    </RESOURCE>"
			+ "</VOTABLE>";
		// The scaleq suffix must also map to spectrum.
		try {
			dataType = VODataUtilities.getDataType(data);
			assertEquals(dataType, "spectrum");
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		// Variant whose first ucd is VOX:Spectrum_format, the last of the five spectrum ucd values
		// covered here.
		data = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
			+ "<VOTABLE xmlns=\"http://www.ivoa.net/xml/VOTable/v1.1\" version=\"1.0\">"
			+ "    <DESCRIPTION>"
			+ "   In case of problem, please report to: question@simbad.u-strasbg.fr "
			+ "</DESCRIPTION>"
			+ "    <DEFINITIONS>"
			+ "        <COOSYS ID=\"J2000\" equinox=\"J2000\" system=\"eq_FK5\"></COOSYS>"
			+ "    </DEFINITIONS>"
			+ "    <INFO ID=\"Target\" name=\"-c\" value=\"083.633212+22.014460,rm=1.\"></INFO>"
			+ "    <RESOURCE name=\"B/gcvs\" ID=\"ConeSearch\" type=\"results\">"
			+ "        <DESCRIPTION>General Catalogue of Variable Stars (Samus+ 2007-2010)</DESCRIPTION>"
			+ "        <TABLE ID=\"B_gcvs_gcvs_cat\" name=\"B/gcvs/gcvs_cat\">"
			+ "            <DESCRIPTION>The GCVS Catalog (Vol. I-III, version 2010-Jan)</DESCRIPTION>"
			+ "            <FIELD unit=\"deg\" datatype=\"float\" precision=\"5\" width=\"7\" name=\"_r\" ucd=\"VOX:Spectrum_format\">"
			+ "                <DESCRIPTION>Distance from center (RAJ2000=05 34 32.0, DEJ2000=+22 00 52)</DESCRIPTION>"
			+ "            </FIELD>"
			+ "            <FIELD unit=\"deg\" datatype=\"double\" precision=\"4\" width=\"8\" ref=\"J2000\" name=\"_RAJ2000\" ucd=\"POS_EQ_RA_MAIN\">"
			+ "                <DESCRIPTION>Right ascension (FK5) Equinox=J2000. (computed by VizieR, not part of the original data)</DESCRIPTION>"
			+ "            </FIELD>"
			+ "        </TABLE>"
			+ "    </RESOURCE>"
			+ "</VOTABLE>";
		// The format suffix is expected to give spectrum as well, which completes the set of
		// spectrum cases.
		try {
			dataType = VODataUtilities.getDataType(data);
			assertEquals(dataType, "spectrum");
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		// Image
		data = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
			+ "<VOTABLE xmlns=\"http://www.ivoa.net/xml/VOTable/v1.1\" version=\"1.0\">"
			+ "    <DESCRIPTION>"
			+ "   In case of problem, please report to: question@simbad.u-strasbg.fr "
			+ "</DESCRIPTION>"
			+ "    <DEFINITIONS>"
			+ "        <COOSYS ID=\"J2000\" equinox=\"J2000\" system=\"eq_FK5\"></COOSYS>"
			+ "    </DEFINITIONS>"
			+ "    <INFO ID=\"Target\" name=\"-c\" value=\"083.633212+22.014460,rm=1.\"></INFO>"
			+ "    <RESOURCE name=\"B/gcvs\" ID=\"ConeSearch\" type=\"results\">"
			+ "        <DESCRIPTION>General Catalogue of Variable Stars (Samus+ 2007-2010)</DESCRIPTION>"
			+ "        <TABLE ID=\"B_gcvs_gcvs_cat\" name=\"B/gcvs/gcvs_cat\">"
			+ "            <DESCRIPTION>The GCVS Catalog (Vol. I-III, version 2010-Jan)</DESCRIPTION>"
			+ "            <FIELD unit=\"deg\" datatype=\"float\" precision=\"5\" width=\"7\" name=\"_r\" ucd=\"VOX:Image_Title\">"
			+ "                <DESCRIPTION>Distance from center (RAJ2000=05 34 32.0, DEJ2000=+22 00 52)</DESCRIPTION>"
			+ "            </FIELD>"
			+ "            <FIELD unit=\"deg\" datatype=\"double\" precision=\"4\" width=\"8\" ref=\"J2000\" name=\"_RAJ2000\" ucd=\"POS_EQ_RA_MAIN\">"
			+ "                <DESCRIPTION>Right ascension (FK5) Equinox=J2000. (computed by VizieR, not part of the original data)</DESCRIPTION>"
			+ "            </FIELD>"
			+ "        </TABLE>"
			+ "    </RESOURCE>"
			+ "</VOTABLE>";
		// Only the first ucd changes, to VOX:Image_Title, the same ucd the class field gives its
		// second FIELD, and the expected result becomes image.
		try {
			dataType = VODataUtilities.getDataType(data);
			assertEquals(dataType, "image");
		} catch (Exception e) {
			e.printStackTrace();
			// A failure here means the image ucd was either not recognised or was outranked by the
			// other FIELD's POS_EQ_RA_MAIN.
			fail();
		}

		// Catalog
		data = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
			+ "<VOTABLE xmlns=\"http://www.ivoa.net/xml/VOTable/v1.1\" version=\"1.0\">"
			+ "    <DESCRIPTION>"
			+ "   In case of problem, please report to: question@simbad.u-strasbg.fr "
			+ "</DESCRIPTION>"
			+ "    <DEFINITIONS>"
			+ "        <COOSYS ID=\"J2000\" equinox=\"J2000\" system=\"eq_FK5\"></COOSYS>"
			+ "    </DEFINITIONS>"
			+ "    <INFO ID=\"Target\" name=\"-c\" value=\"083.633212+22.014460,rm=1.\"></INFO>"
			+ "    <RESOURCE name=\"B/gcvs\" ID=\"ConeSearch\" type=\"results\">"
			+ "        <DESCRIPTION>General Catalogue of Variable Stars (Samus+ 2007-2010)</DESCRIPTION>"
			+ "        <TABLE ID=\"B_gcvs_gcvs_cat\" name=\"B/gcvs/gcvs_cat\">"
			+ "            <DESCRIPTION>The GCVS Catalog (Vol. I-III, version 2010-Jan)</DESCRIPTION>"
			+ "            <FIELD unit=\"deg\" datatype=\"float\" precision=\"5\" width=\"7\" name=\"_r\" >"
			+ "                <DESCRIPTION>Distance from center (RAJ2000=05 34 32.0, DEJ2000=+22 00 52)</DESCRIPTION>"
			+ "            </FIELD>"
			+ "            <FIELD unit=\"deg\" datatype=\"double\" precision=\"4\" width=\"8\" ref=\"J2000\" name=\"_RAJ2000\" >"
			+ "                <DESCRIPTION>Right ascension (FK5) Equinox=J2000. (computed by VizieR, not part of the original data)</DESCRIPTION>"
			+ "            </FIELD>"
			+ "        </TABLE>"
			+ "    </RESOURCE>"
			+ "</VOTABLE>";
		// Both FIELDs lose their ucd attributes, and with no spectrum or image ucd left the test
		// expects catalog for a well-formed VOTable.
		try {
			dataType = VODataUtilities.getDataType(data);
			assertEquals(dataType, "catalog");
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception for this document fails the test, so a table without ucd attributes
			// must parse and classify without error.
			fail();
		}
		
		// null
		try {
			// Null must be rejected with IllegalArgumentException; fail() right after the call
			// throws an Error that neither catch traps, so a call that returns normally fails the
			// test.
			VODataUtilities.getDataType(null);
			fail();
		} catch (IllegalArgumentException e) {
			// assertTrue(true) only marks the expected path; reaching this catch is what makes the
			// null case pass.
			assertTrue(true);
		} catch (Exception e) {
			e.printStackTrace();
			// Any other exception type for null input, such as one raised while parsing, fails the
			// test.
			fail();
		}
				
		// 不正データ
		try {
			// A non-XML string must come out as VOException; any other exception type, including a
			// raw parser error, falls to the general catch and fails the test.
			VODataUtilities.getDataType("dummy");
			fail();
		} catch (VOException e) {
			// The stack trace is printed even on this expected path, so a passing run still writes
			// a trace to the console.
			e.printStackTrace();
			assertTrue(true);
		} catch (Exception e) {
			e.printStackTrace();
			// Reached only when getDataType throws something other than VOException for the
			// malformed input.
			fail();
		}
	}
}
