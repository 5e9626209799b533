package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Interface;

/**
 * <p>
 * Java class for ParamHTTP complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <p>
 *
 * <pre>
 * &lt;complexType name="ParamHTTP">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VOResource/v1.0}Interface">
 *       &lt;sequence>
 *         &lt;element name="queryType" type="{http://www.ivoa.net/xml/VODataService/v1.0}HTTPQueryType"/>
 *         &lt;element name="resultType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="param" type="{http://www.ivoa.net/xml/VODataService/v1.0}InputParam" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParamHTTP", propOrder = {
        "queryType",
        "resultType",
        "param"
})
public class ParamHTTP
        extends Interface {

    // Required by the schema, but it may stay null here until set.
    protected HTTPQueryType queryType;
    // Free-text result type, marshalled as given. Null omits the element.
    protected String resultType;
    // Written after queryType and resultType, as propOrder dictates.
    protected List<InputParam> param;

    /**
     * Gets the value of the queryType property.
     *
     * @return possible object is {@link HTTPQueryType }
     */
    public HTTPQueryType getQueryType() {
        // Null when the element was absent.
        return queryType;
    }

    /**
     * Sets the value of the queryType property.
     *
     * @param value allowed object is {@link HTTPQueryType }
     */
    public void setQueryType(HTTPQueryType value) {
        this.queryType = value;
    }

    /**
     * Gets the value of the resultType property.
     *
     * @return possible object is {@link String }
     */
    public String getResultType() {
        // Returns the stored string unchanged, or null.
        return resultType;
    }

    /**
     * Sets the value of the resultType property.
     *
     * @param value allowed object is {@link String }
     */
    public void setResultType(String value) {
        this.resultType = value;
    }

    /**
     * Gets the value of the param property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the param property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getParam().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link InputParam }
     */
    public List<InputParam> getParam() {
        // The list is created on first access. InputParams are marshalled in list order.
        if (param == null) {
            param = new ArrayList<InputParam>();
        }
        return this.param;
    }

}
