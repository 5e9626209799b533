/*
 * Declares an empty JUnit test case class with no test methods.
 */
package jp.ac.calronor.jvo.infra.xml;

import junit.framework.TestCase;

public class XMLUtilTest_ADQL extends TestCase{
}
