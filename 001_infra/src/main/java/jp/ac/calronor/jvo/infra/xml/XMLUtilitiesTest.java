/*
 * JUnit test case for XMLUtilities whose translate test and main method both have empty bodies.
 */
package jp.ac.calronor.jvo.infra.xml;

import junit.framework.TestCase;

/**
 * 
 * XMLUtilities のテストケースです。
 * 
 */
public class XMLUtilitiesTest extends TestCase {
	public void testTranslate() throws Exception {
	}
	
	public static void main(String[] argv) throws Exception {
	}	
}
