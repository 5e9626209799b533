package jp.ac.calronor.jvo.infra.schema.jaxb.voregistry.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Service;

/**
 * 
 * 
 * <pre>
 * Registry provides metadata describing a registry or registries.
 *       full indicates whether the description give allows harvesting of
 *       all records or only those managed by this registry
 *       managedAuthority identifies any authorities this registry manages.  If
 *       this is a full registry, it will almost always manage itself.  This
 *       list MAY have an asterisks suffix, indicating that as well as the listed
 *       authority identifiers, this resoure acts as a registry for resources with
 *       this authority prefix.
 * </pre>
 * 
 * 
 * <p>Java class for Registry complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Registry">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VOResource/v1.0}Service">
 *       &lt;sequence>
 *         &lt;element name="full" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="managedAuthority" type="{http://www.w3.org/2001/XMLSchema}Name" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Registry", propOrder = {
		"full",
		"managedAuthority"
})
public class Registry
		extends Service
{

	// Primitive boolean because full is mandatory. An unset instance holds false, and the element
	// is always written.
	protected boolean full;
	// Stays null until the getter is first called. An empty list writes no managedAuthority
	// elements (minOccurs=0). Entries keep insertion order and duplicates are kept.
	protected List<String> managedAuthority;

	/**
	 * Gets the value of the full property.
	 * 
	 */
	public boolean isFull() {
		return full;
	}

	/**
	 * Sets the value of the full property.
	 * 
	 */
	public void setFull(boolean value) {
		this.full = value;
	}

	/**
	 * Gets the value of the managedAuthority property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the managedAuthority property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getManagedAuthority().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 * 
	 * 
	 */
	public List<String> getManagedAuthority() {
		// Lazy creation means the getter never returns null. Since there is no setter, callers
		// change this list in place.
		if (managedAuthority == null) {
			managedAuthority = new ArrayList<String>();
		}
		return this.managedAuthority;
	}

}
