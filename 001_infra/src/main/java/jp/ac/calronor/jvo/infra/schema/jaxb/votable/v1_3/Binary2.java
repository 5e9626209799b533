package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Binary2 complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Binary2", propOrder = {"stream"})
public class Binary2 {

    // Same shape as Binary but a separate type, so it binds only to BINARY2. The field name must
    // match propOrder.
    @XmlElement(name = "STREAM", required = true)
    protected Stream stream;

    /**
     * Gets the value of the stream property.
     * 
     * possible object is
     * {@link Stream }     
     * @return stream
     */
    public Stream getSTREAM() {
      return stream;
    }

    /**
     * Sets the value of the stream property.
     * 
     * allowed object is
     * {@link Stream }     
     * @param value stream
     */
    public void setSTREAM(Stream value) {
        // Null is accepted here, and the STREAM element is then left out when marshalling.
        this.stream = value;
    }

}
