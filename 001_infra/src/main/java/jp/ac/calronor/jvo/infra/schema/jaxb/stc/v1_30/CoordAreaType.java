package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for coordAreaType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="coordAreaType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}stcBaseType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}CoordInterval" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="coord_system_id" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "coordAreaType", propOrder = {
    "coordInterval"
})
@XmlSeeAlso({
    // Registers the two subclasses so that documents typed as either one bind to the right class
    // through this base type.
    AstroCoordAreaType.class,
    PixelCoordAreaType.class
})
public class CoordAreaType
    extends StcBaseType
{

    // Each entry is a JAXBElement, so different interval kinds keep their own element names and
    // share one list in document order. Entries must be wrapped with the intended element name.
    @XmlElementRef(name = "CoordInterval", namespace = "http://www.ivoa.net/xml/STC/stc-v1.30.xsd", type = JAXBElement.class, required = false)
    protected List<JAXBElement<? extends CoordIntervalType>> coordInterval;
    
    // IDREF: this holds the referenced object itself, not the id string. On marshal, the object
    // must carry an XmlID property, whose value is written here. On unmarshal, the object with
    // that ID in the same document is filled in.
    @XmlAttribute(name = "coord_system_id", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object coordSystemId;

    /**
     * Gets the value of the coordInterval property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the coordInterval property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCoordInterval().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link CoordIntervalType }{@code >}
     * {@link JAXBElement }{@code <}{@link SpectralIntervalType }{@code >}
     * {@link JAXBElement }{@code <}{@link RedshiftIntervalType }{@code >}
     * {@link JAXBElement }{@code <}{@link TimeIntervalType }{@code >}
     * {@link JAXBElement }{@code <}{@link AstroCoordIntervalType }{@code >}
     * {@link JAXBElement }{@code <}{@link PixelCoordIntervalType }{@code >}
     * 
     * 
     */
    public List<JAXBElement<? extends CoordIntervalType>> getCoordInterval() {
        if (coordInterval == null) {
            coordInterval = new ArrayList<JAXBElement<? extends CoordIntervalType>>();
        }
        return this.coordInterval;
    }

    /**
     * Gets the value of the coordSystemId property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getCoordSystemId() {
        return coordSystemId;
    }

    /**
     * Sets the value of the coordSystemId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setCoordSystemId(Object value) {
        this.coordSystemId = value;
    }

}
