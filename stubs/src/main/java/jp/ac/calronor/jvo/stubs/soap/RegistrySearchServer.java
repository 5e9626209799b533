package jp.ac.calronor.jvo.stubs.soap;

/*
 * Stand-in for the search interface of an IVOA registry (Registry Interface 1.0): it holds the
 * VOResource records of a folder (one *.xml file a record) and answers KeywordSearch with the
 * records whose text holds all (orValues false) or any (orValues true) of the keywords, from the
 * from-th one (1-based), at most max of them, as ri:VOResources. Other requests are refused with
 * a fault whose detail is an ri:ErrorResponse telling why.
 * Run: java jp.ac.calronor.jvo.stubs.soap.RegistrySearchServer <port> <folder of records>
 */

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RegistrySearchServer extends SoapServer {
    public static final String RI = "http://www.ivoa.net/xml/RegistryInterface/v1.0";

    private final File folder;

    public RegistrySearchServer(File folder) {
        this.folder = folder;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java " + RegistrySearchServer.class.getName() + " <port> <folder of VOResource records>");
            System.exit(1);
        }
        String url = new RegistrySearchServer(new File(args[1])).start(Integer.parseInt(args[0])).toString();
        System.out.println("registry search stand-in at " + url + " (KeywordSearch over the *.xml of " + args[1] + ")");
    }

    @Override
    protected Element answer(Element request, Document out) throws Exception {
        if (!"KeywordSearch".equals(request.getLocalName())) {
            throw new UnsupportedOperationException("unsupported operation : " + request.getLocalName());
        }
        String[] keywords = childText(request, "keywords").toLowerCase().split("\\s+");
        boolean or = "true".equals(childText(request, "orValues"));
        String from = childText(request, "from");
        String max = childText(request, "max");
        int first = from == null ? 1 : Integer.parseInt(from);
        int limit = max == null ? Integer.MAX_VALUE : Integer.parseInt(max);

        List<Element> found = new ArrayList<>();
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".xml"));
        Arrays.sort(files);
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        for (File file : files) {
            Element record = f.newDocumentBuilder().parse(file).getDocumentElement();
            String text = record.getTextContent().toLowerCase();
            int hits = 0;
            for (String k : keywords) {
                if (text.contains(k)) {
                    hits++;
                }
            }
            if (or ? hits > 0 : hits == keywords.length) {
                found.add(record);
            }
        }

        Element response = out.createElementNS(RI, "ri:KeywordSearchResponse");
        Element resources = out.createElementNS(RI, "ri:VOResources");
        response.appendChild(resources);
        int n = 0;
        for (int i = first - 1; i < found.size() && n < limit; i++, n++) {
            resources.appendChild(copyAs(out, found.get(i), RI, "ri:Resource"));
        }
        resources.setAttribute("from", String.valueOf(first));
        resources.setAttribute("numberReturned", String.valueOf(n));
        resources.setAttribute("more", String.valueOf(first - 1 + n < found.size()));
        return response;
    }

    @Override
    protected Element detail(Exception e, Document out) {
        Element error = out.createElementNS(RI, "ri:ErrorResponse");
        error.setTextContent(String.valueOf(e.getMessage()));
        return error;
    }
}
