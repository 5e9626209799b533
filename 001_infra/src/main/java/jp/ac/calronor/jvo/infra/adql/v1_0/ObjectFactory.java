/*
 * Builds ADQL 1.0 query-tree objects: each create method returns a new implementation object for
 * one interface of the intr package, choosing a concrete class from the v1_0 impl package. The
 * class is also the JAXB context, since it extends DefaultJAXBContextImpl and passes it a static
 * GrammarInfoImpl built from two maps. One map pairs interfaces with implementation class names;
 * the other pairs the Select element of the ADQL 1.0 namespace with the Select interface. Static
 * fields initialize in textual order, the static blocks then fill the maps, and all of this
 * finishes before any constructor runs. Function names are chosen by case-insensitive string
 * matching, and several table, data and function kinds throw UnsupportedException instead of
 * building an object.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

import jp.ac.calronor.jvo.infra.UnsupportedException;
import jp.ac.calronor.jvo.infra.adql.intr.AggregateFunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.AliasSelectionItemType;
import jp.ac.calronor.jvo.infra.adql.intr.AllSelectionItemType;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.BetweenPredType;
import jp.ac.calronor.jvo.infra.adql.intr.BinaryExprType;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanAtomType;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanType;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanValueFunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.ClosedExprType;
import jp.ac.calronor.jvo.infra.adql.intr.ClosedSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType;
import jp.ac.calronor.jvo.infra.adql.intr.ComparisonPredType;
import jp.ac.calronor.jvo.infra.adql.intr.ConditionalJoinTableType;
import jp.ac.calronor.jvo.infra.adql.intr.ConstantListSet;
import jp.ac.calronor.jvo.infra.adql.intr.CrossJoinTableType;
import jp.ac.calronor.jvo.infra.adql.intr.DropTableType;
import jp.ac.calronor.jvo.infra.adql.intr.ExclusiveSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.FromTableType;
import jp.ac.calronor.jvo.infra.adql.intr.FromType;
import jp.ac.calronor.jvo.infra.adql.intr.FunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.GroupByType;
import jp.ac.calronor.jvo.infra.adql.intr.HavingType;
import jp.ac.calronor.jvo.infra.adql.intr.IncludeTableType;
import jp.ac.calronor.jvo.infra.adql.intr.InclusionSetType;
import jp.ac.calronor.jvo.infra.adql.intr.InclusiveSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.IntegerType;
import jp.ac.calronor.jvo.infra.adql.intr.IntersectionSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.IntoType;
import jp.ac.calronor.jvo.infra.adql.intr.InverseSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.JoinTableType;
import jp.ac.calronor.jvo.infra.adql.intr.LikePredType;
import jp.ac.calronor.jvo.infra.adql.intr.LiteralType;
import jp.ac.calronor.jvo.infra.adql.intr.NaturalJoinTableType;
import jp.ac.calronor.jvo.infra.adql.intr.NotBetweenPredType;
import jp.ac.calronor.jvo.infra.adql.intr.NotLikePredType;
import jp.ac.calronor.jvo.infra.adql.intr.NumberType;
import jp.ac.calronor.jvo.infra.adql.intr.OrderExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.OrderOptionType;
import jp.ac.calronor.jvo.infra.adql.intr.OrderType;
import jp.ac.calronor.jvo.infra.adql.intr.ParenthesedJoinTableType;
import jp.ac.calronor.jvo.infra.adql.intr.RealType;
import jp.ac.calronor.jvo.infra.adql.intr.RegionSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.Select;
import jp.ac.calronor.jvo.infra.adql.intr.SelectType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionLimitType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionListType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionOptionType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceCoordsType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceRegionType;
import jp.ac.calronor.jvo.infra.adql.intr.StringType;
import jp.ac.calronor.jvo.infra.adql.intr.SubQuerySetType;
import jp.ac.calronor.jvo.infra.adql.intr.SubqueryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;
import jp.ac.calronor.jvo.infra.adql.intr.TimestampType;
import jp.ac.calronor.jvo.infra.adql.intr.UnaryExprType;
import jp.ac.calronor.jvo.infra.adql.intr.UnionSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.UsingJoinTableType;
import jp.ac.calronor.jvo.infra.adql.intr.WhereType;
import jp.ac.calronor.jvo.infra.adql.intr.XMatchTableAliasType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.AggregateFunctionTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.AliasSelectionItemTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.AllSelectionItemTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.AtomTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.BetweenPredTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.BinaryExprTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.BooleanAtomTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.BooleanTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.BoxExpressionTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.CircleExpressionTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.ClosedExprTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.ClosedSearchTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.ColumnReferenceTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.ComparisonPredTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.ConstantListSetImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.DropTableTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.ExclusiveSearchTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.FromTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.GroupByTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.HavingTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.IncludeTableTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.InclusionSetTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.InclusiveSearchTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.IntegerTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.IntersectionSearchTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.IntoTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.InverseSearchTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.JoinTableTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.LikePredTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.MathFunctionTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.NotBetweenPredTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.NotLikePredTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.OrderExpressionTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.OrderOptionTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.OrderTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.PointExpressionTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.RealTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.RegionExpressionTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.RegionSearchTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionItemTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionLimitTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionListTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionOptionTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.SpaceCoordsTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.SpaceRegionTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.StringTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.SubQuerySetImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.TableTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.TrigonometricFunctionTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.UnaryExprTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.UnionSearchTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.UserDefinedFunctionTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.WhereTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.DefaultJAXBContextImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.GrammarInfo;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.GrammarInfoImpl;

/**
 * Because it implements the intr ObjectFactory interface, callers can depend only on the
 * interfaces and still receive v1_0 implementation objects. The class chosen for each interface is
 * named twice, once in the create methods below and once in the defaultImplementations map, and
 * the two lists are kept separately: adding a node type means updating both where both apply.
 */
