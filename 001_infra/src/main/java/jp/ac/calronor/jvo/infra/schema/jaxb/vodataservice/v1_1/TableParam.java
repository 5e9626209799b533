package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for TableParam complex type.
 *
 * <pre>
 * &lt;complexType name="TableParam">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VODataService/v1.1}BaseParam">
 *       &lt;sequence>
 *         &lt;choice minOccurs="0">
 *           &lt;element ref="{http://www.ivoa.net/xml/VODataService/v1.1}VOTable"/>
 *           &lt;element ref="{http://www.ivoa.net/xml/VODataService/v1.1}TAP"/>
 *         &lt;/choice>
 *         &lt;element name="flag" type="{http://www.w3.org/2001/XMLSchema}token" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="std" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableParam", propOrder = {
    "dataType",
    "flag"
})
public class TableParam
    extends BaseParam
{

    // With FIELD access, this unannotated field is bound as a child element. propOrder puts it
    // before flag, as in the schema sequence. The concrete subclass is written with xsi:type, and
    // null omits the element.
    protected TableDataType dataType;
    // The adapter collapses whitespace in each flag when reading, matching xs:token. "  a   b "
    // becomes "a b".
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> flag;
    // A Boolean rather than a boolean, so that "attribute absent" (null) stays distinct from
    // false.
    @XmlAttribute(name = "std")
    protected Boolean std;

    /**
     *
     * (optional) data type. xsi:type="vs:TAP" is for TAPTable/capable service and xsi:type="vs:VOTable" is for VOTable compatible datasets. If the datatype is not given, the datatype from a stored
     * procedure should be deduced from the service IVOID, and all InOutParams should have a specified type.
     *
     * @return possible object is {@link TAP } {@link VOTableType }
     *
     */
    public TableDataType getDataType() {
        return dataType;
    }

    /**
     * Sets the value of the dataType property.
     *
     * @param value
     *     allowed object is
     *     {@link TAP }
     *     {@link VOTableType }
     *
     */
    public void setDataType(TableDataType value) {
        this.dataType = value;
    }

    /**
     * Gets the value of the flag property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
     * not a <CODE>set</CODE> method for the flag property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getFlag().add(newItem);
     * </pre>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     *
     * @return possible object is {@link String }
     *
     */
    public List<String> getFlag() {
        // Created on first access, so the getter never returns null.
        if (flag == null) {
            flag = new ArrayList<String>();
        }
        return this.flag;
    }

    /**
     * Gets the value of the std property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isStd() {
        return std;
    }

    /**
     * Sets the value of the std property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setStd(Boolean value) {
        this.std = value;
    }

}
