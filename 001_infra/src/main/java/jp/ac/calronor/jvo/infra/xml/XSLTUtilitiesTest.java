/*
 * Tests the XSLTUtilities.transform overloads that take a stylesheet path, using a small VO
 * document as a file path or as a parsed DOM, with and without the "kind" parameter. Before each
 * test, setUp writes the source and stylesheet to new temp files. Each test compares the output,
 * either returned or read back from the result file, with one of two expected strings that differ
 * only in the type element.
 */
package jp.ac.calronor.jvo.infra.xml;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.TestCase;

import org.w3c.dom.Document;

/**
 * XSLTUtilitiesTest is a test class for XSLTUtilities.
 * 
 * @see XSLTUtilities
 */
public class XSLTUtilitiesTest extends TestCase {

	/** テスト用の一時ファイル */
	private File sourceFile = null;
	private File styleFile = null;
	private File resultFile = null;
	private final String SOURCE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
		"<vos><vo name=\"JVO\"><country>Japan</country></vo></vos>";
	/**
	 * Declares param kind with default "ordinary". The output keeps the XML declaration and has no
	 * indentation, so results can be compared as exact strings.
	 */
	private final String STYLE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
		"<xsl:stylesheet " +
		"xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">" +
		"<xsl:output method=\"xml\" encoding=\"UTF-8\"" +
		"            omit-xml-declaration=\"no\" indent=\"no\"/>" +
		"<xsl:param name=\"kind\">ordinary</xsl:param>" +
		"<xsl:template match=\"/\">" +
		"<vo-property>" +
		"<name><xsl:value-of select=\"vos/vo/@name\"/></name>" +
		"<country><xsl:value-of select=\"vos/vo/country\"/></country>" +
		"<type><xsl:value-of select=\"$kind\"/></type>" +
		"</vo-property>" +
		"</xsl:template>" +
		"</xsl:stylesheet>";
	/**
	 * Expected when no map is passed, so type falls back to the stylesheet default.
	 */
	private final String RESULT_WITHOUT_PARAM = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
		"<vo-property><name>JVO</name><country>Japan</country><type>ordinary</type></vo-property>";
	
	/**
	 * Expected when parameters() sets kind to "special".
	 */
	private final String RESULT_WITH_PARAM = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
  		"<vo-property><name>JVO</name><country>Japan</country><type>special</type></vo-property>";


	/**
	 * Construct new test instance
	 * 
	 * @param name the test name
	 */
	public XSLTUtilitiesTest(String name) {
		super(name);
	}


	/**
	 * Set up test suite
	 */
	public void setUp() throws Exception {
		File tmpDir = new File(System.getProperty("java.io.tmpdir")); 
		// The files are created empty; resultFile gets content only from the file-result
		// overloads.
		sourceFile = File.createTempFile("source",".xml", tmpDir);
		styleFile = File.createTempFile("style",".xsl", tmpDir);
		resultFile = File.createTempFile("result",".xml", tmpDir);
		// Files made by every setUp call stay until the JVM exits.
		sourceFile.deleteOnExit();
		styleFile.deleteOnExit();
		resultFile.deleteOnExit();
		// The text is ASCII only, so the writer's default encoding agrees with the UTF-8
		// declaration.
		BufferedWriter writer = new BufferedWriter(new FileWriter(sourceFile.getAbsolutePath()));
		writer.write(SOURCE); writer.close();
		writer = new BufferedWriter(new FileWriter(styleFile.getAbsolutePath()));
		writer.write(STYLE); writer.close();	
	}


	/**
	 * Clean up test suite
	 */
	public void tearDown() throws Exception {
	}


	//--- testXXXX ---//

	public void testSdom() throws Exception {
		String result = XSLTUtilities.transform(styleFile.getAbsolutePath(), sourceDoc());
		assertEquals(result, RESULT_WITHOUT_PARAM);
	}


	public void testSdomP() throws Exception {
		String result = XSLTUtilities.transform(styleFile.getAbsolutePath(), sourceDoc(), parameters());
		assertEquals(result, RESULT_WITH_PARAM);
	}


	public void testSdomRfile() throws Exception {
		// File-result overloads return nothing, so the output is read back from disk.
		XSLTUtilities.transform(styleFile.getAbsolutePath(), sourceDoc(), resultFile.getAbsolutePath());
		assertEquals(readFile(resultFile), RESULT_WITHOUT_PARAM);
	}


	public void testSdomRfileP() throws Exception {
		XSLTUtilities.transform(styleFile.getAbsolutePath(), sourceDoc(), resultFile.getAbsolutePath(), parameters());
		assertEquals(readFile(resultFile), RESULT_WITH_PARAM);
	}


	public void testSfile() throws Exception {
		String result = XSLTUtilities.transform(styleFile.getAbsolutePath(), sourceFile.getAbsolutePath());
		assertEquals(result, RESULT_WITHOUT_PARAM);
	}


	public void testSfileP() throws Exception {
		String result = XSLTUtilities.transform(styleFile.getAbsolutePath(), sourceFile.getAbsolutePath(), parameters());
		assertEquals(result, RESULT_WITH_PARAM);
	}


	public void testSfileRfile() throws Exception {
		XSLTUtilities.transform(styleFile.getAbsolutePath(), sourceFile.getAbsolutePath(), resultFile.getAbsolutePath());
		assertEquals(readFile(resultFile), RESULT_WITHOUT_PARAM);
	}


	public void testSfileRfileP() throws Exception {
		XSLTUtilities.transform(styleFile.getAbsolutePath(), sourceFile.getAbsolutePath(),
			resultFile.getAbsolutePath(), parameters());
		assertEquals(readFile(resultFile), RESULT_WITH_PARAM);
	}


	//--- private methods ---//

	private Document sourceDoc() throws Exception {
		// The temp source file is parsed again on each call, giving each test its own Document.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(sourceFile);
	}


	/**
	 * The key must match the xsl:param name for the value to reach the stylesheet.
	 */
	private Map parameters() {
		Map parameters = new HashMap();
		parameters.put("kind","special");
		return parameters;
	}


	/**
	 * Lines are appended with no separator, so any line breaks in the result file are dropped
	 * before comparison.
	 */
	private String readFile(File file) throws Exception {
		StringBuffer buf = new StringBuffer(); 
		BufferedReader reader = new BufferedReader(new FileReader(file.getAbsolutePath()));
		try {
			String line = null;
			while((line = reader.readLine()) != null) {
				buf.append(line);
			}
		} finally {
			reader.close();
		}
		return buf.toString();
	}
}
