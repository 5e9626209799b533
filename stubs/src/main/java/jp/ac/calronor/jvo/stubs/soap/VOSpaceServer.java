package jp.ac.calronor.jvo.stubs.soap;

/*
 * Stand-in for a VOSpace service (VOSpace 1.1 contract): it keeps its nodes in memory and
 * answers CreateNode by storing the node under its uri and sending it back; a uri already held
 * is refused with a DuplicateNode fault.
 * Run: java jp.ac.calronor.jvo.stubs.soap.VOSpaceServer <port>
 */

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class VOSpaceServer extends SoapServer {
    public static final String CONTRACT = "http://www.ivoa.net/xml/VOSpaceContract-v1.1-rc3";

    private final Map<String, Element> nodes = new HashMap<>();

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: java " + VOSpaceServer.class.getName() + " <port>");
            System.exit(1);
        }
        String url = new VOSpaceServer().start(Integer.parseInt(args[0])).toString();
        System.out.println("VOSpace stand-in at " + url + " (CreateNode)");
    }

    @Override
    protected synchronized Element answer(Element request, Document out) throws Exception {
        if (!"CreateNode".equals(request.getLocalName())) {
            throw new UnsupportedOperationException("unsupported operation : " + request.getLocalName());
        }
        Element node = firstElement(request);
        String uri = node.getAttribute("uri");
        if (nodes.containsKey(uri)) {
            throw new IllegalStateException("DuplicateNode : " + uri);
        }
        nodes.put(uri, node);
        Element response = out.createElementNS(CONTRACT, "vos:CreateNodeResponse");
        response.appendChild(copyAs(out, node, null, "node"));
        return response;
    }
}
