/*
 * Exercises the cone search, SIAP, SSAP, TAP, name resolver, dynamic SOAP and HTTP transfer
 * clients against VOServiceServer, a local HTTP server answering from the catalogue it serves. One
 * server is started on a free port before the tests and stopped after them. Every test builds its
 * URLs from the base address that start returns. Results are mostly checked through the column
 * helper, which reads one field of the first table in record order, so the expected lists depend
 * on the server's row order.
 */
package jp.ac.calronor.jvo.infra.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jp.ac.calronor.jvo.infra.ProcessStatus;
import jp.ac.calronor.jvo.infra.adql.SelectSQLImpl;
import jp.ac.calronor.jvo.infra.data.resource.MetadataForResource;
import jp.ac.calronor.jvo.infra.data.resource.Service;
import jp.ac.calronor.jvo.infra.data.votable.Data;
import jp.ac.calronor.jvo.infra.data.votable.VOTable;
import jp.ac.calronor.jvo.infra.resource.vositables.Table;
import jp.ac.calronor.jvo.infra.resource.vositables.Tableset;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.RESOURCE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TABLE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.VOTABLE;
import jp.ac.calronor.jvo.infra.util.JVOProperties;
import jp.ac.calronor.jvo.stubs.net.VOServiceServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * N1-N7: the VO service clients against the loopback stand-in VOServiceServer (catalogue.txt of
 * stubs).
 */
