/*
 * Runs WSDL2VOResource with its bundled stylesheet on a small rpc-style SOAP WSDL written into a
 * temporary folder. The produced text is loaded back as a Resource to check the service's title
 * and access URL. The second test writes two WSDL files that import each other and calls transform
 * directly; it must still finish and yield the same service.
 */
package jp.ac.calronor.jvo.infra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jp.ac.calronor.jvo.infra.data.resource.Resource;
import jp.ac.calronor.jvo.infra.data.resource.Service;

/**
 * WSDL2VOResource -s stylesheet wsdl prints a VOResource record of the WSDL's SOAP service.
 */
public class WSDL2VOResourceTest {

    /**
     * JUnit creates this folder fresh for each test and deletes it afterwards, so the WSDL files
     * live only for one test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A single service with one port whose soap:address gives the access URL; the service name is
     * what the record's title should show.
     */
    private static final String WSDL = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<wsdl:definitions xmlns:wsdl=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\""
        + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:tns=\"http://sample.example/echo\""
        + " targetNamespace=\"http://sample.example/echo\">"
        + "<wsdl:documentation>Echoes a string back.</wsdl:documentation>"
        + "<wsdl:message name=\"echoRequest\"><wsdl:part name=\"text\" type=\"xsd:string\"/></wsdl:message>"
        + "<wsdl:portType name=\"EchoPortType\"><wsdl:operation name=\"echo\"><wsdl:input message=\"tns:echoRequest\"/></wsdl:operation></wsdl:portType>"
        + "<wsdl:binding name=\"EchoBinding\" type=\"tns:EchoPortType\">"
        + "<soap:binding style=\"rpc\" transport=\"http://schemas.xmlsoap.org/soap/http\"/>"
        + "<wsdl:operation name=\"echo\"><wsdl:input><soap:body use=\"literal\"/></wsdl:input></wsdl:operation></wsdl:binding>"
        + "<wsdl:service name=\"EchoService\"><wsdl:port name=\"EchoPort\" binding=\"tns:EchoBinding\">"
        + "<soap:address location=\"http://127.0.0.1:8080/axis/services/Echo\"/></wsdl:port></wsdl:service>"
        + "</wsdl:definitions>\n";

    @Test
    public void printsServiceRecordOfWsdl() throws Exception {
        File wsdl = tmp.newFile("echo.wsdl");
        Files.write(wsdl.toPath(), WSDL.getBytes(StandardCharsets.UTF_8));
        // The stylesheet is found on the classpath next to the class and passed on as a URL
        // string.
        String stylesheet = WSDL2VOResource.class.getResource("WSDL2VOResource.xsl").toString();

        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // main prints the record, so System.out is swapped for a UTF-8 buffer with autoflush; the
        // finally block puts it back even when main throws.
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            WSDL2VOResource.main(new String[] { "-s", stylesheet, wsdl.getPath() });
        } finally {
            System.setOut(out);
        }
        String text = buf.toString("UTF-8");
        // Anything printed before the XML declaration is cut off, so the loader gets only the
        // record.
        String record = text.substring(text.indexOf("<?xml"));

        // the optional curation part is commented out, the marker lines are gone
        assertTrue(record, record.contains("<!--"));
        // A trailing space marks the marker lines, which must not reach the record.
        assertTrue(record, !record.contains("WSDL2VOResource "));
        Resource res = Resource.loadFromString(record);
        assertTrue(res instanceof Service);
        assertEquals("EchoService", res.getTitle());
        assertEquals("http://127.0.0.1:8080/axis/services/Echo",
            ((Service) res).getCapability(0).getInterface(0).getAccessURL(0).getValue());
    }

    @Test
    public void wsdlsImportingEachOtherAreJoinedOnce() throws Exception {
        File types = tmp.newFile("types.wsdl");
        // types.wsdl imports echo.wsdl by relative location, and echo.wsdl imports types.wsdl
        // back, so the imports form a cycle.
        Files.write(types.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<wsdl:definitions xmlns:wsdl=\"http://schemas.xmlsoap.org/wsdl/\" targetNamespace=\"http://sample.example/types\">"
            + "<wsdl:import namespace=\"http://sample.example/echo\" location=\"echo.wsdl\"/></wsdl:definitions>\n")
            .getBytes(StandardCharsets.UTF_8));
        File wsdl = tmp.newFile("echo.wsdl");
        Files.write(wsdl.toPath(), WSDL.replace("</wsdl:documentation>",
            "</wsdl:documentation><wsdl:import namespace=\"http://sample.example/types\" location=\"types.wsdl\"/>")
            .getBytes(StandardCharsets.UTF_8));
        String stylesheet = WSDL2VOResource.class.getResource("WSDL2VOResource.xsl").toString();

        // transform returns the record as a string, with no need to capture standard output.
        Resource res = Resource.loadFromString(WSDL2VOResource.transform(stylesheet, wsdl.getPath()));
        assertEquals("EchoService", res.getTitle());
    }
}
