package jp.ac.calronor.jvo.infra.schema.jaxb.voregistry.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * <pre>
 * Harvest provides additional metadata required when describing regsitry harvest interfaces.
 *       maxRecords limits the number of records found in a single OAI response.
 * </pre>
 * 
 * 
 * <p>Java class for Harvest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Harvest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VORegistry/v1.0}RegCapRestriction">
 *       &lt;sequence>
 *         &lt;element name="maxRecords" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Harvest", propOrder = {
		"maxRecords"
})
public class Harvest
		extends RegCapRestriction
{

	// Boxed Integer because maxRecords is optional (minOccurs=0). Null means the element is absent
	// and is not written. Search uses a primitive int that is always written.
	protected Integer maxRecords;

	/**
	 * Gets the value of the maxRecords property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getMaxRecords() {
		return maxRecords;
	}

	/**
	 * Sets the value of the maxRecords property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setMaxRecords(Integer value) {
		this.maxRecords = value;
	}

}
