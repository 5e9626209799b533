/*
 * Checks that registry records pass between XML, the project's Resource data model and Axis beans
 * without losing fields. RECORD, a catalog service with a TAP capability and a tableset, is
 * written to a temporary file and run through the tester programs. It is then converted by
 * ConverterForResource to a bean, serialized and deserialized by XMLUtilities, and converted back,
 * and the last serialization must equal the first. A second test parses RECORD with
 * VOResourceParserHandler and expects the tableset to be gone. A third builds CATALOG and REGISTRY
 * from the shared HEAD and CORE fragments to cover TAP, cone search, SIA, SSA, Harvest and Search
 * capabilities.
 */
package jp.ac.calronor.jvo.infra.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.SAXParserFactory;

import jp.ac.calronor.jvo.infra.data.converter.axis.resource.v1_0.ConverterForResource;
import jp.ac.calronor.jvo.infra.data.resource.Resource;
import jp.ac.calronor.jvo.infra.schema.axis.cone.v1_0.ConeSearch;
import jp.ac.calronor.jvo.infra.schema.axis.siap.v1_0.ImageServiceType;
import jp.ac.calronor.jvo.infra.schema.axis.siap.v1_0.SimpleImageAccess;
import jp.ac.calronor.jvo.infra.schema.axis.ssap.v1_0.ComplianceLevel;
import jp.ac.calronor.jvo.infra.schema.axis.ssap.v1_0.SimpleSpectralAccess;
import jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.TableAccess;
import jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.CatalogService;
import jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.ParamHTTP;
import jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.ExtensionSearchSupport;
import jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.Harvest;
import jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.Registry;
import jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.Search;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Registry records as Axis 1.4 beans (axis ConverterForResource, XMLUtilities' Axis branch).
 */
public class AxisResourceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The created and updated attributes differ, so the test can tell which one a getter returns.
     * The first column's dataType carries xsi:type and an arraysize of 2, and the tableset's only
     * names are s, t, ra and dec, which the handler test relies on.
     */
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
        + "<column><name>ra</name><unit>deg</unit><dataType xsi:type=\"vs:TAPType\" arraysize=\"2\">DOUBLE</dataType></column>"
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
        // Both files must exist in the working directory after the tester calls above and must
        // hold the same UTF-8 text.
        assertEquals(new String(Files.readAllBytes(new File("tmp1.dat").toPath()), StandardCharsets.UTF_8),
            new String(Files.readAllBytes(new File("tmp2.dat").toPath()), StandardCharsets.UTF_8));

        // record -> data model -> Axis bean -> XML -> Axis bean -> data model
        Resource res = Resource.load(file.getPath());
        ConverterForResource converter = new ConverterForResource();
        // The record's xsi:type is vs:CatalogService, so the converted bean is expected to be that
        // Axis class.
        CatalogService bean0 = (CatalogService) converter.convert(res);
        // The arraysize attribute on the typed dataType must survive into the bean, reached
        // through get_value.
        assertEquals("2", bean0.getTableset().getSchema(0).getTable(0).getColumn(0).getDataType().get_value().getArraysize().toString());
        String xml = XMLUtilities.serialize(bean0);
        // Passing true makes deserialize return an Axis bean, which is why the instanceof check
        // and the cast below hold.
        Object bean = XMLUtilities.deserialize(xml, true);
        assertTrue(bean instanceof CatalogService);
        CatalogService cat = (CatalogService) bean;
        assertEquals("Subaru catalog", cat.getTitle());
        assertEquals("ivo://jvo/subaru", cat.getIdentifier().toString());
        assertEquals("active", cat.getStatus().toString());
        TableAccess tap = (TableAccess) cat.getCapability(0);
        // The interface keeps its ParamHTTP subtype rather than falling back to the base interface
        // type.
        assertTrue(tap.get_interface(0) instanceof ParamHTTP);
        assertEquals("http://archive.example/tap", tap.get_interface(0).getAccessURL(0).get_value().toString());
        assertEquals("ObsCore 1.0", tap.getDataModel(0).get_value().toString());
        assertEquals("dec", cat.getTableset().getSchema(0).getTable(0).getColumn(1).getName().toString());

        // The same converter also goes back from bean to data model.
        Resource back = converter.convert(cat);
        assertTrue(back instanceof jp.ac.calronor.jvo.infra.data.resource.CatalogService);
        // The updated attribute must come back, not created, which differs from it in RECORD.
        assertEquals("2013-05-26T10:00:00Z", back.getUpdated());
        assertEquals("desk@example.org", back.getCuration().getContact()[0].getEmail());
        // Model to bean to XML must repeat the first serialization exactly, so the whole round
        // trip is stable.
        assertEquals(xml, XMLUtilities.serialize(converter.convert(back)));
    }

    /** VOResourceParserHandler drops the whole tableset, whose tables end before it does, and keeps the rest. */
    @Test
    public void resourceHandlerDropsTableset() throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Namespace awareness gives the handler namespace-resolved element names.
        factory.setNamespaceAware(true);
        VOResourceParserHandler handler = new VOResourceParserHandler();
        factory.newSAXParser().parse(new ByteArrayInputStream(RECORD.getBytes(StandardCharsets.UTF_8)), handler);
        String xml = handler.getResult();
        // The input's ri:Resource comes out as vr:Resource, and the output ends right after the
        // last capability, which is where the tableset used to start.
        assertTrue(xml, xml.startsWith("<vr:Resource ") && xml.endsWith("</capability></vr:Resource>"));
        // "dec" and "<name>s</name>" occur only inside the tableset, so finding neither shows the
        // whole subtree was dropped.
        assertTrue(xml, !xml.contains("dec") && !xml.contains("<name>s</name>"));
    }

    /**
     * HEAD leaves the start tag open, so each record adds its own xsi:type and then closes the
     * tag.
     */
    private static final String HEAD = "<ri:Resource xmlns:ri=\"http://www.ivoa.net/xml/RegistryInterface/v1.0\""
        + " xmlns:vs=\"http://www.ivoa.net/xml/VODataService/v1.1\" xmlns:tr=\"http://www.ivoa.net/xml/TAPRegExt/v1.0\""
        + " xmlns:cs=\"http://www.ivoa.net/xml/ConeSearch/v1.0\" xmlns:sia=\"http://www.ivoa.net/xml/SIA/v1.0\""
        + " xmlns:ssa=\"http://www.ivoa.net/xml/SSA/v1.0\" xmlns:vg=\"http://www.ivoa.net/xml/VORegistry/v1.0\""
        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" created=\"2009-06-07T09:00:00Z\""
        + " updated=\"2009-06-07T09:00:00Z\" status=\"active\"";
    /**
     * Curation and content are shared by both records, so only the capabilities differ between
     * them.
     */
    private static final String CORE = "<curation><publisher>Sample</publisher><contact><name>desk</name></contact></curation>"
        + "<content><subject>s</subject><description>d</description><referenceURL>http://127.0.0.1:8080/</referenceURL></content>";

    /** A CatalogService with a TAP, a cone search, an SIA and an SSA capability, each with its elements. */
    private static final String CATALOG = HEAD + " xsi:type=\"vs:CatalogService\"><title>Survey</title>"
        + "<identifier>ivo://sample.example/survey</identifier>" + CORE
        + "<capability xsi:type=\"tr:TableAccess\" standardID=\"ivo://ivoa.net/std/TAP\">"
        + "<language><name>ADQL</name><version>2.0</version><languageFeatures type=\"ivo://ivoa.net/std/TAPRegExt#features-adqlgeo\">"
        + "<feature><form>CIRCLE</form></feature></languageFeatures></language><outputFormat><mime>text/xml</mime></outputFormat>"
        + "<retentionPeriod><default>86400</default></retentionPeriod><executionDuration><hard>3600</hard></executionDuration>"
        + "<outputLimit><hard unit=\"row\">100000</hard></outputLimit><uploadLimit><hard unit=\"byte\">1000000</hard></uploadLimit></capability>"
        + "<capability xsi:type=\"cs:ConeSearch\" standardID=\"ivo://ivoa.net/std/ConeSearch\"><maxSR>1.5</maxSR>"
        + "<maxRecords>1000</maxRecords><verbosity>true</verbosity><testQuery><ra>10.5</ra><dec>41.5</dec><sr>0.1</sr></testQuery></capability>"
        + "<capability xsi:type=\"sia:SimpleImageAccess\" standardID=\"ivo://ivoa.net/std/SIA\"><imageServiceType>Pointed</imageServiceType>"
        + "<maxQueryRegionSize><long>2.0</long><lat>2.0</lat></maxQueryRegionSize><maxImageExtent><long>1.0</long><lat>1.0</lat></maxImageExtent>"
        + "<maxImageSize><long>4096</long><lat>2048</lat></maxImageSize><maxFileSize>100000</maxFileSize><maxRecords>500</maxRecords></capability>"
        + "<capability xsi:type=\"ssa:SimpleSpectralAccess\" standardID=\"ivo://ivoa.net/std/SSA\"><complianceLevel>minimal</complianceLevel>"
        + "<dataSource>pointed</dataSource><creationType>archival</creationType><supportedFrame>ICRS</supportedFrame>"
        + "<maxRecords>500</maxRecords><testQuery><pos><long>10.5</long><lat>41.5</lat><refframe>ICRS</refframe></pos><size>0.1</size></testQuery>"
        + "</capability></ri:Resource>";

    /** A vg:Registry with its Harvest and Search capabilities. */
    private static final String REGISTRY = HEAD + " xsi:type=\"vg:Registry\"><title>Registry</title>"
        + "<identifier>ivo://sample.example/registry</identifier>" + CORE
        + "<capability xsi:type=\"vg:Harvest\" standardID=\"ivo://ivoa.net/std/Registry\"><interface xsi:type=\"vg:OAIHTTP\" role=\"std\">"
        + "<accessURL use=\"base\">http://127.0.0.1:8080/oai</accessURL></interface><maxRecords>100</maxRecords></capability>"
        + "<capability xsi:type=\"vg:Search\" standardID=\"ivo://ivoa.net/std/Registry\"><maxRecords>100</maxRecords>"
        + "<extensionSearchSupport>partial</extensionSearchSupport></capability><full>false</full></ri:Resource>";

    @Test
    public void wholeCapabilitiesAreReadAndWrittenBack() throws Exception {
        CatalogService cat = (CatalogService) XMLUtilities.deserialize(CATALOG, true);
        // Capabilities are indexed in document order: 0 is TAP, 1 is cone search, 2 is SIA and 3
        // is SSA.
        TableAccess tap = (TableAccess) cat.getCapability(0);
        assertEquals("CIRCLE", tap.getLanguage(0).getLanguageFeatures(0).getFeature(0).getForm().toString());
        // The default element is read through get_default, and 86400 must come back as an integer.
        assertEquals(86400, tap.getRetentionPeriod().get_default().intValue());
        assertEquals("row", tap.getOutputLimit().getHard().getUnit().toString());
        ConeSearch cone = (ConeSearch) cat.getCapability(1);
        // A delta of 0 asks for the exact float value written in the record.
        assertEquals(1.5f, cone.getMaxSR(), 0);
        assertEquals(0.1, cone.getTestQuery().getSr(), 0);
        SimpleImageAccess sia = (SimpleImageAccess) cat.getCapability(2);
        assertEquals(ImageServiceType.Pointed, sia.getImageServiceType());
        // 2048 is the lat of maxImageSize, not its long of 4096, so the two values are not
        // swapped.
        assertEquals(2048, sia.getMaxImageSize().getLat());
        SimpleSpectralAccess ssa = (SimpleSpectralAccess) cat.getCapability(3);
        assertEquals(ComplianceLevel.minimal, ssa.getComplianceLevel());
        assertEquals("ICRS", ssa.getTestQuery().getPos().getRefframe().toString());
        Registry reg = (Registry) XMLUtilities.deserialize(REGISTRY, true);
        assertEquals(100, ((Harvest) reg.getCapability(0)).getMaxRecords());
        assertEquals(ExtensionSearchSupport.partial, ((Search) reg.getCapability(1)).getExtensionSearchSupport());

        // written back by Axis, they read again to the same beans
        String xml = XMLUtilities.serialize(cat);
        assertTrue(xml, xml.contains("<maxSR>1.5</maxSR>") && xml.contains("<hard unit=\"byte\">1000000</hard>"));
        // Serializing, reading back and serializing again must give identical text, for both the
        // catalog and the registry.
        assertEquals(xml, XMLUtilities.serialize(XMLUtilities.deserialize(xml, true)));
        xml = XMLUtilities.serialize(reg);
        assertEquals(xml, XMLUtilities.serialize(XMLUtilities.deserialize(xml, true)));

        // and the tester of the first commit takes such a record (through the data model)
        File file = tmp.newFile("catsvc.xml");
        Files.write(file.toPath(), CATALOG.getBytes(StandardCharsets.UTF_8));
        // The same CATALOG text, now in a file, goes through the tester, which reads it through
        // the data model.
        XMLUtilitiesTester.main(new String[] {file.getPath()});
    }
}
