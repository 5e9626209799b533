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
 * SimpleSpectralAccess クラスは Java クラスです。
 * 
 * <p>
 * 次のスキーマ・フラグメントは、このクラス内に含まれる予期されるコンテンツを指定します。
 * 
 * <pre>
 * &lt;complexType name="SimpleSpectralAccess">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/SSA/v1.0}SSACapRestriction">
 *       &lt;sequence>
 *         &lt;element name="complianceLevel" type="{http://www.ivoa.net/xml/SSA/v1.0}ComplianceLevel"/>
 *         &lt;element name="dataSource" type="{http://www.ivoa.net/xml/SSA/v1.0}DataSource" maxOccurs="unbounded"/>
 *         &lt;element name="creationType" type="{http://www.ivoa.net/xml/SSA/v1.0}CreationType" maxOccurs="unbounded"/>
 *         &lt;element name="supportedFrame" type="{http://www.ivoa.net/xml/SSA/v1.0}SupportedFrame" maxOccurs="unbounded"/>
 *         &lt;element name="maxSearchRadius" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="maxRecords" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" minOccurs="0"/>
 *         &lt;element name="defaultMaxRecords" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" minOccurs="0"/>
 *         &lt;element name="maxAperture" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="maxFileSize" type="{http://www.w3.org/2001/XMLSchema}positiveInteger" minOccurs="0"/>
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
@XmlType(name = "SimpleSpectralAccess", propOrder = {
    "complianceLevel",
    "dataSource",
    "creationType",
    "supportedFrame",
    "maxSearchRadius",
    "maxRecords",
    "defaultMaxRecords",
    "maxAperture",
    "maxFileSize",
    "testQuery"
})
public class SimpleSpectralAccess
    extends SSACapRestriction
{

    // complianceLevel is the only required single-valued element. This class does not reject null;
    // a null value simply leaves the element out when marshalling.
    @XmlElement(required = true)
    protected ComplianceLevel complianceLevel;
    // The three lists are required and unbounded. Because the getters create them lazily, an empty
    // list and an untouched one both write no element.
    @XmlElement(required = true)
    protected List<DataSource> dataSource;
    @XmlElement(required = true)
    protected List<CreationType> creationType;
    // supportedFrame has no counterpart in ProtoSpectralAccess.
    @XmlElement(required = true)
    protected List<SupportedFrame> supportedFrame;
    protected Double maxSearchRadius;
    // Here maxRecords, defaultMaxRecords and maxFileSize are optional, and null means absent. The
    // positiveInteger type is only checked if the marshaller validates against a schema.
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger maxRecords;
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger defaultMaxRecords;
    protected Double maxAperture;
    // maxFileSize is a BigInteger here but an Integer in ProtoSpectralAccess, so code handling
    // both must convert. For example, intValueExact throws above Integer.MAX_VALUE.
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger maxFileSize;
    // The setter stores the reference given, so a Query set here and on another capability is
    // shared between them.
    protected Query testQuery;

    /**
     * <p>
     * complianceLevel プロパティの値を取得します。
     * 
     * @return possible object is {@link ComplianceLevel }
     * 
     */
    public ComplianceLevel getComplianceLevel() {
        return complianceLevel;
    }

    /**
     * <p>
     * complianceLevel プロパティの値を設定します。
     * 
     * @param value allowed object is {@link ComplianceLevel }
     * 
     */
    public void setComplianceLevel(ComplianceLevel value) {
        this.complianceLevel = value;
    }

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
        // The getter returns the live list and never null. Duplicates are kept and written once
        // per entry, e.g. two SURVEY entries produce two dataSource elements.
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
        if (creationType == null) {
            creationType = new ArrayList<CreationType>();
        }
        return this.creationType;
    }

    /**
     * <p>
     * supportedFrame プロパティの値を取得します。
     * 
     * このメソッドは 実際のプロパティではなく返されるためgetterメソッドにもかかわらず 実装クラス内に対応する
     * setメソッドがありません。ここで返される List オブジェクトを変更すると、この JAXB オブジェクトから反映されます。これはオブジェクトに対する変更を下位のJAXBオブジェクトに通知する唯一の方法です。
     * 
     * <p>
     * 次のように、XMLタイプに対して新しい要素を追加してください。
     * 
     * <pre>
     *    getSupportedFrame().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * 次のクラスのオブジェクトがリストに追加されています。 {@link SupportedFrame }
     * 
     * 
     */
    public List<SupportedFrame> getSupportedFrame() {
        // Frames keep insertion order, which is the order their elements are written.
        if (supportedFrame == null) {
            supportedFrame = new ArrayList<SupportedFrame>();
        }
        return this.supportedFrame;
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
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getMaxFileSize() {
        return maxFileSize;
    }

    /**
     * <p>
     * maxFileSize プロパティの値を設定します。
     * 
     * @param value allowed object is {@link BigInteger }
     * 
     */
    public void setMaxFileSize(BigInteger value) {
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
