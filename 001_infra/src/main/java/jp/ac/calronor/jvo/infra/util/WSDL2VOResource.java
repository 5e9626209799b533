/*
 * Turns a WSDL document into VOResource text by running an XSLT stylesheet over it. transform
 * reads the WSDL with a javax.wsdl reader and joins it and each imported definition, once each,
 * under one wsdl-cluster root element. It then applies the stylesheet with parameters for the WSDL
 * URL, the local date and three marker strings. The stylesheet places those markers where blank
 * lines and optional parts go, and arrange removes them from the result with regular expressions.
 * The one-argument form uses the stylesheet path read from JVOProperties when the class is
 * initialised.
 */
package jp.ac.calronor.jvo.infra.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.wsdl.Definition;
import javax.wsdl.Import;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import jp.ac.calronor.jvo.infra.xml.XSLTUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Has only static members and a private constructor, so it is never instantiated.
 */
public class WSDL2VOResource {

    /** XSLTの入力XML/ソースXMLのドキュメント要素である”仮想”XMLの要素名。 */
    public final static String SOURCE_ROOT_ELEMENT = "wsdl-cluster";

    /** WSDLのURLを格納するXSLTのパラメータ名前。 */
    public final static String PARAM_WSDL = "wsdl-url";

    /** 実行日（ローカルタイムゾーン）を格納するXSLTのパラメータ名前。 */
    public final static String PARAM_DATE = "date";

    /**
     * スタイルシートが空行を挿入する場所に置く文字列を格納するXSLTのパラメータ名前。
     * この文字列を含む行は変換後に消される。
     * 
     */
    public final static String PARAM_DUMMY_SPACE = "dummy-str-space";

    /**
     * スタイルシートがオプションテンプレートの開始を示すダミー文字列を出力する場所に置く文字列を格納するXSLTのパラメータ名前。
     * 
     */
    public final static String PARAM_DUMMY_OPT_START = "dummy-str-opt-start";

    /**
     * スタイルシートがオプションテンプレートの終了を示すダミー文字列を出力する場所に置く文字列を格納するXSLTのパラメータ名前。
     * 
     */
    public final static String PARAM_DUMMY_OPT_END = "dummy-str-opt-end";

    /** 上記PARAM_DUMMY_SPACE用の文字列。 */
    private final static String STRING_DUMMY_SPACE =
        " SPACE LINE to be processed by WSDL2VOResource ";

    /** 上記PARAM_DUMMY_OPT_START用の文字列。 */
    private final static String STRING_DUMMY_OPT_START =
        " OPTION START to be processed by WSDL2VOResource ";

    /** 上記PARAM_DUMMY_OPT_END用の文字列。 */
    private final static String STRING_DUMMY_OPT_END =
        " OPTION END to be processed by WSDL2VOResource ";

    /** スタイルシートのプロパティ名。 */
    public static final String PROP_NAME_STYLESHEET =
        "wsdl2voresource.stylesheet";

    /**
     * 標準のスタイルシートのパス。
     */
    private static final String STYLESHEET =
        JVOProperties.getInstance().getPathProperty(PROP_NAME_STYLESHEET);

    // ----------------------------------------------------------------------

    /**
     * コンストラクタ。
     * ユーティリティークラスなので何もしない。
     */
    private WSDL2VOResource() {}

    /**
     * 標準スタイルシートの場所に在るXSLTスタイルシートを用いて、指定されたWSDLをVOResourceに変換する。
     * 
     * @param source
     *            source-WSLDのURI
     * @return VOResource
     * @throws WSDLException
     * @throws TransformerException
     * @see #transform(String, String)
     */
    public static String transform(String source)
        throws WSDLException, TransformerException
    {
        // STYLESHEET comes from the property file; if that path is null or empty, the two-argument
        // form rejects it with a TransformerException.
        return transform(STYLESHEET, source);
    }

    /**
     * 指定されたスタイルシートを用いて、指定されたWSDLをVOResourceに変換する。
     * 
     * @param styleSheet
     *            スタイルシートのIDまたはURI
     * @param source
     *            source-WSLDのURI
     * @return VOResource
     * @throws WSDLException
     * @throws TransformerException
     */
    public static String transform(String styleSheet, String source)
        throws WSDLException, TransformerException
    {
        // Both arguments are checked before any WSDL is read.
        if (styleSheet == null || styleSheet.equals(""))
            throw new TransformerException("style-sheet not specified");
        if (source == null || source.equals(""))
            throw new TransformerException("source-XML not specified");

        // The source document and the parameter map are both built from the same URI, and the raw
        // stylesheet output goes through arrange before it is returned.
        String xsltResult =
            XSLTUtilities.transform(styleSheet,
                sourceDocument(source),
                parameters(source));

        return arrange(xsltResult);
    }

    /**
     * WSDLのURL、実行日、ダミー文字列を格納した、XSLTスタイルシートに渡すパラメータ群のMapを作成する。
     * 
     * @param wsdl
     * @return
     */
    private static Map parameters(String wsdl) {
        // The date is formatted as yyyy-MM-dd in the local time zone, while the marker values are
        // fixed strings that arrange later looks for.
        Map paramMap = new HashMap();
        paramMap.put(PARAM_WSDL, wsdl);
        paramMap.put(PARAM_DATE,
            DateUtilities.getLocalDate("yyyy-MM-dd"));
        paramMap.put(PARAM_DUMMY_SPACE,
            STRING_DUMMY_SPACE);
        paramMap.put(PARAM_DUMMY_OPT_START,
            STRING_DUMMY_OPT_START);
        paramMap.put(PARAM_DUMMY_OPT_END,
            STRING_DUMMY_OPT_END);

        return paramMap;
    }

