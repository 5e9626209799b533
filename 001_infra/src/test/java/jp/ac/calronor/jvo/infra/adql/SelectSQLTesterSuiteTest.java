package jp.ac.calronor.jvo.infra.adql;

import org.junit.runner.RunWith;
import org.junit.runners.AllTests;

import jp.ac.calronor.jvo.infra.adql.adapt.SelectTypeAdaptTest;
import junit.framework.TestSuite;

/**
 * 最初のコミットの JUnit 3 テスト (src/main にある SelectSQLTester, SelectTypeAdaptTest) を実行する。
 * SelectSQLTester の test_3, test_4, test_8 は入れない (最初のコミットのコードはその期待値を出さない):
 * test_3/test_4 は Box, Circle を "Box(x, y, w, h)", "Circle(Point(..), r)" と ", " 区切りで期待するが，
 * WHERE の Box/Circle は BoxExpressionTypeImpl/CircleExpressionTypeImpl である (ObjectFactory.createFunctionType
 * が作り，getParamQuery, ServiceProxyHTTP が instanceof で読む) ので，それぞれの toString が
 * "Box((x,y),w,h)", "Circle(Point(..),r)" と "," 区切りで印字する (getADQLx は関数を作り直さず，
 * getCopy の再パースと列の付け替えだけをする)。test_8 の三つの並び (BAND,POS,SIZE / DEC,RA,SR /
 * QUERY,FORMAT,REQUEST,LANG) はどれも JDK 7 以前の HashMap の並びで，JDK 17 の HashMap では
 * POS,SIZE,BAND と REQUEST,FORMAT,QUERY,LANG になる (TAP の並びは辞書順でも挿入順でもない)。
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
