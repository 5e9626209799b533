package jp.ac.calronor.jvo.infra.xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Map;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import jp.ac.calronor.jvo.infra.io.FileUtilities;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

import org.w3c.dom.Document;

/**
 * XML変換を行うためのユーティリティクラスです。
 * 
 */
public class XSLTUtilities {
	
	/**
	 * XSLTUtilitiesコンストラクタ
	 */
	private XSLTUtilities() {
		// empty.
	}
	
	//-- transform methods --//
	/**
	 * 指定XML文書を指定したスタイルシートに従って変換を行います。
	 * 変換した結果ResultFileで指定したファイルに保存します。
	 * 入力XML文書もファイル名で渡します。
	 * @param styleSheet スタイルシート
	 * @param sourceFile 入力ファイル
	 * @param resultFile 出力ファイル
	 * @throws TransformerException 変換に失敗した場合
	 */
	public static void transform(String styleSheet, String sourceFile, String resultFile) throws TransformerException {
		// Passing a null map selects the stylesheet defaults for every xsl:param.
		XSLTUtilities.transform(styleSheet, sourceFile, resultFile, (Map) null);
	}

	/**
	 * 指定XML文書を指定したスタイルシートに従って変換を行います。
	 * 変換した結果ResultFileで指定したファイルに保存します。
	 * 入力XML文書もファイル名で渡します。
	 * @param styleSheet スタイルシート
	 * @param sourceFile 入力ファイル
	 * @param resultFile 出力ファイル
	 * @param paramMap　パラメータ
	 * @throws TransformerException 変換に失敗した場合
	 */
	public static void transform(String styleSheet, String sourceFile, String resultFile, Map paramMap)
			throws TransformerException {
		// A String handed to StreamSource or StreamResult is a system ID (a file path or URI), not
		// XML text.
		Source src0 = new StreamSource(styleSheet);
		Source src1 = new StreamSource(sourceFile);
		// A result file at an existing path is overwritten; the tests rely on this by reusing an
		// empty temp file.
		Result res = new StreamResult(resultFile);
		doTransform(src0, src1, res, paramMap);
	}

	/**
	 * 指定XML文書を指定したスタイルシートに従って変換を行います。
	 * 変換した結果をStringに変換して返します。
	 * 入力XML文書もファイル名で渡します。
	 * @param styleSheet スタイルシート
	 * @param sourceFile 入力ファイル
	 * @return 変換結果
	 * @throws TransformerException 変換に失敗した場合
	 */
	public static String transform(String styleSheet, String sourceFile) throws TransformerException {
		return XSLTUtilities.transform(styleSheet, sourceFile, (Map) null);
	}

	/**
	 * 指定XML文書を指定したスタイルシートに従って変換を行います。
	 * 変換した結果をStringに変換して返します。
	 * 入力XML文書もファイル名で渡します。
	 * @param styleSheet スタイルシート
	 * @param sourceFile 入力ファイル
	 * @param paramMap パラメータ
	 * @return 変換結果
	 * @throws TransformerException 変換に失敗した場合
	 */
	public static String transform(String styleSheet, String sourceFile, Map paramMap) throws TransformerException {
		// The whole output is buffered in memory; any encoding in its XML declaration comes from
		// the stylesheet's xsl:output, not from this String.
		StringWriter sw = new StringWriter();
		Source src0 = new StreamSource(styleSheet);
		Source src1 = new StreamSource(sourceFile);
		Result res = new StreamResult(sw);
		doTransform(src0, src1, res, paramMap);
		// If the transform throws, nothing is returned and the partial output in the writer is
		// dropped.
		return sw.toString();
	}

	/**
	 * 指定XML文書を指定したスタイルシートに従って変換を行います。
	 * 変換した結果_ResultFile_で指定したファイルに保存します。
	 * 入力XML文書は、DOM Documentオブジェクトで渡します。
	 * @param styleSheet スタイルシート
	 * @param sourceDoc 入力DOM(Document)
	 * @param resultFile 出力ファイル
	 * @throws TransformerException 変換に失敗した場合
	 */
	public static void transform(String styleSheet, Document sourceDoc, String resultFile)
			throws TransformerException {
		XSLTUtilities.transform(styleSheet, sourceDoc, resultFile, (Map) null);
	}