    /**
     * 指定されたWSDLの参照ドキュメント群を全部”連結”する、XSLT用にそのソースドキュメントを生成する。
     * Definition#getImports()も再帰的に呼び出し、ドキュメントを全部集めて来る。
     * 
     * @param wsdl
     *            WSDLのURI
     * @return XSLTソースドキュメント
     * @throws WSDLException
     * 
     * @see #SOURCE_ROOT_ELEMENT
     * @see #joinWSDLRecursively
     */
    private static Document sourceDocument(String wsdl)
        throws WSDLException
    {
        // With importDocuments set, each Import carries its own Definition, which
        // joinWSDLRecursively then descends into.
        WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
        reader.setFeature("javax.wsdl.verbose", false);
        reader.setFeature("javax.wsdl.importDocuments", true);
        Definition definition = reader.readWSDL(wsdl);

        // A ParserConfigurationException is wrapped as a WSDLException with CONFIGURATION_ERROR,
        // so callers only deal with WSDL and transform exceptions.
        Document document;
        try {
            document =
                DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .newDocument();
            document.appendChild(document.createElement(SOURCE_ROOT_ELEMENT));
        } catch (ParserConfigurationException e) {
            throw new WSDLException(WSDLException.CONFIGURATION_ERROR,
                "DOM parser configuration error: " + e.getMessage(), e);
        }

        joinWSDLRecursively(definition, document);

        return document;
    }

    /**
     * Definitionとそこからインポートされた全ドキュメントを連結する。<br>
     * 各ドキュメントのルート要素を、ソースドキュメントのルート要素の下に挿入する。
     * インポートされた各Definitionについて再帰的に処理していく。
     * 
     * @param definition
     * @param document
     * @throws WSDLException
     */
    private static void joinWSDLRecursively(Definition definition,
        Document document)
        throws WSDLException
    {
        // A new visited set is created for each top-level call.
        joinWSDLRecursively(definition, document, new HashSet());
    }

    private static void joinWSDLRecursively(Definition definition,
        Document document, Set visited)
        throws WSDLException
    {
        // Set.add returns false for a Definition already joined, by its equals, so a definition
        // imported twice or in a cycle is copied only once and the recursion ends.
        if (!visited.add(definition))
            return;
        // The Definition is written back to a DOM, and its root is deep-copied with importNode
        // because a node cannot be appended to a different document.
        Document theDoc =
            WSDLFactory.newInstance().newWSDLWriter().getDocument(definition);
        Node root = theDoc.getDocumentElement();

        document.getDocumentElement().appendChild(
            document.importNode(root, true));

        Iterator nsIt;
        Iterator impIt;
        // getImports maps each namespace to a list of Import objects; their definitions are joined
        // depth-first, after the definition that imports them.
        Map imports = definition.getImports();
        for (nsIt = imports.keySet().iterator(); nsIt.hasNext();) {
            for (impIt = ((List)imports.get(nsIt.next())).iterator();
                impIt.hasNext();)
            {
                joinWSDLRecursively(
                    ((Import)(impIt.next())).getDefinition(), document,
                    visited);
            }
        }
    }

    /**
     * XSLT変換終了後のXML文書を整理する。
     * 主にスタイルシートから生成された構造のうち不要な行を消す。
     * 例えば空行を発生させるために置かれた空のXMLタグなど。
     * これへはXSLT用のパラメータで渡した文字列を正規表現で探して、その行を消す。
     * 
     * @param intermediate
     *            XSLT変換中間文書
     * @return XSLT変換結果
     */
    private static String arrange(String intermediate) {
        // The markers are letters and spaces only, so they match literally; because "." does not
        // match a line break, the first pattern empties the marker's line but keeps its newline,
        // which leaves a blank line.
        String rslt = intermediate.replaceAll(".*" +
            STRING_DUMMY_SPACE + ".*", "");
        // The start marker and the rest of its line are removed, but text before it remains. If
        // the stylesheet writes "<!--" plus the start marker plus " -->", only "<!--" is left, and
        // the next replacement turns "<!--" plus the end marker plus "-->" into "-->", so whatever
        // lies between ends up inside one XML comment.
        rslt = rslt.replaceAll(STRING_DUMMY_OPT_START + ".*", "");
        rslt = rslt.replaceAll("<!-- *" +
            STRING_DUMMY_OPT_END + " *", "");
        return rslt;
    }

    /**
     * 起動しコマンドを実行する。
     * 
     * <pre>
     * java jp.ac.calronor.jvop3.util.WSDL2VOResource wsdl-URI
     *   又は
     * java jp.ac.calronor.jvop3.util.WSDL2VOResource -s XSLT-URI wsdl-URI
     * </pre>
     * 
     * @param args
     * @throws Exception
     */
    public static void main(String args[]) throws Exception {
        // One argument uses the default stylesheet, and "-s" with two more arguments uses the
        // given one; any other form prints the usage and exits with status 2.
        String voResource = null;
        if (args.length == 1) {
            voResource = transform(args[0]);
        } else if (args.length == 3 && args[0].equals("-s")) {
            voResource = transform(args[1], args[2]);
        } else {
            usage();
            System.exit(2);
        }

        System.out.println(voResource);
    }

    // ----------------------------------------------------------------------

    private static void usage() {
        System.err.println("java jp.ac.calronor.jvop3.util.WSDL2VOResource [-s style-sheet] source-XML");
    }
}
