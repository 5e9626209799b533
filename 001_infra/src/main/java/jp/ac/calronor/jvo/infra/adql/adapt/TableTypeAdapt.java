/*
 * Adapts a plain named table reference in a FROM clause. It holds its own upper-cased copies of
 * name, alias, schema and database, and records whether the name must be written in brackets.
 * setName decides that flag, hasDelimitedName reports it (or the node's case-sensitive mark), and
 * toString uses it when rendering. Table walks return only the wrapped node, column and condition
 * lookups throw, and replace and remove leave the node unchanged.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ColumnNotFoundException;
import jp.ac.calronor.jvo.infra.adql.ConditionNotFoundException;
import jp.ac.calronor.jvo.infra.adql.intr.FromTableType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;
import jp.ac.calronor.jvo.infra.lang.JVOQL2Parser;
import jp.ac.calronor.jvo.infra.lang.ParseException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class TableTypeAdapt extends PrimaryTableTypeAdapt {
    private TableType tableType;

    public TableTypeAdapt(TableType tableType) {
        super(tableType);
        this.tableType = tableType;
    }

    /**
     * Set only by setName. When true, toString puts the name in brackets.
     */
    private boolean delimitedName = false;
     private String name;
     private String alias;
     private String schema;
     private String db;

    /**
     * Null or empty names become "_NULL", which toString later skips. "#UPLOAD" in any case is
     * stored upper-cased and never delimited. A fully bracketed name such as "[My Table]" keeps
     * its case as "My Table" and is marked delimited. Any other name is stored upper-cased and is
     * marked delimited only when checkName rejects it.
     */
    public void setName(String name) {
        if (name == null || "".equals(name)) {
            name = "_NULL";
        }
        String name2 = name.toUpperCase();
        delimitedName = false;
        if("#UPLOAD".equalsIgnoreCase(name2)) {
            delimitedName = false;
            this.name = name2;
            return;
        }
        // This check must come before checkName, because brackets would not parse as a bare
        // identifier.
        if(name.matches("^\\[.*\\]$")) {
            this.name = name.substring(1, name.length()-1); //erase brackets
            delimitedName = true;
            return;
        }
        if(!checkName(name)) {
            delimitedName = true;
        }
        this.name = name2;

    }

    public String getName() {
    	return name;
    }

    /**
     * Accepts the name only when the parser's Identifier rule returns exactly the input string. A
     * ParseException, or a parse that yields different text, means the name needs delimiting. An
     * ADQLException is only logged, and the name is treated as valid.
     */
    private boolean checkName(String name) {
        JVOQL2Parser parser = new JVOQL2Parser(name);
        try {
            String parsed = parser.Identifier();
            if (name.equals(parsed)) {
                return true;
            } else {
                return false;
            }
        } catch (ADQLException e1) {
            JVOLogger.info("### Warning: " + e1.getMessage());
            return true;
        } catch (ParseException e) {
            return false;
        }

    }

    public void setAlias(String alias) {
    	// The set methods for alias, schema and DB upper-case their argument, so a null argument
    	// throws NullPointerException.
    	this.alias = alias.toUpperCase();
    }

    public String getAlias() {
    	return alias;
    }

    public void setSchema(String schema) {
        this.schema = schema.toUpperCase();
    }

    public String getSchema() {
        return schema;
    }

    public void setDB(String db) {
    	this.db = db.toUpperCase();
    }

    public String getDB() {
    	return db;
    }

    public String getPath() {
    	return tableType.getName();
    }

    /**
     * This overloads equals rather than overriding Object.equals. It matches when the wrapped node
     * equals t, or when both share the same non-empty alias. For example, two different nodes both
     * aliased "A" count as equal.
     */
    public boolean equals(TableType t) {
		if (tableType.equals(t)) {
			return true;
		} else {
			if (tableType.getAlias() != null && !"".equals(tableType.getAlias())
					&& tableType.getAlias().equals(t.getAlias())) {
				return true;
			}
		}
		return false;
	}

	public List getColumnList() throws ADQLException {
		throw new ColumnNotFoundException();
	}

	public List getColumnList(PrimaryTableType table) throws ADQLException {
		throw new ColumnNotFoundException();
	}

	/**
	 * Both table-list methods return a new one-element list that holds only the wrapped node.
	 */
	public List getTableList() throws ADQLException {
		List list = new ArrayList();
		list.add(tableType);
		return list;
	}

	public List<TableType> getTableListExcludeSubquery() throws ADQLException {
		List<TableType> list = new ArrayList<TableType>();
		list.add(tableType);
		return list;
	}

	public SearchType getConditionAll() throws ADQLException {
		throw new ConditionNotFoundException();
	}

	/**
	 * replace and remove both return the wrapped node unchanged. A single table has nothing inside
	 * it to swap or drop.
	 */
	public FromTableType replace(FromTableType t1, FromTableType t2) throws ADQLException {
		return tableType;
	}

	public FromTableType remove(FromTableType t) throws ADQLException {
		return tableType;
	}

	/**
	 * True when the wrapped node is marked case-sensitive, or when setName set the flag.
	 */
	public boolean hasDelimitedName() {
        if(tableType.isCaseSensitive()) {
			return true;
        }
        if(delimitedName) {
            return true;
        }
		return false;
	}
	
	/**
	 * A replacement string, when set, wins over everything else. Otherwise the output is built as
	 * identifier plus ":" (or the short name with no separator), then schema plus ".", then the
	 * name (in brackets if delimited), then " AS alias". For example, schema S, name T and alias A
	 * give "S.T AS A".
	 */
	public String toString() {
		if (getReplacement() != null) {
			return getReplacement();
		}
		StringBuffer sb = new StringBuffer();
		if (tableType.getIdentifier()!=null) {
			sb.append(tableType.getIdentifier());
			sb.append(":");
		} else if (tableType.getShortName() != null) {
			sb.append(tableType.getShortName());
		}

		// The test reads the node's schema for null but this adapter's own schema for emptiness,
		// so a null adapter schema does not block the node's schema from being appended.
		if(tableType.getSchema() != null && !"".equals(getSchema())) {
			sb.append(tableType.getSchema()).append(".");
		}
		// The "_NULL" placeholder from setName is left out of the rendered text.
		if(!"_NULL".equals(tableType.getName())) {
		    if(delimitedName) {
		        sb.append("[");
		    }
			sb.append(tableType.getName());
		    if(delimitedName) {
		        sb.append("]");
		    }
		}
		if (tableType.getAlias() != null && !"".equals(tableType.getAlias())) {
            sb.append(" AS " + tableType.getAlias());
		}
		return sb.toString();
	}

}
