/*
 * Runs VOTableTester.main on a temporary folder of three small VOTable files and checks the merged
 * cat.xml it writes to the working directory. The catalogue helper builds each file from a
 * version, a UCD prefix for the RA and DEC fields, the name of a third char column and raw
 * TABLEDATA rows, and write stores the text as UTF-8. Only files whose RA and DEC carry position
 * UCDs count as catalogues. Their rows are appended into one table that also gets a column naming
 * the file each row came from.
 */
package jp.ac.calronor.jvo.infra.data.votable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VOTableTesterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The version goes into both the version attribute and the namespace. The UCD prefix is
     * completed to prefix.ra;meta.main and prefix.dec;meta.main, so "phot" yields UCDs that do not
     * mark a position.
     */
    static String catalogue(String version, String ucd, String third, String rows) {
        return "<VOTABLE version=\"" + version + "\" xmlns=\"http://www.ivoa.net/xml/VOTable/v" + version
            + "\"><RESOURCE><TABLE>"
            + "<FIELD name=\"RA\" datatype=\"double\" ucd=\"" + ucd + ".ra;meta.main\"/>"
            + "<FIELD name=\"DEC\" datatype=\"double\" ucd=\"" + ucd + ".dec;meta.main\"/>"
            + "<FIELD name=\"" + third + "\" datatype=\"char\" arraysize=\"*\"/>"
            + "<DATA><TABLEDATA>" + rows + "</TABLEDATA></DATA></TABLE></RESOURCE></VOTABLE>";
    }

    void write(File dir, String name, String text) throws Exception {
        Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** The catalogues of a folder come out as one table in cat.xml, rows appended, a source column added. */
    @Test
    public void unionOfCataloguesInFolder() throws Exception {
        File dir = tmp.newFolder("in");
        write(dir, "a.xml", catalogue("1.1", "pos.eq", "NAME",
            "<TR><TD>10.5</TD><TD>-5.25</TD><TD>star A</TD></TR><TR><TD>11.0</TD><TD>-5.5</TD><TD>star B</TD></TR>"));
        write(dir, "b.xml", catalogue("1.2", "pos.eq", "BAND", "<TR><TD>20.0</TD><TD>1.0</TD><TD>V</TD></TR>"));
        // no position UCDs: not a catalogue, left out
        write(dir, "c.xml", catalogue("1.1", "phot", "NAME", "<TR><TD>1</TD><TD>2</TD><TD>other</TD></TR>"));

        // cat.xml is written in the working directory, so a file left by an earlier run is removed
        // first and cannot satisfy the checks.
        new File("cat.xml").delete();
        VOTableTester.main(new String[] {dir.getPath()});

        Table t = VOTable.load("cat.xml").getResource(0).getTable(0);
        // Five fields means the NAME column of a.xml and the BAND column of b.xml are both kept
        // beside RA and DEC, with source last at index 4. The three records are the two rows of
        // a.xml plus the one of b.xml.
        assertEquals(5, t.getFieldCount());
        assertEquals(0, t.getFieldIdFromName("RA"));
        assertEquals("source", t.getField(4).getName());
        assertEquals(3, ((DataCSV) t.getData()).countRecord());
        String xml = new String(Files.readAllBytes(new File("cat.xml").toPath()), StandardCharsets.UTF_8);
        assertTrue(xml, xml.contains("<TD>star B</TD>") && xml.contains("<TD>b.xml</TD>") && !xml.contains("other"));
    }
}
