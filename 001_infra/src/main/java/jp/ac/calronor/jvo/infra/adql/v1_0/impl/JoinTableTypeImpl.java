/*
 * One class stands for cross, conditional, natural and using joins. The type string given to the
 * constructor decides which adaptor renders it, so toString depends on that choice. The object
 * holds the join condition, a normalized qualifier, and lazily created lists of tables and
 * columns. getTableArray and setTableArray copy tables between that list and an
 * ArrayOfFromTableTypeImpl wrapper. setAdaptor also hands the adaptor to FromTableTypeImpl, so the
 * superclass uses the same one.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import java.util.ArrayList;
import java.util.List;

import jp.ac.calronor.jvo.infra.adql.adapt.ConditionalJoinTableTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.adapt.CrossJoinTableTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.adapt.JoinTableTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.adapt.NaturalJoinTableTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.ConditionalJoinTableType;
import jp.ac.calronor.jvo.infra.adql.intr.CrossJoinTableType;
import jp.ac.calronor.jvo.infra.adql.intr.JoinTableType;
import jp.ac.calronor.jvo.infra.adql.intr.NaturalJoinTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.UsingJoinTableType;

public class JoinTableTypeImpl 
extends FromTableTypeImpl
implements 
		JoinTableType, CrossJoinTableType, ConditionalJoinTableType,
		UsingJoinTableType, NaturalJoinTableType {

	protected SearchType _Condition;
	protected String _Qualifier;
	/**
	 * Stays null when the constructor type is not CROSS, CONDITION or NATURAL. In that case
	 * toString throws NullPointerException.
	 */
	private JoinTableTypeAdapt adaptor;
	
	private List tables;
	private List columns;
	private String type;
	
	/**
	 * Gets the value of the condition property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SearchType}
	 *     
	 */
	public SearchType getCondition() {
		return _Condition;
	}

	/**
	 * Sets the value of the condition property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SearchType}
	 *     
	 */
	public void setCondition(SearchType value) {
		this._Condition = value;
	}


	/**
	 * Builds a new wrapper and adds every current table to its list. The tables list itself is not
	 * handed out.
	 */
	public ArrayOfFromTableTypeImpl getTableArray() {
		// List -> Create new Instance
		List tlist = (List)getTables();
		ArrayOfFromTableTypeImpl array = new ArrayOfFromTableTypeImpl();
		List slist = array.getFromTableType();
		slist.addAll(tlist);
		return array;
	}

	/**
	 * Replaces the contents of the tables list in place, first clearing it and then adding. A null
	 * value throws NullPointerException after the list has already been cleared.
	 */
	public void setTableArray(ArrayOfFromTableTypeImpl value) { 
		List tlist = (List)this.getTables();
		tlist.clear();
		tlist.addAll(value.getFromTableType());
	}

	/**
	 * Matching ignores case. Example: "cross" picks CrossJoinTableTypeAdapt and sets the qualifier
	 * to CROSS. "USING" matches no branch, so no adaptor is set, although the type is still
	 * stored.
	 */
	public JoinTableTypeImpl(String type) {
		if("CROSS".equalsIgnoreCase(type))
		{
			this.setAdaptor(new CrossJoinTableTypeAdapt(this));
			this.setQualifier("CROSS");
		}
		else if("CONDITION".equalsIgnoreCase(type))
		{
			this.setAdaptor(new ConditionalJoinTableTypeAdapt(this));
		}
		else if("NATURAL".equalsIgnoreCase(type))
		{
			this.setAdaptor(new NaturalJoinTableTypeAdapt(this));
		}
		
		this.type = type;
	}

	protected void setAdaptor(JoinTableTypeAdapt adaptor) {
		this.adaptor = adaptor;
		super.setAdaptor(adaptor);
	}

	
	/**
	 * Example: "left" becomes LEFT_OUTER. Null or any unlisted word becomes UNKNOWN, because
	 * equalsIgnoreCase returns false for null.
	 */
	public void setQualifier(String q) {
		if("LEFT".equalsIgnoreCase(q)){
			_Qualifier = "LEFT_OUTER";
		}else if("RIGHT".equalsIgnoreCase(q)){
			_Qualifier = "RIGHT_OUTER";
		}else if("FULL".equalsIgnoreCase(q)){
			_Qualifier = "FULL_OUTER";
		}else if("INNER".equalsIgnoreCase(q)){
			_Qualifier = "INNER";
		}else if("CROSS".equalsIgnoreCase(q)){
			_Qualifier = "CROSS";
		}else{
			_Qualifier = "UNKNOWN";
		}
	}


	public String getQualifier() {
		return _Qualifier;
	}


	/**
	 * Created on first use and returned as the live list. Changes made by callers, and by
	 * setTableArray, show up here.
	 */
	public List getTables() {
		if(tables == null){
			tables = new ArrayList();
		}
		return tables;
	}


	public List getColumns() {
		if(columns == null){ 
			columns = new ArrayList();
		}
		return columns;
	}
	
	public String toString() {
		return adaptor.toString();
	}

}
