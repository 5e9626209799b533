package jp.ac.calronor.jvo.stubs.soap;

/*
 * Stand-in for a remote SOAP service of the VO (base of RegistrySearchServer and VOSpaceServer):
 * an HTTP server on 127.0.0.1 that reads a SOAP 1.1 request, lets the subclass answer the body
 * element and sends the answer, or a SOAP fault with the message of what the subclass threw and
 * the detail it gives for it.
 */

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpServer;

public abstract class SoapServer {
    public static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    private HttpServer http;

    /**
     * Answers the first element of the request body; the answer is an element of out.
     */
    protected abstract Element answer(Element request, Document out) throws Exception;

    /**
     * Element of the fault's detail for what answer threw; null sends the fault without detail.
     */
    protected Element detail(Exception e, Document out) {
        return null;
    }

    /**
     * Starts serving at a free port of 127.0.0.1 and returns the endpoint URL.
     */
    public URL start() throws IOException {
        return start(0);
    }

    /**
     * Starts serving at the given port of 127.0.0.1 (0 for a free one) and returns the endpoint URL.
     */
    public URL start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            byte[] body;
            int status = 200;
            try (InputStream in = exchange.getRequestBody()) {
                Document out = newDocument();
                Element envelope = out.createElementNS(SOAP_ENV, "soapenv:Envelope");
                Element outBody = out.createElementNS(SOAP_ENV, "soapenv:Body");
                out.appendChild(envelope);
                envelope.appendChild(outBody);
                try {
                    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                    f.setNamespaceAware(true);
                    Document req = f.newDocumentBuilder().parse(in);
                    Element reqBody = (Element) req.getElementsByTagNameNS(SOAP_ENV, "Body").item(0);
                    outBody.appendChild(answer(firstElement(reqBody), out));
                } catch (Exception e) {
                    status = 500;
                    Element fault = out.createElementNS(SOAP_ENV, "soapenv:Fault");
                    append(out, fault, "faultcode", "soapenv:Server");
                    append(out, fault, "faultstring", String.valueOf(e.getMessage()));
                    Element detail = detail(e, out);
                    if (detail != null) {
                        append(out, fault, "detail", null).appendChild(detail);
                    }
                    outBody.appendChild(fault);
                }
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                TransformerFactory.newInstance().newTransformer().transform(new DOMSource(out), new StreamResult(buf));
                body = buf.toByteArray();
            } catch (Exception e) {
                throw new IOException(e);
            }
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        http.start();
        return new URL("http://127.0.0.1:" + http.getAddress().getPort() + "/");
    }

    public void stop() {
        http.stop(0);
    }

    protected static Document newDocument() throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().newDocument();
    }

    protected static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    /**
     * Text of the child element with the given local name, or null when it is absent.
     */
    protected static String childText(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName.equals(n.getLocalName())) {
                return n.getTextContent().trim();
            }
        }
        return null;
    }

    protected static Element append(Document doc, Element parent, String name, String text) {
        Element e = doc.createElement(name);
        e.setTextContent(text);
        parent.appendChild(e);
        return e;
    }

    /**
     * A copy of element in doc, renamed to the given name; attributes (namespace declarations
     * included) and content are kept.
     */
    protected static Element copyAs(Document doc, Element element, String ns, String qname) {
        Element copy = doc.createElementNS(ns, qname);
        for (int i = 0; i < element.getAttributes().getLength(); i++) {
            copy.setAttributeNodeNS((org.w3c.dom.Attr) doc.importNode(element.getAttributes().item(i), true));
        }
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            copy.appendChild(doc.importNode(n, true));
        }
        return copy;
    }
}
