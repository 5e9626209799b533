package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * type=vertexType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vertexType", propOrder = {
    "position",
    "smallCircle"
})
public class VertexType {

    // Required and nillable. A null position is written as xsi:nil, and xsi:nil on input gives
    // null.
    @XmlElement(name = "Position", required = true, nillable = true)
    protected Double2Type position;
    // Optional. A null field means no SmallCircle element at all. The wrapper carries the element
    // name and a nil flag separately from the value.
    @XmlElementRef(name = "SmallCircle", namespace = "http://www.ivoa.net/xml/STC/stc-v1.30.xsd", type = JAXBElement.class, required = false)
    protected JAXBElement<SmallCircleType> smallCircle;

    /**
     * Ruft den Wert der position-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Double2Type }
     *     
     */
    public Double2Type getPosition() {
        return position;
    }

    /**
     * Legt den Wert der position-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Double2Type }
     *     
     */
    public void setPosition(Double2Type value) {
        this.position = value;
    }

    /**
     * Ruft den Wert der smallCircle-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link SmallCircleType }{@code >}
     *     
     */
    public JAXBElement<SmallCircleType> getSmallCircle() {
        return smallCircle;
    }

    /**
     * Legt den Wert der smallCircle-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link SmallCircleType }{@code >}
     *     
     */
    public void setSmallCircle(JAXBElement<SmallCircleType> value) {
        this.smallCircle = value;
    }

}
