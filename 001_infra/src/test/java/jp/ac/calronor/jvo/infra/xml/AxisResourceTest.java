package jp.ac.calronor.jvo.infra.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jp.ac.calronor.jvo.infra.data.converter.axis.resource.v1_0.ConverterForResource;
import jp.ac.calronor.jvo.infra.data.resource.Resource;
import jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.TableAccess;
import jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.CatalogService;
import jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.ParamHTTP;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * V7: registry records as Axis 1.4 beans (axis ConverterForResource, XMLUtilities' Axis branch).
 */
public class AxisResourceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String RECORD =
        "<ri:Resource xmlns:ri=\"http://www.ivoa.net/xml/RegistryInterface/v1.0\""
        + " xmlns:vs=\"http://www.ivoa.net/xml/VODataService/v1.1\" xmlns:tr=\"http://www.ivoa.net/xml/TAPRegExt/v1.0\""
        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"vs:CatalogService\""
        + " created=\"2013-05-25T09:00:00Z\" updated=\"2013-05-26T10:00:00Z\" status=\"active\">"
        + "<title>Subaru catalog</title><identifier>ivo://jvo/subaru</identifier>"
        + "<curation><publisher ivo-id=\"ivo://jvo\">JVO</publisher><date>2013-05-23</date>"
        + "<contact><name>desk</name><email>desk@example.org</email></contact></curation>"
        + "<content><subject>galaxies</subject><description>d</description>"
        + "<referenceURL>http://archive.example/</referenceURL><type>Catalog</type></content>"
        + "<rights>public</rights>"
        + "<capability xsi:type=\"tr:TableAccess\" standardID=\"ivo://ivoa.net/std/TAP\">"
        + "<interface xsi:type=\"vs:ParamHTTP\" role=\"std\"><accessURL use=\"base\">http://archive.example/tap</accessURL></interface>"
        + "<dataModel ivo-id=\"ivo://ivoa.net/std/ObsCore/v1.0\">ObsCore 1.0</dataModel></capability>"
        + "<tableset><schema><name>s</name><table type=\"output\"><name>t</name>"
        + "<column><name>ra</name><unit>deg</unit><dataType xsi:type=\"vs:TAPType\">DOUBLE</dataType></column>"
        + "<column><name>dec</name><unit>deg</unit></column></table></schema></tableset>"
        + "</ri:Resource>";

    @Test
    public void recordGoesThroughAxisBeansAndBack() throws Exception {
        File file = tmp.newFile("record.xml");
        Files.write(file.toPath(), RECORD.getBytes(StandardCharsets.UTF_8));

        // the testers of the first commit, as users run them
        jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.ResourceTester.main(new String[] {file.getPath()});
        XMLUtilitiesTester.main(new String[] {file.getPath()});
        jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.ResourceTester.testAxisCatalogService();
        assertEquals(new String(Files.readAllBytes(new File("tmp1.dat").toPath()), StandardCharsets.UTF_8),
            new String(Files.readAllBytes(new File("tmp2.dat").toPath()), StandardCharsets.UTF_8));

        // record -> data model -> Axis bean -> XML -> Axis bean -> data model
        Resource res = Resource.load(file.getPath());
        ConverterForResource converter = new ConverterForResource();
        String xml = XMLUtilities.serialize(converter.convert(res));
        Object bean = XMLUtilities.deserialize(xml, true);
        assertTrue(bean instanceof CatalogService);
        CatalogService cat = (CatalogService) bean;
        assertEquals("Subaru catalog", cat.getTitle());
        assertEquals("ivo://jvo/subaru", cat.getIdentifier().toString());
        assertEquals("active", cat.getStatus().toString());
        TableAccess tap = (TableAccess) cat.getCapability(0);
        assertTrue(tap.get_interface(0) instanceof ParamHTTP);
        assertEquals("http://archive.example/tap", tap.get_interface(0).getAccessURL(0).get_value().toString());
        assertEquals("ObsCore 1.0", tap.getDataModel(0).get_value().toString());
        assertEquals("dec", cat.getTableset().getSchema(0).getTable(0).getColumn(1).getName().toString());

        Resource back = converter.convert(cat);
        assertTrue(back instanceof jp.ac.calronor.jvo.infra.data.resource.CatalogService);
        assertEquals("2013-05-26T10:00:00Z", back.getUpdated());
        assertEquals("desk@example.org", back.getCuration().getContact()[0].getEmail());
        assertEquals(xml, XMLUtilities.serialize(converter.convert(back)));
    }
}
