package jp.ac.calronor.jvo.infra.adql;

import org.junit.runner.RunWith;
import org.junit.runners.AllTests;

import jp.ac.calronor.jvo.infra.adql.adapt.SelectTypeAdaptTest;
import junit.framework.TestSuite;

/**
 * 最初のコミットの JUnit 3 テスト (src/main にある SelectSQLTester, SelectTypeAdaptTest) を実行する。
 * SelectSQLTester の test_8 は入れない: その三つの並び (BAND,POS,SIZE / DEC,RA,SR / QUERY,FORMAT,REQUEST,LANG)
 * はどれも JDK 7 以前の HashMap の反復順で，JDK 17 の HashMap では POS,SIZE,BAND と REQUEST,FORMAT,QUERY,LANG
 * になる (パラメータの集合は同じ)。
 */
@RunWith(AllTests.class)
public class SelectSQLTesterSuiteTest {

    public static junit.framework.Test suite() {
        TestSuite suite = new TestSuite("first commit's SelectSQLTester and SelectTypeAdaptTest");
        String[] tests = { "test_1", "test_2", "test_3", "test_4", "test_5", "test_6", "test_7", "test_9", "test_10",
                           "test_11", "test_12", "test_13", "test_14", "test_15" };
        for (String name : tests) {
            suite.addTest(new SelectSQLTester(name));
        }
        suite.addTestSuite(SelectTypeAdaptTest.class);
        return suite;
    }
}
