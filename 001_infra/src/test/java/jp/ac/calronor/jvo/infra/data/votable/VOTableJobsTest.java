/*
 * Builds one VOTable text per version with votable, writes it to the temporary folder and runs it
 * through the loaders and writers. These are VOTable.main, whose output the tests read from
 * votable.xml in the working directory, VOTable.load with saveAsXML, the vot2csv command of two
 * VOTableUtilities classes, and the row iterator, the scanner and the pull reader. The assertions
 * look for substrings and counts in the written text.
 */
package jp.ac.calronor.jvo.infra.data.votable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Loading, converting and iterating small VOTables written here.
 */
public class VOTableJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A table of each version: two typed FIELDs with VALUES, a PARAM, INFOs, a GROUP (1.1 on), three rows and an INFO after them (1.2 on). */
    public static String votable(String version) {
        // Version 1.0 gets no GROUP, and the trailing INFO needs 1.2 or later. String comparison
        // works here because every version is "1." followed by one digit.
        boolean v10 = "1.0".equals(version);
        boolean v12 = version.compareTo("1.2") >= 0;
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<VOTABLE version=\"" + version + "\" xmlns=\"http://www.ivoa.net/xml/VOTable/v" + version + "\">\n"
            + "<INFO name=\"QUERY_STATUS\" value=\"OK\"/>\n"
            + "<RESOURCE name=\"res\"><INFO name=\"provider\" value=\"test\"/>\n"
            + "<PARAM name=\"epoch\" datatype=\"double\" value=\"2000.0\"/>\n"
            + "<TABLE name=\"stars\">\n"
            + "<FIELD ID=\"ra\" name=\"RA\" datatype=\"double\" unit=\"deg\"/>\n"
            + "<FIELD ID=\"mag\" name=\"MAG\" datatype=\"float\"><VALUES><MIN value=\"-2\"/><MAX value=\"25\"/></VALUES></FIELD>\n"
            + "<FIELD ID=\"name\" name=\"NAME\" datatype=\"char\" arraysize=\"*\"/>\n"
            + (v10 ? "" : "<GROUP name=\"pos\"><FIELDref ref=\"ra\"/></GROUP>\n")
            + "<DATA><TABLEDATA>\n"
            + "<TR><TD>10.5</TD><TD>12.3</TD><TD>star A</TD></TR>\n"
            + "<TR><TD>11.0</TD><TD>14.1</TD><TD>star B</TD></TR>\n"
            + "<TR><TD>12.25</TD><TD>9.8</TD><TD>star C</TD></TR>\n"
            + "</TABLEDATA></DATA>\n"
            + (v12 ? "<INFO name=\"QUERY_STATUS\" value=\"OVERFLOW\"/>\n" : "")
            + "</TABLE></RESOURCE></VOTABLE>\n";
    }

    /**
     * newFile fails on an existing name, so each call within a test needs a new name.
     */
    File write(String name, String text) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    static int count(String s, String part) {
        int n = 0;
        // Each search restarts one character after the last hit, so overlapping hits also count;
        // for example, "<TR>" counts the three rows.
        for (int i = s.indexOf(part); i >= 0; i = s.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    /** Each version loads and comes out of the main as VOTable 1.3 with the same fields and rows; 1.1 and 1.2 saves too. */
    @Test
    public void loadsEveryVersionAndSavesAs13() throws Exception {
        // Every input version must come out of main as 1.3.
        for (String version : new String[] {"1.0", "1.1", "1.2", "1.3"}) {
            File in = write("v" + version + ".xml", votable(version));
            VOTable.main(new String[] {in.getPath()});
            String out = read(new File("votable.xml"));
            assertTrue(version, out.contains("xmlns=\"http://www.ivoa.net/xml/VOTable/v1.3\""));
            // The space in "<FIELD " keeps the GROUP's FIELDref from being counted, so the count
            // is 3 for every version.
            assertEquals(version, 3, count(out, "<FIELD "));
            assertTrue(version, out.contains("name=\"MAG\"") && out.contains("<MIN value=\"-2\""));
            assertEquals(version, 3, count(out, "<TR>"));
            assertTrue(version, out.contains("<TD>star C</TD>"));
            assertTrue(version, out.contains("name=\"QUERY_STATUS\"") && out.contains("name=\"epoch\""));
            // The OVERFLOW INFO appears only in 1.2 and 1.3 input, and main must keep it.
            assertEquals(version, version.compareTo("1.2") >= 0, out.contains("value=\"OVERFLOW\""));

            VOTable vot = VOTable.load(in.getPath());
            // Each loaded version is saved as both 1.1 and 1.2.
            for (String to : new String[] {"1.1", "1.2"}) {
                File saved = new File(tmp.getRoot(), "out" + version + "-" + to + ".xml");
                vot.saveAsXML(to, saved.getPath());
                String xml = read(saved);
                assertTrue(version + ">" + to, xml.contains("http://www.ivoa.net/xml/VOTable/v" + to));
                assertEquals(version + ">" + to, 3, count(xml, "<TR>"));
            }
        }
    }

    /** A VALUES with only a MAX comes out of the main without a MIN. */
    @Test
    public void valuesWithoutMinGetNoMin() throws Exception {
        File in = write("max.xml", votable("1.2").replace("<MIN value=\"-2\"/>", ""));
        VOTable.main(new String[] {in.getPath()});
        String out = read(new File("votable.xml"));
        // No "<MIN" may appear anywhere in the output.
        assertTrue(out, out.contains("<MAX value=\"25\"") && !out.contains("<MIN"));
    }

    /** A top-level PARAM without ID is loaded once; it, a top-level COOSYS and GROUP, and a LINK's title and value are saved again. */
    @Test
    public void topLevelParamLoadedOnce() throws Exception {
        for (String version : new String[] {"1.2", "1.3"}) {
            // COOSYS, GROUP and PARAM are placed at top level before RESOURCE, and the LINK goes
            // inside the TABLE before its DATA.
            File in = write("p" + version + ".xml", votable(version).replace("<RESOURCE name=\"res\">",
                "<COOSYS ID=\"sys\" system=\"ICRS\"/><GROUP name=\"gtop\"/>"
                + "<PARAM name=\"top\" datatype=\"int\" value=\"1\"/><RESOURCE name=\"res\">")
                .replace("<DATA>", "<LINK title=\"doc\" value=\"v\"/><DATA>"));
            VOTable vot = VOTable.load(in.getPath());
            // The epoch PARAM inside RESOURCE does not add to this count, and the top-level PARAM
            // is not counted twice.
            assertEquals(version, 1, vot.getParamCount());
            File saved = new File(tmp.getRoot(), "p" + version + "-saved.xml");
            vot.saveAsXML(version, saved.getPath());
            String xml = read(saved);
            assertTrue(xml, xml.contains("name=\"top\"") && xml.contains("system=\"ICRS\"") && xml.contains("name=\"gtop\""));
            assertTrue(xml, xml.contains("title=\"doc\"") && xml.contains("value=\"v\""));
        }
    }

    /** vot2csv of both command-line tools gives the FIELD header lines and one '|' line per row. */
    @Test
    public void vot2csv() throws Exception {
        File in = write("in.xml", votable("1.2"));
        // Both packages have a VOTableUtilities class; each is called by reflection with the same
        // arguments.
        for (String tool : new String[] {"data.votable", "util"}) {
            File out = new File(tmp.getRoot(), tool + ".csv");
            Class.forName("jp.ac.calronor.jvo.infra." + tool + ".VOTableUtilities")
                .getMethod("main", String[].class)
                .invoke(null, (Object) new String[] {"-i", in.getPath(), "-o", out.getPath(), "vot2csv"});
            List<String> lines = Files.readAllLines(out.toPath(), StandardCharsets.UTF_8);
            List<String> rows = new ArrayList<String>();
            for (String l : lines) {
                if (!l.startsWith("#")) {
                    rows.add(l);
                }
            }
            // This is the header line of the second FIELD, MAG, numbered from 1 with four digits.
            assertTrue(tool, lines.contains("# FIELD_0002|MAG|||float|||"));
            // Data lines join their cells with '|'.
            assertEquals(tool, "[10.5|12.3|star A, 11.0|14.1|star B, 12.25|9.8|star C]", rows.toString());
        }
    }

    /** The iterator yields each row once, an empty cell as ""; the scanner finds the version and the pull reader the fields. */
    @Test
    public void streamsRows() throws Exception {
        // Empties one cell as <TD/> and another as <TD></TD>; both must come out as "".
        File in = write("in.xml", votable("1.1").replace("<TD>12.3</TD>", "<TD/>").replace("<TD>star B</TD>", "<TD></TD>"));
        VOTableDataIterator it = new VOTableDataIterator(in.getPath());
        List<String> rows = new ArrayList<String>();
        while (it.hasNext()) {
            rows.add(it.next().toString());
        }
        assertEquals("[[10.5, , star A], [11.0, 14.1, ], [12.25, 9.8, star C]]", rows.toString());
        // The iterator stays exhausted after the last row.
        assertFalse(it.hasNext());

        VOTableScanner scanner = new VOTableScanner();
        scanner.setPath(in.getPath());
        assertEquals("1.1", scanner.getVersion());
        assertEquals(3, new VOTableReaderPull(in.getPath()).scanField(0).size());
    }
}
