package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

/**
 * データ型はSimpleDataType やTableDataTypeの種類 それぞれの保存チェックをするためのものである．
 * arraysizeはXTYPEに変更される、そして、拡張可能性についても調停するためにオプションの子要素が付属する。 拡張可能性に関する変更は
 * SimpleDataType に　またTableDataType に影響する。それはミニマムも提供されないので、注意が必要である。
 * 
 * <p>
 * complex typeのDataType に関する Java クラス。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、DataType クラスに含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="DataType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>token">
 *       &lt;attribute name="arraysize" type="{http://www.w3.org/2001/XMLSchema}token" default="1" />
 *       &lt;attribute name="delim" type="{http://www.w3.org/2001/XMLSchema}string" default=" " />
 *       &lt;attribute name="extendedType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="extendedSchema" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;anyAttribute/>
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataType", propOrder = {
    "value"
})
@XmlSeeAlso({
    // Both subclasses are bound together with DataType, so either can be read or written where a
    // DataType is expected.
    SimpleDataType.class,
    TableDataType.class
})
public class DataType {

    // CollapsedStringAdapter trims the text and collapses inner whitespace runs to single spaces
    // on unmarshal. For example, "  double  " becomes "double". Marshalling writes the field
    // unchanged.
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String value;
    // arraysize is collapsed the same way, e.g. " 2  x  3 " becomes "2 x 3". The default applies
    // only when the attribute is absent.
    @XmlAttribute(name = "arraysize")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String arraysize;
    // delim has no adapter, so its text is not collapsed. This keeps whitespace delimiters,
    // including the single-space default, meaningful.
    @XmlAttribute(name = "delim")
    protected String delim;
    @XmlAttribute(name = "extendedType")
    protected String extendedType;
    @XmlAttribute(name = "extendedSchema")
    @XmlSchemaType(name = "anyURI")
    protected String extendedSchema;
    // Collects every attribute not matched by the four named ones, keyed by qualified name. It is
    // initialised here and has no setter, so it is never null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * value プロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * value プロパティの値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * arraysize の値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArraysize() {
        // Null means arraysize was absent, so the schema default "1" is returned. The field stays
        // null, so the attribute is not written.
        if (arraysize == null) {
            return "1";
        } else {
            return arraysize;
        }
    }

    /**
     * arraysize の値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArraysize(String value) {
        this.arraysize = value;
    }

    /**
     * delim の値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDelim() {
        // Null means delim was absent, so the schema default of a single space is returned. An
        // explicit empty delim is returned as "" and is not replaced by the default.
        if (delim == null) {
            return " ";
        } else {
            return delim;
        }
    }

    /**
     * delim の値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDelim(String value) {
        this.delim = value;
    }

    /**
     * extendedType の値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtendedType() {
        return extendedType;
    }

    /**
     * extendedType の値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtendedType(String value) {
        this.extendedType = value;
    }

    /**
     * extendedSchema の値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtendedSchema() {
        return extendedSchema;
    }

    /**
     * extendedSchema の値を設定します。
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtendedSchema(String value) {
        this.extendedSchema = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and 
     * the value is the string value of the attribute.
     * 
     * @return
     *     always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        // The live map is returned. Entries put here are marshalled as extra attributes on the
        // element.
        return otherAttributes;
    }

}
