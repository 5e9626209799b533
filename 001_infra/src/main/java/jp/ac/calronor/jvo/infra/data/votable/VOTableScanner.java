/*
 * Works out which VOTable version a document uses, either from a file path or from an in-memory
 * metadata string. A pull parser reads forward to the first element whose local name is VOTABLE.
 * There it compares the version attribute with any attribute value found in the namespace table,
 * and prefers the attribute when the two disagree. For files, setPath must be called first.
 * getVersion then opens the file, parses it and closes the reader even on failure. If parsing
 * gives null or an empty string, it rescans the raw lines before the root tag for two known DTD
 * URLs.
 */
package jp.ac.calronor.jvo.infra.data.votable;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.io.JVOFileReader;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 
 * VOTableのバージョンを判定する
 * 
 */
public class VOTableScanner {

    /**
     * VOTableのXMLSpaceプロパティからVOTableのバージョンを取得するためのマップ
     */
    private static Map<String, String> XMLNS2V_MAP = new HashMap<String, String>();
    
    /**
     * VOTableのversion属性からVOTableのXMLSpaceを取得するためのマップ
     */
    private static Map<String, String> V2XMLNS_MAP = new HashMap<String, String>();

    static {
        V2XMLNS_MAP.put("1", "http://www.ivoa.net/xml/VOTable/v1.0");
        V2XMLNS_MAP.put("1.0", "http://www.ivoa.net/xml/VOTable/v1.0");
        V2XMLNS_MAP.put("1.1", "http://www.ivoa.net/xml/VOTable/v1.1");
        V2XMLNS_MAP.put("1.2", "http://www.ivoa.net/xml/VOTable/v1.2");

        XMLNS2V_MAP.put("http://www.ivoa.net/xml/VOTable/v1.0", "1.0");
        XMLNS2V_MAP.put("http://www.ivoa.net/xml/VOTable/v1.1", "1.1");
        XMLNS2V_MAP.put("http://www.ivoa.net/xml/VOTable/v1.2", "1.2");
        // vizierはXMLNSがこれだけバージョンが違う
        XMLNS2V_MAP.put("http://vizier.u-strasbg.fr/xml/VOTable-1.1.xsd", "1.1");
    }

    /**
     * Set by setPath and read by both open and getVersionFromDefinition; it is null until setPath
     * is called.
     */
    private String path;

    private boolean exit;

    private Reader reader;

    /**
     * Shared parser: getVersion(XmlPullParser) advances this field rather than its argument, so a
     * caller must first store the same parser here, as open and getVersionFromMetadata do.
     */
    private XmlPullParser xpp;

    /**
     * コンストラクタ
     */
    public VOTableScanner() {
        this.exit = false;
    }

    /**
     * VOTableのファイルパスを設定する
     * @param path -- VOTableのファイルパス
     */
    public void setPath(String path) throws VOException, FileNotFoundException, IOException {
        this.path = path;
    }

    private XmlPullParser getParser() {
        return this.xpp;
    }

    /**
     * Builds a fresh parser and file reader on each call and keeps the reader so close can release
     * it. Parser setup errors are logged and rethrown as VOException, while a missing file
     * surfaces as the IOException from FileReader.
     */
    private void open() throws IOException, VOException {
        this.xpp = new KXmlParser();
        try {
            this.reader = new FileReader(path);
            this.xpp.setInput(this.reader);
        } catch (XmlPullParserException e) {
            JVOLogger.error("*** error : " + e.getMessage(), (e));
            throw new VOException(e.getMessage());
        }
    }

    private void close() throws IOException {
        // Stays null when open failed before the file could be opened.
        if (reader != null) {
            reader.close();
        }
    }
    
    /**
     * VOのバージョンを調べる
     * @return votableのバージョン番号（"1.0" "1.1" "1.2"）
     * @throws IOException
     * @throws VOException
     */
    public String getVersion() throws VOException, IOException {
        String version = null;
        try {
            // バージョンがが1.0でダメなのか、version属性がおかしかっただけなのかは区別がつかない
            // 今のところDTD/XSDを読み込まないので仕方がない

            open();
            XmlPullParser xpp = getParser();
            String version2 = getVersion(xpp);
            // An empty version attribute with no known namespace yields "" here (for example
            // version=""), and that also triggers the DTD fallback.
            if (version2 != null && !"".equals(version2)) {
                version = version2;
            } else {
                // null または空の場合だけ再試行
                version = getVersionFromDefinition();
            }

        } catch (XmlPullParserException e) {
            JVOLogger.error("*** error : " + e.getMessage(), (e));
            String msg = "VOTable parse error : " + e.getMessage();
            throw new VOException(msg);
        } finally {
            // Runs on success and on parse failure alike, so the file handle is released before
            // the VOException propagates.
            close();
        }
        return version;
    }

