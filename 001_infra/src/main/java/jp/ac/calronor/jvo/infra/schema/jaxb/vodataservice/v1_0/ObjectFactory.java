package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_0
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link TableDataType }
     */
    public TableDataType createTableDataType() {
        // Each create method returns a new object with no fields set. Lists start null and are
        // created by their getters.
        return new TableDataType();
    }

    /**
     * Create an instance of {@link Format }
     */
    public Format createFormat() {
        return new Format();
    }

    /**
     * Create an instance of {@link CatalogService }
     */
    public CatalogService createCatalogService() {
        // The result is also a DataService, because of the subclass link declared there.
        return new CatalogService();
    }

    /**
     * Create an instance of {@link ParamHTTP }
     */
    public ParamHTTP createParamHTTP() {
        return new ParamHTTP();
    }

    /**
     * Create an instance of {@link ServiceReference }
     */
    public ServiceReference createServiceReference() {
        return new ServiceReference();
    }

    /**
     * Create an instance of {@link Table }
     */
    public Table createTable() {
        return new Table();
    }

    /**
     * Create an instance of {@link BaseParam }
     */
    public BaseParam createBaseParam() {
        // Plain instance of the base parameter type. InputParam is created separately below.
        return new BaseParam();
    }

    /**
     * Create an instance of {@link DataCollection }
     */
    public DataCollection createDataCollection() {
        return new DataCollection();
    }

    /**
     * Create an instance of {@link TableService }
     */
    public TableService createTableService() {
        return new TableService();
    }

    /**
     * Create an instance of {@link Coverage }
     */
    public Coverage createCoverage() {
        return new Coverage();
    }

    /**
     * Create an instance of {@link SimpleDataType }
     */
    public SimpleDataType createSimpleDataType() {
        return new SimpleDataType();
    }

    /**
     * Create an instance of {@link Catalog }
     */
    public Catalog createCatalog() {
        return new Catalog();
    }

    /**
     * Create an instance of {@link DataService }
     */
    public DataService createDataService() {
        return new DataService();
    }

    /**
     * Create an instance of {@link StandardSTC }
     */
    public StandardSTC createStandardSTC() {
        // Needs no arguments. Callers fill the fields afterwards.
        return new StandardSTC();
    }

    /**
     * Create an instance of {@link InputParam }
     */
    public InputParam createInputParam() {
        return new InputParam();
    }

    /**
     * Create an instance of {@link TableParam }
     */
    public TableParam createTableParam() {
        return new TableParam();
    }

}
