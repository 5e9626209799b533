/*
 * Exercises TableSchema: its string properties start null and round-trip through their setters.
 * The table list and attribute map start empty and are filled through the references their getters
 * return.
 */
package jp.ac.calronor.jvo.infra.resource.vositables;

import java.util.Map;

import javax.xml.namespace.QName;

import junit.framework.TestCase;

public class TableSchemaTest extends TestCase{
	public void testGetSetName(){
		TableSchema v = new TableSchema();
		assertNull(v.getName());;
		String value = "test";
		v.setName(value);
		assertEquals(v.getName(),value);
	}

	public void testGetSetTitle(){
		TableSchema v = new TableSchema();
		assertNull(v.getTitle());;
		String value = "test";
		v.setTitle(value);
		assertEquals(v.getTitle(),value);
	}

	public void testGetSetDescription(){
		TableSchema v = new TableSchema();
		assertNull(v.getDescription());;
		String value = "test";
		v.setDescription(value);
		assertEquals(v.getDescription(),value);
	}

	public void testGetSetUtype(){
		TableSchema v = new TableSchema();
		assertNull(v.getUtype());;
		String value = "test";
		v.setUtype(value);
		assertEquals(v.getUtype(),value);
	}

	/**
	 * The description is set only after the Table is added, so reading it back through the list
	 * works only if the list keeps the same Table object and not a copy taken at add time.
	 */
	public void testGetTableList(){
		TableSchema v = new TableSchema();
		assertEquals(v.getTableList().size(),0);
		String value = "test";
		Table t = (Table)new Table();
		v.getTableList().add(t);;
		t.setDescription(value);
		assertEquals(v.getTableList().size(),1);
		assertEquals(v.getTableList().get(0).getDescription(),value);
	}

	/**
	 * Same map check as for the other beans: two distinct single-part QNames give two entries.
	 */
	public void testGetOtherAttributes(){
		TableSchema v = new TableSchema();
		assertEquals(v.getOtherAttributes().size(),0);
		Map<QName,String> map = v.getOtherAttributes();
		QName q1 = new QName("jp.ac.calronor.Test1");
		QName q2 = new QName("jp.ac.calronor.Test2");
		map.put(q1, "xxx");
		map.put(q2, "yyy");
		assertEquals(v.getOtherAttributes().size(),2);
		assertEquals(v.getOtherAttributes().get(q1),"xxx");
		assertEquals(v.getOtherAttributes().get(q2),"yyy");
	}

}
