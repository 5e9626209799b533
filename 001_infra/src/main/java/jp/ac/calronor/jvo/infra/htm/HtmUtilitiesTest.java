/*
 * JUnit 3 tests that check the id arithmetic of HtmUtilities: the level of an id, converting an id
 * to another depth, whether one id lies inside another, and counting ids at a depth. Each test
 * method calls the static methods directly with literal ids. Each method either compares the
 * results with hard-coded numbers or expects an IllegalArgumentException. A separate main reads
 * "label|id" lines from a file and prints geometry for each id using Htm.
 */
package jp.ac.calronor.jvo.infra.htm;

import java.io.LineNumberReader;

import jp.ac.calronor.jvo.infra.io.JVOFileReader;

import junit.framework.TestCase;

public class HtmUtilitiesTest extends TestCase {

	/**
	 * Valid ids at level L are expected to run from 8·4^L to 16·4^L−1. For example, level 1 covers
	 * 32..63. The first block checks the lowest id of each level and the second block checks the
	 * highest.
	 */
	public void testGetHtmLevel() {
		assertEquals(HtmUtilities.getHtmLevel(8L), 0);
		assertEquals(HtmUtilities.getHtmLevel(32L), 1);
		assertEquals(HtmUtilities.getHtmLevel(128L), 2);
		assertEquals(HtmUtilities.getHtmLevel(512L), 3);
		assertEquals(HtmUtilities.getHtmLevel(2048L), 4);
		assertEquals(HtmUtilities.getHtmLevel(8192L), 5);
		assertEquals(HtmUtilities.getHtmLevel(32768L), 6);
		assertEquals(HtmUtilities.getHtmLevel(131072L), 7);
		assertEquals(HtmUtilities.getHtmLevel(524288L), 8);
		assertEquals(HtmUtilities.getHtmLevel(2097152L), 9);
		assertEquals(HtmUtilities.getHtmLevel(8388608L), 10);
		assertEquals(HtmUtilities.getHtmLevel(33554432L), 11);
		assertEquals(HtmUtilities.getHtmLevel(134217728L), 12);
		assertEquals(HtmUtilities.getHtmLevel(536870912L), 13);
		assertEquals(HtmUtilities.getHtmLevel(2147483648L), 14);
		assertEquals(HtmUtilities.getHtmLevel(8589934592L), 15);

		assertEquals(HtmUtilities.getHtmLevel(15L), 0);
		assertEquals(HtmUtilities.getHtmLevel(63L), 1);
		assertEquals(HtmUtilities.getHtmLevel(255L), 2);
		assertEquals(HtmUtilities.getHtmLevel(1023L), 3);
		assertEquals(HtmUtilities.getHtmLevel(4095L), 4);
		assertEquals(HtmUtilities.getHtmLevel(16383L), 5);
		assertEquals(HtmUtilities.getHtmLevel(65535L), 6);
		assertEquals(HtmUtilities.getHtmLevel(262143L), 7);
		assertEquals(HtmUtilities.getHtmLevel(1048575L), 8);
		assertEquals(HtmUtilities.getHtmLevel(4194303L), 9);
		assertEquals(HtmUtilities.getHtmLevel(16777215L), 10);
		assertEquals(HtmUtilities.getHtmLevel(67108863L), 11);
		assertEquals(HtmUtilities.getHtmLevel(268435455L), 12);
		assertEquals(HtmUtilities.getHtmLevel(1073741823L), 13);
		assertEquals(HtmUtilities.getHtmLevel(4294967295L), 14);
		assertEquals(HtmUtilities.getHtmLevel(17179869183L), 15);

		// 0 and 7 lie below the smallest id, 8. The value 16 falls in the gap 16..31, between
		// level 0's top of 15 and level 1's start of 32. The value 127 falls in the gap 64..127.
		// fail() throws an Error, so the catch of Exception cannot swallow it, but that catch does
		// turn any other exception type into a failure.
		try {
			HtmUtilities.getHtmLevel(0L);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			fail();
		}

		try {
			HtmUtilities.getHtmLevel(7L);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			fail();
		}

		try {
			HtmUtilities.getHtmLevel(16L);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			fail();
		}

		try {
			HtmUtilities.getHtmLevel(127L);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			fail();
		}
	}

	public void testGetCircumradius() {
	}

