/*
 * Wraps a parsed ADQL SELECT tree and answers questions about it: it gathers column references
 * across clauses, finds FROM tables by alias or name, builds narrowed queries limited to chosen
 * tables, and turns the query into HTTP parameter sets for parameter, cone-search or TAP services.
 * Methods read and sometimes change the wrapped `source` directly. The narrowing and copying paths
 * build new SelectType objects, either through an ObjectFactory obtained for the source or by
 * re-parsing the text from toString. setTableTypeToColumn binds each column reference to a FROM
 * table, and getADQLx(List) calls it on every narrowed result it builds. setTableTypeToColumn
 * first recurses into subqueries and fills in generated aliases.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.SelectSQL;
import jp.ac.calronor.jvo.infra.adql.SelectSQLImpl;
import jp.ac.calronor.jvo.infra.adql.TableNotFoundException;
import jp.ac.calronor.jvo.infra.adql.Util;
import jp.ac.calronor.jvo.infra.adql.intr.AggregateFunctionType;
import jp.ac.calronor.jvo.infra.adql.intr.AllSelectionItemType;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.BoxExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.CircleExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType;
import jp.ac.calronor.jvo.infra.adql.intr.ComparisonPredType;
import jp.ac.calronor.jvo.infra.adql.intr.FromTableType;
import jp.ac.calronor.jvo.infra.adql.intr.IntegerType;
import jp.ac.calronor.jvo.infra.adql.intr.JoinTableType;
import jp.ac.calronor.jvo.infra.adql.intr.NumberType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.ParenthesedJoinTableType;
import jp.ac.calronor.jvo.infra.adql.intr.PointExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.RealType;
import jp.ac.calronor.jvo.infra.adql.intr.RegionSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionLimitType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionListType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionOptionType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceRegionType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceValueExpressionType;
import jp.ac.calronor.jvo.infra.adql.intr.SubqueryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;
import jp.ac.calronor.jvo.infra.adql.intr.WhereType;
import jp.ac.calronor.jvo.infra.db.StringSQL;
import jp.ac.calronor.jvo.infra.lang.ParseException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.net.HttpParameterQuery;

public class SelectTypeAdapt extends CommonTypeAdapt {
    /**
     * The wrapped tree; it is also passed to the superclass constructor, and nearly every method
     * reads it or changes it in place.
     */
    private SelectType source;

    private SearchType originalCondition;

    /**
     * Keys are stored upper-cased by setNewTableName, so any lookup must upper-case the alias it
     * asks for.
     */
    private Map tableRenameMap = new HashMap();

    public SelectTypeAdapt(SelectType source) {
        super(source);
        this.source = source;
    }

    /**
     * A null table means no table filter, so columns of every table are collected.
     */
    public List<ColumnReferenceType> getColumnList() throws ADQLException {
        return getColumnList(null);
    }

    /**
     * Collects references clause by clause through Util.addList: selection list, FROM, WHERE,
     * ORDER BY, HAVING, then GROUP BY. Each clause's ColumnNotFoundException is swallowed, so a
     * clause with no columns does not stop the others. Only when every clause yields nothing does
     * the method throw.
     */
    public List<ColumnReferenceType> getColumnList(PrimaryTableType table) throws ADQLException {

        List clist = new ArrayList();

        // selection list
        try {
            // With a table, each clause's getColumnList(table) keeps only references to that
            // table. The selection list is not null-checked, so it must be present, while the
            // other clauses may be absent.
            if (table != null) {
                Util.addList(clist, source.getSelectionList()
                        .getColumnList(table));
            } else {
                Util.addList(clist, source.getSelectionList().getColumnList());
            }
        } catch (ColumnNotFoundException e) {
            //do nothing
        }

        // from
        try {
            if (source.getFrom() != null) {
                if (table != null) {
                    Util.addList(clist, source.getFrom().getColumnList(table));
                } else {
                    Util.addList(clist, source.getFrom().getColumnList());
                }
            }
        } catch (ColumnNotFoundException e) {
            //do nothing
        }

        // where
        try {
            if (source.getWhere() != null) {
                if (table != null) {
                    Util.addList(clist, source.getWhere().getColumnList(table));
                } else {
                    Util.addList(clist, source.getWhere().getColumnList());
                }
            }
        } catch (ColumnNotFoundException e) {
            //do nothing
        }

        // order by
        try {
            if (source.getOrderBy() != null) {
                if (table != null) {
                    Util.addList(clist, source.getOrderBy().getColumnList(
                            table));
                } else {
                    Util.addList(clist, source.getOrderBy().getColumnList());
                }
            }
        } catch (ColumnNotFoundException e) {
            //do nothing
        }

        // order by
        try {
            if (source.getOrderBy() != null) {
                if (table != null) {
                    Util.addList(clist, source.getOrderBy().getColumnList(
                            table));
                } else {
                    Util.addList(clist, source.getOrderBy().getColumnList());
                }
            }
        } catch (ColumnNotFoundException e) {
            //do nothing
        }

        // having
        try {
            if (source.getHaving() != null) {
                if (table != null) {
                    Util.addList(clist, source.getHaving()
                            .getColumnList(table));
                } else {
                    Util.addList(clist, source.getHaving().getColumnList());
                }
            }
        } catch (ColumnNotFoundException e) {
            //do nothing
        }

        // groupBy
        try {
            if (source.getGroupBy() != null) {
                if (table != null) {
                    Util.addList(clist, source.getGroupBy()
                            .getColumnList(table));
                } else {
                    Util.addList(clist, source.getGroupBy().getColumnList());
                }
            }
        } catch (ColumnNotFoundException e) {
            //do nothing
        }

        // Callers get ColumnNotFoundException with an empty message, not an empty list, when no
        // clause yields a column. getColumn lets it propagate, while checkColumnObject catches it.
        if ((clist == null) || (clist.size() == 0)) {
            throw new ColumnNotFoundException("");
        }

        return clist;

    }

    public List<ColumnReferenceType> getColumnListExcludeFromPart()
            throws ADQLException {
        return getColumnListExcludeFromPart((PrimaryTableType) null);
    }

    /**
     * Same clause walk as getColumnList but without FROM, so columns inside join conditions or
     * FROM subqueries are left out. It returns a possibly empty list instead of throwing.
     * setTableTypeToColumn relies on this, because FROM subqueries are bound separately in their
     * own scope.
     */
    public List<ColumnReferenceType> getColumnListExcludeFromPart(
            PrimaryTableType table) throws ADQLException {

        List<ColumnReferenceType> clist = new ArrayList<ColumnReferenceType>();

        // selection list
        try {
            if (table != null) {
                Util.addList(clist, source.getSelectionList().getColumnList(table));
            } else {
                Util.addList(clist, source.getSelectionList().getColumnList());
            }
        } catch (ColumnNotFoundException e) {
            //do nothing
        }

        // where
        try {
            if (source.getWhere() != null) {
                if (table != null) {
                    Util.addList(clist, source.getWhere().getColumnList(table));
                } else {
                    Util.addList(clist, source.getWhere().getColumnList());
                }
            }
        } catch (ColumnNotFoundException e) {
            //do nothing
        }

        // order by
        try {
            if (source.getOrderBy() != null) {
                if (table != null) {
                    Util.addList(clist, source.getOrderBy().getColumnList(
                            table));
                } else {
                    Util.addList(clist, source.getOrderBy().getColumnList());
                }
            }
        } catch (ColumnNotFoundException e) {
            //do nothing
        }

        // order by
        try {
            if (source.getOrderBy() != null) {
                if (table != null) {
                    Util.addList(clist, source.getOrderBy().getColumnList(
                            table));
                } else {
                    Util.addList(clist, source.getOrderBy().getColumnList());
                }
            }
        } catch (ColumnNotFoundException e) {
            //do nothing
        }

        // having
        try {
            if (source.getHaving() != null) {
                if (table != null) {
                    Util.addList(clist, source.getHaving()
                            .getColumnList(table));
                } else {
                    Util.addList(clist, source.getHaving().getColumnList());
                }
            }
        } catch (ColumnNotFoundException e) {
            //do nothing
        }

        // groupBy
        try {
            if (source.getGroupBy() != null) {
                if (table != null) {
                    Util.addList(clist, source.getGroupBy()
                            .getColumnList(table));
                } else {
                    Util.addList(clist, source.getGroupBy().getColumnList());
                }
            }
        } catch (ColumnNotFoundException e) {
            //do nothing
        }

        return clist;

    }

    /**
     * A null or empty table name falls back to the name-only search. Otherwise the alias is
     * resolved by getTable, which throws TableNotFoundException when no alias matches. The method
     * then keeps that table's columns whose table alias and column name both match
     * case-insensitively; e.g. ("A", "RA") matches a column "ra" bound to a table aliased "a".
     */
    public List<ColumnReferenceType> getColumn(String tableName,
            String columnName) throws ADQLException {
        if (tableName == null || tableName.length() == 0)
            return getColumn(columnName);
        PrimaryTableType table = getTable(tableName);
        List<ColumnReferenceType> allColumns = getColumnList(table);

        List<ColumnReferenceType> matches = new ArrayList<ColumnReferenceType>();
        for (int i = 0; i < allColumns.size(); i++) {
            ColumnReferenceType column = (ColumnReferenceType) allColumns
                    .get(i);
            // Every collected column must already be bound to a table, for example by
            // setTableTypeToColumn; an unbound one fails here on getAlias.
            String t1 = column.getTableType().getAlias();
            String c1 = column.getName();
            if (tableName.equalsIgnoreCase(t1) && columnName.equalsIgnoreCase(c1)) {
                matches.add(column);
            }
        }
        return matches;
    }

    /**
     * Matches on the column name alone across all tables, case-insensitively, so the same name in
     * two tables gives two entries. columnName must not be null, and a query with no columns at
     * all throws from getColumnList.
     */
    public List<ColumnReferenceType> getColumn(String columnName) throws ADQLException {
        List<ColumnReferenceType> allColumns = getColumnList();
        List<ColumnReferenceType> matches = new ArrayList<ColumnReferenceType>();
        for (int i = 0; i < allColumns.size(); i++) {
            ColumnReferenceType column = (ColumnReferenceType) allColumns
                    .get(i);
            String c1 = column.getName();
            if (columnName.equalsIgnoreCase(c1)) {
                matches.add(column);
            }
        }
        return matches;
    }

    /**
     * Util.addTableList gathers the FROM tables; a query without FROM gives an empty list.
     */
    public List getTableList() throws ADQLException {
        List tlist = new ArrayList();
        if (source.getFrom() != null) {
            Util.addTableList(tlist, source.getFrom());
        }
        return tlist;
    }

    public PrimaryTableType getTable(String table)
            throws TableNotFoundException, ADQLException {
        List tlist = getTableList();
        for (int i = 0; i < tlist.size(); i++) {
            PrimaryTableType tableType = (PrimaryTableType) tlist.get(i);
        }
        // Only aliases are compared, case-insensitively, and the first hit wins; table names are
        // not consulted, and `table` must not be null.
        for (int i = 0; i < tlist.size(); i++) {
            PrimaryTableType tableType = (PrimaryTableType) tlist.get(i);
            if (table.equalsIgnoreCase(tableType.getAlias())) {
                return tableType;
            }
        }
        throw new TableNotFoundException("TableType not found for: " + table);
    }

    /*
     * Conversion Method
     */

    public StringSQL getADQLs() throws ADQLException {
        // Renders this adapter's own toString, not the source's, into a StringSQL.
        return new StringSQL(toString());
    }

    /**
     * Each getADQLs overload first narrows the query with the matching getADQLx overload, then
     * asks the resulting SelectType to render itself.
     */
    public StringSQL getADQLs(TableType table) throws ADQLException {
        SelectType select = getADQLx(table);
        return select.getADQLs();
    }

    public StringSQL getADQLs(TableType t1, TableType t2) throws ADQLException {
        SelectType select = getADQLx(t1, t2);
        return select.getADQLs();
    }

    public StringSQL getADQLs(List table) throws ADQLException {
        SelectType select = getADQLx(table);
        return select.getADQLs();
    }

    public StringSQL getADQLs(List tlist, TableType table) throws ADQLException {
        SelectType select = getADQLx(tlist, table);
        return select.getADQLs();
    }

    /**
     * Hands back the wrapped tree itself, so edits to the result change this adapter's query.
     */
    public SelectType getADQLx() throws ADQLException {
        return (SelectType) source;
    }

    /**
     * Wraps the single table in a list so the list-based narrowing does the work.
     */
    public SelectType getADQLx(TableType table) throws ADQLException {
        List tlist = new ArrayList();
        tlist.add(table);
        return getADQLx(tlist);
    }

    /**
     * The two tables keep their order in the FROM of the narrowed query.
     */
    public SelectType getADQLx(TableType t1, TableType t2) throws ADQLException {
        List tlist = new ArrayList();
        tlist.add(t1);
        tlist.add(t2);
        return getADQLx(tlist);
    }

    /**
     * True as soon as one selection item is a `*` item; getADQLx(List) then keeps `*` instead of
     * listing columns.
     */
    private boolean hasAllSelectionItemType() {

        List items = source.getSelectionList().getItem();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof AllSelectionItemType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks for a column reference whose name is exactly "*", compared case-sensitively.
     */
    private boolean hasAllSelectionColumn(List clist) {
        for (int i = 0; i < clist.size(); i++) {
            ColumnReferenceType column = (ColumnReferenceType) clist.get(i);
            if ("*".equals(column.getName()))
                return true;
        }
        return false;
    }

    /**
     * Builds a new SELECT limited to the tables in tlist. If the source has `*`, the new selection
     * list is `*`; otherwise it holds each listed table's selected columns, merged through
     * Util.addColumnList. DISTINCT or ALL is carried over, and FROM becomes exactly tlist. WHERE
     * keeps the conditions that getCondition(tlist) returns for those tables. GROUP BY, HAVING,
     * ORDER BY and the row limit are not copied into the new select.
     */
    public SelectType getADQLx(List tlist) throws ADQLException {

        List tlist0 = source.getTableList();
        // Shortcut: when the source has exactly one table and tlist holds that same table by
        // equals, the result is a re-parsed copy of the whole query, with every clause kept.
        if (tlist0.size() == 1 && tlist.size() == 1
                && tlist.get(0).equals(tlist0.get(0))) {
            return getCopy();
        }

        try {

            // The factory is created for the source, so new nodes come from the same object model
            // as the tree they are built from.
            ObjectFactory factory = ObjectFactoryManager.getInstance()
                    .createFactory(source);
            SelectType select = factory.createSelectType();
            SelectionListType slist = factory.createSelectionListType();
            if (hasAllSelectionItemType()) {
                slist.getItem().add(factory.createAllSelectionItemType());
            } else {
                List clist = new ArrayList();
                for (int i = 0; i < tlist.size(); i++) {
                    // A table with no selected columns throws ColumnNotFoundException here; it
                    // adds nothing and the other tables are still scanned.
                    try {
                        List clist2 = source.getSelectionList().getColumnList(
                                (TableType) tlist.get(i));
                        for (int j = 0; j < clist2.size(); j++) {
                            Util.addColumnList(clist, (ColumnReferenceType) clist2.get(j));
                        }
                    } catch (ColumnNotFoundException e) {
                    }
                }
                slist.getItem().addAll(clist);
            }
            // An empty selection list would not render as valid SQL, so COUNT(*) stands in. For
            // example, narrowing SELECT a.ra FROM a, b to [b] yields SELECT count(*) FROM b.
            if (slist.getItem().size() == 0) {
                AggregateFunctionType count = factory
                        .createAggregateFunctionType();
                count.setName("count");
                count.setArg(factory.createAllSelectionItemType());
                slist.getItem().add(count);
            }

            select.setSelectionList(slist);

            if (source.getAllow() != null) {
                SelectionOptionType opt = factory.createSelectionOptionType();
                // Only ALL and DISTINCT are recognised, case-insensitively. Any other option still
                // attaches an option object, but its option stays unset.
                if ("all".equalsIgnoreCase(source.getAllow().getOption())) {
                    opt.setOption("ALL");
                } else if ("distinct".equalsIgnoreCase(source.getAllow()
                        .getOption())) {
                    opt.setOption("DISTINCT");
                }
                select.setAllow(opt);
            }

            select.setFrom(factory.createFromType());
            select.getFrom().getTable().addAll(tlist);

            // Any exception drops WHERE from the result. That includes the null source WHERE,
            // which fails on getCondition, and a failure of getCondition(tlist).
            try {
                WhereType where = factory.createWhereType();
                List dumList = source.getWhere().getCondition().getTableList();
                where
                        .setCondition(source.getWhere().getCondition(tlist));
                select.setWhere(where);
            } catch (Exception e) {
            }

            // Binds each column of the new tree to its FROM table and gives unaliased tables
            // generated aliases. It throws ADQLException for a column that is unresolved or
            // ambiguous.
            select.setTableTypeToColumn();

            return select;
        } finally {
        }

    }

    /**
     * Integer and real literals become doubles, and any other NumberType gives -1. The atom's
     * literal must be a NumberType, or the cast throws ClassCastException.
     */
    private static double doubleValue(AtomType atom) {
        NumberType num = (NumberType) atom.getLiteral();
        double x = -1;
        if (num instanceof IntegerType) {
            x = ((IntegerType) num).getValue();
        } else if (num instanceof RealType) {
            x = ((RealType) num).getValue();
        }
        return x;
    }

    /**
     * Same conversion taking the number directly: an IntegerType or RealType value, otherwise -1.
     */
    private static double doubleValue(NumberType num) {
        double x = -1;
        if (num instanceof IntegerType) {
            x = ((IntegerType) num).getValue();
        } else if (num instanceof RealType) {
            x = ((RealType) num).getValue();
        }
        return x;
    }

    /**
     * Rewrites the query so that the tables in tlist1 are replaced by the uploaded table
     * TAP_UPLOAD.VOTABLE, aliased _VOT, and `table` stays as the target. The query is first
     * narrowed to tlist1 plus `table`, then re-parsed. Next FROM becomes just target and _VOT, and
     * each column is moved to one of them. Last, WHERE conditions that mention only _VOT are
     * dropped.
     */
    public SelectType getADQLx(List tlist1, TableType table)
            throws ADQLException {
        try {
            List tlistAll = new ArrayList();
            tlistAll.addAll(tlist1);
            tlistAll.add(table);
            // The copy comes from re-parsed text, so its table objects are not the ones in tlist1;
            // the loop below therefore pairs them by alias rather than by identity.
            SelectType selectType = getADQLx(tlistAll).getCopy();
            tlistAll = selectType.getTableList();
            List tlistb = new ArrayList();
            for (int i = 0; i < tlistAll.size(); i++) {
                TableType listed = (TableType) tlistAll.get(i);
                for (int j = 0; j < tlist1.size(); j++) {
                    TableType given = (TableType) tlist1.get(j);
                    // Every table in tlist1 needs a non-null alias, or this comparison throws
                    // NullPointerException.
                    if (given.getAlias().equalsIgnoreCase(listed.getAlias())) {
                        tlistb.add(listed);
                    }
                }
            }
            // target copies identifier, name and alias from `table`, so a column moved to it keeps
            // rendering with the alias it had before.
            TableType target = ObjectFactoryManager.getInstance().createFactory(
                    source).createTableType();
            TableType votable = ObjectFactoryManager.getInstance().createFactory(
                    source).createTableType();
            target.setIdentifier(table.getIdentifier());
            target.setName(table.getName());
            target.setAlias(table.getAlias());
            votable.setSchema("TAP_UPLOAD");
            votable.setName("VOTABLE");
            votable.setAlias("_VOT");
            if (selectType.getFrom() != null) {
                selectType.getFrom().getTable().clear();
                selectType.getFrom().getTable().add(target);
                selectType.getFrom().getTable().add(votable);
            }
            List clist = selectType.getColumnList();
            for (int i = 0; i < clist.size(); i++) {
                ColumnReferenceType column = (ColumnReferenceType) clist.get(i);
                PrimaryTableType t = column.getTableType();
                if (tlistb.contains(t)) {
                    if ("*".equals(column.getName())) {
                        column.setName("*");
                    } else {
                        column.setName(column.getName());
                    }
                    // Columns of the tlist1 tables move to the _VOT table. Every other column,
                    // including one bound to no listed table, moves to target.
                    column.setTableType(votable);
                } else {
                    column.setTableType(target);
                }
            }
            // The narrowed query must still have a WHERE; otherwise getWhere() returns null and
            // NullPointerException leaves the method.
            List condList = selectType.getWhere().getCondition()
                    .getBooleanList();
            WhereType newWhere = selectType.getWhere();
            for (int i = 0; i < condList.size(); i++) {
                SearchType condition = (SearchType) condList.get(i);
                try {
                    List tlist2 = condition.getTableList();
                    // A condition whose only table equals the _VOT table is removed.
                    // WhereType.remove returns a new WhereType while the loop walks the original
                    // list. A condition whose tables cannot be resolved is logged and kept.
                    if (tlist2.size() == 1 && tlist2.get(0).equals(votable)) {
                        newWhere = newWhere.remove(condition);
                    }
                } catch (TableNotFoundException e) {
                    JVOLogger.debug("table not found for : " + condition);
                }
            }
            // If the removals leave no condition, WHERE is dropped entirely, so an empty WHERE is
            // never rendered.
            if (newWhere.getCondition() != null) {
                selectType.setWhere(newWhere);
            } else {
                selectType.setWhere(null);
            }
            return selectType;
        } finally {
        }

    }

    /**
     * Two-group rewrite: the tables in tlist1 are replaced by a placeholder table named table1
     * with alias _t1, and the tables in tlist2 by table2 with alias _t2. Column names are
     * rewritten to carry their old alias. WHERE conditions that already evaluate to true are then
     * dropped.
     */
    public SelectType getADQLx(List tlist1, List tlist2) throws ADQLException {
        try {
            List tlistAll = new ArrayList();
            tlistAll.addAll(tlist1);
            tlistAll.addAll(tlist2);
            SelectType selectType = getADQLx(tlistAll).getCopy();
            tlistAll = selectType.getTableList();
            List tlist1b = new ArrayList();
            List tlist2b = new ArrayList();
            // Tables in the re-parsed copy are matched to each group by case-insensitive alias. A
            // table whose alias appears in both groups lands in both lists, and the tlist1 check
            // wins later.
            for (int i = 0; i < tlistAll.size(); i++) {
                TableType listed = (TableType) tlistAll.get(i);
                for (int j = 0; j < tlist1.size(); j++) {
                    TableType given = (TableType) tlist1.get(j);
                    if (given.getAlias().equalsIgnoreCase(listed.getAlias())) {
                        tlist1b.add(listed);
                    }
                }
                for (int j = 0; j < tlist2.size(); j++) {
                    TableType given = (TableType) tlist2.get(j);
                    if (given.getAlias().equalsIgnoreCase(listed.getAlias())) {
                        tlist2b.add(listed);
                    }
                }
            }

            TableType target1 = ObjectFactoryManager.getInstance().createFactory(
                    source).createTableType();
            TableType target2 = ObjectFactoryManager.getInstance().createFactory(
                    source).createTableType();
            target1.setName("table1");
            target1.setAlias("_t1");
            target2.setName("table2");
            target2.setAlias("_t2");
            if (selectType.getFrom() != null) {
                selectType.getFrom().getTable().clear();
                selectType.getFrom().getTable().add(target1);
                selectType.getFrom().getTable().add(target2);
            }

            List tlistAll2 = new ArrayList();
            tlistAll2.add(target1);
            tlistAll2.add(target2);
            List clist = selectType.getColumnList();
            for (int i = 0; i < clist.size(); i++) {
                ColumnReferenceType column = (ColumnReferenceType) clist.get(i);
                PrimaryTableType t = column.getTableType();
                // The old alias is folded into the name, e.g. column ra of table a becomes "a.ra"
                // bound to _t1. A column whose table belongs to neither group is logged and raises
                // ADQLException.
                column.setName(t.getAlias() + "." + column.getName());
                if (tlist1b.contains(t)) {
                    column.setTableType(target1);
                } else if (tlist2b.contains(t)) {
                    column.setTableType(target2);
                } else {
                    JVOLogger.error("error");
                    throw new ADQLException();
                }
            }
            try {
                List condList = selectType.getWhere().getCondition()
                        .getBooleanList();
                WhereType newWhere = selectType.getWhere();
                for (int i = 0; i < condList.size(); i++) {
                    SearchType condition = (SearchType) condList.get(i);
                    // evaluate() returning null means the condition cannot be decided, so it is
                    // kept; only Boolean.TRUE removes it. Any exception here, including a query
                    // without WHERE, is logged and WHERE is left as it was.
                    if (condition.evaluate() != null
                            && condition.evaluate().booleanValue()) {
                        newWhere = newWhere.remove(condition);
                    }
                }
                if (newWhere.getCondition() != null) {
                    selectType.setWhere(newWhere);
                } else {
                    selectType.setWhere(null);
                }
            } catch (Exception e) {
                JVOLogger.error(e.getMessage(), e);
            }
            return selectType;
        } finally {
        }

    }

    /**
     * Turns the query into name/value parameters. Identifier and table name come from the first
     * FROM entry, which must be a TableType. Each top-level condition is then scanned. "="
     * comparisons with a spatial right side, and BOX or CIRCLE region searches, give POS and SIZE.
     * Other "=" comparisons give column name to value. A later condition overwrites an earlier
     * key, and any exception is logged and rethrown as a bare ADQLException.
     */
    public HttpParameterQuery getParamQuery() throws ADQLException {
        HttpParameterQuery hpq = new HttpParameterQuery();
        try {
            TableType table = (TableType) source.getFrom().getTable().get(0);
            hpq.setIdentifier(table.getIdentifier());
            hpq.setTableName(table.getName());
            if (source.getWhere() == null
                    || source.getWhere().getCondition() == null) {
                return hpq;
            }
            List blist = source.getWhere().getCondition().getBooleanList();

            Map para = new HashMap();

            for (int i = 0; i < blist.size(); i++) {
                if (blist.get(i) instanceof ComparisonPredType) {
                    ComparisonPredType comparison = (ComparisonPredType) blist
                            .get(i);
                    if (comparison.getComparison().equals("=")) {
                        // The spatial check looks only at the second argument; in the non-spatial
                        // branch the first argument must be a ColumnReferenceType.
                        if (comparison.getArg().get(1) instanceof SpaceValueExpressionType) {
                            if (comparison.getArg().get(1) instanceof BoxExpressionType) {
                                BoxExpressionType box = (BoxExpressionType) comparison
                                        .getArg().get(1);
                                double x = ((PointExpressionType) box
                                        .getCenter()).getX().evaluate()
                                        .doubleValue();
                                double y = ((PointExpressionType) box
                                        .getCenter()).getY().evaluate()
                                        .doubleValue();
                                double size1 = box.getSizeX().evaluate()
                                        .doubleValue();
                                double size2 = box.getSizeY().evaluate()
                                        .doubleValue();
                                para.put("POS", x + "," + y);
                                // SIZE collapses to one value when the two sizes differ by under
                                // 0.1% of size1. For 2.0 and 2.001, 0.001 / 2.0 = 0.0005 gives
                                // "2.0"; 2.0 and 3.0 give "2.0,3.0". When size1 is 0 the ratio is
                                // NaN or infinite, so both values are written.
                                if (Math.abs(size1 - size2) / size1 < 0.001) {
                                    para.put("SIZE", size1 + "");
                                } else {
                                    para.put("SIZE", size1 + "," + size2);
                                }
                            } else if (comparison.getArg().get(1) instanceof CircleExpressionType) {
                                CircleExpressionType circle = (CircleExpressionType) comparison
                                        .getArg().get(1);
                                double x = ((PointExpressionType) circle
                                        .getCenter()).getX().evaluate()
                                        .doubleValue();
                                double y = ((PointExpressionType) circle
                                        .getCenter()).getY().evaluate()
                                        .doubleValue();
                                double radius = circle.getRadius().evaluate()
                                        .doubleValue();
                                para.put("POS", x + "," + y);
                                // SIZE is the diameter here: radius 0.5 gives "1.0".
                                para.put("SIZE", radius * 2 + "");
                            }
                        } else {
                            String pname = ((ColumnReferenceType) comparison
                                    .getArg().get(0)).getName();
                            // The value is the argument's rendered text with every single quote
                            // removed, e.g. filter = 'V' gives filter → V.
                            para.put(pname, comparison.getArg().get(1)
                                    .toString().replaceAll("'", ""));
                        }
                    }
                } else if (blist.get(i) instanceof RegionSearchType) {
                    SpaceRegionType region = ((RegionSearchType) blist.get(i))
                            .getRegion();
                    if ("BOX".equalsIgnoreCase(region.getShape())) {
                        double[] coords = region.getCoords();
                        para.put("POS", coords[0] + "," + coords[1]);
                        double[] size = region.getSize();
                        // Region sizes are compared exactly, without the tolerance used for box
                        // expressions.
                        if (size[0] == size[1]) {
                            para.put("SIZE", size[0] + "");
                        } else {
                            para.put("SIZE", size[0] + "," + size[1]);
                        }

                    } else if ("CIRCLE".equalsIgnoreCase(region.getShape())) {
                        double[] coords = region.getCoords();
                        double[] size = region.getSize();
                        para.put("POS", coords[0] + "," + coords[1]);
                        // As with circle expressions, SIZE is twice the region's first size value.
                        para.put("SIZE", size[0] * 2 + "");
                    }
                }
            }
            hpq.setParameters(para);
            return hpq;
        } catch (Exception e) {
            JVOLogger.error(e.getMessage(), e);
            throw new ADQLException();
        }
    }

    /**
     * Builds RA, DEC and SR for a cone search from the top-level conditions. A CIRCLE region uses
     * its coordinates and its first size unchanged, not doubled as in getParamQuery. A spatial
     * comparison yields either the box's half-diagonal or the circle's radius text. The last
     * matching condition wins. Exceptions are not caught here and reach the caller.
     */
    public HttpParameterQuery getParamQueryForConeSearch() throws ADQLException {
        HttpParameterQuery hpq = new HttpParameterQuery();
        try {
            List blist = null;
            // When WHERE exists, its condition must be non-null, because getBooleanList is called
            // on it unchecked.
            if (source.getWhere() == null) {
                blist = new ArrayList();
            } else {
                blist = source.getWhere().getCondition().getBooleanList();
            }
            Map para = new HashMap();
            boolean isTrue = false;
            for (int i = 0; i < blist.size(); i++) {
                if (blist.get(i) instanceof RegionSearchType) {
                    SpaceRegionType region = ((RegionSearchType) blist.get(i))
                            .getRegion();
                    if ("CIRCLE".equalsIgnoreCase(region.getShape())) {
                        double[] coords = region.getCoords();
                        double[] size = region.getSize();
                        para.put("RA", coords[0] + "");
                        para.put("DEC", coords[1] + "");
                        para.put("SR", size[0] + "");
                        isTrue = true;
                    }
                } else if (blist.get(i) instanceof ComparisonPredType) {
                    ComparisonPredType comp = (ComparisonPredType) blist.get(i);
                    SpaceValueExpressionType region = null;
                    // The left argument is tried first; the right one is used only when the left
                    // is not spatial.
                    if (comp.getArg().get(0) instanceof SpaceValueExpressionType) {
                        region = (SpaceValueExpressionType) comp.getArg().get(0);
                    } else {
                        if (comp.getArg().get(1) instanceof SpaceValueExpressionType) {
                            region = (SpaceValueExpressionType) comp.getArg()
                                    .get(1);
                        }
                    }
                    if (region != null) {
                        if (region instanceof BoxExpressionType) {
                            BoxExpressionType box = (BoxExpressionType) region;
                            PointExpressionType center = (PointExpressionType) box
                                    .getCenter();
                            // RA and DEC are the rendered text of the centre expressions, not
                            // evaluated numbers, so whatever they render goes straight into the
                            // parameters.
                            String ra = center.getX().toString();
                            String dec = center.getY().toString();
                            String size1 = box.getSizeX().toString();
                            String size2 = box.getSizeY().toString();
                            // Sizes are parsed from their rendered text, so they must render as
                            // plain numbers or NumberFormatException escapes. SR is the
                            // half-diagonal length: sizes 3 and 4 give 2.5.
                            double dx = Double.parseDouble(size1);
                            double dy = Double.parseDouble(size2);
                            double rad = Math.sqrt(dx * dx + dy * dy) / 2;
                            para.put("RA", ra);
                            para.put("DEC", dec);
                            para.put("SR", rad + "");
                            isTrue = true;
                        } else if (region instanceof CircleExpressionType) {
                            CircleExpressionType circle = (CircleExpressionType) region;
                            PointExpressionType center = (PointExpressionType) circle
                                    .getCenter();
                            String ra = center.getX().toString();
                            String dec = center.getY().toString();
                            String size = circle.getRadius().toString();
                            para.put("RA", ra);
                            para.put("DEC", dec);
                            // The circle's radius text is passed on as SR unchanged.
                            para.put("SR", size);
                            isTrue = true;
                        }
                    }
                }
            }
            // With no circle or box found, fixed fallback values are written and a warning is
            // logged.
            if (!isTrue) {
                JVOLogger.warn("### warning : Circle is not found.");
                para.put("RA", "0");
                para.put("DEC", "0");
                para.put("SR", "0.01");
            }
            hpq.setParameters(para);
            // The first FROM entry must be a TableType; a query without FROM throws
            // NullPointerException here.
            TableType table = (TableType) source.getFrom().getTable().get(0);
            hpq.setIdentifier(table.getIdentifier());
            hpq.setTableName(table.getName());
            return hpq;
        } finally {
        }
    }

    /**
     * Builds synchronous TAP parameters: REQUEST=doQuery, LANG=ADQL, FORMAT=votable and QUERY,
     * plus MAXREC from the row limit when one is set. Each FROM entry must be a TableType.
     */
    public HttpParameterQuery getParamQueryForTAP() {
        HttpParameterQuery hpq = new HttpParameterQuery();
        Map<String, String> para = new HashMap<String, String>();
        para.put("REQUEST", "doQuery");
        para.put("LANG", "ADQL");
        SelectionLimitType limit = source.getRestrict();
        if (limit != null) {
            para.put("MAXREC", String.valueOf(limit.getTop()));
        }
        para.put("FORMAT", "votable");
        int ntable = source.getFrom().getTable().size();
        String[] id = new String[ntable];
        for (int i = 0; i < ntable; i++) {
            TableType table = (TableType) source.getFrom().getTable().get(i);
            id[i] = table.getIdentifier();
            // Identifiers are cleared on the shared tree only while QUERY is rendered, then
            // restored from the array by index.
            table.setIdentifier(null);
        }

        String query = source.toString();
        para.put("QUERY", query);
        hpq.setParameters(para);

        for (int i = 0; i < ntable; i++) {
            TableType table = (TableType) source.getFrom().getTable().get(i);
            table.setIdentifier(id[i]);
            if (i == 0) {
                // The first FROM table supplies the query's identifier and table name; further
                // tables only get their identifiers back.
                hpq.setIdentifier(id[i]);
                hpq.setTableName(table.getName());
            }
        }
        return hpq;
    }

    public HttpParameterQuery getParamQuery(TableType table)
            throws ADQLException {
        // Each table-based getParamQuery overload narrows with getADQLx first, then asks the
        // narrowed SelectType for its parameters.
        SelectType select = getADQLx(table);
        return select.getParamQuery();
    }

    public HttpParameterQuery getParamQuery(TableType t1, TableType t2)
            throws ADQLException {
        SelectType select = getADQLx(t1, t2);
        return select.getParamQuery();
    }

    public HttpParameterQuery getParamQuery(List tlist) throws ADQLException {
        SelectType select = getADQLx(tlist);
        return select.getParamQuery();
    }

    public void setNewTableName(String tableAlias, String newTableName) {
        // The alias must not be null. A second call for the same alias, in any letter case,
        // replaces the earlier name.
        tableRenameMap.put(tableAlias.toUpperCase(), newTableName);
    }

    /**
     * Searches the primary tables of FROM, and the tables inside joins. Returns null for a null
     * alias or no match.
     */
    public PrimaryTableType getTableByAlias(String alias) {
        if (alias == null) {
            return null;
        }
        // The source must have a FROM; without one this line throws NullPointerException.
        List<FromTableType> tlist = source.getFrom().getTable();
        return getTableByAlias(alias, tlist);
    }

    /**
     * Searches depth-first in list order, so tables nested in a join are tried before later
     * entries, and the first case-insensitive alias match wins. Entries that are neither a
     * JoinTableType nor a PrimaryTableType are passed over.
     */
    private PrimaryTableType getTableByAlias(String alias, List<FromTableType> tlist) {
        for (int i = 0; i < tlist.size(); i++) {
            if (tlist.get(i) instanceof JoinTableType) {
                PrimaryTableType t2 = getTableByAlias(alias, ((JoinTableType) tlist.get(i)).getTables());
                if (t2 != null) {
                    return t2;
                }
            } else {
                if (tlist.get(i) instanceof PrimaryTableType) {
                    PrimaryTableType t = (PrimaryTableType) tlist.get(i);
                    if (alias.equalsIgnoreCase(t.getAlias())) {
                        return (PrimaryTableType) tlist.get(i);
                    }
                }
            }

        }
        return null;
    }

    public PrimaryTableType getTableByName(String name) {
        if (name == null) {
            return null;
        }
        // Like the alias lookup, this needs a FROM and returns null for a null name.
        List<FromTableType> tlist = source.getFrom().getTable();
        return getTableByName(name, tlist);
    }

    /**
     * Parenthesised joins are unwrapped and subqueries skipped. Joins are searched recursively,
     * and TableType names are compared case-insensitively; the first hit wins.
     */
    private PrimaryTableType getTableByName(String name, List<FromTableType> tlist) {
        for (int i = 0; i < tlist.size(); i++) {
            FromTableType t = tlist.get(i);
            if (t instanceof ParenthesedJoinTableType) {
                t = ((ParenthesedJoinTableType) t).getJoinTable();
            }
            if (t instanceof SubqueryTableType) {
                //skip
            } else {
                if (t instanceof JoinTableType) {
                    List<FromTableType> tlist2 = ((JoinTableType) t).getTables();
                    PrimaryTableType t2 = getTableByName(name, tlist2);
                    if (t2 != null) {
                        return t2;
                    }
                } else {
                    if (t instanceof TableType) {
                        if (name.equalsIgnoreCase(((TableType) t).getName())) {
                            return (TableType) t;
                        }
                    }
                }
            }

        }
        return null;
    }

    /**
     * Gives every top-level primary table that has no alias a free generated alias. Tables inside
     * joins are not visited. For example, FROM x, y AS _t0, z: x tries "_t0", finds it taken and
     * gets "_t1", then z gets "_t2".
     */
    private void setAliasToPrimaryTable() {
        if (source.getFrom() == null) {
            JVOLogger.trace("from is null");
            return;
        }
        List<FromTableType> tlist = source.getFrom().getTable();
        int counter = 0;
        for (int i = 0; i < tlist.size(); i++) {
            if (tlist.get(i) instanceof PrimaryTableType) {
                PrimaryTableType t = (PrimaryTableType) tlist.get(i);
                if (t.getAlias() == null || "".equals(t.getAlias())) {
                    String alias = "_t" + counter;
                    // Checks the whole FROM, joins included, so a generated alias never clashes
                    // with one already present.
                    while (getTableByAlias(alias) != null) {
                        counter++;
                        alias = "_t" + counter;
                    }
                    t.setAlias(alias);
                    counter++;
                }
            }

        }
    }

    /**
     * For Column, instance of TableType in CoumnType is set. When name field in
     * CoumnType is formated as "<table name of alias>.<column name>", tableType
     * with the alias name is set in the instance.
     */
    public void setTableTypeToColumn() throws ADQLException {
        if (source.getFrom() == null) {
            JVOLogger.trace("from is null");
            return;
        }
        // Order matters. Subqueries are bound first, against their own FROM. Then aliases are
        // filled in, so unaliased tables become reachable by alias. Only then are the outer
        // columns, outside FROM, resolved.
        setTableTypeToColumnOnSubquery();
        setAliasToPrimaryTable();
        List<ColumnReferenceType> clist = getColumnListExcludeFromPart();
        for (int i = 0; i < clist.size(); i++) {
            ColumnReferenceType column = (ColumnReferenceType) clist.get(i);
            String qname = column.getQualifiedName();
            int index = -1;
            // The qualifier is the text before the first dot, e.g. "a.ra" gives "a". A leading dot
            // counts as unqualified. Lookup by alias and by name both descend into joins.
            if (qname != null && !"".equals(qname)) {
                index = qname.indexOf(".");
            }
            if (index > 0) {
                String t = qname.substring(0, index);
                PrimaryTableType ttype = getTableByAlias(t);
                // Alias wins over table name, so with FROM stars AS s both "s.ra" and "stars.ra"
                // resolve to the same table. An unknown qualifier raises ADQLException.
                if (ttype == null) {
                    ttype = getTableByName(t);
                }
                if (ttype == null) {
                    String msg = "table is not resolved for column " + column;
                    throw new ADQLException(msg);
                } else {
                    column.setTableType(ttype);
                }
            } else {
                List<FromTableType> tlist = source.getFrom().getTable();
                // An unqualified column counts as ambiguous whenever FROM has more than one
                // top-level entry or a single join; table schemas are not consulted. With an empty
                // FROM list it stays unbound.
                if (tlist.size() > 1) {
                    String msg = "column \"" + column + "\" is ambiguous.";
                    throw new ADQLException(msg);
                } else if (tlist.size() == 1) {
                    FromTableType ttype = tlist.get(0);
                    if (ttype instanceof JoinTableType) {
                        String msg = "column \"" + column + "\" is ambiguous.";
                        throw new ADQLException(msg);
                    } else if (ttype instanceof PrimaryTableType) {
                        column.setTableType((PrimaryTableType) ttype);
                    }
                }
            }
        }
    }

    private void setTableTypeToColumnOnSubquery() throws ADQLException {
        if (source.getFrom() == null) {
            return;
        }
        List<FromTableType> tlist = source.getFrom().getTable();
        setTableTypeToColumnOnSubquery(tlist);
    }

    /**
     * Each subquery binds its own columns through its own SelectType. Joins are walked recursively
     * so subqueries nested in them are reached too.
     */
    private void setTableTypeToColumnOnSubquery(List<FromTableType> tlist) throws ADQLException {
        for (int i = 0; i < tlist.size(); i++) {
            FromTableType t = tlist.get(i);
            if (t instanceof ParenthesedJoinTableType) {
                t = ((ParenthesedJoinTableType) t).getJoinTable();
            }
            if (t instanceof SubqueryTableType) {
                ((SubqueryTableType) t).getSelection().setTableTypeToColumn();
            } else {
                if (t instanceof JoinTableType) {
                    setTableTypeToColumnOnSubquery(((JoinTableType) t).getTables());
                }
            }

        }
    }

    public void checkObject() throws ADQLException {
    }

    /**
     * Raises ADQLException when two references share the same alias and column name, compared
     * case-insensitively; e.g. A.RA and a.ra count as duplicates. Every column must be bound to a
     * table, and a query with no columns passes.
     */
    private void checkColumnObject() throws ADQLException {
        try {
            List clist = getColumnList();
            Map map = new HashMap();
            for (int i = 0; i < clist.size(); i++) {
                ColumnReferenceType column = (ColumnReferenceType) clist.get(i);
                String talias = column.getTableType().getAlias();
                String name = column.getName();
                String key = talias + "." + name;
                if (map.get(key.toLowerCase()) != null) {
                    throw new ADQLException(
                            "there are more than two objects for a column: "
                                    + name);
                }
                map.put(key.toLowerCase(), clist.get(i));
            }
        } catch (ColumnNotFoundException e) {
            //do nothing
        }

    }

    /**
     * Aliases are compared case-sensitively here, unlike the column check. Two tables without an
     * alias both use the null key, so the second raises ADQLException.
     */
    private void checkTableObject() throws ADQLException {
        List tlist = getTableList();
        Map map = new HashMap();
        for (int i = 0; i < tlist.size(); i++) {
            String name = ((TableType) tlist.get(i)).getAlias();
            if (map.get(name) != null) {
                throw new ADQLException(
                        "there are more than two objects for a table: " + name);
            }
            map.put(name, tlist.get(i));
        }
    }

    public void removeAuthorityName() {

    }

    public void removeCatalogName() {

    }

    /**
     * Returns a new SelectType whose selection list and WHERE condition are the results of
     * evaluateColumn. The source's other clause objects are handed to the new select's setters as
     * they are. WHERE is set only when the source has a condition.
     */
    public SelectType evaluate()
    {
        SelectionListType slist = source.getSelectionList().evaluateColumn();
        SearchType st = null;
        if (source.getWhere() != null && source.getWhere().getCondition() != null) {
            st = source.getWhere().getCondition().evaluateColumn();
        }
        ObjectFactory factory = getFactory();
        try {
            SelectType select2 = factory.createSelectType();
            select2.setSelectionList(slist);
            if (st != null) {
                WhereType where = factory.createWhereType();
                where.setCondition(st);
                select2.setWhere(where);
            }
            select2.setAllow(source.getAllow());
            select2.setFrom(source.getFrom());
            select2.setGroupBy(source.getGroupBy());
            select2.setHaving(source.getHaving());
            select2.setOrderBy(source.getOrderBy());
            select2.setRestrict(source.getRestrict());
            return select2;
        } finally {
            //do nothing
        }
    }

    /**
     * Copies by rendering toString and re-parsing the text with SelectSQLImpl, so the copy holds
     * only what the text carries. A parse failure is logged and rethrown as ADQLException with the
     * parser's message.
     */
    public SelectType getCopy() throws ADQLException {
        try {
            String jvoql = source.toString();
            SelectSQL select = new SelectSQLImpl(jvoql);
            return select.getSelectType();
        } catch (ParseException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            throw new ADQLException(e.getMessage());
        }
    }

    @Override
    public String toString() {
        try {
            // Clauses are appended in SQL order: SELECT, the ALL or DISTINCT option, the row
            // limit, the selection list, then FROM, WHERE, GROUP BY, HAVING and ORDER BY. Each is
            // preceded by one space and skipped when null. Any exception is logged and yields an
            // empty string.
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT");
            if (source.getAllow() != null) {
                sb.append(" ").append(source.getAllow());
            }
            if (source.getRestrict() != null) {
                sb.append(" ").append(source.getRestrict());
            }
            sb.append(" ").append(source.getSelectionList());
            if (source.getFrom() != null) {
                sb.append(" ").append(source.getFrom());
            }
            if (source.getWhere() != null) {
                sb.append(" ").append(source.getWhere());
            }
            if (source.getGroupBy() != null) {
                sb.append(" ").append(source.getGroupBy());
            }
            if (source.getHaving() != null) {
                sb.append(" ").append(source.getHaving());
            }
            if (source.getOrderBy() != null) {
                sb.append(" ").append(source.getOrderBy());
            }
            return sb.toString();
        } catch (Exception e) {
            JVOLogger.error("error", e);
            return "";
        }
    }
}
