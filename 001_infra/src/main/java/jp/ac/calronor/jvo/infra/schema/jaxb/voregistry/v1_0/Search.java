package jp.ac.calronor.jvo.infra.schema.jaxb.voregistry.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * <pre>
 * Search provides additional metadata required when describing registry search
 * interfaces.
 *       maxRecords limits the number of records returned in a single OAI response.
 * </pre>
 * 
 * 
 * <p>Java class for Search complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Search">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VORegistry/v1.0}RegCapRestriction">
 *       &lt;sequence>
 *         &lt;element name="maxRecords" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="extensionSearchSupport" type="{http://www.ivoa.net/xml/VORegistry/v1.0}ExtensionSearchSupport"/>
 *         &lt;element name="optionalProtocol" type="{http://www.ivoa.net/xml/VORegistry/v1.0}OptionalProtocol" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Search", propOrder = {
		"maxRecords",
		"extensionSearchSupport",
		"optionalProtocol"
})
public class Search
		extends RegCapRestriction
{

	// Primitive int, so it is always written. An unset value is written as 0, and a missing
	// element reads back as 0.
	protected int maxRecords;
	// The schema demands exactly one extensionSearchSupport, but the setter accepts null. A value
	// must therefore be set before marshalling to match the schema.
	@XmlElement(required = true)
	protected ExtensionSearchSupport extensionSearchSupport;
	// Created lazily by the getter. Order is kept, repeated X_QUERY entries are allowed, and an
	// empty list writes nothing (minOccurs=0).
	protected List<OptionalProtocol> optionalProtocol;

	/**
	 * Gets the value of the maxRecords property.
	 * 
	 */
	public int getMaxRecords() {
		return maxRecords;
	}

	/**
	 * Sets the value of the maxRecords property.
	 * 
	 */
	public void setMaxRecords(int value) {
		this.maxRecords = value;
	}

	/**
	 * Gets the value of the extensionSearchSupport property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ExtensionSearchSupport }
	 *     
	 */
	public ExtensionSearchSupport getExtensionSearchSupport() {
		return extensionSearchSupport;
	}

	/**
	 * Sets the value of the extensionSearchSupport property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ExtensionSearchSupport }
	 *     
	 */
	public void setExtensionSearchSupport(ExtensionSearchSupport value) {
		this.extensionSearchSupport = value;
	}

	/**
	 * Gets the value of the optionalProtocol property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the optionalProtocol property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getOptionalProtocol().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link OptionalProtocol }
	 * 
	 * 
	 */
	public List<OptionalProtocol> getOptionalProtocol() {
		// Never returns null. The returned list is the field itself, so changes go straight into
		// this object.
		if (optionalProtocol == null) {
			optionalProtocol = new ArrayList<OptionalProtocol>();
		}
		return this.optionalProtocol;
	}

}
