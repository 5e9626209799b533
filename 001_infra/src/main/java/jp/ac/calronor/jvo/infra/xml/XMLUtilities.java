package jp.ac.calronor.jvo.infra.xml;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Marshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;

import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.data.Namespace;

/**
 * XML文字列とJAXBオブジェクトの相互変換を行うユーティリティクラス。
 */
public class XMLUtilities {

    /**
     * ルート要素の名前空間URIと、その文書を読み込むJAXBパッケージ（コンテキストパス）の対応。
     */
    private static Map<String, String> contextPathMap = new HashMap<String, String>();

    /**
     * 生成済みのJAXBContext（コンテキストパスまたはクラス名をキーとする）
     */
    private static Map<String, JAXBContext> contextMap = new HashMap<String, JAXBContext>();

    static {
        contextPathMap.put(Namespace.NS_VOTABLE_V1_0, "jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0");
        contextPathMap.put(Namespace.NS_VOTABLE_V1_1, "jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1");
        contextPathMap.put(Namespace.NS_VOTABLE_V1_1_CDS, "jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1_cds");
        contextPathMap.put(Namespace.NS_VOTABLE_V1_2, "jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2");
        contextPathMap.put("http://www.ivoa.net/xml/VOTable/v1.3", "jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3");
    }

    /**
     * XML文字列を、ルート要素の名前空間から選んだJAXBパッケージのオブジェクトに変換する。
     *
     * @param xml XML文字列
     * @return JAXBオブジェクト
     * @throws VOException サポートしていない名前空間、または変換に失敗した場合
     */
    public static Object deserialize(String xml) throws VOException {
        String namespace = getRootNamespace(xml);
        String contextPath = contextPathMap.get(namespace);
        if (contextPath == null) {
            throw new VOException("unsupported namespace : " + namespace);
        }
        try {
            Object obj = getContext(contextPath).createUnmarshaller().unmarshal(new StringReader(xml));
            return JAXBIntrospector.getValue(obj);
        } catch (JAXBException e) {
            throw new VOException("failed to deserialize : " + e, e);
        }
    }

    /**
     * XML文字列を、指定したクラスのJAXBオブジェクトに変換する。
     *
     * @param xml XML文字列
     * @param c ルート要素に対応するクラス
     * @return JAXBオブジェクト
     * @throws VOException 変換に失敗した場合
     */
    public static Object deserialize(String xml, Class<?> c) throws VOException {
        try {
            JAXBElement<?> elem = getContext(c).createUnmarshaller()
                .unmarshal(new StreamSource(new StringReader(xml)), c);
            return elem.getValue();
        } catch (JAXBException e) {
            throw new VOException("failed to deserialize : " + e, e);
        }
    }

    /**
     * JAXBオブジェクトをXML文字列（整形済み）に変換する。
     *
     * @param obj JAXBオブジェクト（またはJAXBElement）
     * @return XML文字列
     * @throws VOException 変換に失敗した場合
     */
    public static String serialize(Object obj) throws VOException {
        try {
            Class<?> c = (obj instanceof JAXBElement) ? ((JAXBElement<?>) obj).getDeclaredType() : obj.getClass();
            Marshaller m = getContext(c).createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            StringWriter sw = new StringWriter();
            m.marshal(obj, sw);
            return sw.toString();
        } catch (JAXBException e) {
            throw new VOException("failed to serialize : " + e, e);
        }
    }

    /**
     * ルート要素の名前空間URIを返す（名前空間が無い場合は空文字）。
     */
    private static String getRootNamespace(String xml) throws VOException {
        try {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
            XMLStreamReader reader = factory.createXMLStreamReader(new StringReader(xml));
            while (reader.hasNext()) {
                if (reader.next() == XMLStreamReader.START_ELEMENT) {
                    String ns = reader.getNamespaceURI();
                    return (ns == null) ? "" : ns;
                }
            }
        } catch (XMLStreamException e) {
            throw new VOException("failed to parse : " + e, e);
        }
        throw new VOException("no root element");
    }

    private static synchronized JAXBContext getContext(String contextPath) throws JAXBException {
        JAXBContext context = contextMap.get(contextPath);
        if (context == null) {
            context = JAXBContext.newInstance(contextPath, XMLUtilities.class.getClassLoader());
            contextMap.put(contextPath, context);
        }
        return context;
    }

    /**
     * クラスのパッケージにObjectFactoryがあればパッケージから、無ければクラスからコンテキストを作る。
     */
    private static JAXBContext getContext(Class<?> c) throws JAXBException {
        String pkg = c.getPackage().getName();
        try {
            Class.forName(pkg + ".ObjectFactory", false, c.getClassLoader());
        } catch (ClassNotFoundException e) {
            synchronized (XMLUtilities.class) {
                JAXBContext context = contextMap.get(c.getName());
                if (context == null) {
                    context = JAXBContext.newInstance(c);
                    contextMap.put(c.getName(), context);
                }
                return context;
            }
        }
        return getContext(pkg);
    }
}
