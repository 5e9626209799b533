/*
 * Writes a RegistryInterface record to a temporary file and loads it with Resource.load, which
 * returns a CatalogService for this xsi:type. The test checks the table set, then checks parts of
 * what getXML("1.0", true) writes, and confirms that this output loads and writes back unchanged.
 * A second test adds a testQuery to the interface and checks that it survives loading and writing.
 */
package jp.ac.calronor.jvo.infra.data.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A RegistryInterface record (ri:Resource, xsi:type vs:CatalogService with a capability and a
 * tableset) is loaded through Resource.load and written back as ri:Resource.
 */
public class ResourceRecordTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The record has one schema with one table and one column, and a TAP capability with a
     * ParamHTTP interface. Its timestamps use a +09:00 zone and Z.
     */
    private static final String RECORD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<ri:Resource xmlns:ri=\"http://www.ivoa.net/xml/RegistryInterface/v1.0\""
        + " xmlns:vs=\"http://www.ivoa.net/xml/VODataService/v1.1\" xmlns:tr=\"http://www.ivoa.net/xml/TAPRegExt/v1.0\""
        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"vs:CatalogService\""
        + " created=\"2013-05-20T09:00:00+09:00\" updated=\"2013-05-22T09:00:00Z\" status=\"active\">"
        + "<title>Sample Catalogue</title><identifier>ivo://sample.example/cat</identifier>"
        + "<curation><publisher>Sample Observatory</publisher></curation>"
        + "<content><subject>stars</subject><description>A star catalogue.</description>"
        + "<referenceURL>http://sample.example/cat/</referenceURL></content>"
        + "<capability standardID=\"ivo://ivoa.net/std/TAP\" xsi:type=\"tr:TableAccess\">"
        + "<interface xsi:type=\"vs:ParamHTTP\"><accessURL use=\"base\">http://127.0.0.1:8080/tap</accessURL></interface>"
        + "</capability>"
        + "<coverage><waveband>Optical</waveband></coverage>"
        + "<tableset><schema><name>public</name><table><name>public.stars</name>"
        + "<column><name>ra</name><unit>deg</unit><dataType xsi:type=\"vs:TAPType\">DOUBLE</dataType></column>"
        + "</table></schema></tableset>"
        + "</ri:Resource>\n";

    @Test
    public void loadsRecordAndWritesItBackAsRegistryInterfaceResource() throws Exception {
        File file = tmp.newFile("cat.xml");
        // The UTF-8 bytes match the encoding named in the declaration.
        Files.write(file.toPath(), RECORD.getBytes(StandardCharsets.UTF_8));

        // The loader picks the class from xsi:type, and the cast below relies on that.
        Resource res = Resource.load(file.getPath());
        assertTrue(res instanceof CatalogService);
        CatalogService cat = (CatalogService) res;
        // Index 0 is used at each level because there is only one schema, one table and one
        // column.
        assertEquals("public.stars", cat.getTableSet().getTableSchema(0).getTable(0).getName());
        assertEquals("ra", cat.getTableSet().getTableSchema(0).getTable(0).getColumn(0).getName());

        String xml = res.getXML("1.0", true);
        // The output uses its own prefixes, vd11 and tap10, rather than the input's vs and tr, so
        // the checks must match the output's text.
        assertTrue(xml, xml.contains("<ri:Resource xsi:type=\"vd11:CatalogService\""));
        // The attribute order is xsi:type, then standardID.
        assertTrue(xml, xml.contains("<capability xsi:type=\"tap10:TableAccess\" standardID=\"ivo://ivoa.net/std/TAP\">"));
        assertTrue(xml, xml.contains("<accessURL use=\"base\">http://127.0.0.1:8080/tap</accessURL>"));
        assertTrue(xml, xml.contains("<waveband>Optical</waveband>"));
        // a column type without a size is written without one
        assertTrue(xml, xml.contains(">DOUBLE</dataType>") && !xml.contains(" size="));
        // the instant of a timestamp with a zone is kept (written in GMT)
        assertTrue(xml, xml.contains("created=\"2013-05-20T00:00:00.000Z\""));
        // what is written reads back to the same record
        assertEquals(xml, Resource.loadFromString(xml).getXML("1.0", true));
    }

    @Test
    public void keepsTestQueryOfParamHTTPInterface() throws Exception {
        // Inserts the testQuery into the interface directly after accessURL.
        String record = RECORD.replace("/tap</accessURL>", "/tap</accessURL><testQuery>REQUEST=doQuery</testQuery>");
        // Parses from a string, so no file is needed.
        String xml = Resource.loadFromString(record).getXML("1.0", true);
        assertTrue(xml, xml.contains("<testQuery>REQUEST=doQuery</testQuery>"));
    }
}