	/**
	 * Expects getHtmId to return the ancestor or first descendant of an id at the given depth,
	 * moving two bits per level.
	 */
	public void testGetHtmId() {
		//すでにHTMの深さが求められ、それ以下の深さを探す場合
		assertEquals(HtmUtilities.getHtmId(8L, 0), 8L);
		assertEquals(HtmUtilities.getHtmId(32L, 1), 32L);
		assertEquals(HtmUtilities.getHtmId(128L, 2), 128L);
		assertEquals(HtmUtilities.getHtmId(512L, 3), 512L);
		assertEquals(HtmUtilities.getHtmId(2048L, 4), 2048L);
		assertEquals(HtmUtilities.getHtmId(8192L, 5), 8192L);
		assertEquals(HtmUtilities.getHtmId(32768L, 6), 32768L);
		assertEquals(HtmUtilities.getHtmId(131072L, 7), 131072L);
		assertEquals(HtmUtilities.getHtmId(524288L, 8), 524288L);
		assertEquals(HtmUtilities.getHtmId(2097152L, 9), 2097152L);
		assertEquals(HtmUtilities.getHtmId(8388608L, 10), 8388608L);
		assertEquals(HtmUtilities.getHtmId(33554432L, 11), 33554432L);
		assertEquals(HtmUtilities.getHtmId(134217728L, 12), 134217728L);
		assertEquals(HtmUtilities.getHtmId(536870912L, 13), 536870912L);
		assertEquals(HtmUtilities.getHtmId(2147483648L, 14), 2147483648L);
		assertEquals(HtmUtilities.getHtmId(8589934592L, 15), 8589934592L);

		//HTMの深さが求められなかった場合
		assertEquals(HtmUtilities.getHtmId(8L, 1), 32L);
		assertEquals(HtmUtilities.getHtmId(8L, 2), 128L);
		assertEquals(HtmUtilities.getHtmId(8L, 15), 8589934592L);

		//HTMの深さが求められなかった類似ケース
		assertEquals(HtmUtilities.getHtmId(32L, 0), 8L);
		assertEquals(HtmUtilities.getHtmId(33L, 0), 8L);
		assertEquals(HtmUtilities.getHtmId(34L, 0), 8L);
		assertEquals(HtmUtilities.getHtmId(35L, 0), 8L);
		assertEquals(HtmUtilities.getHtmId(36L, 0), 9L);

		//チェックのケース
		assertEquals(HtmUtilities.getHtmId(128L, 0), 8L);
		assertEquals(HtmUtilities.getHtmId(128L, 1), 32L);
		assertEquals(HtmUtilities.getHtmId(128L, 3), 512L);

		try {
			HtmUtilities.getHtmId(7L, 0);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			fail();
		}
	}

	/**
	 * Expects contains(a, b) to be true when b is an ancestor of a. Shifting a right by two bits
	 * per level difference must give b.
	 */
	public void testContains() {
		//その他親子関係
		assertFalse(HtmUtilities.contains(8L, 9L));
		assertFalse(HtmUtilities.contains(8L, 9L));

		//親子関係（コンテナーが知りたい）
		assertTrue(HtmUtilities.contains(32L, 8L));
		assertTrue(HtmUtilities.contains(33L, 8L));
		assertTrue(HtmUtilities.contains(34L, 8L));
		assertTrue(HtmUtilities.contains(35L, 8L));
		// 129 is level 2, and 129>>4 = 8, so it lies inside 8 two levels down.
		assertTrue(HtmUtilities.contains(129L, 8L));
		assertFalse(HtmUtilities.contains(36L, 8L));

		//親子関係
		assertFalse(HtmUtilities.contains(32L, 9L));
		assertTrue(HtmUtilities.contains(128L, 32L));
		assertTrue(HtmUtilities.contains(129L, 32L));
		assertTrue(HtmUtilities.contains(130L, 32L));
		assertTrue(HtmUtilities.contains(131L, 32L));
		// 131>>2 = 32, not 33, so the result is false.
		assertFalse(HtmUtilities.contains(131L, 33L));

		//例外的なケース
		assertFalse(HtmUtilities.contains(-1L, 0L));
		assertFalse(HtmUtilities.contains(0L, -1L));
		assertFalse(HtmUtilities.contains(8L, 32L));
	}

