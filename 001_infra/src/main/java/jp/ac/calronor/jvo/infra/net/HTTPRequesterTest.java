package jp.ac.calronor.jvo.infra.net;

import junit.framework.TestCase;

/**
 * HTTPRequesterのテストケースクラスです。
 * 
 */
public class HTTPRequesterTest extends TestCase {

	/**
	 * Create a new test case.
	 * 
	 * @param name
	 *            test name.
	 */
	public HTTPRequesterTest(String name) {
		super(name);
	}

	/**
	 * 初期化処理を実行します。
	 */
	public void setUp() throws Exception {
	}

	/**
	 * バイナリデータを取得してファイルに保存するテストです。
	 */
	public void testRequestBinaryGET() throws Exception {
        // URLを設定する。
        String url = "http://adil.ncsa.uiuc.edu/download/95.RP.02.01";
        
        String file = "/home/testuser/work/data/95.RP.02.01.fits";
       
        HTTPRequester.requestBinaryGET(url, null, file);

	}
}
