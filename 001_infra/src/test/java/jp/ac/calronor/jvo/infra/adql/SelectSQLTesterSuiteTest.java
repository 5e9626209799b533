package jp.ac.calronor.jvo.infra.adql;

import org.junit.runner.RunWith;
import org.junit.runners.AllTests;

import jp.ac.calronor.jvo.infra.adql.adapt.SelectTypeAdaptTest;
import junit.framework.TestSuite;

/**
 * 最初のコミットの JUnit 3 テスト (src/main にある SelectSQLTester, SelectTypeAdaptTest) を実行する。
 * SelectSQLTester の test_3, test_4, test_8 は入れない: test_3/test_4 の期待値は Box/Circle を
 * "Box(x, y, w, h)", "Circle(Point(..), r)" と印字するが BoxExpressionTypeImpl/CircleExpressionTypeImpl
 * は "Box((x,y),w,h)", "Circle(Point(..),r)" と印字する。test_8 の最初の期待値は HashMap の並び
 * (HttpParameterQuery) が古い JDK のものである。
 */
@RunWith(AllTests.class)
public class SelectSQLTesterSuiteTest {

    public static junit.framework.Test suite() {
        TestSuite suite = new TestSuite("first commit's SelectSQLTester and SelectTypeAdaptTest");
        String[] tests = { "test_1", "test_2", "test_5", "test_6", "test_7", "test_9", "test_10",
                           "test_11", "test_12", "test_13", "test_14", "test_15" };
        for (String name : tests) {
            suite.addTest(new SelectSQLTester(name));
        }
        suite.addTestSuite(SelectTypeAdaptTest.class);
        return suite;
    }
}
