package jp.ac.calronor.jvo.infra.adql.adapt;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;
import jp.ac.calronor.jvo.infra.db.DataType;
import jp.ac.calronor.jvo.infra.lang.JVOQL2Parser;
import jp.ac.calronor.jvo.infra.lang.ParseException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * ColumnReferenceTypeAdapt
 *
 */
public class ColumnReferenceTypeAdapt extends ScalarExpressionTypeAdapt {

	private ColumnReferenceType o;

	private PrimaryTableType tableType;

	private boolean delimited = false;

	private DataType dtype;

	private String qname;

	private String name;

	public ColumnReferenceTypeAdapt(ColumnReferenceType o) {
		super(o);
		this.o = o;
	}

	/**
	 * "*" is stored as given and leaves the delimited flag unchanged. A double-quoted name loses
	 * its quotes and is marked delimited. A name the parser reads whole as an identifier is
	 * upper-cased, e.g. ra becomes RA. Any other name is kept verbatim and marked delimited, so
	 * toString quotes it again.
	 */
	public void setName(String name) {
		if("*".equals(name)) {
			this.name = "*";
			return;
		}

		// Reset so a plain name does not keep the quoting state of an earlier call.
		delimited = false;
		if(name.matches("^\".*\"$")) {  // double quoted
			this.name = name.substring(1, name.length()-1);
			delimited = true;
		}else {
			try {
				// check if the name is valid or not
		        // if name is not valid, this method throws ParseException
				JVOQL2Parser parser = new JVOQL2Parser(name);
			    String parsed = parser.Identifier();
			    // The parser read only part of the name, so the whole name must stay delimited, as
			    // written.
			    if(!name.equals(parsed)) {
			    	delimited = true;
			    	this.name = name;
			    }else {
					this.name = name.toUpperCase();  // ADQL identifier must be upper case if not deliminated
			    }
			}catch (ADQLException e1) {
			    // never happen
			    JVOLogger.info("### Warning: ADQLException");
			}catch (ParseException e) {
				// name is not valid
				this.name = name;  // not change
				// name must be deliminated.
				delimited = true;
			}
		}

	}

	public String getName() {
		return name;
	}

	/**
	 * Call after setName, because the qualified name uses the current name. For example, alias t1
	 * and name ra give T1.RA.
	 */
	public void setTableType(PrimaryTableType tableType) {
		this.tableType = tableType;
		String qname = tableType.getAlias() + "." + getName();
		setQualifiedName(qname);
	}

	public PrimaryTableType getTableType() {
		return tableType;
	}

	/**
	 * returns list of ColumnReferenceType in the condition.
	 * Empty List is returned when no ColumnReferenceType is found.
	 * @return List of ColumnReferenceType, Empty List  if no ColumnReferenceType is found
	 * @throws ADQLException error
	 */
	@Override
	public List<ColumnReferenceType> getColumnList() throws ADQLException {
		List<ColumnReferenceType> list = new ArrayList<ColumnReferenceType>();
		list.add(o);
		return list;
	}

	/**
	 * Returns list of ColumnReferenceType in the condition.
	 * Empty List is returned when no ColumnReferenceType is found.
	 * If PrimaryTableType is not null then return only ColumnReferenceType that
	 * are related PrimaryTableType. If PrimaryTableType is null then return
	 * all of ColumnReferenceType
	 * @param table related PrimaryTableType
	 * @return List of ColumnReferenceType. Empty List is returned when no ColumnReferenceType is found.
	 * @throws ADQLException error
	 */
	@Override
	public List<ColumnReferenceType> getColumnList(PrimaryTableType table) throws ADQLException {
		// A null table means no filter. Otherwise this column is returned only when it belongs to
		// that table.
		if(table == null) {
			return getColumnList();
		}else if(table.equals(getTableType())) {
			return getColumnList();
		}else {
			return new ArrayList<ColumnReferenceType>();  // empty list
		}
	}

	@Override
	public List getTableList() throws ADQLException {
		List list = new ArrayList();
		list.add(getTableType());
		return list;
	}

	@Override
	public boolean isConstant() {
		return false;
	}

	public String getTableName() {
		if(getTableType() instanceof TableType) {
			return ((TableType)getTableType()).getName();
		}
		return null;
	}

	public String getTableAlias() {
		if(tableType == null) {
			return null;
		}
		return tableType.getAlias();
	}

	/**
	 * Names are compared exactly, after setName has normalised them. When the other column has an
	 * alias, the aliases must match. Otherwise the table names must match, and the result is false
	 * if this column has no table name.
	 */
	public boolean isSameColumnAs(ColumnReferenceType c) {
		if(!getName().equals(c.getName())) return false;

		// ex) t1.id = t2.id, bt.ra = tti.ra_icrs

		if(c.getTableAlias() != null) {
			String a1 = getTableAlias();
			String a2 = c.getTableAlias();
			if(a2.equals(a1))
				return true;
			else
				return false;
		}else {
			// compare with table name
			String t1 = getTableName();
			String t2 = c.getTableName();
			if(t1 != null && t1.equals(t2)) {
				return true;
			}
		}
		return false;
	}

	public void setDataType(DataType dtype) {
		this.dtype = dtype;
	}

	public DataType getDataType() {
		return dtype;
	}

	public void setQualifiedName(String qname) {
		if(qname == null || "".equals(qname)) {
			JVOLogger.warn("### warning : qualified column name is null or empty.");
			return;
		}
		// Stored upper-cased, so a delimited mixed-case name loses its case here. For example,
		// t1.Ra is stored as T1.RA.
		this.qname = qname.toUpperCase();
	}

	public String getQualifiedName() {
		return qname;
	}

	@Override
	public String toString() {
		// A replacement set through replaceWith overrides all other rendering.
		if(getReplacement() != null) {
			return getReplacement();
		}

		StringBuffer sb = new StringBuffer();
		// ColumnName (table alias) -> TABLEALIAS . ColumnName

		if(tableType == null) {
			// tableType may be null when column is specified by
			// an alias of expression for the column such as :
			// ex) SELECT 1.1 AS ra, ra FROM GaiaSourceBest
			return getName();
		}else {
			if(tableType.getAlias() != null) {
				sb.append(tableType.getAlias() + ".");
			}else if(tableType instanceof TableType){
				sb.append(((TableType)tableType).getName() + ".");
			}else {
				JVOLogger.warn("### warning : table alias name not found for " + tableType);
			}
		}

		// Delimited names are wrapped in double quotes again so their case and characters survive.
		if(delimited) sb.append("\"");
		sb.append(getName());
		if(delimited) sb.append("\"");
		return sb.toString();
	}
}
