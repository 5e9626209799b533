package jp.ac.calronor.jvo.infra.xml;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.xml.parsers.SAXParserFactory;

import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.data.votable.VOTableJobsTest;

import org.junit.Test;

public class XSLTUtilitiesJobTest {

    /** The transform the main runs, with a stylesheet listing the FIELD names of a VOTable. */
    @Test
    public void transformsVOTable() throws Exception {
        String xsl = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\""
            + " xmlns:v=\"http://www.ivoa.net/xml/VOTable/v1.1\"><xsl:output method=\"text\"/>"
            + "<xsl:template match=\"/\"><xsl:for-each select=\"//v:FIELD\"><xsl:value-of select=\"@name\"/>;"
            + "</xsl:for-each></xsl:template></xsl:stylesheet>";
        String out = XSLTUtilities.transform(new ByteArrayInputStream(xsl.getBytes("UTF-8")),
            new StringReader(VOTableJobsTest.votable("1.1")));
        assertEquals("RA;MAG;NAME;", out);
    }

    /** XMLParserHandler writes each element's whole text, also around an entity, under its own path. */
    @Test
    public void flatFileKeepsWholeText() throws Exception {
        File out = File.createTempFile("flat", ".txt");
        out.deleteOnExit();
        String xml = "<VOTABLE><RESOURCE>Sun &amp; Moon<TABLE>t</TABLE></RESOURCE></VOTABLE>";
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), new XMLParserHandler(out.getPath(), false));
        assertEquals(Arrays.asList("/VOTABLE/RESOURCE/TABLE\tt", "/VOTABLE/RESOURCE\tSun & Moon"),
            Files.readAllLines(out.toPath(), StandardCharsets.UTF_8));
    }

    /** XMLUtilities picks the binding from the root namespace and refuses one it does not know. */
    @Test(expected = VOException.class)
    public void unknownNamespace() throws Exception {
        XMLUtilities.deserialize("<VOTABLE xmlns=\"http://example.org/none\"/>");
    }
}
