package jp.ac.calronor.jvo.infra.util;

import java.net.URLDecoder;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * URLデコードする
 */
public class URLDecodeTester {
	/**
	 * @param argv 引数
	 * @throws Exception 例外
	 */
	public static void main(String argv[]) throws Exception {
		// Needs one argument; '+' decodes to a space and %XX sequences are read as UTF-8 bytes.
		String value = URLDecoder.decode(argv[0], "UTF-8");
		JVOLogger.trace("decoded=" + value);
	}
}
