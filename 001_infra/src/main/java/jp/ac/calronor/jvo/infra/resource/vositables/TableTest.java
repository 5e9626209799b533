/*
 * Covers Table the same way: one new Table per test, and null starting values for name, title,
 * description, utype and type, each followed by a set-and-get. The column list and attribute map
 * are checked for starting empty and for keeping entries added through the getter.
 */
package jp.ac.calronor.jvo.infra.resource.vositables;

import java.util.Map;

import javax.xml.namespace.QName;

import junit.framework.TestCase;

public class TableTest extends TestCase{
	public void testGetSetName(){
		Table v = new Table();
		assertNull(v.getName());;
		String value = "test";
		v.setName(value);
		assertEquals(v.getName(),value);
	}

	public void testGetSetTitle(){
		Table v = new Table();
		assertNull(v.getTitle());;
		String value = "test";
		v.setTitle(value);
		assertEquals(v.getTitle(),value);
	}

	public void testGetSetDescription(){
		Table v = new Table();
		assertNull(v.getDescription());;
		String value = "test";
		v.setDescription(value);
		assertEquals(v.getDescription(),value);
	}

	public void testGetSetUtype(){
		Table v = new Table();
		assertNull(v.getUtype());;
		String value = "test";
		v.setUtype(value);
		assertEquals(v.getUtype(),value);
	}

	public void testGetSetType(){
		Table v = new Table();
		assertNull(v.getType());;
		String value = "test";
		v.setType(value);
		assertEquals(v.getType(),value);
	}

	/**
	 * Here the description is set before the Column is added, so this checks only that the Column
	 * is stored and read back at index 0, not that the list holds it by reference.
	 */
	public void testGetColumnList(){
		Table v = new Table();
		assertEquals(v.getColumnList().size(),0);
		String value = "test";
		Column c = (Column)new Column();
		c.setDescription(value);
		v.getColumnList().add(c);;
		assertEquals(v.getColumnList().size(),1);
		assertEquals(v.getColumnList().get(0).getDescription(),value);
	}

	/**
	 * Two QNames with different local parts are separate keys, so both puts must survive and the
	 * map must report 2 entries.
	 */
	public void testGetOtherAttributes(){
		Table v = new Table();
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
