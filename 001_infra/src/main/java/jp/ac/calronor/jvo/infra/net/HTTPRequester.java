/*
 * Static helpers that send HTTP GET requests built by convertURL. The reply is read in one of
 * three ways: as text returned in a string, as text saved line by line to a file, or as raw bytes
 * saved to a file. convertURL appends URL-encoded query pairs to the base URL and turns a
 * malformed result into BadParameterException. The file-saving helpers close the output in an
 * inner finally and the input in an outer one.
 */
package jp.ac.calronor.jvo.infra.net;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

import jp.ac.calronor.jvo.infra.BadParameterException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * HTTPのGETメソッドで外部と接続するためのラッパーです。
 * 
 */
public class HTTPRequester {

	/**
	 * GETメソッドでサーバーにリクエストして、帰ってきたデータをASCIIデータとして取得して Stringとして返却します。
	 * 
	 * @param urlString
	 *          　リクエストURL
	 * @param queries
	 *          　GETメソッドのクエリー情報
	 * @return 取得した文字列
	 * @throws IOException
	 *           　入出力エラー
	 * @throws BadParameterException
	 *           　不正引数
	 */
	public static String requestAsciiGETString(String urlString, Map queries)
			throws IOException, BadParameterException {
		URL url = convertURL(urlString, queries);

		JVOLogger.trace("url=" + url);
		
		// InputStreamReader is given no charset, so the reply is decoded with the platform
		// default.
		BufferedReader in = new BufferedReader(new InputStreamReader(url
				.openStream()));
		StringBuffer out = new StringBuffer();
		try {
		
		while (true) {
			String line = in.readLine();
			if (line == null) {
				break;
			}
			// readLine drops line terminators, so each line is rejoined with "\n"; a reply
			// "a\r\nb" becomes "a\nb\n".
			out.append(line + "\n");
		}
		} finally {
		in.close();
		}

		return out.toString();
	}

	/**
	 * GETメソッドでサーバーにリクエストして、帰ってきたデータをASCIIデータとして指定されたファイルに保存します。
	 * 
	 * @param urlString
	 *          　リクエストURL
	 * @param queries
	 *          　GETメソッドのクエリー情報
	 * @param outputFile
	 *          　保存ファイル名
	 * @throws IOException
	 *           　入出力エラー
	 * @throws BadParameterException
	 *           　不正引数
	 */
	public static void requestAsciiGET(String urlString, Map queries,
			String outputFile) throws IOException, BadParameterException {
 
		URL url = convertURL(urlString, queries);

		// The connection is opened before the output file, and the outer finally closes it even if
		// the file cannot be created.
		BufferedReader in = new BufferedReader(new InputStreamReader(url
				.openStream()));
		try {
		BufferedWriter out = new BufferedWriter(new FileWriter(outputFile));
		try {

		while (true) {
			String line = in.readLine();
			if (line == null) {
				break;
			}
			out.write(line);
			// newLine writes the platform line separator and FileWriter uses the platform default
			// charset, so the saved bytes can differ from what the server sent.
			out.newLine();
		}
		} finally {
		out.close();
		}
		} finally {
		in.close();
		}
	}

	/**
	 * GETメソッドでサーバーにリクエストして、帰ってきたデータをバイナリデータとして指定されたファイルに保存します。
	 * 
	 * @param urlString
	 *          　リクエストURL
	 * @param queries
	 *          　GETメソッドのクエリー情報
	 * @param outputFile
	 *          　保存ファイル名
	 * @throws IOException
	 *           　入出力エラー
	 * @throws BadParameterException
	 *           　不正引数
	 */
	public static void requestBinaryGET(String urlString, Map queries,
			String outputFile) throws IOException, BadParameterException {
		URL url = convertURL(urlString, queries);

		BufferedInputStream in = new BufferedInputStream(url.openStream());

		try {
		FileOutputStream out = new FileOutputStream(new File(outputFile));
		try {
		while (true) {
			// Bytes are copied unchanged in chunks of at most 1024; a fresh array is allocated on
			// each pass.
			byte[] buffer = new byte[1024];
			int size = in.read(buffer, 0, buffer.length);
			if (size == -1) {
				break;
			}
			out.write(buffer, 0, size);
		}
		} finally {
		out.close();
		}
		} finally {
		in.close();
		}

	}

	/**
	 * URL文字列とクエリパラメータからURLへコンバートする。名前と値は UTF-8 で URL エンコードする。
	 * 
	 * @param urlString【IN】
	 * @param queries【IN】
	 * @return 変換されたURL
	 * @throws BadParameterException
	 */
	private static URL convertURL(String urlString, Map queries)
			throws BadParameterException {
		try {
			StringBuffer urlStringBuffer = new StringBuffer(urlString);

			// A null map leaves the base URL unchanged.
			if (queries != null) {
				Iterator keys = queries.keySet().iterator();

				for (int i = 0; keys.hasNext(); i++) {
					String key = (String) keys.next();
					// Keys and values must be Strings, otherwise the casts throw
					// ClassCastException.
					String value = (String) queries.get(key);

					if (i == 0) {
						urlStringBuffer.append("?");
					} else {
						urlStringBuffer.append("&");
					}
					urlStringBuffer.append(URLEncoder.encode(key, StandardCharsets.UTF_8) + "="
							+ URLEncoder.encode(value, StandardCharsets.UTF_8));
				}
			}
			return new URL(urlStringBuffer.toString());
		} catch (MalformedURLException ex) {
			// The message adds the base urlString, without the query, to the parser's message.
			throw new BadParameterException(ex.getMessage() + " : " + urlString);
		}

	}
}
