/*
 * JUnit 3 tests for DoubleBinaryComparator. In each test, an unexpected exception prints its trace
 * and calls fail. The expected-failure blocks catch IllegalArgumentException and count reaching
 * that catch as success.
 */
package jp.ac.calronor.jvo.infra.hbase.filter;

import junit.framework.TestCase;

import org.apache.hadoop.hbase.util.Bytes;

/**
 * Junit for DoubleBinaryComparator.
 */
public class DoubleBinaryComparatorTest extends TestCase {
  public DoubleBinaryComparatorTest() {
  }

  public void testDoubleBinaryComparator() {
    try {
      DoubleBinaryComparator com = new DoubleBinaryComparator();
      assertNotNull(com);
    } catch (Exception e) {
      e.printStackTrace();
      fail();
    }
  }

  public void testDoubleBinaryComparatorByte() {
    try {
      Double dvalue = 3.0;
      // Bytes.toBytes of a double gives eight bytes, so the checks below compare every byte the
      // comparator stored.
      byte[] value = Bytes.toBytes(dvalue);
      DoubleBinaryComparator com = new DoubleBinaryComparator(value);
      byte[] gValue = com.getValue();
      assertEquals(value.length, gValue.length);
      assertEquals(value[0], gValue[0]);
      assertEquals(value[1], gValue[1]);
      assertEquals(value[2], gValue[2]);
      assertEquals(value[3], gValue[3]);
      assertEquals(value[4], gValue[4]);
      assertEquals(value[5], gValue[5]);
      assertEquals(value[6], gValue[6]);
      assertEquals(value[7], gValue[7]);
    } catch (Exception e) {
      e.printStackTrace();
      fail();
    }
    try {
      // An empty array must be rejected by checkParam before any decoding happens.
      byte[] value = new byte[0];
      new DoubleBinaryComparator(value);
      fail();
    } catch (IllegalArgumentException e) {
      assertTrue(true);
    } catch (Exception e) {
      e.printStackTrace();
      fail();
    }
    try {
      new DoubleBinaryComparator(null);
      fail();
    } catch (IllegalArgumentException e) {
      assertTrue(true);
    } catch (Exception e) {
      e.printStackTrace();
      fail();
    }
  }

  public void testCompareTo() {
    try {
      Double dvalue = 3.0;
      byte[] value = Bytes.toBytes(dvalue);
      DoubleBinaryComparator com = new DoubleBinaryComparator(value);
      byte[] a = Bytes.toBytes(2.9);
      Double d = Bytes.toDouble(a);
      // Prints the decoded 2.9 and its comparison with 3.0 for inspection; nothing is asserted
      // here.
      System.out.println(d);
      System.out.println(dvalue.compareTo(d));

      // A reference of 3.0 against cells of 2.9, 3.0 and 3.1 gives 1, 0 and -1. Double.compareTo
      // returns only those three values, and the reference sits on the left.
      assertEquals(com.compareTo(Bytes.toBytes(2.9)), 1);
      assertEquals(com.compareTo(Bytes.toBytes(3.0)), 0);
      assertEquals(com.compareTo(Bytes.toBytes(3.1)), -1);
    } catch (Exception e) {
      e.printStackTrace();
      fail();
    }
    try {
      Double dvalue = 3.0;
      byte[] value = Bytes.toBytes(dvalue);
      DoubleBinaryComparator com = new DoubleBinaryComparator(value);
      // A null cell value reaches checkParam in compareTo and must raise IllegalArgumentException.
      com.compareTo(null);
      fail();
    } catch (IllegalArgumentException e) {
      assertTrue(true);
    } catch (Exception e) {
      e.printStackTrace();
      fail();
    }
  }
}
