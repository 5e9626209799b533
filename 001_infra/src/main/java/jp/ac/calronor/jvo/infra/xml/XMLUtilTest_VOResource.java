/*
 * JUnit test case whose single VOResource test method has an empty body.
 */
package jp.ac.calronor.jvo.infra.xml;

import junit.framework.TestCase;

public class XMLUtilTest_VOResource extends TestCase{
	public XMLUtilTest_VOResource(String name){
		super(name);
	}
	
	public void testVOResource() throws Exception{
	}
}
