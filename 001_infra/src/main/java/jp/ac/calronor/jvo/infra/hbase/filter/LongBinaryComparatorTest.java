/*
 * Exercises LongBinaryComparator through JUnit 3 test methods. Each method wraps its calls in
 * try/catch, so an unexpected exception prints its stack trace and fails the test. The tests check
 * four things: the byte-array constructor keeps the given bytes readable through getValue, an
 * empty or null array is rejected with IllegalArgumentException, compareTo rejects null the same
 * way, and compareTo returns exactly 0, -1 or 1 for an 8-byte key that is equal to, below or above
 * the stored one.
 */
package jp.ac.calronor.jvo.infra.hbase.filter;

import junit.framework.TestCase;

public class LongBinaryComparatorTest extends TestCase {

	/**
	 * LongBinaryComparatorのコンストラクタ。
	 */
	public void testLongBinaryComparator() {
		try{
			LongBinaryComparator com = new LongBinaryComparator();
			assertNotNull(com);
		}catch(Exception e){
			e.printStackTrace();
			fail();
		}
	}

	/**
	 * LongBinaryComparatorのコンストラクタ。
	 */
	public void testLongBinaryComparatorByte() {
		try {
			// All eight bytes are checked, so getValue must hand back the full array and not a
			// prefix.
			byte[] value = new byte[] {1, 2, 3, 4, 5, 6, 7, 8};
			LongBinaryComparator com = new LongBinaryComparator(value);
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
		
		// Reaching fail() means the constructor accepted an empty array; only an
		// IllegalArgumentException counts as a pass.
		try {
			byte[] value = new byte[] {};
			new LongBinaryComparator(value);
			fail();	
		} catch (IllegalArgumentException e) {
			assertTrue(true);
		}catch (Exception e){
			e.printStackTrace();
			fail();
		}

		try {
			new LongBinaryComparator(null);
			fail();	
		} catch (IllegalArgumentException e) {
			assertTrue(true);
		}catch (Exception e){
			e.printStackTrace();
			fail();
		}
	}

	public void testCompareTo() {
		
		try{ 
			byte[] value = new byte[] {1, 2, 3, 4, 5, 6, 7, 8};
			LongBinaryComparator com = new LongBinaryComparator(value);

			// These three keys differ only in the last byte, so the results show the comparison
			// reaching the final byte and reporting just the sign as -1 or 1.
			assertEquals(com.compareTo(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}), 0);
			assertEquals(com.compareTo(new byte[] {1, 2, 3, 4, 5, 6, 7, 9}), -1);
			assertEquals(com.compareTo(new byte[] {1, 2, 3, 4, 5, 6, 7, 7}), 1);

		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

		/*
		 * Test IllegalArgumentException
		 *  value -> null
		 */
		try{ 
			byte[] value = new byte[] {1, 2, 3, 4, 5, 6, 7, 8};
			LongBinaryComparator com = new LongBinaryComparator(value);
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
