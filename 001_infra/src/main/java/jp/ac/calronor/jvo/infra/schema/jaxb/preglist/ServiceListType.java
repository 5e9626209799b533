package jp.ac.calronor.jvo.infra.schema.jaxb.preglist;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ServiceListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ServiceListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ServiceInfo" type="{http://jvo.calronor.ac.jp/xml/PubRegList}ServiceInfoType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceListType", propOrder = {
    "serviceInfo"
})
public class ServiceListType {

	// Stays null until first access. A null list and an empty one both marshal to no ServiceInfo
	// elements.
	@XmlElement(name = "ServiceInfo")
	protected List<ServiceInfoType> serviceInfo;

	/**
	 * Gets the value of the serviceInfo property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the serviceInfo property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getServiceInfo().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ServiceInfoType }
	 * 
	 * 
	 */
	public List<ServiceInfoType> getServiceInfo() {
		// Created on demand, so this getter never returns null. Callers add to the live list,
		// since no setter exists.
		if (serviceInfo == null) {
			serviceInfo = new ArrayList<ServiceInfoType>();
		}
		return this.serviceInfo;
	}

}
