package jp.ac.calronor.jvo.infra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.ac.calronor.jvo.infra.data.MetadataForColumn;
import jp.ac.calronor.jvo.infra.data.votable.VOTableJobsTest;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.FIELD;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TABLE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.TR;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.VOTABLE;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The VOTable 1.1 toolbox of util.VODataUtilities.
 */
public class VODataUtilitiesJobTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static String table(String version, String ns, String rows) {
        return "<VOTABLE version=\"" + version + "\" xmlns=\"" + ns + "\"><RESOURCE><TABLE>"
            + "<FIELD ID=\"ra\" name=\"RA\" datatype=\"double\" width=\"8\" ucd=\"pos.eq.ra;meta.main\"/>"
            + "<FIELD ID=\"dec\" name=\"DEC\" datatype=\"double\" ucd=\"pos.eq.dec;meta.main\"/>"
            + "<FIELD ID=\"name\" name=\"NAME\" datatype=\"char\" arraysize=\"*\"/>"
            + "<DATA><TABLEDATA>" + rows + "</TABLEDATA></DATA></TABLE></RESOURCE></VOTABLE>";
    }

    static final String ROWS = "<TR><TD>10.5</TD><TD>-5.25</TD><TD>A</TD></TR><TR><TD>11.0</TD><TD>-5.5</TD><TD>B</TD></TR>";

    /** 1.0, 1.2 and CDS tables become 1.1 with their rows, and getColumns lists the typed FIELDs. */
    @Test
    public void translatesToV11AndListsColumns() throws Exception {
        String[] ns = {"http://www.ivoa.net/xml/VOTable/v1.0", "http://www.ivoa.net/xml/VOTable/v1.2",
            "http://vizier.u-strasbg.fr/xml/VOTable-1.1.xsd"};
        for (String n : ns) {
            VOTABLE vot = VODataUtilities.translate(VODataUtilities.deserialize(table("1.x", n, ROWS)));
            TABLE t = vot.getRESOURCE().get(0).getTABLE().get(0);
            assertEquals(n, 2, t.getDATA().getTABLEDATA().getTR().size());
            MetadataForColumn[] c = VODataUtilities.getColumns(vot);
            assertEquals(n, 3, c.length);
            assertEquals(n, "double", c[0].getDatatype());
            assertEquals(n, "8", c[0].getWidth());
            assertEquals(n, "*", c[2].getArraysize());
            assertEquals(n, "catalog", VODataUtilities.getDataType(VODataUtilities.serialize(vot)));
        }
    }

    /** Rows of two tables closer than the radius are joined, a PARAM or GROUP among the FIELDs holding no cell and the second table's ra/dec found by IDs the first one shares; merge keeps a GROUP's FIELDrefs writable. */
    @Test
    public void crossMatchAndMerge() throws Exception {
        String ns = "http://www.ivoa.net/xml/VOTable/v1.1";
        VOTABLE a = (VOTABLE) VODataUtilities.deserialize(table("1.1", ns, ROWS)
            .replace("<FIELD ID=\"dec\"", "<PARAM name=\"epoch\" datatype=\"double\" value=\"2000\"/><FIELD ID=\"dec\""));
        VOTABLE b = (VOTABLE) VODataUtilities.deserialize(table("1.1", ns,
            "<TR><TD>10.5001</TD><TD>-5.2501</TD><TD>X</TD></TR><TR><TD>30.0</TD><TD>10.0</TD><TD>Y</TD></TR>")
            .replace("<FIELD ID=\"dec\"", "<GROUP><FIELDref ref=\"ra\"/></GROUP><FIELD ID=\"dec\""));
        VOTABLE m = VODataUtilities.xmatch(a, b, 0.01);
        List<TR> rows = m.getRESOURCE().get(0).getTABLE().get(0).getDATA().getTABLEDATA().getTR();
        assertEquals(1, rows.size());
        assertEquals("A", rows.get(0).getTD().get(2).getValue());
        assertEquals("X", rows.get(0).getTD().get(5).getValue());
        // b2 has no UCDs: its columns are found by the IDs ra and dec, which the first table holds too
        VOTABLE b2 = (VOTABLE) VODataUtilities.deserialize(table("1.1", ns,
            "<TR><TD>10.5001</TD><TD>-5.25</TD><TD>X</TD></TR><TR><TD>11.0</TD><TD>-5.5</TD><TD>Y</TD></TR>")
            .replaceAll(" ucd=\"[^\"]*\"", ""));
        m = VODataUtilities.xmatch((VOTABLE) VODataUtilities.deserialize(table("1.1", ns, ROWS)), b2, 0.01);
        assertEquals(2, m.getRESOURCE().get(0).getTABLE().get(0).getDATA().getTABLEDATA().getTR().size());

        String grouped = table("1.1", ns, ROWS).replace("<DATA>", "<GROUP><FIELDref ref=\"ra\"/></GROUP><DATA>");
        // vot2's IDs are ones the renumbering gives to its other FIELDs: its GROUP must still refer to DEC
        String grouped2 = table("1.1", ns, ROWS).replace("\"ra\"", "\"C1\"").replace("\"dec\"", "\"C2\"")
            .replace("<DATA>", "<GROUP><FIELDref ref=\"C2\"/></GROUP><DATA>");
        VOTABLE merged = VODataUtilities.merge((VOTABLE) VODataUtilities.deserialize(grouped), 1,
            (VOTABLE) VODataUtilities.deserialize(grouped2));
        String xml = VODataUtilities.serialize(merged);
        assertTrue(xml, xml.contains("<FIELDref ref=\"C3\"/>") && xml.contains("<FIELD ID=\"C3\""));
        assertTrue(xml, xml.contains("<FIELDref ref=\"C1\"/>"));
    }

    /** xmatch renames a FIELD ID taken already, also when the new ID is one the first table holds. */
    @Test
    public void crossMatchKeepsFieldIDsUnique() throws Exception {
        String ns = "http://www.ivoa.net/xml/VOTable/v1.1";
        VOTABLE a = (VOTABLE) VODataUtilities.deserialize(table("1.1", ns, ROWS).replace("\"ra\"", "\"name_1\""));
        VOTABLE m = VODataUtilities.xmatch(a, (VOTABLE) VODataUtilities.deserialize(table("1.1", ns, ROWS)), 0.01);
        Set<String> ids = new HashSet<String>();
        for (Object f : m.getRESOURCE().get(0).getTABLE().get(0).getFIELDOrPARAMOrGROUP()) {
            ids.add(((FIELD) f).getID().toLowerCase());
        }
        assertEquals(ids.toString(), 6, ids.size());
    }

    /** The main's toText writes the FIELD header lines and the rows separated by spaces; parse-vor reads a CatalogService record. */
    @Test
    public void mainCommands() throws Exception {
        File in = tmp.newFile("in.xml");
        Files.write(in.toPath(), VOTableJobsTest.votable("1.1").getBytes(StandardCharsets.UTF_8));
        File out = new File(tmp.getRoot(), "out.txt");
        VODataUtilities.main(new String[] {"toText", in.getPath(), out.getPath()});
        List<String> lines = Files.readAllLines(out.toPath(), StandardCharsets.UTF_8);
        assertEquals("# 1 RA null [deg]", lines.get(0));
        assertTrue(lines.toString(), lines.contains("12.25 9.8 star C"));

        File vor = tmp.newFile("vor.xml");
        Files.write(vor.toPath(), ("<ri:Resource xmlns:ri=\"http://www.ivoa.net/xml/RegistryInterface/v1.0\""
            + " xmlns:vs=\"http://www.ivoa.net/xml/VODataService/v1.0\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
            + " xsi:type=\"vs:CatalogService\" status=\"active\"><title>Cat</title><identifier>ivo://sample.example/cat</identifier>"
            + "</ri:Resource>").getBytes(StandardCharsets.UTF_8));
        VODataUtilities.main(new String[] {"parse-vor", vor.getPath()});
    }

    /** createVOTable turns "ra dec" lines, decimal or sexagesimal (RA in hours), into ra/dec rows. */
    @Test
    public void createsTableFromCoordinates() throws Exception {
        VOTABLE vot = VODataUtilities.createVOTable("10.5 -5.25\n10:00:00 -05:15:00");
        List<TR> rows = vot.getRESOURCE().get(0).getTABLE().get(0).getDATA().getTABLEDATA().getTR();
        assertEquals("10.5", rows.get(0).getTD().get(0).getValue());
        assertEquals(150.0, Double.parseDouble(rows.get(1).getTD().get(0).getValue()), 1e-9);
        assertEquals(-5.25, Double.parseDouble(rows.get(1).getTD().get(1).getValue()), 1e-9);
    }
}