    /**
     * Line-based fallback that needs no XML parsing. The first line that mentions one of the two
     * DTD URLs decides the version, and scanning stops at the line holding the root tag. It
     * returns null when nothing matches or when reading fails; a read error is only logged.
     */
    private String getVersionFromDefinition() {
        // 宣言文のDTDからバージョンを判定する

        LineNumberReader reader = null;
        try {
            reader = JVOFileReader.open(this.path);

            String line = null;
            while ((line = reader.readLine()) != null) {
                if (line.indexOf("http://cdsweb.u-strasbg.fr/xml/VOTable.dtd") >= 0) {
                    return "1.1";
                }
                if (line.indexOf("http://us-vo.org/xml/VOTable.dtd") >= 0) {
                    return "1.0";
                }
                // Checked after the DTD tests, so a DTD URL on the same line as the root tag is
                // still recognised.
                if (line.indexOf("<VOTABLE") >= 0) {
                    break;
                }
            }
        } catch (IOException e) {
            JVOLogger.error("*** error : " + e.getMessage(), (e));
        } finally {
            if (reader != null){
                try {
                    reader.close();
                } catch (Exception e) {
                    JVOLogger.error("*** error : " + e.getMessage(), (e));
                }
            }
        }
        return null;
    }
    
    /**
     * VOTableのメタデータ（文字）列からVOTableのバージョンを取得する
     * @param metadata
     * @return
     * @throws IOException
     * @throws VOException
     */
    public String getVersionFromMetadata(String metadata) throws IOException, VOException {
        // Replaces the shared parser with one that reads the string. No file is involved and there
        // is no DTD fallback, so null comes back when the string yields no version.
        try {
            this.xpp = new KXmlParser();
            xpp.setInput(new StringReader(metadata)); 
            return getVersion(xpp);
            
        } catch (XmlPullParserException e) {
            JVOLogger.error("*** error : " + e.getMessage(), (e));
            String msg = "VOTable parse error : " + e.getMessage();
            throw new VOException(msg);
        }
    }

    /**
     * Scans events from the parser's current position. It returns at the first VOTABLE start tag
     * even when that yields null, and it also returns null when the document ends without such a
     * tag.
     */
    private String getVersion(XmlPullParser xpp) throws XmlPullParserException, IOException {
        int eventType = xpp.getEventType();
        do {
            if (eventType == XmlPullParser.START_TAG) {
                String name = xpp.getName();
                
                // VOTABLEタグ
                int ind = name.indexOf(":");
                // Qualified names are reduced to their local part, so "vot:VOTABLE" is matched as
                // "VOTABLE".
                String prefix = "";
                if (ind >= 0) {
                    prefix = name.substring(0, ind);
                    name = name.substring(ind + 1);
                }
                if ("VOTABLE".equals(name)) {
                    // version属性のversionとXMLNS属性のversion
                    String version1 = null;
                    String version2 = null;
                    for (int i = 0; i < xpp.getAttributeCount(); i++) {
                        String attName = xpp.getAttributeName(i);
                        // For the version attribute every v and V is removed, so "v1.1" becomes
                        // "1.1"; the rest is kept as written, so "1.3" passes through unchanged.
                        String attValue = xpp.getAttributeValue(i);

                        // version属性を探す
                        if ("version".equalsIgnoreCase(attName) && attValue != null) {
                            // versionを取得する
                            version1 = attValue.replaceAll("v", "").replaceAll("V", "");
                            // 1.0は1で書かれていることがあるので補正する
                            if ("1".equals(version1)) {
                                version1 = "1.0";
                            }
                        }
                        
                        // Every attribute value, the version attribute included, is looked up in
                        // the namespace table, and a later match overrides an earlier one.
                        if (XMLNS2V_MAP.get(attValue) != null) {
                            version2 = (String) XMLNS2V_MAP.get(attValue);
                        }
                    }
                    // Example: version="1.1" together with the v1.2 namespace logs a mismatch
                    // warning and returns "1.1".
                    if (version1 != null && version2 != null) {
                        // 両方とれた。一致すればそれを返す。一致しなければversion属性を返す。
                        if (version1.equals(version2)) {
                            return version1;
                        }
                        JVOLogger.warn("### warning : version number missmatch");
                        JVOLogger.debug("version(xmlns)=" + version2 + ", version(attribute)=" + version1);
                        JVOLogger.debug("return " + version1);
                        return version1;
                    } else if (version1 != null) {
                        // version1のみ
                        return version1;
                    }
                    else if (version2 != null) {
                        // version2のみ
                        return version2;                        
                    }
                    return null;
                }
            }
            // Advances the shared parser field, not the argument.
            eventType = this.getParser().next();
        } while (eventType != XmlPullParser.END_DOCUMENT);

        return null;
    }

    /**
     * Command-line check: argv[0] is the file path, and the result is logged at debug level.
     */
    public static void main(String[] argv) throws Exception {
        VOTableScanner scanner = new VOTableScanner();
        scanner.setPath(argv[0]);
        String version = scanner.getVersion();
        JVOLogger.debug("version = " + version);
    }
}
