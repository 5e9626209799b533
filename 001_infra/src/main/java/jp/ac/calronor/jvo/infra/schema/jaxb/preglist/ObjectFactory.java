package jp.ac.calronor.jvo.infra.schema.jaxb.preglist;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the jp.ac.calronor.jvo.infra.schema.jaxb.preglist package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * This namespace must match the XmlElementDecl below and package-info. If it differs, the root
	 * element is not recognised on unmarshal.
	 */
	private final static QName _PublishingRegistryList_QNAME = new QName("http://jvo.calronor.ac.jp/xml/PubRegList", "PublishingRegistryList");

	/**
	 * Create a new ObjectFactory.
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create a new PublishingRegistryListType object.
	 * 
	 */
	public PublishingRegistryListType createPublishingRegistryListType() {
		return new PublishingRegistryListType();
	}

	/**
	 * Create a new ServiceInfoType object.
	 * 
	 */
	public ServiceInfoType createServiceInfoType() {
		return new ServiceInfoType();
	}

	/**
	 * Create a new ServiceListType object.
	 * 
	 */
	public ServiceListType createServiceListType() {
		return new ServiceListType();
	}

	/**
	 * Create a new PublishingRegistryInfoType object.
	 * 
	 */
	public PublishingRegistryInfoType createPublishingRegistryInfoType() {
		return new PublishingRegistryInfoType();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link PublishingRegistryListType }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jvo.calronor.ac.jp/xml/PubRegList", name = "PublishingRegistryList")
	public JAXBElement<PublishingRegistryListType> createPublishingRegistryList(PublishingRegistryListType value) {
		// Wraps the list as the global PublishingRegistryList element, and the null scope marks it
		// global. Marshal this wrapper rather than the bare type, which has no XmlRootElement.
		return new JAXBElement<PublishingRegistryListType>(_PublishingRegistryList_QNAME, PublishingRegistryListType.class, null, value);
	}

}
