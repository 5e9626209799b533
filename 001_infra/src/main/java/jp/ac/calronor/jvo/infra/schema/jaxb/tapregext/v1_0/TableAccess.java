package jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>TableAccess complex type のJavaクラス</p>
 * <p>
 * </p>
 * <p>
 * Java クラスにlinkするスキーマ断片を以下のように設定します。
 * <pre>
 * &lt;complexType name="TableAccess">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/TAPRegExt/v1.0}TAPCapRestriction">
 *       &lt;sequence>
 *         &lt;element name="dataModel" type="{http://www.ivoa.net/xml/TAPRegExt/v1.0}DataModelType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="language" type="{http://www.ivoa.net/xml/TAPRegExt/v1.0}Language" maxOccurs="unbounded"/>
 *         &lt;element name="outputFormat" type="{http://www.ivoa.net/xml/TAPRegExt/v1.0}OutputFormat" maxOccurs="unbounded"/>
 *         &lt;element name="uploadMethod" type="{http://www.ivoa.net/xml/TAPRegExt/v1.0}UploadMethod" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="retentionPeriod" type="{http://www.ivoa.net/xml/TAPRegExt/v1.0}TimeLimits" minOccurs="0"/>
 *         &lt;element name="executionDuration" type="{http://www.ivoa.net/xml/TAPRegExt/v1.0}TimeLimits" minOccurs="0"/>
 *         &lt;element name="outputLimit" type="{http://www.ivoa.net/xml/TAPRegExt/v1.0}DataLimits" minOccurs="0"/>
 *         &lt;element name="uploadLimit" type="{http://www.ivoa.net/xml/TAPRegExt/v1.0}DataLimits" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * </p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableAccess", propOrder = {
    "dataModel",
    "language",
    "outputFormat",
    "uploadMethod",
    "retentionPeriod",
    "executionDuration",
    "outputLimit",
    "uploadLimit"
})
public class TableAccess
    extends TAPCapRestriction
{

    // Zero or more data models. These are written before language, since propOrder fixes the
    // sequence that follows the inherited Capability content.
    protected List<DataModelType> dataModel;
    // The schema requires at least one language. required = true does not make an empty list fail
    // when it is written.
    @XmlElement(required = true)
    protected List<Language> language;
    // The schema requires at least one output format, the same rule as language.
    @XmlElement(required = true)
    protected List<OutputFormat> outputFormat;
    // Zero or more upload methods. A null or empty list writes none.
    protected List<UploadMethod> uploadMethod;
    // retentionPeriod and executionDuration share the TimeLimits type. Each is optional and may be
    // null.
    protected TimeLimits retentionPeriod;
    protected TimeLimits executionDuration;
    // outputLimit and uploadLimit share the DataLimits type. Each is optional, and inside it
    // default and hard may also be absent.
    protected DataLimits outputLimit;
    protected DataLimits uploadLimit;

    /**
     * dataModelプロパティの値を取得します。
     * メソッドはこのJavaオブジェクト内の実際の（変更可能）プロパティへの参照を返します。このため、このプロパティにはsetメソッドはありません。
     * <pre>
     * getDataModel().add(newItem);
     * </pre>
     *
     *
     * <p>
     * このメソッドが返すオブジェクトに対する変更は、JAXBプロパティに対して行われます。このメソッドを呼び出しても、新しい例は作成されません。
     * 
     *
     * <p>
     * このプロパティに対応するオブジェクトは以下のインタフェースタイプで許容されます。
     * {@link DataModelType }
     * 
     * 
     */
    public List<DataModelType> getDataModel() {
        // Never returns null. The first call stores an empty list, and callers add data models
        // through it.
        if (dataModel == null) {
            dataModel = new ArrayList<DataModelType>();
        }
        return this.dataModel;
    }

    /**
     * languageプロパティの値を取得します。
     * メソッドはこのJavaオブジェクト内の実際の（変更可能）プロパティへの参照を返します。このため、このプロパティにはsetメソッドはありません。
     * <pre>
     * getLanguage().add(newItem);
     * </pre>
     *
     *
     * <p>
     * このメソッドが返すオブジェクトに対する変更は、JAXBプロパティに対して行われます。このメソッドを呼び出しても、新しい例は作成されません。
     * 
     *
     * <p>
     * このプロパティに対応するオブジェクトは以下のインタフェースタイプで許容されます。
     * {@link Language }
     * 
     * 
     */
    public List<Language> getLanguage() {
        // Lazy list like the others. Left empty, it writes no language element, which falls short
        // of the schema's minimum of one.
        if (language == null) {
            language = new ArrayList<Language>();
        }
        return this.language;
    }

    /**
     * outputFormatプロパティの値を取得します。
     * メソッドはこのJavaオブジェクト内の実際の（変更可能）プロパティへの参照を返します。このため、このプロパティにはsetメソッドはありません。
     * <pre>
     * getOutputFormat().add(newItem);
     * </pre>
     *
     *
     * <p>
     * このメソッドが返すオブジェクトに対する変更は、JAXBプロパティに対して行われます。このメソッドを呼び出しても、新しい例は作成されません。
     * 
     *
     * <p>
     * このプロパティに対応するオブジェクトは以下のインタフェースタイプで許容されます。
     * {@link OutputFormat }
     * 
     * 
     */
    public List<OutputFormat> getOutputFormat() {
        // Lazy list. The schema expects at least one entry when the document is written.
        if (outputFormat == null) {
            outputFormat = new ArrayList<OutputFormat>();
        }
        return this.outputFormat;
    }

    /**
     * uploadMethodプロパティの値を取得します。
     * メソッドはこのJavaオブジェクト内の実際の（変更可能）プロパティへの参照を返します。このため、このプロパティにはsetメソッドはありません。
     * <pre>
     * getUploadMethod().add(newItem);
     * </pre>
     *
     *
     * <p>
     * このメソッドが返すオブジェクトに対する変更は、JAXBプロパティに対して行われます。このメソッドを呼び出しても、新しい例は作成されません。
     * 
     *
     * <p>
     * このプロパティに対応するオブジェクトは以下のインタフェースタイプで許容されます。
     * {@link UploadMethod }
     * 
     * 
     */
    public List<UploadMethod> getUploadMethod() {
        // Lazy list. An empty list is valid, since upload methods are optional.
        if (uploadMethod == null) {
            uploadMethod = new ArrayList<UploadMethod>();
        }
        return this.uploadMethod;
    }

    /**
     * retentionPeriodプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link TimeLimits }
     *     
     */
    public TimeLimits getRetentionPeriod() {
        return retentionPeriod;
    }

    /**
     * retentionPeriodプロパティの値をセットします。
     * 
     * @param value
     *     allowed object is
     *     {@link TimeLimits }
     *     
     */
    public void setRetentionPeriod(TimeLimits value) {
        this.retentionPeriod = value;
    }

    /**
     * executionDurationプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link TimeLimits }
     *     
     */
    public TimeLimits getExecutionDuration() {
        return executionDuration;
    }

    /**
     * executionDurationプロパティの値をセットします。
     * 
     * @param value
     *     allowed object is
     *     {@link TimeLimits }
     *     
     */
    public void setExecutionDuration(TimeLimits value) {
        this.executionDuration = value;
    }

    /**
     * outputLimitプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link DataLimits }
     *     
     */
    public DataLimits getOutputLimit() {
        return outputLimit;
    }

    /**
     * outputLimitプロパティの値をセットします。
     * 
     * @param value
     *     allowed object is
     *     {@link DataLimits }
     *     
     */
    public void setOutputLimit(DataLimits value) {
        this.outputLimit = value;
    }

    /**
     * uploadLimitプロパティの値を取得します。
     * 
     * @return
     *     possible object is
     *     {@link DataLimits }
     *     
     */
    public DataLimits getUploadLimit() {
        return uploadLimit;
    }

    /**
     * uploadLimitプロパティの値をセットします。
     * 
     * @param value
     *     allowed object is
     *     {@link DataLimits }
     *     
     */
    public void setUploadLimit(DataLimits value) {
        this.uploadLimit = value;
    }

}
