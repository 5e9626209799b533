package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * in the jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2 package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {
  /**
   * Create a new ObjectFactory that can be used to
   * create new instances of schema derived classes for
   * package: jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2
   * 
   */
  public ObjectFactory() {
  }
  /**
   * Create an instance of
   * {@link VOTABLE }   
   * @return VOTABLE
   */
  public VOTABLE createVOTABLE() {
    // JAXB finds this package's bound classes through this @XmlRegistry class when a context is
    // built from the package name. A bound class with no create method here may then be unknown to
    // that context unless another class refers to it. Each method returns a fresh instance with
    // every field null, and no defaults are filled in here.
    return new VOTABLE();
  }
  /**
   * Create an instance of
   * {@link AnyTEXT }   
   * @return AnyTEXT
   */
  public AnyTEXT createAnyTEXT() {
    return new AnyTEXT();
  }
  /**
   * Create an instance of
   * {@link Definitions }   
   * @return Definitions
   */
  public Definitions createDefinitions() {
    return new Definitions();
  }
  /**
   * Create an instance of
   * {@link CoordinateSystem }   
   * @return CoordinateSystem
   */
  public CoordinateSystem createCoordinateSystem() {
    return new CoordinateSystem();
  }
  /**
   * Create an instance of
   * {@link Group }   
   * @return Group
   */
  public Group createGroup() {
    return new Group();
  }
  /**
   * Create an instance of
   * {@link Param }   
   * @return Param
   */
  public Param createParam() {
    // Param extends Field, so the object made here also fits wherever a Field is expected.
    return new Param();
  }
  /**
   * Create an instance of
   * {@link Info }   
   * @return Info
   */
  public Info createInfo() {
    return new Info();
  }
  /**
   * Create an instance of
   * {@link Resource }   
   * @return Resource
   */
  public Resource createResource() {
    return new Resource();
  }
  /**
   * Create an instance of
   * {@link Field }   
   * @return Field
   */
  public Field createField() {
    return new Field();
  }
  /**
   * Create an instance of
   * {@link Option }   
   * @return Option
   */
  public Option createOption() {
    return new Option();
  }
  /**
   * Create an instance of
   * {@link Table }   
   * @return Table
   */
  public Table createTable() {
    return new Table();
  }
  /**
   * Create an instance of
   * {@link Data }   
   * @return Data
   */
  public Data createData() {
    return new Data();
  }
  /**
   * Create an instance of
   * {@link FieldRef }   
   * @return FieldRef
   */
  public FieldRef createFieldRef() {
    return new FieldRef();
  }
  /**
   * Create an instance of
   * {@link Max }   
   * @return Max
   */
  public Max createMax() {
    // A new Max or Min reports inclusive as YES until set, because its field starts null.
    return new Max();
  }
  /**
   * Create an instance of
   * {@link TableData }   
   * @return TableData
   */
  public TableData createTableData() {
    return new TableData();
  }
  /**
   * Create an instance of
   * {@link Min }   
   * @return Min
   */
  public Min createMin() {
    return new Min();
  }
  /**
   * Create an instance of
   * {@link FITS }   
   * @return FITS
   */
  public FITS createFITS() {
    return new FITS();
  }
  /**
   * Create an instance of
   * {@link Values }   
   * @return Values
   */
  public Values createValues() {
    return new Values();
  }
  /**
   * Create an instance of
   * {@link Tr }   
   * @return Tr
   */
  public Tr createTr() {
    // The cell list of a new Tr is null until getTD() is first called, and that call creates it
    // empty.
    return new Tr();
  }
  /**
   * Create an instance of
   * {@link Binary }   
   * @return Binary
   */
  public Binary createBinary() {
    return new Binary();
  }
  /**
   * Create an instance of
   * {@link ParamRef }   
   * @return ParamRef
   */
  public ParamRef createParamRef() {
    return new ParamRef();
  }
  /**
   * Create an instance of
   * {@link Td }   
   * @return Td
   */
  public Td createTd() {
    return new Td();
  }
  /**
   * Create an instance of
   * {@link Link }   
   * @return Link
   */
  public Link createLink() {
    return new Link();
  }
  /**
   * Create an instance of
   * {@link Stream }   
   * @return Stream
   */
  public Stream createStream() {
    return new Stream();
  }
  
}
