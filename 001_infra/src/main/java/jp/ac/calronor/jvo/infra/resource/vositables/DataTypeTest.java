/*
 * Tests the DataType accessors the same way. Each test uses a fresh instance, checks a null or
 * empty starting value, then does a set-and-get round trip; the attribute map is filled through
 * the reference its getter returns.
 */
package jp.ac.calronor.jvo.infra.resource.vositables;

import java.math.BigInteger;
import java.util.Map;

import javax.xml.namespace.QName;

import junit.framework.TestCase;

public class DataTypeTest extends TestCase{
	public void testGetSetValue(){
		DataType v = new DataType();
		assertNull(v.getValue());;
		String value ="test";
		v.setValue(value);
		assertEquals(v.getValue(),value);
	}

	public void testGetSetArraysize(){
		DataType v = new DataType();
		assertNull(v.getArraysize());;
		String value ="test";
		v.setArraysize(value);
		assertEquals(v.getArraysize(),value);
	}

	public void testGetSetDelim(){
		DataType v = new DataType();
		assertNull(v.getDelim());;
		String value ="test";
		v.setDelim(value);
		assertEquals(v.getDelim(),value);
	}

	public void testGetSetExtendedType(){
		DataType v = new DataType();
		assertNull(v.getExtendedType());;
		String value ="test";
		v.setExtendedType(value);
		assertEquals(v.getExtendedType(),value);
	}

	public void testGetSetExtendedSchema(){
		DataType v = new DataType();
		assertNull(v.getExtendedSchema());;
		String value ="test";
		v.setExtendedSchema(value);
		assertEquals(v.getExtendedSchema(),value);
	}

	/**
	 * size is a BigInteger built from the text of an int, so the check compares through intValue;
	 * with data 1, the BigInteger made from "1" reads back as 1.
	 */
	public void testGetSetSize(){
		DataType v = new DataType();
		assertNull(v.getSize());;
		int data = 1;
		BigInteger value = new BigInteger(String.valueOf(data));
		v.setSize(value);
		assertEquals(v.getSize().intValue(),data);
	}

	/**
	 * Two single-argument QNames with different names count as two keys, so after both puts the
	 * map holds 2 entries, each returning its own string.
	 */
	public void testGetOtherAttributes(){
		DataType v = new DataType();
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
