package jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_0;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_0 package. 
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
	 * Create a new ObjectFactory.
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create a new ImageSize object.
	 * 
	 */
	public ImageSize createImageSize() {
		// No element declarations here. These types appear only nested in other elements or
		// through xsi:type.
		return new ImageSize();
	}

	/**
	 * Create a new Query object.
	 * 
	 */
	public Query createQuery() {
		// This is the SIA Query, separate from the cone search Query with the same simple name.
		// Import the right package.
		return new Query();
	}

	/**
	 * Create a new SimpleImageAccess object.
	 * 
	 */
	public SimpleImageAccess createSimpleImageAccess() {
		return new SimpleImageAccess();
	}

	/**
	 * Create a new SkyPos object.
	 * 
	 */
	public SkyPos createSkyPos() {
		return new SkyPos();
	}

	/**
	 * Create a new SkySize object.
	 * 
	 */
	public SkySize createSkySize() {
		return new SkySize();
	}

}
