
package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>Java class for anonymous complex type</p>.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 *
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://www.ivoa.net/xml/VOTable/v1.1}STREAM"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "stream"
})
@XmlRootElement(name = "BINARY")
public class BINARY {

    @XmlElement(name = "STREAM", required = true)
    protected STREAM stream;

    /**
     * Gets the value of the stream property.
     *
     * @return
     *     possible object is
     *     {@link STREAM }
     *
     */
    public STREAM getSTREAM() {
        return stream;
    }

    /**
     * Sets the value of the stream property.
     *
     * @param value
     *     allowed object is
     *     {@link STREAM }
     *
     */
    public void setSTREAM(STREAM value) {
        this.stream = value;
    }

}
