/*
 * Adapts a region search condition by holding the wrapped condition node plus the colRa and colDec
 * column references that setColumnRaDec supplies. For single-table and list lookups, the
 * condition-lookup methods return the wrapped node whatever tables are passed. Lookups by column,
 * join and cross-match throw ConditionNotFoundException. setExpression parses region text with an
 * STC parser whose factory matches the version package of the wrapped node's class, and stores the
 * parsed region on the node. evaluate then checks whether the evaluated column values fall inside
 * that region. getFunction and setFunction convert to and from a one-argument "Region" function
 * that carries the expression string.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import jp.ac.calronor.jvo.infra.UnexpectedException;
import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ConditionNotFoundException;
import jp.ac.calronor.jvo.infra.adql.TableNotFoundException;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanAtomType;
import jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType;
import jp.ac.calronor.jvo.infra.adql.intr.FunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.RegionSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceRegionType;
import jp.ac.calronor.jvo.infra.adql.intr.StringType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;
import jp.ac.calronor.jvo.infra.lang.ParseException;
import jp.ac.calronor.jvo.infra.lang.STCParser;
import jp.ac.calronor.jvo.infra.lang.STCParserImpl;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class RegionSearchTypeAdapt extends BooleanValueFunctionTypeAdapt {
    /**
     * Same object handed to the superclass; every lookup below that succeeds returns this node.
     */
    private RegionSearchType regionSearch;
    
    /**
     * colRa and colDec are set together, only through setColumnRaDec; until then both are null, so
     * getColumnList throws and evaluate returns null.
     */
    private ColumnReferenceType colRa;
    private ColumnReferenceType colDec;

    public RegionSearchTypeAdapt(RegionSearchType regionSearch) {
        super(regionSearch);
        this.regionSearch = regionSearch;
    }
    /**
     * Returns a new two-element list [colRa, colDec], or throws ColumnNotFoundException if two
     * non-null columns were never set.
     */
    public List getColumnList() throws ADQLException {
        if (colRa == null || colDec == null) {
            throw new ColumnNotFoundException("column not found for this object : " + toString());
        }
        List list = new ArrayList(); 
        list.add(colRa);
        list.add(colDec);
        return list;
    }

    /**
     * Keeps only the columns whose table equals the argument; e.g. with colRa on table T and
     * colDec on table U, passing T yields [colRa]. A missing column pair throws from getColumnList
     * rather than returning null.
     */
    public List getColumnList(PrimaryTableType table) throws ADQLException {
        List list = getColumnList();
        if (list == null) {
            return new ArrayList();
        }
        List list2 = new ArrayList();
        for (int i=0; i<list.size(); i++) {
            ColumnReferenceType c = (ColumnReferenceType) list.get(i);
            if (c.getTableType().equals(table)) {
                list2.add(c);
            }
        }
        return list2;
    }

    /**
     * Reports no referenced tables by always throwing TableNotFoundException.
     */
    public List getTableList() throws ADQLException {
        throw new TableNotFoundException();
    }

    public List getBooleanList() throws ADQLException {
        List list = new ArrayList();
        list.add(regionSearch);
        return list;
    }

    public boolean isXmatchCondition() throws ADQLException {
        return false;
    }

    public boolean isRegionCondition() {
        return true;
    }

    /**
     * Always false, so this region test is never taken as a condition that is trivially true.
     */
    public boolean isTrue() throws ADQLException {
        return false;
    }

    /**
     * A lookup by a single column always fails here, while the table-based lookups below ignore
     * their arguments and return the wrapped node.
     */
    public SearchType getCondition(ColumnReferenceType column) throws ADQLException {
        throw new ConditionNotFoundException();
    }

    public SearchType getCondition(TableType table) throws ADQLException {
        return regionSearch;
    }

    public SearchType getCondition(TableType t1, TableType t2) throws ADQLException {
        return regionSearch;
    }

    public SearchType getCondition(List tlist) throws ADQLException {
        return regionSearch;
    }

    /**
     * A region test is never a join condition, whichever tables are given.
     */
    public SearchType getJoinCondition(TableType t1, TableType t2) throws ADQLException {
        throw new ConditionNotFoundException();
    }

    public SearchType getJoinCondition(List tlist) throws ADQLException {
        throw new ConditionNotFoundException();
    }

    public SearchType getRegionCondition() throws ADQLException {
        return regionSearch;
    }

    public SearchType getRegionCondition(TableType table) throws ADQLException {
        return regionSearch;
    }

    public SearchType getRegionCondition(List tlist) throws ADQLException {
        return regionSearch;
    }

    /**
     * A region test is never a cross-match condition.
     */
    public SearchType getXmatchCondition(TableType t1, TableType t2) throws ADQLException {
        throw new ConditionNotFoundException();
    }

    /**
     * Returns null when the argument equals the wrapped node; otherwise returns the node
     * unchanged.
     */
    public SearchType remove(SearchType searchType) throws ADQLException {
        if (regionSearch.equals(searchType)) {
            return null;
        } else {
            return regionSearch;
        }
    }

    /**
     * Returns st2 in place of the wrapped node when st1 equals it; otherwise returns the node
     * unchanged.
     */
    public SearchType replace(SearchType st1, SearchType st2) throws ADQLException {
        if (regionSearch.equals(st1)) {
            return st2;
        } else {
            return regionSearch;
        }
    }

    /**
     * The first function argument must be an AtomType holding a StringType literal; any other
     * shape throws ClassCastException. The string goes to the node's own setExpression, not to
     * this class's parsing setExpression, so no region is parsed here.
     */
    public void setFunction(FunctionType f) throws ADQLException {
        StringType literal = (StringType) ((AtomType) f.getArgs().get(0)).getLiteral();
        regionSearch.setExpression(literal.getValue());
    }

    /**
     * Reverses setFunction: the node's stored expression becomes a string literal, is wrapped in
     * an atom and becomes the single argument of a new "Region" function. All three objects come
     * from the node's factory.
     */
    public FunctionType getFunction() {
        try {
            StringType literal = regionSearch.getFactory().createStringType();
            literal.setValue(regionSearch.getExpression());

            AtomType atom = regionSearch.getFactory().createAtomType();
            atom.setLiteral(literal);

            FunctionType f = regionSearch.getFactory().createFunctionType("Region");
            f.getArgs().add(atom);
            return f;
        } finally {
        }
    }

    /**
     * Parses expr into a SpaceRegionType and stores it with setRegion. The parser factory is
     * chosen from the wrapped class's package, so the parsed objects belong to the same version
     * package. A ParseException is logged and rethrown as ADQLException with the same message.
     */
    public void setExpression(String expr) throws ADQLException {
        try {
            STCParser parser = new STCParserImpl(expr);
            String s = regionSearch.getClass().getName();
            // The v1_0_3 test must come before the v1_0 test, because
            // "jp.ac.calronor.jvo.infra.adql.v1_0" is also a prefix of every v1_0_3 class name.
            if (s.startsWith("jp.ac.calronor.jvo.infra.adql.v1_0_3")) {
                parser.setFactory("jp.ac.calronor.jvo.infra.adql.v1_0_3");
            } else if (s.startsWith("jp.ac.calronor.jvo.infra.adql.v1_0")) {
                parser.setFactory("jp.ac.calronor.jvo.infra.adql.v1_0");
            } else if (s.startsWith("jp.ac.calronor.jvo.infra.adql.v0_7_4")) {
                parser.setFactory("jp.ac.calronor.jvo.infra.adql.v0_7_4");
            } else {
                try {
                    // skip the six package segments before the version segment
                    StringTokenizer st = new StringTokenizer(s, ".");
                    st.nextToken();
                    st.nextToken();
                    st.nextToken();
                    st.nextToken();
                    st.nextToken();
                    st.nextToken();
                    // For example, "jp.ac.calronor.jvo.infra.adql.v2_0.Impl" yields "v2_0".
                    String v = st.nextToken();
                    parser.setFactory("jp.ac.calronor.jvo.infra.adql." + v);
                } catch (NoSuchElementException e) {
                    // A class name with fewer than seven dot-separated segments runs out of tokens
                    // here and is reported as UnexpectedException instead of ADQLException.
                    throw new UnexpectedException("invalid package name for adql class : " + s);
                }
            }
            // Parsing happens only after the factory is set, so the region is built with the
            // chosen version's classes.
            SpaceRegionType region = parser.parseSpaceRegion();
            regionSearch.setRegion(region);
        } catch (ParseException e) {
            JVOLogger.error(e.getMessage(), e);
            throw new ADQLException(e.getMessage());
        }
    }

    /**
     * Returns the rendered text from toString: the replacement if one is set, else the
     * "Region(...)" form. It does not return the raw string stored on the node.
     */
    public String getExpression() {
        return toString();
    }

    /**
     * Yields null when the value is not known, that is, when either column is unset or evaluates
     * to null. Otherwise it converts both atoms to double and wraps region.contains(ra, dec) in a
     * boolean atom.
     */
    public BooleanAtomType evaluate() {
        try {
            if (colRa == null || colDec == null) {
                return null;
            }
            AtomType a1 = colRa.evaluate();
            AtomType a2 = colDec.evaluate();
            if (a1 == null || a2 == null) {
                return null;
            }
            SpaceRegionType region = regionSearch.getRegion();
            double ra = a1.doubleValue();
            double dec = a2.doubleValue();
            boolean b = region.contains(ra, dec);
            BooleanAtomType batom = createBooleanAtomType(b);
            return batom;
        } finally {
        }
    }

    /**
     * Both arguments must be non-null. A warning is logged for each null one, and if either is
     * null neither field changes, so any earlier pair stays in effect.
     */
    public void setColumnRaDec(ColumnReferenceType colRa, ColumnReferenceType colDec) {
        if (colRa == null) JVOLogger.warn("setting null value to colRa");
        if (colDec == null) JVOLogger.warn("setting null value to colDec");
        if (colRa == null || colDec == null) return;
        this.colRa = colRa;
        this.colDec = colDec;
    }

    /**
     * Upper-cases the region text before removing "SPACE_REGION ", so a lower-case prefix is
     * removed too; e.g. "space_region circle 10 20 1" becomes "Region(CIRCLE 10 20 1)". A
     * replacement string, when set, takes precedence.
     */
    public String toString() {
        if (getReplacement() != null) {
            return getReplacement();
        }
        StringBuffer sb = new StringBuffer();
        String expr = regionSearch.getRegion().toString().toUpperCase().replaceAll("SPACE_REGION ", "");
        sb.append("Region(");
        sb.append(expr);
        sb.append(")");
        return sb.toString();
    }
}
