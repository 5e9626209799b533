/*
 * Maps ADQL and STC region XML type names to the implementation classes used for them, in both
 * directions. Reading a document turns a type name into a class to instantiate, and writing an
 * object turns its class back into a type name. Both maps are filled once in the static
 * initializer through two private helpers and are not changed afterwards. lookup0 goes from a
 * possibly prefixed name string through table to a class. reverseLookup0 goes from an object's
 * class through reverseTable to a QName. reverseTable has more keys than table, because some
 * classes are registered only for writing.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

/**
 * All state and methods are static, and the two public methods are its only way in, since the map
 * helpers are private.
 */
public class Table {
    /**
     * QName to implementation Class, used when reading; the raw values are cast back to Class in
     * lookup0. Each QName appears once among the addEntry calls, so no forward entry is
     * overwritten.
     */
    private static final java.util.Map table;
    /**
     * Implementation Class to QName, used when writing. It gets one entry per addEntry call plus
     * the reverse-only entries, so it can name classes that table never produces.
     */
    private static final java.util.Map reverseTable;

    static {
        // Both maps must exist before the first addEntry call. This block runs once when the class
        // is initialized, so the maps are complete before lookup0 or reverseLookup0 can run.
        table = new java.util.HashMap();
        reverseTable = new java.util.HashMap();
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "joinTableType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.JoinTableTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "allSelectionItemType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.AllSelectionItemTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "unionSearchType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.UnionSearchTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "aggregateFunctionType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.AggregateFunctionTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "archiveTableType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.ArchiveTableTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "scalarExpressionType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.ScalarExpressionTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "binaryExprType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.BinaryExprTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "mathFunctionType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.MathFunctionTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "numberType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.NumberTypeImpl.class));
        // The STC region entries use their own namespace URI and map to classes in the region.impl
        // package. lookup0 matches on the full QName, so the same local name under the ADQL
        // namespace would not find them.
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/STC/STCregion/v1.10", "shapeType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.region.impl.ShapeTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "regionSearchType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.RegionSearchTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "ConstantListSet"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.ConstantListSetImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "exclusiveSearchType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.ExclusiveSearchTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "selectionItemType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.SelectionItemTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "aliasSelectionItemType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.AliasSelectionItemTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "xMatchTableAliasType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTableAliasTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/STC/STCregion/v1.10", "regionType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.region.impl.RegionTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "realType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.RealTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "inclusiveSearchType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.InclusiveSearchTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "searchType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.SearchTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "xMatchType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.XMatchTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "userDefinedFunctionType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.UserDefinedFunctionTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "notBetweenPredType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.NotBetweenPredTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "stringType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.StringTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "columnReferenceType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.ColumnReferenceTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "includeTableType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.IncludeTableTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "closedSearchType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.ClosedSearchTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "tableType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.TableTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "literalType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.LiteralTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "functionType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.FunctionTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "intersectionSearchType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.IntersectionSearchTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "inverseSearchType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.InverseSearchTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "fromTableType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.FromTableTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "likePredType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.LikePredTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "integerType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.IntegerTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/STC/STCregion/v1.10", "circleType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.region.impl.CircleTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "inclusionSetType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.InclusionSetTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "notLikePredType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.NotLikePredTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "betweenPredType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.BetweenPredTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "unaryExprType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.UnaryExprTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "atomType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.AtomTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "subQuerySet"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.SubQuerySetImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "closedExprType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.ClosedExprTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "dropTableType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.DropTableTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "trigonometricFunctionType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.TrigonometricFunctionTypeImpl.class));
        addEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "comparisonPredType"),
                 (jp.ac.calronor.jvo.infra.adql.v1_0.impl.ComparisonPredTypeImpl.class));
        // From here on, entries go into reverseTable only, and several classes share one QName. An
        // instance of BoxExpressionTypeImpl, CircleExpressionTypeImpl or PointExpressionTypeImpl
        // is written as userDefinedFunctionType, yet reading that name back through table yields
        // UserDefinedFunctionTypeImpl, not the specific class. None of these classes is a value in
        // an addEntry call, so no reverse entry made above is replaced.
        addReverseEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "userDefinedFunctionType"),
                        (jp.ac.calronor.jvo.infra.adql.v1_0.impl.BoxExpressionTypeImpl.class));
        addReverseEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "userDefinedFunctionType"),
                        (jp.ac.calronor.jvo.infra.adql.v1_0.impl.CircleExpressionTypeImpl.class));
        addReverseEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "userDefinedFunctionType"),
                        (jp.ac.calronor.jvo.infra.adql.v1_0.impl.PointExpressionTypeImpl.class));
        addReverseEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "userDefinedFunctionType"),
                        (jp.ac.calronor.jvo.infra.adql.v1_0.impl.PointExpressionTypeImpl.class));
        // SpaceRegionTypeImpl and SpaceCoordsTypeImpl are written under the stringType name, and
        // lookup0 on that name gives StringTypeImpl.
        addReverseEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "stringType"),
                        (jp.ac.calronor.jvo.infra.adql.v1_0.impl.SpaceRegionTypeImpl.class));
        addReverseEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "stringType"),
                        (jp.ac.calronor.jvo.infra.adql.v1_0.impl.SpaceCoordsTypeImpl.class));
        // BooleanAtomTypeImpl is written as comparisonPredType, and reading that name back creates
        // ComparisonPredTypeImpl.
        addReverseEntry(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "comparisonPredType"),
                        (jp.ac.calronor.jvo.infra.adql.v1_0.impl.BooleanAtomTypeImpl.class));
    }

    /**
     * Turns a type name string from the document into the class to instantiate, or null when the
     * name has no entry, since HashMap.get returns null for a missing key. The context resolves
     * the prefix to its namespace URI. For example, a prefix bound to the ADQL namespace followed
     * by tableType gives TableTypeImpl.
     */
    public static final java.lang.Class lookup0(java.lang.String ___uri, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext ___context) {
        // Whitespace is collapsed before parsing, so leading, trailing or repeated spaces in the
        // value do not end up in the prefix or local name.
        return ((java.lang.Class) table.get(javax.xml.bind.DatatypeConverter.parseQName(com.sun.xml.bind.WhiteSpaceProcessor.collapse(com.sun.xml.bind.WhiteSpaceProcessor.collapse(___uri)), ___context)));
    }

    /**
     * Returns the QName to write for an object, or null when its class has no entry. The key is an
     * exact class, so a subclass of a registered class is not found unless it has its own entry.
     */
    public static final javax.xml.namespace.QName reverseLookup0(java.lang.Object value) {
        // The value passes through ProxyGroup.blindWrap with ValidatableObject as the target type
        // before its class is taken. The key is therefore the class of that result, not
        // necessarily the class of value itself.
        return ((javax.xml.namespace.QName) reverseTable.get(com.sun.xml.bind.ProxyGroup.blindWrap(value, jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class, null).getClass()));
    }

    /**
     * Registers a pair for both reading and writing. A later call with the same key or value would
     * replace the earlier mapping in that map.
     */
    private static void addEntry(java.lang.Object key, java.lang.Object value) {
        table.put(key, value);
        reverseTable.put(value, key);
    }

    /**
     * Registers a write-only pair. The class can be named on output, but table is untouched, so
     * reading the QName still gives whatever class addEntry bound to it.
     */
    private static void addReverseEntry(java.lang.Object key, java.lang.Object value) {
        reverseTable.put(value, key);
    }

}
