/*
 * JUnit 3 tests that call each FATAL overload of JVOLogger: a plain message, a params array,
 * params with an exception, and an exception alone. A test fails only if an exception escapes; the
 * logged output is not checked.
 */
package jp.ac.calronor.jvo.infra.log;

import junit.framework.TestCase;

public class JVOLoggerTest extends TestCase {

    public JVOLoggerTest() {}

    public JVOLoggerTest(String name) {
        super(name);
    }

    protected void setUp() {
    }

    protected void tearDown() {
    }

    public void test3() {
        try {
            JVOLogger.fatal("test3");
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

    public void test4() {
        try {
            // The String[] binds to the Object[] params overload, so the message logged is
            // "test4[param1][param2]".
            JVOLogger.fatal("test4", new String[] {"param1", "param2"});
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

    public void test5() {
        try {
            Exception e = new Exception("test exception");
            JVOLogger.fatal("test5", new String[] {"param1", "param2"}, e);
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

    public void test6() {
        try {
            Exception e = new Exception("test exception");
            JVOLogger.fatal("test6", e);
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

}
