package jp.ac.calronor.jvo.infra.schema.jaxb.voregistry.v1_0;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the jp.ac.calronor.jvo.infra.schema.jaxb.voregistry.v1_0 package.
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
public class ObjectFactory
{


	/**
	 * Constructor
	 */
	public  ObjectFactory ()
	{
	}


	/**
	 *	Create method
	 */
	public  Harvest  createHarvest ()
	{
		// @XmlRegistry lets JAXB find these methods. Each one returns a new empty instance whose
		// fields are null, false or 0 until set.
		return  ( new  Harvest ());
	}


	/**
	 *	Create method
	 */
	public  OAIHTTP  createOAIHTTP ()
	{
		return  ( new  OAIHTTP ());
	}


	/**
	 *	Create method
	 */
	public  Search  createSearch ()
	{
		return  ( new  Search ());
	}


	/**
	 *	Create method
	 */
	public  Registry  createRegistry ()
	{
		return  ( new  Registry ());
	}


	/**
	 *	Create method
	 */
	public  Authority  createAuthority ()
	{
		return  ( new  Authority ());
	}


	/**
	 *	Create method
	 */
	public  OAISOAP  createOAISOAP ()
	{
		return  ( new  OAISOAP ());
	}
}
