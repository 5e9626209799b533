/*
 * Serves canned answers to VO protocol requests over HTTP on the loopback interface. One context
 * on "/" hands every request to handle, which reads the whole body and the query parameters and
 * picks an endpoint by exact path or by the /data/ prefix. Each endpoint filters rows of the
 * Catalogue loaded at construction, whose $BASE is the bound address, so with port 0 the access
 * URLs carry the port actually chosen. An IllegalArgumentException escaping an endpoint becomes a
 * 400 and any other exception a 500, both with a VOTable error body. Construct the server, then
 * call start; stop shuts it down without waiting.
 */
package jp.ac.calronor.jvo.stubs.net;

/*
 * Stand-in for the remote VO services queried by the proxies of jp.ac.calronor.jvo.infra.net
 * (cone search, SIAP, SSAP, TAP, the HEASARC name resolver, a SOAP service and plain downloads):
 * one HTTP server on 127.0.0.1, at the port given to it, answering from the Catalogue
 * (catalogue.txt):
 *   /cone?RA=&DEC=&SR=                   rows of "objects" within SR degrees of RA, DEC
 *   /siap?POS=ra,dec&SIZE=w[,h]          "images" whose footprint overlaps the box (FORMAT filters,
 *                                        FORMAT=METADATA gives the fields only)
 *   /ssap?REQUEST=queryData&POS=&SIZE=   "spectra" within SIZE/2 of POS (FORMAT as for SIAP)
 *   /tap/sync                            GET, form POST or multipart POST with uploaded VOTables:
 *                                        REQUEST=doQuery, QUERY's select list and table (catalogue
 *                                        or TAP_UPLOAD), WHERE comparisons of a column with a number
 *                                        or a string joined by AND, ORDER BY one column, limited by
 *                                        TOP and MAXREC; any other query gets QUERY_STATUS ERROR
 *   /tap/tables                          VOSITables 1.0 of the catalogue
 *   /resolver?CoordVal=name              HTML page with the object's coordinates
 *   /soap?wsdl, /soap                    WSDL, and SOAP 1.1 rpc/encoded answers of countInCone
 *   /data/<file>                         FITS header of the image or spectrum of that access URL
 *   /                                    the list of these paths
 * Run: java jp.ac.calronor.jvo.stubs.net.VOServiceServer <port>
 */

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class VOServiceServer {
    static final String XML = "text/xml; charset=UTF-8";
    static final String SOAP_NS = "urn:vo-stand-in:catalogue";

    private final HttpServer http;
    private final String base;
    private final Catalogue catalogue;

    /**
     * A server on 127.0.0.1 at port (0 for any free port); start() opens it.
     */
    public VOServiceServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        catalogue = new Catalogue(base);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (IllegalArgumentException e) {
                send(exchange, 400, XML, Catalogue.error(e.getMessage()));
            } catch (Exception e) {
                send(exchange, 500, XML, Catalogue.error(String.valueOf(e)));
            }
        });
    }

    /** Starts serving and returns the base URL, e.g. http://127.0.0.1:8080 */
    public String start() {
        http.start();
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: java " + VOServiceServer.class.getName() + " <port>");
            System.exit(1);
        }
        String url = new VOServiceServer(Integer.parseInt(args[0])).start();
        System.out.println("VO service stand-in at " + url + ": /cone /siap /ssap /tap/sync /tap/tables"
                + " /resolver /soap?wsdl /soap /data/<file>");
    }

    private void handle(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        if (path.equals("/cone")) {
            cone(ex, p);
        } else if (path.equals("/siap")) {
            images(ex, p, catalogue.table("images"), false);
        } else if (path.equals("/ssap")) {
            images(ex, p, catalogue.table("spectra"), true);
        } else if (path.equals("/tap/sync")) {
            tap(ex, p, body);
        } else if (path.equals("/tap/tables")) {
            send(ex, 200, XML, catalogue.tableset());
        } else if (path.equals("/resolver")) {
            resolver(ex, p.get("CoordVal"));
        } else if (path.equals("/soap")) {
            soap(ex, body);
        } else if (path.startsWith("/data/")) {
            data(ex, path);
        } else if (path.equals("/")) {
            send(ex, 200, "text/plain", "VO service stand-in: /cone /siap /ssap /tap/sync /tap/tables /resolver /soap\n");
        } else {
            send(ex, 404, "text/plain", "not found: " + path + "\n");
        }
    }

    private void cone(HttpExchange ex, Map<String, String> p) throws IOException {
        double ra = number(p, "RA"), dec = number(p, "DEC"), sr = number(p, "SR");
        Catalogue.Table t = catalogue.table("objects");
        List<String[]> rows = new ArrayList<>();
        for (String[] row : t.rows) {
            if (Catalogue.distance(ra, dec, t.number(row, "ra"), t.number(row, "dec")) <= sr) {
                rows.add(row);
            }
        }
        send(ex, 200, XML, Catalogue.votable(t.name, t.description, t.columns, rows));
    }

    /**
     * SIAP (box overlap with the image footprint) and SSAP (aperture within SIZE/2 of POS).
     */
    private void images(HttpExchange ex, Map<String, String> p, Catalogue.Table t, boolean ssap) throws IOException {
        String format = p.get("FORMAT");
        List<String[]> rows = new ArrayList<>();
        if (!"METADATA".equalsIgnoreCase(format)) {
            if (ssap && !"queryData".equalsIgnoreCase(p.get("REQUEST"))) {
                throw new IllegalArgumentException("REQUEST=queryData is required");
            }
            // INTERSECT is not read, so every box test is an overlap test, which is SIAP's
            // default. A request for COVERS, ENCLOSED or CENTER gets the same rows as OVERLAPS.
            double[] pos = numbers(p, "POS");
            double[] size = numbers(p, "SIZE");
            for (String[] row : t.rows) {
                double ra = t.number(row, "ra"), dec = t.number(row, "dec");
                boolean in;
                if (ssap) {
                    in = Catalogue.distance(pos[0], pos[1], ra, dec) <= size[0] / 2;
                } else {
                    double dra = Math.abs(((ra - pos[0]) % 360 + 540) % 360 - 180) * Math.cos(Math.toRadians(pos[1]));
                    double w = t.number(row, "naxis1") * t.number(row, "scale");
                    double h = t.number(row, "naxis2") * t.number(row, "scale");
                    in = dra <= (w + size[0]) / 2 && Math.abs(dec - pos[1]) <= (h + size[size.length - 1]) / 2;
                }
                boolean all = format == null || format.equalsIgnoreCase("ALL");
                if (in && (all || format.equalsIgnoreCase(row[t.index("format")]))) {
                    rows.add(row);
                }
            }
        }
        send(ex, 200, XML, Catalogue.votable(t.name, t.description, t.columns, rows));
    }

    private static final Pattern SELECT = Pattern.compile(
            "\\s*SELECT\\s+(?:ALL\\s+)?(?:TOP\\s+(\\d+)\\s+)?(.+?)\\s+FROM\\s+([\\w.\"]+)"
            + "(?:\\s+(?:AS\\s+)?(?!WHERE\\b|ORDER\\b)[\\w\"]+)?(?:\\s+WHERE\\s+(.+?))?"
            + "(?:\\s+ORDER\\s+BY\\s+([\\w.\"]+)(?:\\s+(ASC|DESC))?)?\\s*",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /** A WHERE comparison: column, operator, and a number or a string in quotes. */
    private static final Pattern COMPARISON = Pattern.compile(
            "\\s*([\\w.\"]+)\\s*(<=|>=|<>|=|<|>)\\s*('(?:[^']|'')*'|[-+]?[\\d.]+(?:E[-+]?\\d+)?)\\s*",
            Pattern.CASE_INSENSITIVE);

    /**
     * TAP sync query: the select list of the query's table, the rows that meet the WHERE
     * comparisons in the ORDER BY order, at most TOP and MAXREC rows.
     */
    private void tap(HttpExchange ex, Map<String, String> p, byte[] body) throws Exception {
        Map<String, byte[]> files = new LinkedHashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(type, body, p, files);
        } else if (body.length > 0) {
            p.putAll(params(new String(body, StandardCharsets.ISO_8859_1)));
        }
        // LANG is not checked. TAP requires it with REQUEST=doQuery, but this stub accepts a query
        // with no LANG or with any value.
        if (!"doQuery".equalsIgnoreCase(p.get("REQUEST"))) {
            throw new IllegalArgumentException("REQUEST=doQuery is required");
        }
        // uploads are named by UPLOAD=name,param:part; the proxies send a "file" part without UPLOAD
        Map<String, Catalogue.Table> uploads = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (p.get("UPLOAD") != null) {
            for (String u : p.get("UPLOAD").split(";")) {
                String[] nv = u.split(",", 2);
                uploads.put(nv[0], Catalogue.readVOTable(nv[0], files.get(nv[1].replaceFirst("^param:", ""))));
            }
        } else {
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                uploads.put(f.getKey(), Catalogue.readVOTable(f.getKey(), f.getValue()));
            }
        }
        String query = p.get("QUERY");
        Matcher m = query == null ? null : SELECT.matcher(query);
        if (m == null || !m.matches()) {
            throw new IllegalArgumentException("cannot read the query: " + query);
        }
        String name = m.group(3).replace("\"", "");
        Catalogue.Table t;
        if (name.toUpperCase().startsWith("TAP_UPLOAD.")) {
            t = uploads.get(name.substring(11));
            if (t == null && uploads.size() == 1) {
                t = uploads.values().iterator().next();
            }
        } else {
            t = catalogue.table(name);
        }
        if (t == null) {
            throw new IllegalArgumentException("table not found: " + name);
        }
        long limit = Long.MAX_VALUE;
        if (m.group(1) != null) {
            limit = Long.parseLong(m.group(1));
        }
        if (p.get("MAXREC") != null) {
            limit = Math.min(limit, Long.parseLong(p.get("MAXREC")));
        }
        // select list: * (or alias.*), or column names (alias. dropped) with optional AS names
        List<Catalogue.Column> columns = new ArrayList<>();
        List<Integer> index = new ArrayList<>();
        for (String item : m.group(2).split(",")) {
            String[] as = item.trim().split("(?i)\\s+AS\\s+");
            String column = as[0].substring(as[0].lastIndexOf('.') + 1).replace("\"", "");
            for (int i = 0; i < t.columns.size(); i++) {
                if (column.equals("*") || column.equalsIgnoreCase(t.columns.get(i).name)) {
                    Catalogue.Column c = t.columns.get(i);
                    if (as.length > 1) {
                        Catalogue.Column renamed = new Catalogue.Column();
                        renamed.name = as[1].replace("\"", "");
                        renamed.datatype = c.datatype;
                        renamed.arraysize = c.arraysize;
                        renamed.unit = c.unit;
                        renamed.ucd = c.ucd;
                        c = renamed;
                    }
                    columns.add(c);
                    index.add(i);
                }
            }
            if (!column.equals("*")) {
                column(t, column);
            }
        }
        List<String[]> selected = new ArrayList<>(t.rows);
        if (m.group(4) != null) {
            for (String condition : m.group(4).split("(?i)\\s+AND\\s+")) {
                Matcher c = COMPARISON.matcher(condition);
                if (!c.matches()) {
                    throw new IllegalArgumentException("cannot evaluate the condition: " + condition);
                }
                int i = column(t, c.group(1));
                String op = c.group(2);
                boolean text = c.group(3).startsWith("'");
                String value = text ? c.group(3).substring(1, c.group(3).length() - 1).replace("''", "'") : c.group(3);
                selected.removeIf(row -> {
                    int d = compare(row[i], value, !text);
                    return !(op.equals("=") ? d == 0 : op.equals("<>") ? d != 0 : op.equals("<") ? d < 0
                            : op.equals("<=") ? d <= 0 : op.equals(">") ? d > 0 : d >= 0);
                });
            }
        }
        if (m.group(5) != null) {
            int i = column(t, m.group(5));
            boolean numeric = !t.columns.get(i).datatype.matches("char|unicodeChar");
            Comparator<String[]> order = (a, b) -> compare(a[i], b[i], numeric);
            selected.sort("DESC".equalsIgnoreCase(m.group(6)) ? order.reversed() : order);
        }
        // Rows past the limit are dropped and the document still reports QUERY_STATUS OK. A TAP
        // service marks a result cut short by MAXREC with QUERY_STATUS OVERFLOW.
        List<String[]> rows = new ArrayList<>();
        for (String[] row : selected) {
            if (rows.size() >= limit) {
                break;
            }
            String[] out = new String[index.size()];
            for (int i = 0; i < out.length; i++) {
                out[i] = row[index.get(i)];
            }
            rows.add(out);
        }
        send(ex, 200, XML, Catalogue.votable(t.name, t.description, columns, rows));
    }

    /** Index of a column named in the query (a table alias and quotes dropped). */
    private static int column(Catalogue.Table t, String name) {
        String column = name.substring(name.lastIndexOf('.') + 1).replace("\"", "");
        if (t.index(column) < 0) {
            throw new IllegalArgumentException("column not found: " + column);
        }
        return t.index(column);
    }

    /** Compares two values as numbers or as strings. */
    private static int compare(String a, String b, boolean numeric) {
        return numeric ? Double.compare(Double.parseDouble(a), Double.parseDouble(b)) : a.compareTo(b);
    }

    /**
     * Text parts go into params (UTF-8), parts with a filename into files, by part name.
     */
    private static void multipart(String type, byte[] body, Map<String, String> params, Map<String, byte[]> files) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) {
                continue;
            }
            String head = part.substring(0, h);
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * The resolver's page: after the form, a table whose cells hold the longitude and latitude in
     * four systems, sexagesimal then degrees (J2000, B1950, galactic, ecliptic), each cell ending
     * in a space.
     */
    private void resolver(HttpExchange ex, String name) throws IOException {
        Catalogue.Table t = catalogue.table("objects");
        String[] found = null;
        for (String[] row : t.rows) {
            if (name != null && row[t.index("name")].replace(" ", "").equalsIgnoreCase(name.replace(" ", ""))) {
                found = row;
            }
        }
        StringBuilder b = new StringBuilder("<html><head><title>Coordinate converter</title></head><body>\n"
                + "<form action=\"/resolver\" method=\"get\">Object name: <input type=\"text\" name=\"CoordVal\" value=\""
                + Catalogue.esc(String.valueOf(name)) + "\"> <input type=\"submit\"></form>\n");
        if (found == null) {
            b.append("<p>Unable to resolve target/parse coordinates: ").append(Catalogue.esc(String.valueOf(name))).append("</p>\n");
        } else {
            double ra = t.number(found, "ra"), dec = t.number(found, "dec");
            double[][] c = {{ra, dec}, b1950(ra, dec), galactic(ra, dec), ecliptic(ra, dec)};
            String[] system = {"J2000", "B1950", "Galactic", "Ecliptic"};
            b.append("<p>").append(Catalogue.esc(found[t.index("name")])).append(" (")
                    .append(found[t.index("otype")]).append(")</p>\n<table>\n");
            for (int i = 0; i < 4; i++) {
                b.append("<tr><th>").append(system[i]).append("</th><td>")
                        .append(sexagesimal(c[i][0], i < 2 ? 15 : 1, false)).append(" </td><td>")
                        .append(sexagesimal(c[i][1], 1, true)).append(" </td></tr>\n");
            }
            for (int i = 0; i < 4; i++) {
                b.append("<tr><th>").append(system[i]).append(" (deg)</th><td>")
                        .append(String.format(Locale.ROOT, "%.6f", c[i][0])).append(" </td><td>")
                        .append(String.format(Locale.ROOT, "%.6f", c[i][1])).append(" </td></tr>\n");
            }
            b.append("</table>\n");
        }
        send(ex, 200, "text/html; charset=ISO-8859-1", b.append("</body></html>\n").toString());
    }

    /** J2000 to B1950 by the IAU 1976 precession (FK4 E-terms left out). */
    static double[] b1950(double ra, double dec) {
        double t = -0.5000021;
        double zeta = Math.toRadians((2306.2181 * t + 0.30188 * t * t + 0.017998 * t * t * t) / 3600);
        double z = Math.toRadians((2306.2181 * t + 1.09468 * t * t + 0.018203 * t * t * t) / 3600);
        double theta = Math.toRadians((2004.3109 * t - 0.42665 * t * t - 0.041833 * t * t * t) / 3600);
        double a = Math.toRadians(ra) + zeta, d = Math.toRadians(dec);
        double x = Math.cos(theta) * Math.cos(d) * Math.cos(a) - Math.sin(theta) * Math.sin(d);
        double y = Math.cos(d) * Math.sin(a);
        double s = Math.sin(theta) * Math.cos(d) * Math.cos(a) + Math.cos(theta) * Math.sin(d);
        return new double[] {(Math.toDegrees(Math.atan2(y, x) + z) + 360) % 360, Math.toDegrees(Math.asin(s))};
    }

    static double[] galactic(double ra, double dec) {
        double a = Math.toRadians(ra - 192.85948), d = Math.toRadians(dec), dp = Math.toRadians(27.12825);
        double b = Math.asin(Math.sin(d) * Math.sin(dp) + Math.cos(d) * Math.cos(dp) * Math.cos(a));
        double l = 122.93192 - Math.toDegrees(Math.atan2(Math.cos(d) * Math.sin(a),
                Math.sin(d) * Math.cos(dp) - Math.cos(d) * Math.sin(dp) * Math.cos(a)));
        return new double[] {(l + 360) % 360, Math.toDegrees(b)};
    }

    static double[] ecliptic(double ra, double dec) {
        double a = Math.toRadians(ra), d = Math.toRadians(dec), e = Math.toRadians(23.4392911);
        double beta = Math.asin(Math.sin(d) * Math.cos(e) - Math.cos(d) * Math.sin(e) * Math.sin(a));
        double lambda = Math.atan2(Math.sin(a) * Math.cos(e) + Math.tan(d) * Math.sin(e), Math.cos(a));
        return new double[] {(Math.toDegrees(lambda) + 360) % 360, Math.toDegrees(beta)};
    }

    /** "hh mm ss.ss" (unit 15) or "[+-]dd mm ss.s" (unit 1) */
    static String sexagesimal(double deg, int unit, boolean signed) {
        int digits = unit == 15 ? 100 : 10;
        long t = Math.round(Math.abs(deg) / unit * 3600 * digits);
        String sign = signed ? (deg < 0 ? "-" : "+") : "";
        return sign + String.format(Locale.ROOT, unit == 15 ? "%02d %02d %05.2f" : "%02d %02d %04.1f",
                t / (3600L * digits), t / (60L * digits) % 60, (t % (60L * digits)) / (double) digits);
    }

    /**
     * WSDL on GET (…/soap?wsdl), else the SOAP answer of countInCone(ra, dec, sr): the number of
     * objects within sr degrees. Arguments may be inline or multiRefs (href="#id").
     */
    private void soap(HttpExchange ex, byte[] body) throws Exception {
        if (ex.getRequestMethod().equals("GET")) {
            try (InputStream in = VOServiceServer.class.getResourceAsStream("catalogue.wsdl")) {
                String wsdl = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                send(ex, 200, XML, wsdl.replace("$ENDPOINT", base + "/soap"));
            }
            return;
        }
        String response;
        int status = 200;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element soapBody = (Element) f.newDocumentBuilder().parse(new ByteArrayInputStream(body))
                    .getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0);
            List<Element> children = elements(soapBody);
            Element op = children.get(0);
            if (!op.getLocalName().equals("countInCone")) {
                throw new IllegalArgumentException("unknown operation " + op.getLocalName());
            }
            List<Double> args = new ArrayList<>();
            for (Element arg : elements(op)) {
                String href = arg.getAttribute("href");
                for (Element e : children) {
                    if (href.startsWith("#") && e.getAttribute("id").equals(href.substring(1))) {
                        arg = e;
                    }
                }
                args.add(Double.parseDouble(arg.getTextContent().trim()));
            }
            Catalogue.Table t = catalogue.table("objects");
            int n = 0;
            for (String[] row : t.rows) {
                if (Catalogue.distance(args.get(0), args.get(1), t.number(row, "ra"), t.number(row, "dec")) <= args.get(2)) {
                    n++;
                }
            }
            response = "<ns1:countInConeResponse soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\""
                    + " xmlns:ns1=\"" + SOAP_NS + "\"><count xsi:type=\"xsd:int\">" + n + "</count></ns1:countInConeResponse>";
        } catch (Exception e) {
            status = 500;
            response = "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>"
                    + Catalogue.esc(String.valueOf(e)) + "</faultstring></soapenv:Fault>";
        }
        send(ex, status, XML, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
                + "<soapenv:Body>" + response + "</soapenv:Body></soapenv:Envelope>");
    }

    private static List<Element> elements(Node parent) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                list.add((Element) n);
            }
        }
        return list;
    }

    /**
     * A FITS primary header (no data) of the image or spectrum whose access URL ends in path.
     */
    private void data(HttpExchange ex, String path) throws IOException {
        for (String name : new String[] {"images", "spectra"}) {
            Catalogue.Table t = catalogue.table(name);
            for (String[] row : t.rows) {
                if (row[t.index("acref")].endsWith(path)) {
                    StringBuilder h = new StringBuilder();
                    card(h, "SIMPLE", "T");
                    card(h, "BITPIX", "8");
                    card(h, "NAXIS", "0");
                    card(h, "OBJECT", "'" + row[t.index("title")] + "'");
                    card(h, "RA", row[t.index("ra")]);
                    card(h, "DEC", row[t.index("dec")]);
                    card(h, "EQUINOX", "2000.0");
                    h.append(String.format("%-80s", "END"));
                    while (h.length() % 2880 != 0) {
                        h.append(' ');
                    }
                    send(ex, 200, "application/fits", h.toString());
                    return;
                }
            }
        }
        send(ex, 404, "text/plain", "not found: " + path + "\n");
    }

    private static void card(StringBuilder h, String key, String value) {
        h.append(String.format(value.startsWith("'") ? "%-8s= %-70s" : "%-8s= %20s%50s", key, value, ""));
    }

    private static double number(Map<String, String> p, String key) {
        return numbers(p, key)[0];
    }

    private static double[] numbers(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null) {
            throw new IllegalArgumentException(key + " is required");
        }
        try {
            String[] s = v.split(",");
            double[] d = new double[s.length];
            for (int i = 0; i < s.length; i++) {
                d[i] = Double.parseDouble(s[i].trim());
            }
            return d;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("bad value " + key + "=" + v);
        }
    }

    /** key=value pairs of a query string or form body (keys case ignored). */
    private static Map<String, String> params(String query) {
        Map<String, String> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(type.contains("8859") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
