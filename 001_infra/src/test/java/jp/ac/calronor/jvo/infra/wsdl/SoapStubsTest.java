/*
 * Starts three local SOAP servers: Axis's SimpleAxisServer configured from the server-config.wsdd
 * resource, a RegistrySearchServer over three record files in a temporary folder, and a
 * VOSpaceServer. Each one is then called through generated client stubs. Every address is taken
 * from a started server, either its bound socket or the result of start(), so no port is fixed.
 * All three servers are stopped in a finally block whether the assertions pass or fail.
 */
package jp.ac.calronor.jvo.infra.wsdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.WhereType;
import jp.ac.calronor.jvo.infra.schema.axis.cone.v1_0.ConeSearch;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.v1_0.VOResources;
import jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.CatalogService;
import jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.Harvest;
import jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.Registry;
import jp.ac.calronor.jvo.infra.wsdl.jc.v1_0.PortalInterfaceServiceLocator;
import jp.ac.calronor.jvo.infra.wsdl.registryif.jvo.v1_0.JVORegistrySearchSOAPStub;
import jp.ac.calronor.jvo.infra.wsdl.registryif.v1_0.ErrorResponse;
import jp.ac.calronor.jvo.infra.wsdl.registryif.v1_0.RegistrySearchSOAPStub;
import jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.NodeType;
import jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.VOSpaceServiceLocator;
import jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.holders.NodeTypeHolder;
import jp.ac.calronor.jvo.stubs.soap.RegistrySearchServer;
import jp.ac.calronor.jvo.stubs.soap.VOSpaceServer;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.apache.axis.types.PositiveInteger;
import org.apache.axis.types.URI;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * N10: each client stub of wsdl.* calls an operation of a SOAP endpoint on 127.0.0.1 and returns
 * its answer: the project's skeletons deployed by server-config.wsdd in Axis's SimpleAxisServer,
 * and the registry search and VOSpace stand-ins.
 */
