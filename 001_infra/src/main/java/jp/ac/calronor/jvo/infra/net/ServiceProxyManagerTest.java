/*
 * Empty JUnit 3 test case for ServiceProxyManager that declares no test methods.
 */
package jp.ac.calronor.jvo.infra.net;

import junit.framework.TestCase;

public class ServiceProxyManagerTest extends TestCase {
}
