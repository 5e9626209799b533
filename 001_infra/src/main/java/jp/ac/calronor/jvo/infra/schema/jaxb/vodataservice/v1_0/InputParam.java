package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for InputParam complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <p>
 *
 * <pre>
 * &lt;complexType name="InputParam">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VODataService/v1.0}BaseParam">
 *       &lt;sequence>
 *         &lt;element name="dataType" type="{http://www.ivoa.net/xml/VODataService/v1.0}SimpleDataType"/>
 *       &lt;/sequence>
 *       &lt;attribute name="use" type="{http://www.ivoa.net/xml/VODataService/v1.0}ParamUse" default="optional" />
 *       &lt;attribute name="std" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InputParam", propOrder = {
        "dataType"
})
public class InputParam
        extends BaseParam {

    // Required by the schema but not checked here. It stays null until set.
    protected SimpleDataType dataType;
    // Boxed so an absent attribute stays null and is not marshalled. Defaults apply only in the
    // getters.
    @XmlAttribute(name = "use")
    protected ParamUse use;
    @XmlAttribute(name = "std")
    protected Boolean std;

    /**
     * Gets the value of the dataType property.
     *
     * @return possible object is {@link SimpleDataType }
     */
    public SimpleDataType getDataType() {
        return dataType;
    }

    /**
     * Sets the value of the dataType property.
     *
     * @param value allowed object is {@link SimpleDataType }
     */
    public void setDataType(SimpleDataType value) {
        this.dataType = value;
    }

    /**
     * Gets the value of the use property.
     *
     * @return possible object is {@link ParamUse }
     */
    public ParamUse getUse() {
        // A missing use attribute reads as OPTIONAL, matching the schema default.
        if (use == null) {
            return ParamUse.OPTIONAL;
        } else {
            return use;
        }
    }

    /**
     * Sets the value of the use property.
     *
     * @param value allowed object is {@link ParamUse }
     */
    public void setUse(ParamUse value) {
        // Null makes the getter report OPTIONAL again and leaves the attribute off the output.
        this.use = value;
    }

    /**
     * Gets the value of the std property.
     *
     * @return possible object is {@link Boolean }
     */
    public boolean isStd() {
        // A missing std attribute reads as true, the schema default. Note that this differs from
        // Format.isMIMEType, which defaults to false.
        if (std == null) {
            return true;
        } else {
            return std;
        }
    }

    /**
     * Sets the value of the std property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setStd(Boolean value) {
        // Null restores the default of true on read and omits the attribute on output.
        this.std = value;
    }

}
