package jp.ac.calronor.jvo.infra.schema.jaxb.voregistry.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.WebService;

/**
 * 
 * 
 * <pre>
 * Represents an OAI Interface where SOAP is used as the transport.  It
 * extends basic interface to use the optional Protocol extension mechanism to
 * define what parameters are legal in the ListIdetnifiers and Listrecords queries.
 * </pre>
 * 
 * 
 * <p>Java class for OAISOAP complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OAISOAP">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VOResource/v1.0}WebService">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OAISOAP")
public class OAISOAP
		extends WebService
{


}
