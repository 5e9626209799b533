package jp.ac.calronor.jvo.infra.schema.jaxb.voregistry.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Resource;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.ResourceName;

/**
 * 
 * 
 * <pre>
 *       managingOrg specifies the orgainzation that mananges/hosts this resource
 * </pre>
 * 
 * 
 * <p>Java class for Authority complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Authority">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VOResource/v1.0}Resource">
 *       &lt;sequence>
 *         &lt;element name="managingOrg" type="{http://www.ivoa.net/xml/VOResource/v1.0}ResourceName"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Authority", propOrder = {
		"managingOrg"
})
public class Authority
		extends Resource
{

	// The schema requires exactly one managingOrg, but the field has no required flag. So JAXB
	// leaves it null when the element is absent, and leaves the element out when writing a null
	// value.
	protected ResourceName managingOrg;

	/**
	 * Gets the value of the managingOrg property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ResourceName }
	 *     
	 */
	public ResourceName getManagingOrg() {
		return managingOrg;
	}

	/**
	 * Sets the value of the managingOrg property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ResourceName }
	 *     
	 */
	public void setManagingOrg(ResourceName value) {
		this.managingOrg = value;
	}

}
