package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * By convention relationship is fromTable -> targetTable. Where the fromTable
 * is the table of which the key belongs to.
 * 
 * <p>
 * complex typeのFKColumn に関する Java クラス。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、FKColumn クラスに含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="FKColumn">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="fromColumn" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *         &lt;element name="targetColumn" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FKColumn", propOrder = {
    "fromColumn",
    "targetColumn"
})
public class FKColumn {

    // Both names are required by the schema. A null field is still just left out when marshalling.
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String fromColumn;
    // Collapsed on unmarshal like fromColumn, e.g. " ra " becomes "ra". This keeps the two names
    // comparable.
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String targetColumn;

    /**
     * fromColumn プロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFromColumn() {
        return fromColumn;
    }

    /**
     * fromColumn プロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFromColumn(String value) {
        this.fromColumn = value;
    }

    /**
     * targetColumn プロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTargetColumn() {
        return targetColumn;
    }

    /**
     * targetColumn プロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTargetColumn(String value) {
        this.targetColumn = value;
    }

}