	/**
	 * 指定XML文書を指定したスタイルシートに従って変換を行います。
	 * 変換した結果_ResultFile_で指定したファイルに保存します。
	 * 入力XML文書は、DOM Documentオブジェクトで渡します。
	 * @param styleSheet スタイルシート
	 * @param sourceDoc 入力DOM(Document)
	 * @param resultFile 出力ファイル
	 * @param paramMap パラメータ
	 * @throws TransformerException 変換に失敗した場合
	 */
	public static void transform(String styleSheet, Document sourceDoc, String resultFile, Map paramMap)
			throws TransformerException {
		Source src0 = new StreamSource(styleSheet);
		Source src1 = new DOMSource(sourceDoc);
		Result res = new StreamResult(resultFile);
		doTransform(src0, src1, res, paramMap);
	}

	/**
	 * 指定XML文書を指定したスタイルシートに従って変換を行います。
	 * 変換した結果をStringとして返します。
	 * 入力XML文書は、DOM Documentで渡します。
	 * @param styleSheet スタイルシート
	 * @param sourceDoc 入力DOM
	 * @return 変換後のXML文字列
	 * @throws TransformerException 変換に失敗した場合
	 */
	public static String transform(String styleSheet, Document sourceDoc) throws TransformerException {
		return XSLTUtilities.transform(styleSheet, sourceDoc, (Map) null);
	}

	/**
	 * 指定XML文書を指定したスタイルシートに従って変換を行います。
	 * 変換した結果をStringとして返します。
	 * 入力XML文書は、DOM Documentで渡します。
	 * @param styleSheet スタイルシート
	 * @param sourceDoc 入力DOM
	 * @param paramMap パラメータ
	 * @return 変換後のXML文字列
	 * @throws TransformerException 変換に失敗した場合
	 */
	public static String transform(String styleSheet, Document sourceDoc, Map paramMap) throws TransformerException {
		StringWriter sw = new StringWriter();
		Source src0 = new StreamSource(styleSheet);
		Source src1 = new DOMSource(sourceDoc);
		Result res = new StreamResult(sw);
		doTransform(src0, src1, res, paramMap);
		return sw.toString();
	}

	/**
	 * 指定XML文書を指定したスタイルシートに従って変換を行います。
	 * 変換した結果をStringとして返します。
	 * スタイルシートのファイル名と、java.io.Readerで読み取り可能な変換元XMLをもとに変換します。
	 * @param styleSheet スタイルシート
	 * @param sourceReader 入力XML
	 * @return 変換後のXML文字列
	 * @throws TransformerException 変換に失敗した場合。
	 */
	public static String transform(String styleSheet, Reader sourceReader) throws TransformerException {
		return XSLTUtilities.transform(styleSheet, sourceReader, (Map) null);
	}

	/**
	 * 指定XML文書を指定したスタイルシートに従って変換を行います。
	 * 変換した結果をStringとして返します。
	 * スタイルシートのファイル名と、java.io.Readerで読み取り可能な変換元XMLをもとに変換します。
	 * @param styleSheet スタイルシート
	 * @param sourceReader 入力XML
	 * @param paramMap パラメータ
	 * @return 変換後のXML文字列
	 * @throws TransformerException 変換に失敗した場合
	 */
	public static String transform(String styleSheet, Reader sourceReader, Map paramMap) throws TransformerException {
		StringWriter sw = new StringWriter();
		Source src0 = new StreamSource(styleSheet);
		Source src1 = new StreamSource(sourceReader);
		Result res = new StreamResult(sw);
		doTransform(src0, src1, res, paramMap);
		return sw.toString();
	}

	/**
	 * 指定XML文書を指定したスタイルシートに従って変換を行います。
	 * 変換した結果_ResultFile_で指定したファイルに保存します。
	 * java.io.Readerで読み取り可能な変換元XMLをもとに変換します。
	 * @param styleSheet スタイルシート
	 * @param sourceReader 入力XML
	 * @param resultFile 出力ファイル
	 * @throws TransformerException 変換に失敗した場合
	 */
	public static void transform(String styleSheet, Reader sourceReader, String resultFile)
			throws TransformerException {
		XSLTUtilities.transform(styleSheet, sourceReader, resultFile, (Map) null);
	}

