package jp.ac.calronor.jvo.infra.adql.intr;

/**
 * ADQLの各オブジェクトを生成するファクトリのインターフェイス。<br>
 * 
 */
public interface ObjectFactory {

  /**
   * ConstantListSet を生成する。
   *
   * @return ConstantListSet
   */
  public ConstantListSet createConstantListSet();

  /**
   * UnaryExprType を生成する。
   *
   * @return UnaryExprType
   */
  public UnaryExprType createUnaryExprType();

  /**
   * ComparisonPredType を生成する。
   *
   * @return ComparisonPredType
   */
  public ComparisonPredType createComparisonPredType();

  /**
   * HavingType を生成する。
   *
   * @return HavingType
   */
  public HavingType createHavingType();

  /**
   * InclusionSetType を生成する。
   *
   * @return InclusionSetType
   */
  public InclusionSetType createInclusionSetType();

  /**
   * SelectionListType を生成する。
   *
   * @return SelectionListType
   */
  public SelectionListType createSelectionListType();

  /**
   * StringType を生成する。
   *
   * @return StringType
   */
  public StringType createStringType();

  /**
   * OrderOptionType を生成する。
   *
   * @return OrderOptionType
   */
  public OrderOptionType createOrderOptionType();

  /**
   * SearchType を生成する。
   *
   * @return SearchType
   */
  public SearchType createSearchType();

  /**
   * AtomType を生成する。
   *
   * @return AtomType
   */
  public AtomType createAtomType();

  /**
   * GroupByType を生成する。
   *
   * @return GroupByType
   */
  public GroupByType createGroupByType();

  /**
   * OrderType を生成する。
   *
   * @return OrderType
   */
  public OrderType createOrderType();

  /**
   * IntegerType を生成する。
   *
   * @return IntegerType
   */
  public IntegerType createIntegerType();

  /**
   * RegionSearchType を生成する。
   *
   * @return RegionSearchType
   */
  public RegionSearchType createRegionSearchType();

  /**
   * NotBetweenPredType を生成する。
   *
   * @return NotBetweenPredType
   */
  public NotBetweenPredType createNotBetweenPredType();

  /**
   * IntersectionSearchType を生成する。
   *
   * @return IntersectionSearchType
   */
  public IntersectionSearchType createIntersectionSearchType();

  /**
   * LikePredType を生成する。
   *
   * @return LikePredType
   */
  public LikePredType createLikePredType();

  /**
   * WhereType を生成する。
   *
   * @return WhereType
   */
  public WhereType createWhereType();

  /**
   * RealType を生成する。
   *
   * @return RealType
   */
  public RealType createRealType();

  /**
   * UnionSearchType を生成する。
   *
   * @return UnionSearchType
   */
  public UnionSearchType createUnionSearchType();

  /**
   * ExclusiveSearchType を生成する。
   *
   * @return ExclusiveSearchType
   */
  public ExclusiveSearchType createExclusiveSearchType();

  /**
   * OrderExpressionType を生成する。
   *
   * @return OrderExpressionType
   */
  public OrderExpressionType createOrderExpressionType();

  /**
   * ColumnReferenceType を生成する。
   *
   * @return ColumnReferenceType
   */
  public ColumnReferenceType createColumnReferenceType();

  /**
   * InverseSearchType を生成する。
   *
   * @return InverseSearchType
   */
  public InverseSearchType createInverseSearchType();

  /**
   * SelectionLimitType を生成する。
   *
   * @return SelectionLimitType
   */
  public SelectionLimitType createSelectionLimitType();

  /**
   * ClosedExprType を生成する。
   *
   * @return ClosedExprType
   */
  public ClosedExprType createClosedExprType();

  /**
   * SelectionItemType を生成する。
   *
   * @return SelectionItemType
   */
  public SelectionItemType createSelectionItemType();

  /**
   * ClosedSearchType を生成する。
   *
   * @return ClosedSearchType
   */
  public ClosedSearchType createClosedSearchType();

