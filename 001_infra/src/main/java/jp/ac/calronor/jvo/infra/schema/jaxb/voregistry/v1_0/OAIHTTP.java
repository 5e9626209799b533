package jp.ac.calronor.jvo.infra.schema.jaxb.voregistry.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Interface;

/**
 * 
 * 
 * <pre>
 * Represents an OAI Interface where HTTP is used as the transport.  It
 * extends basic interface to use the optionalProtocol extension mechanis. to
 * define what parameters are legal in the ListIdentifiers and ListRecords queries.
 * </pre>
 * 
 * 
 * <p>Java class for OAIHTTP complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OAIHTTP">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VOResource/v1.0}Interface">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OAIHTTP")
public class OAIHTTP
		extends Interface
{


}