	/**
	 * 指定XML文書を指定したスタイルシートに従って変換を行います。
	 * 変換した結果_ResultFile_で指定したファイルに保存します。
	 * java.io.Readerで読み取り可能な変換元XMLをもとに変換します。
	 * @param styleSheet スタイルシート
	 * @param sourceReader 入力XML
	 * @param resultFile 出力ファイル
	 * @param paramMap パラメータ
	 * @throws TransformerException 変換に失敗した場合
	 */
	public static void transform(String styleSheet, Reader sourceReader, String resultFile, Map paramMap)
			throws TransformerException {
		Source src0 = new StreamSource(styleSheet);
		Source src1 = new StreamSource(sourceReader);
		Result res = new StreamResult(resultFile);
		doTransform(src0, src1, res, paramMap);
	}

	/**
	 * 指定XML文書を指定したスタイルシートに従って変換を行います。
	 * 変換した結果をStringとして返します。
	 * java.io.InputStreamで読み取り可能な変換式、およびjava.io.Readerで読み取り可能な変換元XMLをもとに変換します。
	 * @param styleSheet 変換式(XSL文書)
	 * @param sourceReader 入力XML
	 * @return 変換後のXML
	 * @throws TransformerException 変換に失敗した場合
	 */
	public static String transform(InputStream styleSheet, Reader sourceReader) throws TransformerException {
		// This is the only overload that takes the stylesheet as a stream rather than a system ID,
		// and it accepts no parameter map.
		StringWriter sw = new StringWriter();
		Source src0 = new StreamSource(styleSheet);
		Source src1 = new StreamSource(sourceReader);
		Result res = new StreamResult(sw);
		doTransform(src0, src1, res, (Map) null);
		return sw.toString();
	}

	/**
	 * 指定XML文書を指定したスタイルシートに従って変換を行います。
	 * 変換に際し、_styleSheet_中で使用するパラメータがある場合、_params_に値を設定できます。
	 * 変換した結果は、_res_で指定したResultに出力します。
	 * @param styleSheet スタイルシート
	 * @param source 入力元Source
	 * @param res 出力先Result
	 * @param params  変換時のパラメータ名／値マップ。該当のパラメータがない場合は"null"でよい。
	 * @throws TransformerException 変換に失敗した場合
	 */
	private static void doTransform(Source styleSheet, Source source, Result res, Map params) throws TransformerConfigurationException, TransformerException {
		// Stylesheet errors surface while the transformer is built, before the input is read;
		// input errors surface only in transform below.
		Transformer trans = null;
		try {
			// A new factory and compiled stylesheet are made on every call, so nothing is cached
			// or shared between transforms or threads.
			TransformerFactory transFactory = TransformerFactory.newInstance();
			trans = transFactory.newTransformer(styleSheet);
		} catch (TransformerConfigurationException e) {
			JVOLogger.error("*** Error: " + e.getMessage(), e);
			// Configuration failures, such as an unparsable stylesheet, are rewrapped so every
			// overload declares only TransformerException; the original stays as the cause.
			throw new TransformerException("processor configuration error: " + e.getMessage(), e);
		}
		// A null map means no parameters, so the stylesheet's xsl:param defaults apply. Supplied
		// values override them, as "kind" goes from "ordinary" to "special" in the tests.
		if (params != null) {
			Iterator it = params.keySet().iterator();
			while (it.hasNext()) {
				// Keys must be Strings or this cast throws ClassCastException; values go to the
				// processor unchanged.
				String paramName = (String) it.next();
				trans.setParameter(paramName, params.get(paramName));
			}
		}
		try {
			trans.transform(source, res);
			return;
		} catch (TransformerException e) {
			throw e;
		}
	}
	
	/**
	 * Argument 0 is the XML file and argument 1 the stylesheet; the result goes to the debug log.
	 * xsl.getBytes() uses the platform default charset.
	 */
	public static void main(String[] argv) throws Exception {
		String xml = FileUtilities.readText(argv[0]);
		String xsl = FileUtilities.readText(argv[1]);
		JVOLogger.debug(
			XSLTUtilities.transform(
					new ByteArrayInputStream(xsl.getBytes()), 
					new StringReader(xml)));
	}
}
