package jp.ac.calronor.jvo.infra.util;

import jp.ac.calronor.jvo.infra.xml.XSLTUtilitiesTest;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Runs the first commit's offline TestCases of the VOTable area, which live in src/main.
 */
public class FirstCommitVOTableTestCasesTest extends TestCase {

    public static Test suite() {
        TestSuite suite = new TestSuite("first commit VOTable TestCases");
        suite.addTestSuite(VODataUtilitiesTest.class);
        suite.addTestSuite(XSLTUtilitiesTest.class);
        return suite;
    }
}
