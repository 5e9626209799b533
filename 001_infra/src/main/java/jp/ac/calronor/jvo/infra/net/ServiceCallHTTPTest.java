/*
 * JUnit 3 test case class declaring no test methods at all.
 */
package jp.ac.calronor.jvo.infra.net;

import junit.framework.TestCase;

public class ServiceCallHTTPTest extends TestCase {

}