public class ObjectFactory extends DefaultJAXBContextImpl
  implements jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory {

  /**
   * grammarInfo is a static final field, so Java has built it during class initialization before
   * this constructor can run. That initialization includes the static blocks that fill its two
   * maps, so the superclass always receives fully populated maps.
   */
  public ObjectFactory() {
    super(grammarInfo);
  }

  /**
   * This method and the two below forward to the DefaultJAXBContextImpl method of the same name
   * with no checks of their own. Results and exceptions are therefore exactly those of the
   * superclass.
   */
  public Object newInstance(Class javaContentInterface) throws JAXBException {
    return super.newInstance(javaContentInterface);
  }
  
  public Object getProperty(String name) throws PropertyException {
    return super.getProperty(name);
  }
  
  public void setProperty(String name, Object value) throws PropertyException {
    super.setProperty(name, value);
  }
  
  /**
   * Each create method builds a new object on every call and keeps no reference to it, so two
   * calls never share a node. None of them read or change the static maps at the bottom of the
   * class.
   */
  public ComparisonPredType createComparisonPredType() {
    return new ComparisonPredTypeImpl();
  }
  public BetweenPredType createBetweenPredType() {
    return new BetweenPredTypeImpl();
  }

	public DropTableType createDropTableType() {
    return new DropTableTypeImpl();
  }
	public HavingType createHavingType() {
    return new HavingTypeImpl();
  }
	public NotBetweenPredType createNotBetweenPredType() {
    return new NotBetweenPredTypeImpl();
  }
	public BinaryExprType createBinaryExprType() {
    return new BinaryExprTypeImpl();
  }
	public OrderOptionType createOrderOptionType() {
    return new OrderOptionTypeImpl();
  }
	public ExclusiveSearchType createExclusiveSearchType() {
    return new ExclusiveSearchTypeImpl();
  }
	public AllSelectionItemType createAllSelectionItemType() {
    return new AllSelectionItemTypeImpl();
  }
	public ConstantListSet createConstantListSet() {
    return new ConstantListSetImpl();
  }
	public ClosedSearchType createClosedSearchType() {
    return new ClosedSearchTypeImpl();
  }
	public XMatchTableAliasType createXMatchTableAliasType() {
    return new XMatchTableAliasTypeImpl();
  }
	public SelectionLimitType createSelectionLimitType() {
    return new SelectionLimitTypeImpl();
  }
	public ScalarExpressionType createScalarExpressionType() {
    return new ScalarExpressionTypeImpl();
  }
	public AggregateFunctionType createAggregateFunctionType() {
    return new AggregateFunctionTypeImpl();
  }
	public SearchType createSearchType() {
    return new SearchTypeImpl();
  }
	public WhereType createWhereType() {
    return new WhereTypeImpl();
  }
	public InverseSearchType createInverseSearchType() {
    return new InverseSearchTypeImpl();
  }
	public IntoType createIntoType() {
    return new IntoTypeImpl();
  }
	public UnaryExprType createUnaryExprType() {
    return new UnaryExprTypeImpl();
  }
	public SelectType createSelectType() {
    return new SelectTypeImpl();
  }
	public GroupByType createGroupByType() {
    return new GroupByTypeImpl();
  }
	/**
	 * The implementation class here is SubQuerySetImpl, without the Type suffix that most classes
	 * carry. The string entry for SubQuerySetType in the static block must spell it the same way,
	 * because class names held in strings are not checked by the compiler.
	 */
	public SubQuerySetType createSubQuerySetType() {
    return new SubQuerySetImpl();
  }
	public NotLikePredType createNotLikePredType() {
    return new NotLikePredTypeImpl();
  }
	/**
	 * The no-argument form always throws UnsupportedException. Callers must use
	 * createFunctionType(String), because the kind of object depends on the function name.
	 */
	public FunctionType createFunctionType() {
    throw new UnsupportedException("not supported method");
  }
	public SelectionOptionType createSelectionOptionType() {
    return new SelectionOptionTypeImpl();
  }
	public SelectionListType createSelectionListType() {
    return new SelectionListTypeImpl();
  }
	public IntegerType createIntegerType() {
    return new IntegerTypeImpl();
  }
	public SelectionItemType createSelectionItemType() {
    return new SelectionItemTypeImpl();
  }
	public ColumnReferenceType createColumnReferenceType() {
    return new ColumnReferenceTypeImpl();
  }
	public FromType createFromType() {
    return new FromTypeImpl();
  }
	public OrderExpressionType createOrderExpressionType() {
    return new OrderExpressionTypeImpl();
  }
	public AliasSelectionItemType createAliasSelectionItemType() {
    return new AliasSelectionItemTypeImpl();
  }
	public OrderType createOrderType() {
    return new OrderTypeImpl();
  }
	public AtomType createAtomType() {
    return new AtomTypeImpl();
  }
	public RealType createRealType() {
    return new RealTypeImpl();
  }
	public LikePredType createLikePredType() {
    return new LikePredTypeImpl();
  }
	public TableType createTableType() {
    return new TableTypeImpl();
  }
	public UnionSearchType createUnionSearchType() {
    return new UnionSearchTypeImpl();
  }
	public InclusiveSearchType createInclusiveSearchType() {
    return new InclusiveSearchTypeImpl();
  }
	public InclusionSetType createInclusionSetType() {
    return new InclusionSetTypeImpl();
  }
	public StringType createStringType() {
    return new StringTypeImpl();
  }
	public IncludeTableType createIncludeTableType() {
    return new IncludeTableTypeImpl();
  }
	public RegionSearchType createRegionSearchType() {
    return new RegionSearchTypeImpl();
  }
	public ClosedExprType createClosedExprType() {
    return new ClosedExprTypeImpl();
  }
	public IntersectionSearchType createIntersectionSearchType() {
    return new IntersectionSearchTypeImpl();
  }
	/**
	 * Picks the implementation from the function name using equalsIgnoreCase, so "sqrt", "Sqrt"
	 * and "SQRT" all select the math class. Each match is exact, which is why LOG and LOG10, and
	 * ATAN and ATAN2, are listed separately rather than matched by prefix. Any name outside the
	 * lists, null included, falls through to UserDefinedFunctionTypeImpl, because equalsIgnoreCase
	 * returns false for a null argument.
	 */
	public FunctionType createFunctionType(String name) {
    // f is assigned only in the math, trigonometric and user-defined branches. The BOX, CIRCLE,
    // POINT, POSITION and REGION branches return their object at once, so f is never used on those
    // paths.
    FunctionType f;
    // Fifteen names lead to MathFunctionTypeImpl and the eight SIN to ATAN2 names lead to
    // TrigonometricFunctionTypeImpl. POINT and POSITION both yield PointExpressionTypeImpl, so a
    // caller cannot tell them apart from the class alone. For example, "Atan2" fails every math
    // test, then matches ATAN2 and gets a TrigonometricFunctionTypeImpl named "Atan2".
    if ("ABS".equalsIgnoreCase(name) ||
        "CEILING".equalsIgnoreCase(name) ||
        "DEGREES".equalsIgnoreCase(name) ||
        "EXP".equalsIgnoreCase(name) ||
        "FLOOR".equalsIgnoreCase(name) ||
        "LOG".equalsIgnoreCase(name) ||
        "PI".equalsIgnoreCase(name) ||
        "POWER".equalsIgnoreCase(name) ||
        "RADIANS".equalsIgnoreCase(name) ||
        "SQRT".equalsIgnoreCase(name) ||
        "SQUARE".equalsIgnoreCase(name) ||
        "LOG10".equalsIgnoreCase(name) ||
        "RAND".equalsIgnoreCase(name) ||
        "ROUND".equalsIgnoreCase(name) ||
        "TRUNCATE".equalsIgnoreCase(name))
      f = new MathFunctionTypeImpl();
    else if ("SIN".equalsIgnoreCase(name) ||
             "COS".equalsIgnoreCase(name) ||
             "TAN".equalsIgnoreCase(name) ||
             "COT".equalsIgnoreCase(name) ||
             "ASIN".equalsIgnoreCase(name) ||
             "ACOS".equalsIgnoreCase(name) ||
             "ATAN".equalsIgnoreCase(name) ||
             "ATAN2".equalsIgnoreCase(name))
      f = new TrigonometricFunctionTypeImpl();
    else if ("BOX".equalsIgnoreCase(name))
      return new BoxExpressionTypeImpl();
    else if ("CIRCLE".equalsIgnoreCase(name))
      return new CircleExpressionTypeImpl();
    else if ("POINT".equalsIgnoreCase(name))
      return new PointExpressionTypeImpl();
    else if ("POSITION".equalsIgnoreCase(name))
      return new PointExpressionTypeImpl();
    else if ("REGION".equalsIgnoreCase(name))
      return new RegionExpressionTypeImpl();
    else
      f = new UserDefinedFunctionTypeImpl();
    // The name is stored exactly as passed, not upper-cased. Calling with "round" gives a
    // MathFunctionTypeImpl whose name is "round", and calling with null gives a
    // UserDefinedFunctionTypeImpl with a null name. The geometry objects returned earlier never
    // reach this call and get no name from this method.
    f.setName(name);
    return f;
  }

  /**
   * Cross, conditional and natural joins all use the one JoinTableTypeImpl class, told apart only
   * by the tag string given to its constructor ("CROSS", "CONDITION" or "NATURAL"). That class
   * must therefore implement all three join interfaces. Code that needs the join kind has to read
   * that tag, since an instanceof test against these interfaces matches all three.
   */
  public CrossJoinTableType createCrossJoinTableType() {
    return new JoinTableTypeImpl("CROSS");
  }
  
  public ConditionalJoinTableType createConditionalJoinTableType() {
    return new JoinTableTypeImpl("CONDITION");
  }

  public NaturalJoinTableType createNaturalJoinTableType() {
    return new JoinTableTypeImpl("NATURAL");
  }

  /**
   * USING joins are not built; every call throws UnsupportedException with a fixed message.
   */
  public UsingJoinTableType createUsingJoinTableType() {
    throw new UnsupportedException("NOT SUPPORTED JOIN TYPE");
  }

  /**
   * Subquery tables are not built; every call throws UnsupportedException.
   */
  public SubqueryTableType createSubqueryTableType() {
    throw new UnsupportedException("NOT SUPPORTED TABLE TYPE");
  }

  /**
   * Parenthesised join tables are not built; every call throws UnsupportedException.
   */
  public ParenthesedJoinTableType createParenthesedJoinTableType() {
    throw new UnsupportedException("NOT SUPPORTED TABLE TYPE");
  }

  public BooleanType createBooleanType() {
    return new BooleanTypeImpl();
  }

  /**
   * Timestamp values are not built; every call throws UnsupportedException with the data-type
   * message.
   */
  public TimestampType createTimestampType() {
    throw new UnsupportedException("NOT SUPPORTED DATA TYPE");
  }

  public SpaceRegionType createSpaceRegionType() {
    return new SpaceRegionTypeImpl();
  }

  public SpaceCoordsType createSpaceCoordsType() {
    return new SpaceCoordsTypeImpl();
  }

  /**
   * Only "region", in any letter case, is accepted, and it yields the same class that
   * createRegionSearchType returns. Every other name throws, including null, since
   * equalsIgnoreCase(null) is false.
   */
  public BooleanValueFunctionType createBooleanValueFunctionType(String name) {
    if ("region".equalsIgnoreCase(name))
      return new RegionSearchTypeImpl();
    // String concatenation puts the rejected name at the end of the message. Passing "contains"
    // gives "not supported boolean value function: contains", and null gives the text "null" at
    // the end.
    throw new UnsupportedException("not supported boolean value function: " + name);
  }

  public BooleanAtomType createBooleanAtomType() {
    return new BooleanAtomTypeImpl();
  }

  // --------------------------------------------------------------------------------
  //  static members
  // --------------------------------------------------------------------------------

  private static HashMap defaultImplementations = new HashMap(77, (float) 0.75);
  /**
   * Maps XML element names to content interfaces. The one entry added in the static block makes a
   * Select element in the ADQL 1.0 namespace the only root element listed here.
   */
  private static HashMap rootTagMap = new HashMap();
  /**
   * Initialized after both map fields and before the static blocks, following the textual order of
   * static initializers. The maps are therefore still empty when they are handed to
   * GrammarInfoImpl here, and they are filled just afterwards within the same class
   * initialization.
   */
  public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap,
            			                    defaultImplementations,
            			                    ObjectFactory.class);

  /**
   * Final and static, so it must be assigned exactly once during class initialization, which the
   * static block below does.
   */
  public static final Class version;
  
  static {
    // A class literal only loads the Class object. It does not run JAXBVersion's own static
    // initializer.
    version = JAXBVersion.class;
  }

  static {
    
    // build the map of default implementations.
    defaultImplementations
      .put(ComparisonPredType.class,
            "jp.ac.calronor.jvo.infra.adql.v1_0.impl.ComparisonPredTypeImpl");
    // Fifty-one entries are added in all. With the requested capacity of 77, HashMap uses a table
    // of 128 slots, and with a load factor of 0.75 it resizes only past 96 entries, so filling the
    // map never triggers a resize. Keys are interface Class objects and values are fully qualified
    // class names as plain strings. A renamed or moved impl class therefore compiles cleanly,
    // while a stale string stays here.
    defaultImplementations
      .put(BetweenPredType.class,
            "jp.ac.calronor.jvo.infra.adql.v1_0.impl.BetweenPredTypeImpl");
    // FromTableType has an entry here but no create method in this class, as do NumberType and
    // LiteralType further down. This map is the only place in the file that names an
    // implementation for them.
    defaultImplementations
      .put(FromTableType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.FromTableTypeImpl");
    defaultImplementations
      .put(DropTableType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.DropTableTypeImpl");
    defaultImplementations
      .put(HavingType.class, 
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.HavingTypeImpl");
    defaultImplementations
      .put(NotBetweenPredType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.NotBetweenPredTypeImpl");
    defaultImplementations
      .put(BinaryExprType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.BinaryExprTypeImpl");
    defaultImplementations
      .put(OrderOptionType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.OrderOptionTypeImpl");
    defaultImplementations
      .put(ExclusiveSearchType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.ExclusiveSearchTypeImpl");
    defaultImplementations
      .put(AllSelectionItemType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.AllSelectionItemTypeImpl");
    defaultImplementations
      .put(ConstantListSet.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.ConstantListSetImpl");
    // Select is mapped to SelectElementImpl, a different class from the SelectTypeImpl given for
    // SelectType below. Together with rootTagMap, these maps chain the Select root element to
    // Select.class and then to the name of SelectElementImpl.
    defaultImplementations
      .put(Select.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectElementImpl");
    defaultImplementations
      .put(ClosedSearchType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.ClosedSearchTypeImpl");
    defaultImplementations
      .put(XMatchTableAliasType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl");
    defaultImplementations
      .put(SelectionLimitType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionLimitTypeImpl");
    defaultImplementations
      .put(ScalarExpressionType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl");
    defaultImplementations
      .put(AggregateFunctionType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.AggregateFunctionTypeImpl");
    defaultImplementations
      .put(SearchType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl");
    defaultImplementations
      .put(WhereType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.WhereTypeImpl");
    defaultImplementations
      .put(InverseSearchType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.InverseSearchTypeImpl");
    defaultImplementations
      .put(IntoType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.IntoTypeImpl");
    defaultImplementations
      .put(UnaryExprType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.UnaryExprTypeImpl");
    defaultImplementations
      .put(SelectType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectTypeImpl");
    defaultImplementations
      .put(GroupByType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.GroupByTypeImpl");
    // This string must name SubQuerySetImpl, the class that createSubQuerySetType constructs,
    // because the compiler checks only the key, not the class name.
    defaultImplementations
      .put(SubQuerySetType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.SubQuerySetImpl");
    defaultImplementations
      .put(NotLikePredType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.NotLikePredTypeImpl");
    // The map names one class for FunctionType, while the create methods never construct that
    // class. The no-argument method throws, and the named method chooses among seven other
    // implementation classes by function name.
    defaultImplementations
      .put(FunctionType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.FunctionTypeImpl");
    defaultImplementations
      .put(SelectionOptionType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionOptionTypeImpl");
    defaultImplementations
      .put(SelectionListType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionListTypeImpl");
    // JoinTableTypeImpl is also the class that the cross, conditional and natural join create
    // methods construct, each passing its own tag string.
    defaultImplementations
      .put(JoinTableType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.JoinTableTypeImpl");
    defaultImplementations
      .put(IntegerType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.IntegerTypeImpl");
    defaultImplementations
      .put(SelectionItemType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionItemTypeImpl");
    defaultImplementations
      .put(NumberType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.NumberTypeImpl");
    defaultImplementations
      .put(ColumnReferenceType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.ColumnReferenceTypeImpl");
    defaultImplementations
      .put(FromType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.FromTypeImpl");
    defaultImplementations
      .put(OrderExpressionType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.OrderExpressionTypeImpl");
    defaultImplementations
      .put(AliasSelectionItemType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.AliasSelectionItemTypeImpl");
    defaultImplementations
      .put(OrderType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.OrderTypeImpl");
    defaultImplementations
      .put(AtomType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.AtomTypeImpl");
    defaultImplementations
      .put(RealType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.RealTypeImpl");
    defaultImplementations
      .put(LikePredType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.LikePredTypeImpl");
    defaultImplementations
      .put(TableType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.TableTypeImpl");
    defaultImplementations
      .put(UnionSearchType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.UnionSearchTypeImpl");
    defaultImplementations
      .put(InclusiveSearchType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.InclusiveSearchTypeImpl");
    defaultImplementations
      .put(InclusionSetType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.InclusionSetTypeImpl");
    defaultImplementations
      .put(StringType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.StringTypeImpl");
    defaultImplementations
      .put(LiteralType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl");
    defaultImplementations
      .put(IncludeTableType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.IncludeTableTypeImpl");
    // RegionSearchTypeImpl is reached three ways in this class: through this entry, through
    // createRegionSearchType, and through createBooleanValueFunctionType("region").
    defaultImplementations
      .put(RegionSearchType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.RegionSearchTypeImpl");
    defaultImplementations
      .put(ClosedExprType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.ClosedExprTypeImpl");
    defaultImplementations
      .put(IntersectionSearchType.class,
          "jp.ac.calronor.jvo.infra.adql.v1_0.impl.IntersectionSearchTypeImpl");
    
    // The root map gets its only entry here, keyed by a namespace-qualified name. A Select element
    // with a different namespace URI, or none at all, does not match this QName key.
    rootTagMap
      .put(new QName("http://www.ivoa.net/xml/ADQL/v1.0", "Select"), Select.class);
  }
}