public class VOServiceProxiesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static VOServiceServer server;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 picks a free port, and start returns the base URL that every test appends its
        // service path to.
        server = new VOServiceServer(0);
        base = server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The values of one column of the first table. */
    private static List<String> column(VOTable vot, String name) throws Exception {
        jp.ac.calronor.jvo.infra.data.votable.Table table = vot.getResource(0).getTable(0);
        // Looks up the field index by name, so the helper works whatever the column order.
        int index = table.getFieldIdFromName(name);
        List<String> values = new ArrayList<String>();
        Data data = table.getData();
        // Data must be opened before records are read, and nextRecord returns null after the last
        // record.
        data.open();
        for (String[] record; (record = data.nextRecord()) != null; ) {
            // Trimmed because cell text may carry surrounding whitespace.
            values.add(record[index].trim());
        }
        data.close();
        return values;
    }

    @Test
    public void n1ConeSearchReturnsTheObjectsInTheCircle() throws Exception {
        ServiceProxyForCone cone = new ServiceProxyForCone(new URL(base + "/cone"));
        // A one-degree circle around this centre is expected to hold three objects, in this order.
        VOTable vot = cone.executeQuery(new SelectSQLImpl("SELECT * FROM objects WHERE Region('Circle 10.68 41.27 1.0')"));
        assertEquals(Arrays.asList("M31", "M32", "M110"), column(vot, "name"));

        VOTable meta = cone.getMetadata();
        // Metadata comes back as a VOTable with six field definitions and no rows.
        assertEquals(6, meta.getResource(0).getTable(0).getFieldCount());
        assertEquals(0, meta.getResource(0).getTable(0).getData().countRecord());
    }

    @Test
    public void n2SiapReturnsTheImagesOverlappingTheBox() throws Exception {
        ServiceProxyForSIAP siap = new ServiceProxyForSIAP(new URL(base + "/siap"));
        // A 0.1-degree box that overlaps exactly one image.
        VOTable vot = siap.executeQuery(new SelectSQLImpl("SELECT * FROM images WHERE Region('Box 149.0 69.6 0.1 0.1')"));
        assertEquals(Arrays.asList("M81 and M82 DSS R"), column(vot, "title"));
        assertEquals(8, siap.getMetadata().getResource(0).getTable(0).getFieldCount());
    }

    /** The JAXB-typed proxies read the saved response file as a VOTable 1.1 tree. */
    @Test
    public void httpProxiesConvertTheResponseFile() throws Exception {
        // This enforce takes the URL, the HTTP method and parameters as KEY=value strings. It
        // returns the JAXB tree of the VOTable 1.1 response, which is cast below.
        Object siap = new ServiceProxyHTTPForSIAP().enforce(new URL(base + "/siap"), "GET", new Object[] {"POS=10.68,41.27", "SIZE=0.1"});
        Object cone = new ServiceProxyHTTPForCONESEARCH().enforce(new URL(base + "/cone"), "GET", new Object[] {"RA=10.68", "DEC=41.27", "SR=1"});
        assertEquals(2, rows((VOTABLE) siap));
        assertEquals(3, rows((VOTABLE) cone));
    }

    /** A node built from a registry record's SIA capability is queried through enforce(ServiceNode, ...). */
    @Test
    public void registryNodeIsQueriedByEnforce() throws Exception {
        Service service = new Service();
        service.setIdentifier("ivo://stand-in/siap");
        // The capability carries the SIA standard identifier and the service's access URL; the
        // other fields are left empty.
        service.addCapability("", "ivo://ivoa.net/std/SIA", "", base + "/siap", "");
        MetadataForResource metadata = new MetadataForResource();
        metadata.setResource(service);
        ServiceNode node = metadata.getServiceNodePrimary(null);
        // Here the query is a SelectSQL rather than raw parameters. The one-degree circle matches
        // the same two images as the parameter form above.
        Object siap = new ServiceProxyHTTPForSIAP().enforce(node,
                new Object[] {new SelectSQLImpl("SELECT * FROM images WHERE Region('Circle 10.68 41.27 1.0')")});
        assertEquals(2, rows((VOTABLE) siap));
    }

    private static int rows(VOTABLE vot) {
        // The JAXB lists are untyped, hence the casts; the result is the number of TR rows in the
        // first table.
        return ((TABLE) ((RESOURCE) vot.getRESOURCE().get(0)).getTABLE().get(0)).getDATA().getTABLEDATA().getTR().size();
    }

    @Test
    public void n3SsapReturnsTheSpectraInTheCircle() throws Exception {
        ServiceProxyForSSAP ssap = new ServiceProxyForSSAP(new URL(base + "/ssap"));
        VOTable vot = ssap.executeQuery(new SelectSQLImpl("SELECT * FROM spectra WHERE Region('Circle 10.68 41.0 0.5')"));
        assertEquals(Arrays.asList("M31 nucleus", "M32 nucleus"), column(vot, "title"));
        assertEquals(6, ssap.getMetadata().getResource(0).getTable(0).getFieldCount());
    }

    @Test
    public void n4TapQueryUploadTablesAndPost() throws Exception {
        ServiceProxyManager manager = ServiceProxyManager.getInstance();
        // The manager maps each VO standard to its proxy class.
        assertEquals(ServiceProxyForCone.class, manager.getProxy(VOStandard.CONESEARCH).getClass());
        assertEquals(ServiceProxyForSIAP.class, manager.getProxy(VOStandard.SIA).getClass());
        assertEquals(ServiceProxyForSSAP.class, manager.getProxy(VOStandard.SSA).getClass());
        ServiceProxy tap = manager.getProxy(VOStandard.TAP);
        // The TAP proxy is pointed at the server's TAP endpoint before any query.
        tap.setURL(new URL(base + "/tap"));

        VOTable vot = tap.executeQuery(new SelectSQLImpl("SELECT TOP 2 name, ra FROM objects"));
        assertEquals(Arrays.asList("M31", "M32"), column(vot, "name"));
        // the uploaded table comes back from TAP_UPLOAD
        VOTable uploaded = tap.executeQuery(new SelectSQLImpl("SELECT * FROM #UPLOAD"), vot);
        // These ra values are those of M31 and M32 from the first result, so the uploaded cells
        // survive the round trip.
        assertEquals(Arrays.asList("10.684708", "10.674271"), column(uploaded, "ra"));
        // WHERE and ORDER BY are evaluated; the UTF-8 name comes through readHTTP unchanged
        VOTable bright = tap.executeQuery(new SelectSQLImpl(
                "SELECT name, vmag FROM objects WHERE vmag < 2 AND otype = 'Star' ORDER BY vmag DESC"));
        // Only stars under magnitude 2 pass, listed from the largest magnitude down.
        assertEquals(Arrays.asList("Polaris", "\u03b1 Ori", "Vega", "Sirius"), column(bright, "name"));

        // The tables endpoint lists three tables in this order under its first schema.
        Tableset tableset = new ServiceProxyForTAPTables(new URL(base + "/tap")).getTableset();
        List<String> names = new ArrayList<String>();
        for (Table table : tableset.getSchema().get(0).getTableList()) {
            names.add(table.getName());
        }
        assertEquals(Arrays.asList("objects", "images", "spectra"), names);

        // A query string is posted straight to the synchronous endpoint and limited to four rows.
        VOTable posted = new VOServiceProxyForTAP(new URL(base + "/tap/sync")).doQuery("SELECT TOP 4 * FROM images");
        assertEquals(4, posted.getResource(0).getTable(0).getData().countRecord());
    }

    @Test
    public void n5NameResolverResolvesKnownNamesAndSaysNgOtherwise() throws Exception {
        // Sets the resolver address in the shared properties instance, where it stays for the rest
        // of the run.
        JVOProperties.getInstance().setProperty("nameresolver.url", base + "/resolver");
        NameResolverProxy.main(new String[] {"M 31"});

        NameResolverResult m31 = new NameResolverProxy().getCoordinate("M 31");
        assertEquals("OK", m31.getStatus());
        // Coordinates come back as J2000 degree strings exactly as the server writes them, so SXDS
        // below gives 34.5 without padding.
        assertArrayEquals(new String[] {"10.684708", "41.268750"}, m31.getCoordDegJ2000());
        // An unknown name yields status NG rather than an exception.
        assertEquals("NG", new NameResolverProxy().getCoordinate("Nowhere").getStatus());
        NameResolverResult sxds = new NameResolverProxy().getCoordinate("SXDS");
        assertEquals("OK", sxds.getStatus());
        assertArrayEquals(new String[] {"34.5", "-5.0"}, sxds.getCoordDegJ2000());
    }

    @Test
    public void n6DynamicSoapCallOfTheWsdlOperation() throws Exception {
        File props = tmp.newFile("dii.properties");
        // The properties name the WSDL, namespace, port type and operation, plus three Double
        // arguments. They are written as ISO-8859-1, the encoding of the properties format.
        Files.write(props.toPath(), ("wsdl.url=" + base + "/soap?wsdl\n"
                + "namespace=urn:vo-stand-in:catalogue\nporttype=CataloguePortType\noperation=countInCone\n"
                + "argument.count=3\nargument.0.class=java.lang.Double\nargument.0.value=10.68\n"
                + "argument.1.class=java.lang.Double\nargument.1.value=41.27\n"
                + "argument.2.class=java.lang.Double\nargument.2.value=1.0\n").getBytes(StandardCharsets.ISO_8859_1));
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Standard output is captured because main only prints its result, and it is restored in
        // finally for later tests.
        System.setOut(new PrintStream(buf, true));
        try {
            DIIProxyImpl.main(new String[] {props.getPath()});
        } finally {
            System.setOut(out);
        }
        String printed = buf.toString();
        // countInCone with the same circle as n1 answers 3, matching the three objects found
        // there.
        assertTrue(printed, printed.contains("[RESULT]\nCLASS: java.lang.Integer\nVALUE: 3\n"));
    }

    @Test
    public void n7DownloadsAndTransfers() throws Exception {
        File fits = new File(tmp.getRoot(), "m31.fits");
        HTTPRequester.requestBinaryGET(base + "/data/m31_r.fits", null, fits.getPath());
        // 2880 bytes is one FITS block, and the header card names the object.
        assertEquals(2880, fits.length());
        assertTrue(new String(Files.readAllBytes(fits.toPath()), StandardCharsets.US_ASCII).contains("OBJECT  = 'M31 DSS R'"));
        // query values are URL-encoded
        String page = HTTPRequester.requestAsciiGETString(base + "/resolver", java.util.Collections.singletonMap("CoordVal", "M 31&x=1"));
        // The value holds a space and an ampersand. The page echoes it with the ampersand
        // HTML-escaped, showing it arrived as part of the value rather than as a parameter
        // separator.
        assertTrue(page, page.contains("value=\"M 31&amp;x=1\""));

        DataTransferHTTP transfer = new DataTransferHTTP();
        File a = new File(tmp.getRoot(), "a.fits");
        File b = new File(tmp.getRoot(), "b.fits");
        // Destination paths and source URLs are paired by index, and the call is expected to
        // return true.
        assertTrue(transfer.synchronousTransfer(new String[] {a.getPath(), b.getPath()},
                new String[] {base + "/data/m42_r.fits", base + "/data/vega_spec.fits"}));
        assertEquals(2880, a.length());
        assertEquals(2880, b.length());

        // The one-element array and the latch let the callback, which runs on another thread, hand
        // its status back.
        final ProcessStatus[] status = new ProcessStatus[1];
        final CountDownLatch done = new CountDownLatch(1);
        File c = new File(tmp.getRoot(), "c.fits");
        transfer.asynchronousTransfer(c.getPath(), base + "/data/m51_r.fits", new DataTransfer.DataTransferNotifier() {
            public void notify(ProcessStatus s) {
                status[0] = s;
                done.countDown();
            }
        });
        // Waits at most 30 seconds for the notifier before checking the status and the file.
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertEquals(ProcessStatus.OK, status[0]);
        assertEquals(2880, c.length());
    }
}
