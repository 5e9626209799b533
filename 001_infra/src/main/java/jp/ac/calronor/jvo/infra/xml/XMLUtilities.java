/*
 * Converts between XML strings and JAXB objects or Axis 1.4 beans, choosing the binding from the
 * document or from the object. Reading by namespace first peeks at the root element with StAX.
 * Registry records are then unmarshalled as Resource through one combined context, which resolves
 * xsi:type subclasses; VOTable documents use a package looked up in contextPathMap. JAXB contexts
 * are built lazily under the class lock and cached in contextMap, keyed by package path or class
 * name. The Axis path shares one lazily built MessageContext whose type mapping registerAxisType
 * fills from AXIS_TYPES, and both Axis reading and Axis writing synchronize on it.
 */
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
import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;

import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.data.Namespace;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Resource;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.ResourceForRI;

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

    /**
     * レジストリ・レコード（VOResource 1.0 と拡張スキーマ）のJAXBパッケージ。xsi:typeで指定された
     * Resourceのサブクラスを解決できるよう、まとめて一つのコンテキストにする。
     */
    private static final String REGISTRY_CONTEXT_PATH = "jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0"
        + ":jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0"
        + ":jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1"
        + ":jp.ac.calronor.jvo.infra.schema.jaxb.voregistry.v1_0"
        + ":jp.ac.calronor.jvo.infra.schema.jaxb.standards.v1_0"
        + ":jp.ac.calronor.jvo.infra.schema.jaxb.cone.v1_0"
        + ":jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_0"
        + ":jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_1"
        + ":jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v0_4"
        + ":jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v1_0"
        + ":jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0"
        + ":jp.ac.calronor.jvo.infra.schema.jaxb.vositables.v1_0"
        + ":jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30";

    static {
        // Only VOTable namespaces are listed here; registry records are handled before this map is
        // consulted, and any other root namespace is rejected as unsupported.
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
        // Only the root element's namespace chooses the binding, so the text is parsed twice: once
        // with StAX here and once by JAXB.
        String namespace = getRootNamespace(xml);
        if (Namespace.NS_RegistryIF_V1.equals(namespace) || Namespace.NS_VOResource_V1.equals(namespace)) {
            // ri:Resource (vr:Resource) の要素宣言は無いので、Resourceとして読み、xsi:typeのサブクラスを返す
            try {
                // Unmarshalling against the declared type Resource lets JAXB build the subclass
                // named by xsi:type, since the combined context knows every extension package;
                // getValue then drops the JAXBElement wrapper.
                return getContext(REGISTRY_CONTEXT_PATH).createUnmarshaller()
                    .unmarshal(new StreamSource(new StringReader(xml)), Resource.class).getValue();
            } catch (JAXBException e) {
                throw new VOException("failed to deserialize : " + e, e);
            }
        }
        // Example: a VOTable 1.2 root namespace yields the votable.v1_2 package, while a root in
        // no namespace gives an empty string, which has no entry and is refused.
        String contextPath = contextPathMap.get(namespace);
        if (contextPath == null) {
            throw new VOException("unsupported namespace : " + namespace);
        }
        try {
            // The result may be a JAXBElement or a root-annotated object;
            // JAXBIntrospector.getValue unwraps the first kind and returns the second unchanged.
            Object obj = getContext(contextPath).createUnmarshaller().unmarshal(new StringReader(xml));
            return JAXBIntrospector.getValue(obj);
        } catch (JAXBException e) {
            throw new VOException("failed to deserialize : " + e, e);
        }
    }

    /**
     * XML文字列を変換する。axis が true なら、VOResource 1.0 の文書をルート要素の xsi:type が示す
     * Axis 1.4 のビーン (schema.axis.voresource.v1_0.Resource とその派生クラス) に、false なら
     * deserialize(String) と同じく JAXB オブジェクトに変換する。
     *
     * @param xml XML文字列
     * @param axis Axis のビーンにするかどうか
     * @return Axis のビーンまたは JAXB オブジェクト
     * @throws VOException 変換に失敗した場合
     */
    public static Object deserialize(String xml, boolean axis) throws VOException {
        // With axis false, the document takes the namespace-based JAXB path of
        // deserialize(String).
        if (!axis) {
            return deserialize(xml);
        }
        try {
            org.apache.axis.MessageContext mc = getAxisContext();
            // An XML declaration at the very start is stripped, because it cannot stand inside the
            // SOAP body the document is wrapped in.
            String body = xml.replaceFirst("^\\s*<\\?xml[^>]*\\?>", "");
            // The shared MessageContext stays locked for the whole parse; serializeAxis takes the
            // same lock.
            synchronized (mc) {
                // Axis reads a body element of a SOAP envelope, so the document is wrapped in one
                org.apache.axis.Message msg = new org.apache.axis.Message(
                    "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                    + body + "</soapenv:Body></soapenv:Envelope>");
                msg.setMessageContext(mc);
                org.apache.axis.message.MessageElement element
                    = (org.apache.axis.message.MessageElement) msg.getSOAPEnvelope().getFirstBody();
                // The root element's xsi:type names the bean class to build; without one, the
                // record is read as the base vr:Resource type.
                javax.xml.namespace.QName type = element.getType();
                if (type == null) {
                    type = AXIS_RESOURCE;
                }
                // The bean class is resolved through the type mapping that getAxisContext
                // registered, and any exception is wrapped in a VOException below.
                return element.getValueAsType(type);
            }
        } catch (Exception e) {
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
            // The caller names the root class, so no namespace check is made; the context comes
            // from the class's package when that package has an ObjectFactory.
            JAXBElement<?> elem = getContext(c).createUnmarshaller()
                .unmarshal(new StreamSource(new StringReader(xml)), c);
            return elem.getValue();
        } catch (JAXBException e) {
            throw new VOException("failed to deserialize : " + e, e);
        }
    }

    /**
     * JAXBオブジェクトをXML文字列（整形済み）に変換する。Axis 1.4 のビーンは Axis の
     * シリアライザで書く（serializeAxis）。
     *
     * @param obj JAXBオブジェクト（またはJAXBElement）、または Axis のビーン
     * @return XML文字列
     * @throws VOException 変換に失敗した場合
     */
    public static String serialize(Object obj) throws VOException {
        // Any class with Axis type information is treated as an Axis bean and handed to
        // serializeAxis before any JAXB handling.
        if (org.apache.axis.description.TypeDesc.getTypeDescForClass(obj.getClass()) != null) {
            return serializeAxis(obj);
        }
        try {
            // For a JAXBElement, the declared type rather than the wrapper class picks the
            // context.
            Class<?> c = (obj instanceof JAXBElement) ? ((JAXBElement<?>) obj).getDeclaredType() : obj.getClass();
            JAXBContext context;
            // Registry records use the combined registry context instead of their own class's
            // context, so that every extension subclass can be written.
            if (obj instanceof ResourceForRI || obj instanceof Resource) {
                // レジストリ・レコードは ri:Resource（ResourceForRI）または vr:Resource として、
                // 実際のクラスをxsi:typeに書く
                String ns = (obj instanceof ResourceForRI) ? Namespace.NS_RegistryIF_V1 : Namespace.NS_VOResource_V1;
                Resource res = (obj instanceof ResourceForRI) ? ((ResourceForRI) obj).getResource() : (Resource) obj;
                // Wrapping with the declared type Resource makes the marshaller add xsi:type
                // whenever res is a subclass; a ResourceForRI contributes only its inner resource,
                // under the ri namespace.
                obj = new JAXBElement<Resource>(new QName(ns, "Resource"), Resource.class, res);
                context = getContext(REGISTRY_CONTEXT_PATH);
            } else {
                context = getContext(c);
            }
            Marshaller m = context.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            StringWriter sw = new StringWriter();
            m.marshal(obj, sw);
            return sw.toString();
        } catch (JAXBException e) {
            throw new VOException("failed to serialize : " + e, e);
        }
    }

    /**
     * Axis のビーンを Axis 1.4 のシリアライザで XML 文字列（整形済み）に変換する。VOResource の
     * レコードは ri:Resource 要素として、派生クラスなら xsi:type を付けて書く。
     */
    private static String serializeAxis(Object obj) throws VOException {
        try {
            org.apache.axis.MessageContext mc = getAxisContext();
            StringWriter writer = new StringWriter();
            synchronized (mc) {
                org.apache.axis.encoding.SerializationContext context
                    = new org.apache.axis.encoding.SerializationContext(writer, mc);
                // Output is indented, and multiRefs are turned off so shared objects are written
                // inline instead of as href references.
                context.setPretty(true);
                context.setDoMultiRefs(false);
                javax.xml.namespace.QName type
                    = org.apache.axis.description.TypeDesc.getTypeDescForClass(obj.getClass()).getXmlType();
                // By default, the element is named after the bean's own XML type.
                javax.xml.namespace.QName name = type;
                // Records are written as ri:Resource with the declared type vr:Resource, the same
                // base type that deserialize with axis true falls back to when no xsi:type is
                // present.
                if (obj instanceof jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Resource) {
                    name = new javax.xml.namespace.QName(Namespace.NS_RegistryIF_V1, "Resource");
                    type = AXIS_RESOURCE;
                }
                // Writes obj under name with the chosen declared type and its real class into the
                // local writer, whose text is read after the lock is released.
                context.serialize(name, null, obj, type, obj.getClass(), Boolean.FALSE, Boolean.FALSE);
            }
            return writer.toString();
        } catch (Exception e) {
            throw new VOException("failed to serialize : " + e, e);
        }
    }

    /**
     * Base record type vr:Resource: the declared type used when writing records, and the type
     * assumed when a root element being read has no xsi:type.
     */
    private static final javax.xml.namespace.QName AXIS_RESOURCE
        = new javax.xml.namespace.QName(Namespace.NS_VOResource_V1, "Resource");

    /**
     * Axis のビーンとして読み書きするレコードの種類。参照先のクラスは registerAxisType が加える。
     */
    private static final Class<?>[] AXIS_TYPES = {
        jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Organisation.class,
        jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.WebBrowser.class,
        jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.WebService.class,
        jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.CatalogService.class,
        jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.DataCollection.class,
        jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.ParamHTTP.class,
        jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.Authority.class,
        jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.Registry.class,
        jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.OAIHTTP.class,
        jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.OAISOAP.class,
        jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.Harvest.class,
        jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.Search.class,
        jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.TableAccess.class,
        jp.ac.calronor.jvo.infra.schema.axis.cone.v1_0.ConeSearch.class,
        jp.ac.calronor.jvo.infra.schema.axis.siap.v1_0.SimpleImageAccess.class,
        jp.ac.calronor.jvo.infra.schema.axis.ssap.v1_0.SimpleSpectralAccess.class,
        jp.ac.calronor.jvo.infra.schema.axis.standard.v1_0.EndorsedVersion.class,
    };

    /**
     * Built once by getAxisContext and shared afterwards; reads and writes synchronize on it.
     */
    private static org.apache.axis.MessageContext axisContext;

    /**
     * Axis の読み書きに使う MessageContext（literal、xsi:type は型が宣言と異なるときだけ）。
     */
    private static synchronized org.apache.axis.MessageContext getAxisContext() throws Exception {
        // Built lazily a single time under the class lock; every later call returns the same
        // context.
        if (axisContext == null) {
            org.apache.axis.encoding.TypeMappingRegistryImpl tmr = new org.apache.axis.encoding.TypeMappingRegistryImpl();
            // The empty key selects the literal type mapping, matching the empty encoding style
            // set below.
            org.apache.axis.encoding.TypeMapping tm = tmr.getOrMakeTypeMapping("");
            // One set is shared across all record types, so a class reached from several of them
            // is registered only once.
            java.util.Set<Class<?>> registered = new java.util.HashSet<Class<?>>();
            for (int i = 0; i < AXIS_TYPES.length; i++) {
                registerAxisType(tm, AXIS_TYPES[i], registered);
            }
            // the concrete kinds of a column's dataType are read into TableDataType
            String[] dataTypes = {"TAPType", "VOTableType"};
            for (int i = 0; i < dataTypes.length; i++) {
                javax.xml.namespace.QName q = new javax.xml.namespace.QName(Namespace.NS_VODataService_V1_1, dataTypes[i]);
                // Only a deserializer is supplied and the serializer is null, so both dataType
                // kinds are read into TableDataType as simple values but are not written through
                // this mapping.
                tm.register(jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.TableDataType.class, q, null,
                    new org.apache.axis.encoding.ser.SimpleDeserializerFactory(
                        jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.TableDataType.class, q));
            }
            // An AxisClient engine backs the context, and the registry built above supplies its
            // type mappings.
            axisContext = new org.apache.axis.MessageContext(new org.apache.axis.client.AxisClient());
            axisContext.setTypeMappingRegistry(tmr);
            // An empty encoding style means literal XML without SOAP encoding.
            axisContext.setEncodingStyle("");
        }
        return axisContext;
    }

    /**
     * cls を Axis の型情報が示す型名で登録し、続けてその親クラスとプロパティのクラスを登録する。
     */
    public static void registerAxisType(org.apache.axis.encoding.TypeMapping tm, Class<?> cls, java.util.Set<Class<?>> registered)
        throws java.beans.IntrospectionException {
        // Array types are reduced to their element class, so an array property of any depth
        // registers its element class.
        while (cls.isArray()) {
            cls = cls.getComponentType();
        }
        org.apache.axis.description.TypeDesc desc = org.apache.axis.description.TypeDesc.getTypeDescForClass(cls);
        // Stops at classes without Axis type information and at classes already present in
        // registered; the second check also ends cycles between beans that refer to each other.
        if (desc == null || !registered.add(cls)) {
            return;
        }
        javax.xml.namespace.QName q = desc.getXmlType();
        // Each class gets its own bean serializer factory and deserializer factory under the XML
        // type its TypeDesc declares.
        tm.register(cls, q,
            org.apache.axis.encoding.ser.BaseSerializerFactory.createFactory(org.apache.axis.encoding.ser.BeanSerializerFactory.class, cls, q),
            org.apache.axis.encoding.ser.BaseDeserializerFactory.createFactory(org.apache.axis.encoding.ser.BeanDeserializerFactory.class, cls, q));
        // The superclass chain is walked next, ending at the first class that has no type
        // information.
        registerAxisType(tm, cls.getSuperclass(), registered);
        // The Introspector lists inherited properties too, and also class, whose type Class has no
        // TypeDesc and is therefore skipped.
        java.beans.PropertyDescriptor[] props = java.beans.Introspector.getBeanInfo(cls).getPropertyDescriptors();
        for (int i = 0; i < props.length; i++) {
            // Indexed properties without plain access report a null type and are skipped.
            if (props[i].getPropertyType() != null) {
                registerAxisType(tm, props[i].getPropertyType(), registered);
            }
        }
    }

    /**
     * ルート要素の名前空間URIを返す（名前空間が無い場合は空文字）。
     */
    private static String getRootNamespace(String xml) throws VOException {
        try {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            // DTD support is turned off before reading.
            factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
            XMLStreamReader reader = factory.createXMLStreamReader(new StringReader(xml));
            while (reader.hasNext()) {
                // Only the first start element is inspected; anything before it, such as comments,
                // is skipped, and nothing after it is read.
                if (reader.next() == XMLStreamReader.START_ELEMENT) {
                    String ns = reader.getNamespaceURI();
                    // A root in no namespace yields an empty string instead of null, so callers
                    // always get a string to compare and to look up.
                    return (ns == null) ? "" : ns;
                }
            }
        } catch (XMLStreamException e) {
            throw new VOException("failed to parse : " + e, e);
        }
        // Reached when the stream ends without any start element.
        throw new VOException("no root element");
    }

    /**
     * Static synchronized, so it shares the class lock with getAxisContext and with the
     * synchronized block in getContext(Class); each context path is built once and then reused.
     */
    private static synchronized JAXBContext getContext(String contextPath) throws JAXBException {
        JAXBContext context = contextMap.get(contextPath);
        if (context == null) {
            // Built with this class's class loader, so the packages must be visible to it; several
            // packages can be joined with colons, as in REGISTRY_CONTEXT_PATH.
            context = JAXBContext.newInstance(contextPath, XMLUtilities.class.getClassLoader());
            contextMap.put(contextPath, context);
        }
        return context;
    }

    /**
     * クラスのパッケージにObjectFactoryがあればパッケージから、無ければクラスからコンテキストを作る。
     */
    private static JAXBContext getContext(Class<?> c) throws JAXBException {
        // The probe loads ObjectFactory without initializing it; if it is found, the whole package
        // is bound and getContext(pkg) is used instead.
        String pkg = c.getPackage().getName();
        try {
            Class.forName(pkg + ".ObjectFactory", false, c.getClassLoader());
        } catch (ClassNotFoundException e) {
            // Uses the same class lock as the static synchronized methods, because contextMap is
            // shared; a context built from a single class is cached under the class's full name.
            synchronized (XMLUtilities.class) {
                JAXBContext context = contextMap.get(c.getName());
                if (context == null) {
                    context = JAXBContext.newInstance(c);
                    contextMap.put(c.getName(), context);
                }
                return context;
            }
        }
        // The package path is cached like any other context path and is built with this class's
        // class loader.
        return getContext(pkg);
    }
}
