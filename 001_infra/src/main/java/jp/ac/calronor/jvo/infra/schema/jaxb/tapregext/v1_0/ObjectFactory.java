package jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * このクラスはJAXB技術を使って、スキーマ導出プログラムを生成しています。
 * 特定オブジェクトのインスタンスを作成するJava コンテントを以下に示します。
 * スキーマ名にマッピングするファクトリ メソッドを含みます。
 * 
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0
     * 
     */
    public ObjectFactory() {
    }

    /**
     * {@link LanguageFeature }のインスタンスを作成します
     * 
     */
    public LanguageFeature createLanguageFeature() {
        // JAXB uses this registry to build instances. Each create method only calls the
        // no-argument constructor, so all fields start null and lists start uncreated.
        return new LanguageFeature();
    }

    /**
     * {@link TableAccess }のインスタンスを作成します
     * 
     */
    public TableAccess createTableAccess() {
        // TableAccess is the only concrete subtype here of the abstract TAPCapRestriction, so it
        // is the type that can actually be instantiated.
        return new TableAccess();
    }

    /**
     * {@link OutputFormat }のインスタンスを作成します
     * 
     */
    public OutputFormat createOutputFormat() {
        return new OutputFormat();
    }

    /**
     * {@link DataLimit }のインスタンスを作成します
     * 
     */
    public DataLimit createDataLimit() {
        return new DataLimit();
    }

    /**
     * {@link TimeLimits }のインスタンスを作成します
     * 
     */
    public TimeLimits createTimeLimits() {
        return new TimeLimits();
    }

    /**
     * {@link Language }のインスタンスを作成します
     * 
     */
    public Language createLanguage() {
        return new Language();
    }

    /**
     * {@link DataModelType }のインスタンスを作成します
     * 
     */
    public DataModelType createDataModelType() {
        return new DataModelType();
    }

    /**
     * {@link UploadMethod }のインスタンスを作成します
     * 
     */
    public UploadMethod createUploadMethod() {
        return new UploadMethod();
    }

    /**
     * {@link Version }のインスタンスを作成します
     * 
     */
    public Version createVersion() {
        return new Version();
    }

    /**
     * {@link DataLimits }のインスタンスを作成します
     * 
     */
    public DataLimits createDataLimits() {
        return new DataLimits();
    }

    /**
     * {@link LanguageFeatureList }のインスタンスを作成します
     * 
     */
    public LanguageFeatureList createLanguageFeatureList() {
        return new LanguageFeatureList();
    }

}
