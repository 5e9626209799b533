package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Binary complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Binary", propOrder = {"stream"})
public class Binary {

    // Bound by field access, so the setter is bypassed on unmarshal. The name "stream" must match
    // propOrder.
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
        // Null is accepted despite required=true, and the STREAM element is then omitted on
        // marshal.
        this.stream = value;
    }

}
