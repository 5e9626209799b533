package jp.ac.calronor.jvo.infra.util;

import java.net.URLEncoder;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * URLエンコードする
 */
public class URLEncodeTester {
	/**
	 * @param argv 引数
	 * @throws Exception 例外
	 */
	public static void main(String argv[]) throws Exception {
		// Needs one argument; spaces become '+' and non-ASCII characters become UTF-8 %XX
		// sequences.
		String value = URLEncoder.encode(argv[0], "UTF-8");
		JVOLogger.trace("encoded=" + value);
	}
}
