/*
 * JUnit 3 TestCase subclass that declares no test methods.
 */
package jp.ac.calronor.jvo.infra.votable;

import junit.framework.TestCase;

public class VOTableTest extends TestCase {
}
