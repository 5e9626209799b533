package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30.StcDescriptionType;
import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Resource;

/**
 * <p>Java class for StandardSTC complex type.
 *
 * <pre>
 * &lt;complexType name="StandardSTC">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VOResource/v1.0}Resource">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ivoa.net/xml/STC/stc-v1.30.xsd}STCDescription" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StandardSTC", propOrder = {
    "stcDefinitions"
})
public class StandardSTC
    extends Resource
{

    // The schema requires at least one STCDescription. JAXB does not enforce this when
    // marshalling, so an empty list is written with no elements at all.
    @XmlElement(name = "STCDescription", namespace = "http://www.ivoa.net/xml/STC/stc-v1.30.xsd", required = true)
    protected List<StcDescriptionType> stcDefinitions;

    /**
     * StandardSTC must have at least one STC definition. Gets the value of the stcDefinitions property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
     * not a <CODE>set</CODE> method for the stcDefinitions property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getStcDefinitions().add(newItem);
     * </pre>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link StcDescriptionType }
     *
     *
     */
    public List<StcDescriptionType> getStcDefinitions() {
        // The list is created on first access, so callers never get null, and items added to it
        // are the ones that get marshalled.
        if (stcDefinitions == null) {
            stcDefinitions = new ArrayList<StcDescriptionType>();
        }
        return this.stcDefinitions;
    }

}
