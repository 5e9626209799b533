package jp.ac.calronor.jvo.infra.schema.jaxb.cone.v1_0;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the jp.ac.calronor.jvo.infra.schema.jaxb.cone.v1_0 package. 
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
	 * Create a new Query object.
	 * 
	 */
	public Query createQuery() {
		// This Query is the cone search type. It differs from the SIA Query that has the same
		// simple name.
		return new Query();
	}

	/**
	 * Create a new ConeSearch object.
	 * 
	 */
	public ConeSearch createConeSearch() {
		// No element declarations exist here. These types appear only nested in other elements or
		// through xsi:type.
		return new ConeSearch();
	}

}
