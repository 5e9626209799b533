package jp.ac.calronor.jvo.infra.schema.jaxb.voregistry.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Capability;

/**
 * 
 * 
 * <pre>
 * The basic capability type is extended to define some common attributes for
 * registry capabilities.
 * </pre>
 * 
 * 
 * <p>Java class for RegCapRestriction complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RegCapRestriction">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VOResource/v1.0}Capability">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegCapRestriction")
@XmlSeeAlso({
	// @XmlSeeAlso makes a context built from this abstract base also bind Harvest and Search, so
	// each capability maps to its own subclass. A new subtype must be listed here.
	Harvest.class,
	Search.class
})
public abstract class RegCapRestriction
		extends Capability
{


}
