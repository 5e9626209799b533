package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v1_0;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * ProtoSpectralAccess クラスは Java クラスです。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、このクラス内に含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="ProtoSpectralAccess">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/SSA/v1.0}SSACapRestriction">
 *       &lt;sequence>
 *         &lt;element name="dataSource" type="{http://www.ivoa.net/xml/SSA/v1.0}DataSource" maxOccurs="unbounded"/>
 *         &lt;element name="creationType" type="{http://www.ivoa.net/xml/SSA/v1.0}CreationType" maxOccurs="unbounded"/>
 *         &lt;element name="maxSearchRadius" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="maxRecords" type="{http://www.w3.org/2001/XMLSchema}positiveInteger"/>
 *         &lt;element name="defaultMaxRecords" type="{http://www.w3.org/2001/XMLSchema}positiveInteger"/>
 *         &lt;element name="maxAperture" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="maxFileSize" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="testQuery" type="{http://www.ivoa.net/xml/SSA/v1.0}Query" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProtoSpectralAccess", propOrder = {
    "dataSource",
    "creationType",
    "maxSearchRadius",
    "maxRecords",
    "defaultMaxRecords",
    "maxAperture",
    "maxFileSize",
    "testQuery"
})
public class ProtoSpectralAccess
    extends SSACapRestriction
{

    // required marks the element as mandatory in the schema, but nothing in this class checks it.
    // An empty list writes no dataSource element at all.
    @XmlElement(required = true)
    protected List<DataSource> dataSource;
    @XmlElement(required = true)
    protected List<CreationType> creationType;
    // Optional members use wrapper types so that null can stand for an absent element. A primitive
    // would always be written.
    protected Double maxSearchRadius;
    // Unlike in SimpleSpectralAccess, maxRecords and defaultMaxRecords are mandatory here.
    // BigInteger accepts zero and negatives, and the setters do not check the positive range of
    // the schema type.
    @XmlElement(required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger maxRecords;
    @XmlElement(required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger defaultMaxRecords;
    protected Double maxAperture;
    // maxFileSize is an Integer here but a BigInteger in SimpleSpectralAccess, so values must be
    // converted between the two classes. Sizes above Integer.MAX_VALUE do not fit here.
    protected Integer maxFileSize;
    protected Query testQuery;

    /**
     * <p>
     * dataSource プロパティの値を取得します。
     * 
     * このメソッドは 実際のプロパティではなく返されるためgetterメソッドにもかかわらず 実装クラス内に対応する
     * setメソッドがありません。ここで返される List オブジェクトを変更すると、この JAXB オブジェクトから反映されます。これはオブジェクトに対する変更を下位のJAXBオブジェクトに通知する唯一の方法です。
     * 
     * <p>
     * 次のように、XMLタイプに対して新しい要素を追加してください。
     * 
     * <pre>
     *    getDataSource().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * 次のクラスのオブジェクトがリストに追加されています。 {@link DataSource }
     * 
     * 
     */
    public List<DataSource> getDataSource() {
        // Lazy creation means the getter never returns null. The list returned is the live field,
        // so additions through it are marshalled. With no setter, the contents change only by
        // modifying this list.
        if (dataSource == null) {
            dataSource = new ArrayList<DataSource>();
        }
        return this.dataSource;
    }

    /**
     * <p>
     * creationType プロパティの値を取得します。
     * 
     * このメソッドは 実際のプロパティではなく返されるためgetterメソッドにもかかわらず 実装クラス内に対応する
     * setメソッドがありません。ここで返される List オブジェクトを変更すると、この JAXB オブジェクトから反映されます。これはオブジェクトに対する変更を下位のJAXBオブジェクトに通知する唯一の方法です。
     * 
     * <p>
     * 次のように、XMLタイプに対して新しい要素を追加してください。
     * 
     * <pre>
     *    getCreationType().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * 次のクラスのオブジェクトがリストに追加されています。 {@link CreationType }
     * 
     * 
     */
    public List<CreationType> getCreationType() {
        // Same rule as getDataSource: calling the getter alone creates an empty list, and that
        // list still marshals to no element.
        if (creationType == null) {
            creationType = new ArrayList<CreationType>();
        }
        return this.creationType;
    }

    /**
     * <p>
     * maxSearchRadius プロパティの値を取得します。
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getMaxSearchRadius() {
        return maxSearchRadius;
    }

    /**
     * <p>
     * maxSearchRadius プロパティの値を設定します。
     * 
     * @param value allowed object is {@link Double }
     * 
     */
    public void setMaxSearchRadius(Double value) {
        this.maxSearchRadius = value;
    }

    /**
     * <p>
     * maxRecords プロパティの値を取得します。
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getMaxRecords() {
        return maxRecords;
    }

    /**
     * <p>
     * maxRecords プロパティの値を設定します。
     * 
     * @param value allowed object is {@link BigInteger }
     * 
     */
    public void setMaxRecords(BigInteger value) {
        this.maxRecords = value;
    }

    /**
     * <p>
     * defaultMaxRecords プロパティの値を取得します。
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getDefaultMaxRecords() {
        return defaultMaxRecords;
    }

    /**
     * <p>
     * defaultMaxRecords プロパティの値を設定します。
     * 
     * @param value allowed object is {@link BigInteger }
     * 
     */
    public void setDefaultMaxRecords(BigInteger value) {
        this.defaultMaxRecords = value;
    }

    /**
     * <p>
     * maxAperture プロパティの値を取得します。
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getMaxAperture() {
        return maxAperture;
    }

    /**
     * <p>
     * maxAperture プロパティの値を設定します。
     * 
     * @param value allowed object is {@link Double }
     * 
     */
    public void setMaxAperture(Double value) {
        this.maxAperture = value;
    }

    /**
     * <p>
     * maxFileSize プロパティの値を取得します。
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getMaxFileSize() {
        return maxFileSize;
    }

    /**
     * <p>
     * maxFileSize プロパティの値を設定します。
     * 
     * @param value allowed object is {@link Integer }
     * 
     */
    public void setMaxFileSize(Integer value) {
        this.maxFileSize = value;
    }

    /**
     * <p>
     * testQuery プロパティの値を取得します。
     * 
     * @return possible object is {@link Query }
     * 
     */
    public Query getTestQuery() {
        return testQuery;
    }

    /**
     * <p>
     * testQuery プロパティの値を設定します。
     * 
     * @param value allowed object is {@link Query }
     * 
     */
    public void setTestQuery(Query value) {
        this.testQuery = value;
    }

}
