/*
 * Base for SQL parsers that turn query text into an ADQL SelectType: a subclass implements
 * parse(), which is expected to fill the select field, and builds ADQL nodes through the
 * ObjectFactory held here. The factory is either set explicitly or created from
 * ObjectFactoryManager on the first getFactory call. createAtom and getADQLVersion read the field
 * directly, so a factory must be in place before they run. Four case-insensitive maps let the
 * parser register columns and tables as it meets them and resolve later references by alias or by
 * name.
 */
package jp.ac.calronor.jvo.infra.lang;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.SelectSQL;
import jp.ac.calronor.jvo.infra.adql.SelectSQLImpl;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType;
import jp.ac.calronor.jvo.infra.adql.intr.FromTableType;
import jp.ac.calronor.jvo.infra.adql.intr.IntegerType;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.RealType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectType;
import jp.ac.calronor.jvo.infra.adql.intr.StringType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;

/**
 * SQL Parser を保持するクラスです．<BR>
 *
 * 細目：<BR>
 * <li> ObjectFactory の保持を行います．
 *
 */
public abstract class SQLParser {
    /**
     * ADQL Object を作成する Object Factory です．
     */
    protected ObjectFactory factory;

    /**
     * 保持する SelectType です．
     */
    protected SelectType select;
    

    /*
     * エイリアス列保持用マップ
     */
    private Map<String, ColumnReferenceType> columnAliasMap = new HashMap<String, ColumnReferenceType>();

    /*
     * 完全名列保持用マップ
     */
    private Map<String, ColumnReferenceType> columnFullNameMap = new HashMap<String, ColumnReferenceType>();
    
    /*
     * エイリアステーブル保持用マップ
     */
    private Map<String, FromTableType> tableMapByAlias = new HashMap<String, FromTableType>();
    
    /*
     * テーブル名保持用マップ
     */
    private Map<String, FromTableType> tableMapByName = new HashMap<String, FromTableType>();

    /**
     * SQL 文を構文解析し，整合性が取れれば SelectType を作成します．
     * @throws ParseException SQL 文の構文に誤りがあった場合に発行されます．
     */
    public abstract void parse() throws ParseException;

    /**
     * ObjectFactory を変更します．
     * デフォルトの ObjectFactory を新しい ObjectFactory として使用します．
     *
     * @throws ADQLException ObjectFactory　の 生成に失敗した場合に発生します．
     */
    public void setFactory() throws ADQLException {
        // Replaces any current factory with a new default one from the shared
        // ObjectFactoryManager; the field is assigned only after creation succeeds, so an
        // ADQLException leaves the previous factory in place.
        ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory();
        this.factory = factory;
    }

    /**
     * ObjectFactory を変更します．
     * @param packageName 新しい ObjectFactory のパッケージ名
     * @throws ADQLException ObjectFactory　の 生成に失敗した場合に発生します．
     */
    public void setFactory(String packageName) throws ADQLException {
        ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory(packageName);
        this.factory = factory;
    }

    /**
     * ObjectFactory を変更します．
     * @param factory 新しい ObjectFactory
     */
    public void setFactory(ObjectFactory factory) throws ADQLException {
        this.factory = factory;
    }

    /**
     * ObjectFactory を取得します．
     * @return ObjectFactory
     * @throws ADQLException ObjectFactory　の 生成に失敗した場合に発生します．
     */
    public ObjectFactory getFactory() throws ADQLException {
        // Lazy default: a factory is created only when none has been set, and later calls return
        // that same instance until a setter replaces it.
        if (factory == null) {
            setFactory();
        }
        return factory;
    }

    /**
     * ObjectFactory のクラス名の 7 番目の要素を ADQL のバージョンとして返します．
     * @return ADQL のバージョン
     */
    public String getADQLVersion() {
        // Splits the factory's fully qualified class name on dots, discards the first six segments
        // and returns the seventh, so a class named a.b.c.d.e.f.v10.Impl yields "v10"; a name with
        // fewer than seven segments makes nextToken throw NoSuchElementException.
        StringTokenizer st = new StringTokenizer(this.factory.getClass().getName(), ".");
        st.nextToken(); //"jp"
        st.nextToken(); //"ac"
        st.nextToken(); //"nao"
        st.nextToken(); //"jvo"
        st.nextToken(); //"infra"
        st.nextToken();
        return st.nextToken();
    }