  /**
   * SubQuerySetType を生成する。
   *
   * @return SubQuerySetType
   */
  public SubQuerySetType createSubQuerySetType();

  /**
   * BetweenPredType を生成する。
   *
   * @return BetweenPredType
   */
  public BetweenPredType createBetweenPredType();

  /**
   * TableType を生成する。
   *
   * @return TableType
   */
  public TableType createTableType();

  /**
   * SelectType を生成する。
   *
   * @return SelectType
   */
  public SelectType createSelectType();

  /**
   * BinaryExprType を生成する。
   *
   * @return BinaryExprType
   */
  public BinaryExprType createBinaryExprType();

  /**
   * FromType を生成する。
   *
   * @return FromType
   */
  public FromType createFromType();

  /**
   * AllSelectionItemType を生成する。
   *
   * @return AllSelectionItemType
   */
  public AllSelectionItemType createAllSelectionItemType();

  /**
   * AggregateFunctionType を生成する。
   *
   * @return AggregateFunctionType
   */
  public AggregateFunctionType createAggregateFunctionType();

  /**
   * AliasSelectionItemType を生成する。
   *
   * @return AliasSelectionItemType
   */
  public AliasSelectionItemType createAliasSelectionItemType();

  /**
   * IncludeTableType を生成する。
   *
   * @return IncludeTableType
   */
  public IncludeTableType createIncludeTableType();

  /**
   * SelectionOptionType を生成する。
   *
   * @return SelectionOptionType
   */
  public SelectionOptionType createSelectionOptionType();

  /**
   * InclusiveSearchType を生成する。
   *
   * @return InclusiveSearchType
   */
  public InclusiveSearchType createInclusiveSearchType();

  /**
   * NotLikePredType を生成する。
   *
   * @return NotLikePredType
   */
  public NotLikePredType createNotLikePredType();

  /**
   * FunctionType を生成する。
   *
   * @param value
   * @return FunctionType
   */
  public FunctionType createFunctionType(String value);

  /**
   * CrossJoinTableType を生成する。
   *
   * @return CrossJoinTableType
   */
  public CrossJoinTableType createCrossJoinTableType();

  /**
   * ConditionalJoinTableType を生成する。
   *
   * @return ConditionalJoinTableType
   */
  public ConditionalJoinTableType createConditionalJoinTableType();

  /**
   * NaturalJoinTableType を生成する。
   *
   * @return NaturalJoinTableType
   */
  public NaturalJoinTableType createNaturalJoinTableType();

  /**
   * UsingJoinTableType を生成する。
   *
   * @return UsingJoinTableType
   */
  public UsingJoinTableType createUsingJoinTableType();

  /**
   * SubqueryTableType を生成する。
   *
   * @return SubqueryTableType
   */
  public SubqueryTableType createSubqueryTableType();

  /**
   * ParenthesedJoinTableType を生成する。
   *
   * @return ParenthesedJoinTableType
   */
  public ParenthesedJoinTableType createParenthesedJoinTableType();

  /**
   * BooleanType を生成する。
   *
   * @return BooleanType
   */
  public BooleanType createBooleanType();

  /**
   * TimestampType を生成する。
   *
   * @return TimestampType
   */
  public TimestampType createTimestampType();

  /**
   * SpaceRegionType を生成する。
   *
   * @return SpaceRegionType
   */
  public SpaceRegionType createSpaceRegionType();

  /**
   * SpaceCoordsType を生成する。
   *
   * @return SpaceCoordsType
   */
  public SpaceCoordsType createSpaceCoordsType();

  /**
   * BooleanValueFunctionType を生成する。
   *
   * @param value
   * @return BooleanValueFunctionType
   */
  public BooleanValueFunctionType createBooleanValueFunctionType(String value);

  /**
   * BooleanAtomType を生成する。
   *
   * @return BooleanAtomType
   */
  public BooleanAtomType createBooleanAtomType();

}
