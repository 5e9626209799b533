package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Param complex type.

 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Param")
public class Param
    extends Field {

    /**
     * Adds the required value attribute to what Field carries. The text is stored as is and not
     * converted.
     */
    @XmlAttribute(name = "value", required = true)
    protected String paramValue;

    /**
     * Gets the value of the paramValue property.
     * 
     * possible object is
     * {@link String }     
     * @return paramValue
     */
    public String getParamValue() {
        return paramValue;
    }

    /**
     * Sets the value of the paramValue property.
     * 
     * allowed object is
     * {@link String }     
     */
    public void setParamValue(String value) {
        // Passing null drops the value attribute from marshalled output.
        this.paramValue = value;
    }

}
