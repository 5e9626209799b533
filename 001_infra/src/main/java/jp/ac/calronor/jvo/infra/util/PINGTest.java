/*
 * JUnit 3 test case that checks PING.isReachable in its one-argument form and its form with a
 * timeout argument. Tests test_1 to test_5 cover the one-argument call and test_6 to test_10 the
 * timeout call, over a reachable target, a URL, a host that does not exist, a non-URL string and
 * null. The positive cases need their fixed targets to answer from the machine running the suite,
 * so their results depend on the network.
 */
package jp.ac.calronor.jvo.infra.util;

import junit.framework.TestCase;

/**
 * PINGのテストケース.<br>
 * <br>
 * ＜クリティカルセクション＞<br>
 * なし<br>
 * <br>
 *
 */
public class PINGTest extends TestCase {

    /**
     * コンストラクタ.
     * 
     * @param name テスト項目名
     */
    public PINGTest(final String name) {
        // The name passed to TestCase is what the JUnit 3 runner uses to pick which test method
        // this instance runs.
        super(name);
    }

    /**
     * テストの前に行う処理を記述する
     */
    public void setUp() {

    }
    
    /**
     * テストの後に行う処理を記述する
     */
    public void tearDown() {

    }
    
    /**
     * 全正常(IPアドレス)
     * 
     */
    public void test_1() {
        String testNo = "test_1";
        // The start and end markers go to stdout; the end line prints only when the assert passes,
        // because a failed assert throws before reaching it.
        System.out.println(testNo + " start");
        String url = "172.20.26.26";
        // The test expects true for a bare address with no scheme, so isReachable must accept
        // plain host strings as well as full URLs.
        boolean isReachable = PING.isReachable(url);
        assertTrue(isReachable);
        System.out.println(testNo + " end");
    }

    /**
     * ホスト名(到達不可)
     * 
     */
    public void test_2() {
        String testNo = "test_2";
        System.out.println(testNo + " start");
        String url = "http://catalog-service.example/cgi-bin/nph-abs_connect?RA=10.0&DEC=10.0&SR=0.1";
        // The test expects false here, while test_6 expects true for this same URL with a timeout
        // of 50000, so the pair relies on the timeout changing the outcome.
        boolean isReachable = PING.isReachable(url);
        assertFalse(isReachable);
        System.out.println(testNo + " end");
    }
    
    /**
     * ホストなし。
     * 
     */
    public void test_3() {
        String testNo = "test_3";
        System.out.println(testNo + " start");
        String url = "http://ccccccccc";
        // An unknown host must come back as false, not as an exception, since any exception would
        // end the test as an error.
        boolean isReachable = PING.isReachable(url);
        assertFalse(isReachable);
        System.out.println(testNo + " end");
    }
     
    /**
     * URLではない文字列。
     * 
     */
    public void test_4() {
        String testNo = "test_4";
        System.out.println(testNo + " start");
        String url = "xxxx";
        // A string that is neither a URL nor an address must also give false rather than throw.
        boolean isReachable = PING.isReachable(url);
        assertFalse(isReachable);
        System.out.println(testNo + " end");
    }
    
    /**
     * IllegalArgumentException
     * 
     */
    public void test_5() {
        String testNo = "test_5";
        System.out.println(testNo + " start");
        String url = null;
        
        try {
        	// fail() throws an Error, not an Exception, so neither catch below traps it; if no
        	// IllegalArgumentException is thrown the test fails there.
        	PING.isReachable(url);
            fail();
        } catch (IllegalArgumentException e) {
        	// 期待どおり
            assertTrue(true);
        } catch (Exception e) {
            // Any exception type other than IllegalArgumentException is printed and counted as a
            // failure.
            e.printStackTrace();
            fail();
        }
        System.out.println(testNo + " end");
    }
    
    /**
     * 全正常(ホスト名・タイムアウト値指定)
     * 
     */
    public void test_6() {
        String testNo = "test_6";
        System.out.println(testNo + " start");
        String url = "http://catalog-service.example/cgi-bin/nph-abs_connect?RA=10.0&DEC=10.0&SR=0.1";
        int timeout = 50000;
        // With the timeout argument the same URL that test_2 expects to be unreachable is expected
        // to be reachable.
        boolean isReachable = PING.isReachable(url, timeout);
        assertTrue(isReachable);
        System.out.println(testNo + " end");
    }

    /**
     * IPアドレス・タイムアウト値指定(タイムアウト)
     * 
     */
    public void test_7() {
        String testNo = "test_7";
        System.out.println(testNo + " start");
        String url = "172.20.26.26";
        int timeout = 1;
        // A timeout of 1 is expected to be too short even for the target that test_1 finds
        // reachable, so the result must be false.
        boolean isReachable = PING.isReachable(url, timeout);
        assertFalse(isReachable);
        System.out.println(testNo + " end");
    }
    
    /**
     * ホストなし。(タイムアウト値指定)
     * 
     */
    public void test_8() {
        String testNo = "test_8";
        System.out.println(testNo + " start");
        String url = "http://ccccccccc";
        int timeout = 10000;
        // A timeout must not turn an unknown host into an exception; false is still the only
        // accepted result.
        boolean isReachable = PING.isReachable(url, timeout);
        assertFalse(isReachable);
        System.out.println(testNo + " end");
    }
     
    /**
     * URLではない文字列。(タイムアウト値指定)
     * 
     */
    public void test_9() {
        String testNo = "test_9";
        System.out.println(testNo + " start");
        String url = "xxxx";
        int timeout = 10000;
        // A non-URL string gives false with a timeout just as it does without one.
        boolean isReachable = PING.isReachable(url, timeout);
        assertFalse(isReachable);
        System.out.println(testNo + " end");
    }
    
    /**
     * IllegalArgumentException(タイムアウト値指定)
     * 
     */
    public void test_10() {
        String testNo = "test_10";
        System.out.println(testNo + " start");
        String url = null;
        
        try {
            int timeout = 10000;
            // Null must still be rejected with IllegalArgumentException even when a usable timeout
            // is given.
            PING.isReachable(url, timeout);
            fail();
        } catch (IllegalArgumentException e) {
        	// 期待どおり
            assertTrue(true);
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
        System.out.println(testNo + " end");
    }
       
}
