package jp.ac.calronor.jvo.infra.schema.jaxb.preglist;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PublishingRegistryListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PublishingRegistryListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PublishingRegistryInfo" type="{http://jvo.calronor.ac.jp/xml/PubRegList}PublishingRegistryInfoType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublishingRegistryListType", propOrder = {
    "publishingRegistryInfo"
})
public class PublishingRegistryListType {

	// Stays null until first access. A null list and an empty list both marshal to no
	// PublishingRegistryInfo elements.
	@XmlElement(name = "PublishingRegistryInfo")
	protected List<PublishingRegistryInfoType> publishingRegistryInfo;

	/**
	 * Gets the value of the publishingRegistryInfo property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the publishingRegistryInfo property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getPublishingRegistryInfo().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PublishingRegistryInfoType }
	 * 
	 * 
	 */
	public List<PublishingRegistryInfoType> getPublishingRegistryInfo() {
		// Created on demand, so this getter never returns null. With no setter, callers add to the
		// returned live list.
		if (publishingRegistryInfo == null) {
			publishingRegistryInfo = new ArrayList<PublishingRegistryInfoType>();
		}
		return this.publishingRegistryInfo;
	}

}
