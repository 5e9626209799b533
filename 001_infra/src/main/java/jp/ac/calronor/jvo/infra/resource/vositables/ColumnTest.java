/*
 * Checks the Column bean with JUnit 3 TestCase methods. Each test builds a new Column, asserts
 * that a property starts null (or that a collection starts empty), writes a value and reads it
 * back. The list and map tests add entries through the reference the getter returns, so they rely
 * on the getter handing out the field itself, since there is no setter for either.
 */
package jp.ac.calronor.jvo.infra.resource.vositables;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import junit.framework.TestCase;

public class ColumnTest extends TestCase{
	public void testGetSetName(){
		Column v = new Column();
		assertNull(v.getName());;
		String value = "test";
		v.setName(value);
		assertEquals(v.getName(),value);
	}

	public void testGetSetDescription(){
		Column v = new Column();
		assertNull(v.getDescription());;
		String value = "test";
		v.setDescription(value);
		assertEquals(v.getDescription(),value);
	}

	public void testGetSetUnit(){
		Column v = new Column();
		assertNull(v.getUnit());;
		String value = "test";
		v.setUnit(value);
		assertEquals(v.getUnit(),value);
	}

	public void testGetSetUcd(){
		Column v = new Column();
		assertNull(v.getUcd());;
		String value = "test";
		v.setUcd(value);
		assertEquals(v.getUcd(),value);
	}

	public void testGetSetUtype(){
		Column v = new Column();
		assertNull(v.getUtype());;
		String value = "test";
		v.setUtype(value);
		assertEquals(v.getUtype(),value);
	}

	/**
	 * The DataType is identified on read-back by the delim string it was given, so the check
	 * passes only if the same settings come back through getDataType.
	 */
	public void testGetSetDataType(){
		Column v = new Column();
		assertNull(v.getDataType());;
		String value = "test";
		DataType dType = new DataType();
		dType.setDelim(value);
		v.setDataType(dType);;
		assertEquals(v.getDataType().getDelim(),value);
	}

	/**
	 * getFlagList has no matching setter, so the list is filled by adding to the returned list; a
	 * later getFlagList call must then show size 1 with "test" at index 0.
	 */
	public void testGetFlagList(){
		Column v = new Column();
		assertEquals(v.getFlagList().size(),0);
		String value = "test";
		List<String> fList = v.getFlagList();
		fList.add(value);
		assertEquals(v.getFlagList().size(),1);
		assertEquals(v.getFlagList().get(0),value);
	}

	public void testIsSetStd(){
		Column v = new Column();
		assertNull(v.isStd());;
		Boolean value = Boolean.TRUE;
		v.setStd(value);
		assertEquals(v.isStd(),value);
	}

	/**
	 * Each QName is built from a single string and so has only a local part; the two local parts
	 * differ, so they are two separate keys and the map must hold 2 entries, each mapping back to
	 * its own value.
	 */
	public void testGetOtherAttributes(){
		Column v = new Column();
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