public class SoapStubsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds an ri:Resource with the given xsi:type, title and identifier; rest is inserted after
     * the identifier, so it carries capabilities or other trailing elements.
     */
    private static String record(String type, String title, String id, String rest) {
        return "<ri:Resource xmlns:ri=\"http://www.ivoa.net/xml/RegistryInterface/v1.0\""
            + " xmlns:vs=\"http://www.ivoa.net/xml/VODataService/v1.1\" xmlns:vr=\"http://www.ivoa.net/xml/VOResource/v1.0\""
            + " xmlns:cs=\"http://www.ivoa.net/xml/ConeSearch/v1.0\" xmlns:vg=\"http://www.ivoa.net/xml/VORegistry/v1.0\""
            + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"" + type + "\""
            + " created=\"2013-05-25T09:00:00Z\" updated=\"2013-05-25T09:00:00Z\" status=\"active\">"
            + "<title>" + title + "</title><identifier>" + id + "</identifier>" + rest + "</ri:Resource>";
    }

    @Test
    public void stubsCallEndpointsOnThisMachine() throws Exception {
        SimpleAxisServer axis = new SimpleAxisServer();
        axis.setMyConfig(new FileProvider(getClass().getResourceAsStream("/jp/ac/calronor/jvo/infra/wsdl/server-config.wsdd")));
        // Port 0 lets the system choose a free port on the loopback address, with a backlog of 50.
        axis.setServerSocket(new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")));
        axis.start(true);
        // Three records are written: a catalog service with a cone search capability, an
        // organisation, and a registry with a Harvest capability and full set to false.
        File records = tmp.newFolder("records");
        Files.write(new File(records, "a.xml").toPath(), record("vs:CatalogService", "Subaru Suprime-Cam catalog", "ivo://jvo/subaru",
            "<capability xsi:type=\"cs:ConeSearch\" standardID=\"ivo://ivoa.net/std/ConeSearch\"><maxSR>1.5</maxSR>"
            + "<maxRecords>1000</maxRecords><verbosity>true</verbosity></capability>").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(records, "b.xml").toPath(), record("vr:Organisation", "Observatory", "ivo://jvo/org", "").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(records, "c.xml").toPath(), record("vg:Registry", "JVO registry", "ivo://jvo/registry",
            "<capability xsi:type=\"vg:Harvest\" standardID=\"ivo://ivoa.net/std/Registry\">"
            + "<validationLevel validatedBy=\"ivo://jvo/registry\">2</validationLevel><maxRecords>100</maxRecords></capability>"
            + "<full>false</full>").getBytes(StandardCharsets.UTF_8));
        RegistrySearchServer registry = new RegistrySearchServer(records);
        VOSpaceServer vospace = new VOSpaceServer();
        try {
            // The base URL uses the port actually bound, and each endpoint appends its service
            // name.
            String services = "http://127.0.0.1:" + axis.getServerSocket().getLocalPort() + "/axis/services/";

            // the skeletons answer null
            PortalInterfaceServiceLocator portal = new PortalInterfaceServiceLocator();
            // The locator's built-in address is replaced, so the call goes to the local Axis
            // server.
            portal.setJVOPortalPortEndpointAddress(services + "JVOPortalPort");
            assertNull(portal.getJVOPortalPort().executeJVOQL("SELECT * FROM t"));
            JVORegistrySearchSOAPStub jvo = new JVORegistrySearchSOAPStub(new URL(services + "JVORegistrySearchPort"), new org.apache.axis.client.Service());
            assertNull(jvo.getTables("ivo://jvo/subaru"));

            // start() returns the URL the stub then uses as its endpoint.
            RegistrySearchSOAPStub search = new RegistrySearchSOAPStub(registry.start(), new org.apache.axis.client.Service());
            // Of the three records, only the catalog matches "subaru catalog", so a single result
            // comes back.
            VOResources found = search.keywordSearch("subaru catalog", Boolean.FALSE, new PositiveInteger("1"), new PositiveInteger("10"), Boolean.FALSE);
            assertEquals(1, found.getNumberReturned());
            assertTrue(found.getResource(0) instanceof CatalogService);
            assertEquals("ivo://jvo/subaru", found.getResource(0).getIdentifier().toString());
            // records with whole capabilities: a cone search, and a registry's Harvest
            assertEquals(1.5f, ((ConeSearch) ((CatalogService) found.getResource(0)).getCapability(0)).getMaxSR(), 0);
            found = search.keywordSearch("registry", Boolean.FALSE, new PositiveInteger("1"), new PositiveInteger("10"), Boolean.FALSE);
            // The Harvest capability's maxRecords of 100 comes from c.xml, which shows the
            // capability is decoded as its concrete type.
            assertEquals(100, ((Harvest) ((Registry) found.getResource(0)).getCapability(0)).getMaxRecords());
            assertEquals("ivo://jvo/registry", ((Registry) found.getResource(0)).getCapability(0).getValidationLevel(0).getValidatedBy().toString());
            try {
                // An empty WhereType is enough: the server refuses Search as an operation, and the
                // refusal arrives as an ErrorResponse fault.
                search.search(new WhereType(), null, null, Boolean.FALSE);
                fail("a search the registry refuses answered");
            } catch (ErrorResponse e) {
                assertEquals("unsupported operation : Search", e.getFaultString());
            }

            VOSpaceServiceLocator locator = new VOSpaceServiceLocator();
            locator.setVOSpacePortEndpointAddress(vospace.start().toString());
            // The holder lets createNode replace the node with the server's answer, which is read
            // through node.value below.
            NodeTypeHolder node = new NodeTypeHolder(new NodeType(new URI("vos://jvo!vospace/a")));
            locator.getVOSpacePort().createNode(node);
            assertEquals("vos://jvo!vospace/a", node.value.getUri().toString());
            try {
                // Creating the same URI a second time must fail, and the fault message names
                // DuplicateNode.
                locator.getVOSpacePort().createNode(node);
                fail("a node created twice");
            } catch (java.rmi.RemoteException e) {
                assertTrue(e.getMessage().contains("DuplicateNode"));
            }
        } finally {
            // Each server is stopped so no port or thread outlives the test.
            axis.stop();
            registry.stop();
            vospace.stop();
        }
    }
}