    /**
     * 保持する SelectType を取得します．
     * @return 保持する SelectType
     */
    public SelectType getSelectType() {
        return this.select;
    }
    
    /**
     * 保持する SelectSQL を取得します．
     * @return 保持する SelectSQL
     */
    public SelectSQL getSelectSQL() {
        // Each call wraps whatever SelectType a subclass's parse left in select in a new
        // SelectSQLImpl, so callers get a fresh wrapper over the same SelectType.
        return new SelectSQLImpl(this.select);
    }

    /**
     * The key is the upper-cased "table.column" when a table is given and the bare column
     * otherwise, so ("t1", "ra") maps to "T1.RA" and both (null, "ra") and ("", "ra") map to "RA";
     * a later put under the same key replaces the earlier column.
     */
    protected void putColumnByFullName(String table, String column, ColumnReferenceType columnType) {
        String key = null;
        if (table != null && !"".equals(table)) {
            key = (table+"."+column).toUpperCase();
        } else {
            key = column.toUpperCase();
        }
        columnFullNameMap.put(key , columnType);
    }
    
    /**
     * Builds the key exactly as putColumnByFullName does, so a lookup matches regardless of letter
     * case; it returns null when nothing was registered under that key.
     */
    protected ColumnReferenceType getColumnByFullName(String table, String column) {
        String key = null;
        if (table != null && !"".equals(table)) {
            key = (table+"."+column).toUpperCase();
        } else {
            key = column.toUpperCase();
        }
        return (ColumnReferenceType) columnFullNameMap.get(key);
    }
    
    /**
     * Alias keys are upper-cased on both put and get, which makes alias resolution
     * case-insensitive.
     */
    protected void putColumnByAlias(String alias, ColumnReferenceType columnType) {
        columnAliasMap.put(alias.toUpperCase(), columnType);
    }
    
    protected ColumnReferenceType getColumnByAlias(String alias) {
        String key = alias.toUpperCase();
        return (ColumnReferenceType) columnAliasMap.get(key);
    }
    
    protected FromTableType getTableByAlias(String table) {
        String key = table.toUpperCase();
        return (FromTableType) tableMapByAlias.get(key);
    }
    
    /**
     * Stores a primary table under its upper-cased alias; getTableByAlias hands it back typed as
     * FromTableType.
     */
    protected void putTableByAlias(String table, PrimaryTableType tableType) {
        String key = table.toUpperCase();
        tableMapByAlias.put(key, tableType);
    }
    
    protected TableType getTableByName(String table) {
        String key = table.toUpperCase();
        return (TableType) tableMapByName.get(key);
    }
    
    /**
     * Table names and aliases live in separate maps, so the same text can be registered as both
     * without one entry overwriting the other.
     */
    protected void putTableByName(String table, TableType tableType) {
        String key = table.toUpperCase();
        tableMapByName.put(key, tableType);
    }
    
    /**
     * Each createAtom overload wraps a literal of the matching ADQL type (string, integer or real)
     * in a new AtomType from the current factory; the factory must already be set.
     */
    protected AtomType createAtom(String value) {
        AtomType atom = this.factory.createAtomType();
        StringType literal = this.factory.createStringType();
        literal.setValue(value);
        atom.setLiteral(literal);
        return atom;
    }

    protected AtomType createAtom(long value) {
        AtomType atom = this.factory.createAtomType();
        IntegerType literal = this.factory.createIntegerType();
        literal.setValue(value);
        atom.setLiteral(literal);
        return atom;
    }

    protected AtomType createAtom(double value) {
        AtomType atom = this.factory.createAtomType();
        RealType literal = this.factory.createRealType();
        literal.setValue(value);
        atom.setLiteral(literal);
        return atom;
    }
}