	/**
	 * Expects count(ids, depth) to sum, over each id, the 4^(depth − level) descendants it has at
	 * the given depth.
	 */
	public void testCountLongArrayInt() {
		//同じidでの複数の面積
		assertEquals(HtmUtilities.count(new long[]{8L}, 0),1L);
		assertEquals(HtmUtilities.count(new long[]{8L}, 1),4L);
		assertEquals(HtmUtilities.count(new long[]{8L}, 2),16L);
		assertEquals(HtmUtilities.count(new long[]{8L}, 3),64L);

		//id違いで同じ深さの面積
		assertEquals(HtmUtilities.count(new long[]{8L, 10L}, 0),2L);
		assertEquals(HtmUtilities.count(new long[]{8L, 10L}, 1),8L);
		assertEquals(HtmUtilities.count(new long[]{8L, 10L}, 2),32L);
		assertEquals(HtmUtilities.count(new long[]{8L, 10L}, 3),128L);

		//id違いで異なる深さの面積
		assertEquals(HtmUtilities.count(new long[]{8L, 32L}, 1),5L);
		assertEquals(HtmUtilities.count(new long[]{8L, 128L}, 2),17L);
		assertEquals(HtmUtilities.count(new long[]{32L, 33L}, 2),8L);

		//IDsがnullである例外ケース
		try {
			HtmUtilities.count(null, 0);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			fail();
		}

		//IDsが空である例外ケース
		try {
			HtmUtilities.count(new long[]{}, 0);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			fail();
		}

		//IDsの中にHTMでないケースが含まれる例外ケース
		try {
			HtmUtilities.count(new long[]{8L, 9L, 0L, 10L}, 0);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			fail();
		}

		//深さが負である例外ケース
		try {
			HtmUtilities.count(new long[]{8L}, -1);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			fail();
		}

		//IDsの中により大きな深さのものが含まれる例外ケース
		try {
			// 128 is level 2, which is deeper than the requested depth 1, so the call is expected
			// to be rejected.
			HtmUtilities.count(new long[]{8L, 128L}, 1);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			fail();
		}
	}

	/**
	 * Single-id form: count(32, 3) = 4^(3−1) = 16. Depth 0 is shallower than 32's level 1, so it
	 * is expected to throw.
	 */
	public void testCountLongInt() {
		assertEquals(HtmUtilities.count(32L, 1),1L);
		assertEquals(HtmUtilities.count(32L, 3),16L);

		try {
			HtmUtilities.count(0L, -1);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			fail();
		}

		try {
			HtmUtilities.count(32L, 0);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			fail();
		}
	}

	/**
	 * Expects the total number of ids at a depth, 8·4^depth. At depth 16 this is 2^35, beyond the
	 * int range, so the result is a long.
	 */
	public void testCountInt() {
		assertEquals(HtmUtilities.count(16),34359738368L);

		assertEquals(HtmUtilities.count(0),8L);
		assertEquals(HtmUtilities.count(1),32L);
		assertEquals(HtmUtilities.count(2),128L);
		assertEquals(HtmUtilities.count(3),512L);
		assertEquals(HtmUtilities.count(4),2048L);
		assertEquals(HtmUtilities.count(5),8192L);
		assertEquals(HtmUtilities.count(6),32768L);
		assertEquals(HtmUtilities.count(7),131072L);
		assertEquals(HtmUtilities.count(8),524288L);
		assertEquals(HtmUtilities.count(9),2097152L);
		assertEquals(HtmUtilities.count(10),8388608L);
		assertEquals(HtmUtilities.count(11),33554432L);
		assertEquals(HtmUtilities.count(12),134217728L);
		assertEquals(HtmUtilities.count(13),536870912L);
		assertEquals(HtmUtilities.count(14),2147483648L);
		assertEquals(HtmUtilities.count(15),8589934592L);
		assertEquals(HtmUtilities.count(16),34359738368L);

		try {
			HtmUtilities.count(-1);
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(true);
		} catch (Exception e) {
			fail();
		}
	}
	
	/**
	 * Reads the file named by argv[0]. For each "label|id" line it prints the label, the id, both
	 * elements of getCenterRaDec() and getCircumRadius(), separated by spaces.
	 */
	static public void main(String[] argv) throws Exception {
		LineNumberReader reader = JVOFileReader.open(argv[0]);
		String line = null;
		while((line = reader.readLine()) != null) {
			// String.split never returns null and drops trailing empty fields, so "a|" yields one
			// field and is skipped. Lines without exactly two fields are ignored silently.
			String[] fields = line.split("\\|");
			if(fields != null && fields.length == 2) {
				// A non-numeric id throws NumberFormatException, which ends main.
				Htm htm = new Htm(Long.parseLong(fields[1]));
				double[] pos = htm.getCenterRaDec();
				double rad = htm.getCircumRadius();
				System.out.println(fields[0] + " " + fields[1] + " " + pos[0] + " " + pos[1] + " " + rad); 
			}
		}
	}
}
