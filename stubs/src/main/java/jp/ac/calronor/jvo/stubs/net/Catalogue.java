/*
 * Holds named tables of string rows with typed column descriptions, read at construction from the
 * catalogue.txt resource. A "table" line opens a table keyed by its lower-cased name, "column"
 * lines add columns to the last table opened, blank and # lines are skipped, and every other line
 * is a row split on | with $BASE replaced. Lookups ignore case and a schema prefix. The static
 * helpers parse the first TABLE of an uploaded VOTable and write results, errors and the tableset
 * as escaped XML.
 */
package jp.ac.calronor.jvo.stubs.net;

/*
 * The data behind the stand-in for remote VO services (VOServiceServer): the tables of
 * catalogue.txt, or of an uploaded VOTable, written back as VOTable 1.2 or as a VOSITables 1.0
 * tableset, and the angular distance used by the position searches.
 */

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Catalogue {

    public static class Column {
        String name, datatype, arraysize, unit, ucd, description;
    }

    public static class Table {
        String name, description;
        List<Column> columns = new ArrayList<>();
        List<String[]> rows = new ArrayList<>();

        /** Index of the column of that name (case ignored), or -1. */
        int index(String column) {
            for (int i = 0; i < columns.size(); i++) {
                if (columns.get(i).name.equalsIgnoreCase(column)) {
                    return i;
                }
            }
            return -1;
        }

        double number(String[] row, String column) {
            return Double.parseDouble(row[index(column)]);
        }
    }

    final Map<String, Table> tables = new LinkedHashMap<>();

    /**
     * Reads catalogue.txt, with $BASE replaced by the server's URL.
     */
    public Catalogue(String base) throws IOException {
        Table table = null;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                Catalogue.class.getResourceAsStream("catalogue.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] w = line.split("\\s+", 6);
                if (w[0].equals("table")) {
                    table = new Table();
                    table.name = w[1];
                    table.description = line.split("\\s+", 3)[2];
                    tables.put(table.name.toLowerCase(), table);
                } else if (w[0].equals("column")) {
                    Column c = new Column();
                    c.name = w[1];
                    c.datatype = w[2];
                    c.arraysize = w[2].equals("char") ? "*" : null;
                    c.unit = w[3].equals("-") ? null : w[3];
                    c.ucd = w[4].equals("-") ? null : w[4];
                    c.description = w[5];
                    table.columns.add(c);
                } else {
                    table.rows.add(line.replace("$BASE", base).split("\\|"));
                }
            }
        }
    }

    /** The table of that name (case ignored, a schema prefix dropped), or null. */
    Table table(String name) {
        return tables.get(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
    }

    /**
     * Reads the FIELDs and TABLEDATA rows of the first TABLE of a VOTable (any version).
     */
    static Table readVOTable(String name, byte[] xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
        Element first = (Element) doc.getElementsByTagNameNS("*", "TABLE").item(0);
        if (first == null) {
            throw new IllegalArgumentException("no TABLE in the uploaded VOTable " + name);
        }
        Table t = new Table();
        t.name = name;
        t.description = "uploaded table";
        NodeList fields = first.getElementsByTagNameNS("*", "FIELD");
        for (int i = 0; i < fields.getLength(); i++) {
            Element e = (Element) fields.item(i);
            Column c = new Column();
            c.name = e.getAttribute("name");
            c.datatype = e.getAttribute("datatype");
            c.arraysize = e.hasAttribute("arraysize") ? e.getAttribute("arraysize") : null;
            c.unit = e.hasAttribute("unit") ? e.getAttribute("unit") : null;
            c.ucd = e.hasAttribute("ucd") ? e.getAttribute("ucd") : null;
            t.columns.add(c);
        }
        // Only TABLEDATA rows are read. A VOTable may also carry its rows as BINARY, BINARY2 or
        // FITS, and such an upload gives a table with its fields but no rows here.
        NodeList trs = first.getElementsByTagNameNS("*", "TR");
        for (int i = 0; i < trs.getLength(); i++) {
            NodeList tds = ((Element) trs.item(i)).getElementsByTagNameNS("*", "TD");
            String[] row = new String[t.columns.size()];
            for (int j = 0; j < row.length && j < tds.getLength(); j++) {
                row[j] = tds.item(j).getTextContent();
            }
            t.rows.add(row);
        }
        return t;
    }

    /**
     * A VOTable 1.2 results document holding the given columns and rows.
     */
    static String votable(String name, String description, List<Column> columns, List<String[]> rows) {
        StringBuilder b = new StringBuilder(head("OK", null));
        b.append("<TABLE name=\"").append(esc(name)).append("\">\n");
        if (description != null) {
            b.append("<DESCRIPTION>").append(esc(description)).append("</DESCRIPTION>\n");
        }
        for (Column c : columns) {
            b.append("<FIELD name=\"").append(esc(c.name)).append("\" datatype=\"").append(c.datatype).append('"');
            attribute(b, "arraysize", c.arraysize);
            attribute(b, "unit", c.unit);
            attribute(b, "ucd", c.ucd);
            b.append("/>\n");
        }
        b.append("<DATA><TABLEDATA>\n");
        for (String[] row : rows) {
            b.append("<TR>");
            for (String v : row) {
                b.append("<TD>").append(v == null ? "" : esc(v)).append("</TD>");
            }
            b.append("</TR>\n");
        }
        return b.append("</TABLEDATA></DATA>\n</TABLE>\n</RESOURCE>\n</VOTABLE>\n").toString();
    }

    /** A VOTable 1.2 error document (QUERY_STATUS ERROR with the message). */
    static String error(String message) {
        return head("ERROR", message) + "</RESOURCE>\n</VOTABLE>\n";
    }

    private static String head(String status, String message) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<VOTABLE version=\"1.2\" xmlns=\"http://www.ivoa.net/xml/VOTable/v1.2\">\n"
                + "<RESOURCE type=\"results\">\n"
                + "<INFO name=\"QUERY_STATUS\" value=\"" + status + "\">" + (message == null ? "" : esc(message)) + "</INFO>\n";
    }

    /**
     * The catalogue as a VOSITables 1.0 tableset (one schema, column types as TAP types).
     */
    String tableset() {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<vosi:tableset xmlns:vosi=\"http://www.ivoa.net/xml/VOSITables/v1.0\""
                + " xmlns:vs=\"http://www.ivoa.net/xml/VODataService/v1.1\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">\n"
                + "<schema>\n<name>default</name>\n<description>catalogue of the VO service stand-in</description>\n");
        for (Table t : tables.values()) {
            b.append("<table type=\"output\">\n<name>").append(t.name).append("</name>\n<description>")
                    .append(esc(t.description)).append("</description>\n");
            for (Column c : t.columns) {
                b.append("<column>\n<name>").append(c.name).append("</name>\n<description>")
                        .append(esc(c.description)).append("</description>\n");
                if (c.unit != null) {
                    b.append("<unit>").append(esc(c.unit)).append("</unit>\n");
                }
                if (c.ucd != null) {
                    b.append("<ucd>").append(esc(c.ucd)).append("</ucd>\n");
                }
                String type = c.datatype.equals("int") ? "INTEGER" : c.datatype.equals("double") ? "DOUBLE" : "VARCHAR";
                b.append("<dataType xsi:type=\"vs:TAPType\">").append(type).append("</dataType>\n</column>\n");
            }
            b.append("</table>\n");
        }
        return b.append("</schema>\n</vosi:tableset>\n").toString();
    }

    /**
     * Angular distance in degrees between two positions given in degrees.
     */
    static double distance(double ra1, double dec1, double ra2, double dec2) {
        double d1 = Math.toRadians(dec1), d2 = Math.toRadians(dec2);
        double c = Math.sin(d1) * Math.sin(d2) + Math.cos(d1) * Math.cos(d2) * Math.cos(Math.toRadians(ra1 - ra2));
        return Math.toDegrees(Math.acos(Math.max(-1.0, Math.min(1.0, c))));
    }

    private static void attribute(StringBuilder b, String name, String value) {
        if (value != null && !value.isEmpty()) {
            b.append(' ').append(name).append("=\"").append(esc(value)).append('"');
        }
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
