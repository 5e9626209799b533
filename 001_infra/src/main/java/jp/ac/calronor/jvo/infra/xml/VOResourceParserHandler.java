/*
 * SAX handler that rebuilds a registry Resource element as a normalised XML string. Once a
 * Resource element has created the stack, startElement pushes a VOResourceElementHolder for each
 * element it keeps. characters escapes text and appends it to the top holder. endElement pops the
 * holder, writes it out with its attributes and namespace declarations, and appends that markup to
 * the parent's content; the finished markup lands in result when the stack empties. Along the way
 * the handler drops STCResourceProfile, tableset, table and untyped interface subtrees. It also
 * repairs xsi:type values of the form null:Name, filters some capability elements, and normalises
 * date attributes and the Resource tag name.
 */
package jp.ac.calronor.jvo.infra.xml;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

public class VOResourceParserHandler extends DefaultHandler
{
    /**
     * 処理結果の文字列
     */
    private String result;

    /**
     * XMLの要素が格納されるStack
     */
    private Stack<VOResourceElementHolder> elmStack;

    /**
     * ルート要素
     */
    private VOResourceElementHolder rootElement;

    /**
     * 現処理中のNamespace-Prefixの対応テーブル
     */
    private Map<String, String> currentNSMap;

    /**
     * ResourceXMLのマップキー
     */
    public static final String MAPKEY_RESOURCEXML = "resourcexml";

    /**
     * xsi:typeのNamespace
     */
    private static final String XSI_TYPE_URI = "http://www.w3.org/2001/XMLSchema-instance";

    /**
     * xsi:typeのLocalName
     */
    private static final String XSI_TYPE_LOCALNAME = "type";
    
    /**
     * スキップフラグ
     */
    private boolean skip = false;

    /**
     * スキップ状態解除のトリガとなる LocalName
     */
    private String skipElement;
    
    /**
     * Holds the markup of the most recently completed Resource element. It is null until one
     * finishes, and startDocument does not clear it.
     */
    public String getResult()
    {
        return result;
    }

    private String getNamespace(String prefix)
    {
        if (rootElement != null)
        {
            // Namespaces are looked up and added on the root holder's map. That map is written out
            // only when the root closes, so prefixes added while children are processed are still
            // declared on the Resource tag.
            return rootElement.getNamespace(prefix);
        }

        return null;
    }

    private void putNamespace(String prefix, String namespace)
    {
        if (rootElement != null)
        {
            rootElement.putNamespace(prefix, namespace);
        }
        else
        {
            // This can happen only before the first Resource element has been seen, since
            // rootElement is never reset afterwards.
            JVOLogger.warn("### warning : rootElement is null.");
        }
    }

    // DocumentHandler

    /**
     * ドキュメント処理開始時
     */
    public void startDocument() throws SAXException
    {
        // Drops any half-built stack and pending prefixes; skip, skipElement, rootElement and
        // result are carried over from the previous document.
        elmStack = null;
        currentNSMap = null;
    }

    /**
     * ドキュメント処理終了時
     */
    public void endDocument() throws SAXException
    {
    }

    /**
     * NamespaceがDefineされた時
     */
    public void startPrefixMapping(String prefix, String uri) throws SAXException
    {
        // Mappings collect here until the next startElement that pushes a holder takes them, so
        // several prefixes declared on one tag end up in one map. Mappings declared on elements
        // that are not pushed (outside a Resource, or inside a skipped subtree) stay pending and
        // are declared on the next pushed element.
        if (currentNSMap == null)
        {
            currentNSMap = new HashMap<String, String>();
        }

        currentNSMap.put(prefix, uri);
    }

    /**
     * NamespaceのDefineが終了した時
     */
    public void endPrefixMapping(String prefix, String uri) throws SAXException
    {
        // 何もしない
    }

    /**
     * 要素処理開始時
     */
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        VOResourceElementHolder elmHolder = new VOResourceElementHolder();

        // The Resource check runs before the skip check, so any Resource start, even inside a
        // skipped subtree, discards the current stack and becomes the new root. Pending prefixes
        // become the root's map, which modifyXsiType may extend later.
        if (localName.equals("Resource"))
        {
            // ルート要素の場合は格納用Stackとrootを新規作成
            elmStack = new Stack<VOResourceElementHolder>();
            rootElement = elmHolder;

            if (currentNSMap == null)
            {
                currentNSMap = new HashMap<String, String>();
            }

            rootElement.setNSMap(currentNSMap);
        }

        if (skip)
        {
            return;
        }
        // These three subtrees are dropped whole: skip stays set until endElement sees the same
        // local name, and no holder is pushed for them or for their descendants.
        if (localName.equals("STCResourceProfile"))
        {
            skip = true;
            skipElement = localName;
            return;
        }
        if (localName.equals("tableset"))
        {
            skip = true;
            skipElement = localName;
            return;
        }
        if (localName.equals("table"))
        {
            skip = true;
            skipElement = localName;
            return;
        }
        
        String xsiType = atts.getValue(XSI_TYPE_URI, XSI_TYPE_LOCALNAME);
        // The copy is what gets stored, because SAX guarantees the Attributes object only during
        // this callback. modifyXsiType also edits the copy rather than the parser's object.
        AttributesImpl atts2 = new AttributesImpl(atts);

        // xsi:typeが"null:"から始まる場合はいずれかの修正を実行する
        if (xsiType != null && xsiType.startsWith("null:"))
        {
            modifyXsiType(localName, atts2);
        }


        // xsi:typeが存在しない"interface"要素は不正とみなしスキップする
        xsiType = atts2.getValue(XSI_TYPE_URI, XSI_TYPE_LOCALNAME);
        // The value is reread from the copy because modifyXsiType may have rewritten or removed
        // it. An interface left with no xsi:type, for example one whose null: value matched no
        // rule, starts a skipped subtree.
        if (localName.equals("interface") && xsiType == null)
        {
            // スキップ状態に遷移させる。
            skip = true;
            skipElement = localName;
            return;
        }

        // スキップ状態の場合は要素の追加処理は実施しない
        if (skip)
        {
            return;
        }

        // Stackに制御要素を生成し追加する
        if (elmStack != null)
        {
            // Elements that start before the first Resource have no stack, so they are never
            // pushed and never popped later.
            elmHolder.setURI(uri);
            elmHolder.setLocalName(localName);
            elmHolder.setQName(qName);

            // Attributesがある場合は格納
            if (atts.getLength() > 0) {
                // The test uses the original attributes, so an element whose only attribute was a
                // removed xsi:type still stores an empty copy, which hasAtts treats as absent.
                elmHolder.setAtts(atts2);
            }

            // NamespaceがDefineされた場合は格納
            if (currentNSMap != null)
            {
                elmHolder.setNSMap(currentNSMap);
                // Clearing the pending map means its prefixes are declared on this element only
                // and are not repeated on its children.
                currentNSMap = null;
            }

            elmStack.push(elmHolder);
        }
    }

    
    /**
     * xsi:typeに格納された値を修正するメソッド。
     * @param localName 要素名
     * @param atts AttributesImp
     */
    private void modifyXsiType(String localName, AttributesImpl atts){
        // Each check below compares against the current xsiType. Once one rule matches, the value
        // no longer starts with null:, so at most one rewrite applies. Example:
        // null:CatalogService becomes vd11:CatalogService, and if the root has no vd11 prefix yet,
        // the VODataService 1.1 namespace is registered under it.
        String xsiType = atts.getValue(XSI_TYPE_URI, XSI_TYPE_LOCALNAME);
        String xsiType0 = xsiType;
        // SimpleSpectralAccess のチェック
        if ("null:SimpleSpectralAccess".equals(xsiType)){
            xsiType = "ssa10:SimpleSpectralAccess";
            // An existing root mapping for the prefix is kept, even if it points to a different
            // namespace.
            if (getNamespace("ssa10") == null)
            {
                String ns = "http://www.ivoa.net/xml/SSA/v1.0";
                putNamespace("ssa10", ns);
            }
        }
        // SimpleImageAccess のチェック
        if ("null:SimpleImageAccess".equals(xsiType)){
            xsiType = "sia11:SimpleImageAccess";
            if (getNamespace("sia11") == null)
            {
                String ns = "http://www.ivoa.net/xml/SIA/v1.1";
                putNamespace("sia11", ns);
            }
        }
        // CatalogService のチェック
        if ("null:CatalogService".equals(xsiType)){
            xsiType = "vd11:CatalogService";
            if (getNamespace("vd11") == null)
            {
                String ns = "http://www.ivoa.net/xml/VODataService/v1.1";
                putNamespace("vd11", ns);
            }
        }
        // ParamHTTP のチェック
        if ("null:ParamHTTP".equals(xsiType)){
            xsiType = "vd11:ParamHTTP";
            if (getNamespace("vd11") == null)
            {
                String ns = "http://www.ivoa.net/xml/VODataService/v1.1";
                putNamespace("vd11", ns);
            }
        }
        // WebBrowser のチェック
        if ("null:WebBrowser".equals(xsiType)){
            xsiType = "vr10:WebBrowser";
            if (getNamespace("vr10") == null)
            {
                String ns = "http://www.ivoa.net/xml/VOResource/v1.0";
                putNamespace("vr10", ns);
            }
        }
        // DataService のチェック
        if ("null:DataService".equals(xsiType)){
            xsiType = "vd11:DataService";
            if (getNamespace("vd11") == null)
            {
                String ns = "http://www.ivoa.net/xml/VODataService/v1.1";
                putNamespace("vd11", ns);
            }
        }
        // DataCollection のチェック
        if ("null:DataCollection".equals(xsiType)){
            xsiType = "vd11:DataCollection";
            if (getNamespace("vd11") == null)
            {
                String ns = "http://www.ivoa.net/xml/VODataService/v1.1";
                putNamespace("vd11", ns);
            }
        }
        // Authority のチェック
        if ("null:Authority".equals(xsiType)){
            xsiType = "vg10:Authority";
            if (getNamespace("vg10") == null)
            {
                String ns = "http://www.ivoa.net/xml/VORegistry/v1.0";
                putNamespace("vg10", ns);
            }
        }
        // Registry のチェック
        if ("null:Registry".equals(xsiType)){
            xsiType = "vg10:Registry";
            if (getNamespace("vg10") == null)
            {
                String ns = "http://www.ivoa.net/xml/VORegistry/v1.0";
                putNamespace("vg10", ns);
            }
        }

        // Search のチェック
        if ("null:Search".equals(xsiType) &&
                "ivo://ivoa.net/std/Registry".equals(atts.getValue("standardID"))){
            // Search and Harvest are rewritten only when standardID names the registry standard.
            // With any other standardID the value keeps its null: form and the attribute is
            // removed below.
            xsiType = "vg10:Search";
            if (getNamespace("vg10") == null)
            {
                String ns = "http://www.ivoa.net/xml/VORegistry/v1.0";
                putNamespace("vg10", ns);
            }
        }

        // Harvest のチェック
        if ("null:Harvest".equals(xsiType) &&
                "ivo://ivoa.net/std/Registry".equals(atts.getValue("standardID"))){
            xsiType = "vg10:Harvest";
            if (getNamespace("vg10") == null)
            {
                String ns = "http://www.ivoa.net/xml/VORegistry/v1.0";
                putNamespace("vg10", ns);
            }
        }

        // ConeSearch のチェック
        if ("null:ConeSearch".equals(xsiType) &&
                "ivo://ivoa.net/std/ConeSearch".equals(atts.getValue("standardID"))){
            // Likewise, ConeSearch needs the cone search standardID, OAIHTTP needs an interface
            // element and VOTableType needs a dataType element.
            xsiType = "cone10:ConeSearch";
            if (getNamespace("cone10") == null)
            {
                String ns = "http://www.ivoa.net/xml/ConeSearch/v1.0";
                putNamespace("cone10", ns);
            }
        }

        // OAIHTTP のチェック
        if ("null:OAIHTTP".equals(xsiType) &&
                "interface".equals(localName)){
            xsiType = "vg10:OAIHTTP";
            if (getNamespace("vg10") == null)
            {
                String ns = "http://www.ivoa.net/xml/VORegistry/v1.0";
                putNamespace("vg10", ns);
            }
        }

        // VOTableType のチェック
        if ("null:VOTableType".equals(xsiType) &&
                "dataType".equals(localName)){
            xsiType = "vd11:VOTableType";
            if (getNamespace("vd11") == null)
            {
                String ns = "http://www.ivoa.net/xml/VODataService/v1.1";
                putNamespace("vd11", ns);
            }
        }

        // xsi:typeの修正処理
        // 決定したxsi:typeが"null:"から始まる場合は、この要素のxsi:type属性自体を削除する
        // それ以外の場合は、"null:"の表現から独自名前空間付きの表現に置換する
        int index = atts.getIndex(XSI_TYPE_URI, XSI_TYPE_LOCALNAME);
        // Example: null:Search on a capability with a different standardID reaches this point
        // unchanged, so the xsi:type attribute is deleted from the copy and the element is stored
        // without a type.
        if (xsiType.startsWith("null:"))
        {
            JVOLogger.trace("remove xsi:type = " + xsiType);
            atts.removeAttribute(index);
            index = atts.getIndex(XSI_TYPE_URI, XSI_TYPE_LOCALNAME);
        }
        else
        {
            JVOLogger.trace(xsiType0 +
                    " is replaced with xsi:type = " + xsiType);
            // The index is still valid here because nothing was removed on this branch. Only the
            // value changes; the attribute keeps its qualified name and URI.
            atts.setValue(index, xsiType);
        }
    }

    /**
     * 要素処理終了時
     */
    public void endElement(String uri, String localName, String qName) throws SAXException
    {
        // スキップ状態の場合、かつ、スキップ状態解除のトリガとなる要素であれば
        // スキップ状態を解除する
        if (skip && localName.equals(skipElement))
        {
            // Skipping ends at the first end tag whose local name equals skipElement. That element
            // itself was never pushed, so nothing is popped for it.
            skip = false;
            skipElement = null;
            return;
        }

        // スキップ状態の場合は要素の追加処理は実施しない
        if (skip)
        {
            // End tags inside a skipped subtree are ignored, matching the pushes that startElement
            // did not make.
            return;
        }
        
        // Resourceタグに対応するURIが空またはRegistryInterfaceの場合は
        // "http://www.ivoa.net/xml/VOResource/v1.0"として扱う
        if (localName.equals("Resource"))
        {
            // A Resource in no namespace, or in the RegistryInterface namespace, is written as
            // vr:Resource in both its start and end tags, since both use qName.
            if (uri == null || "".equals(uri))
            {
                uri = "http://www.ivoa.net/xml/VOResource/v1.0";
                qName = "vr:Resource";
            }
            else if (uri.equals("http://www.ivoa.net/xml/RegistryInterface/v1.0"))
            {
                uri = "http://www.ivoa.net/xml/VOResource/v1.0";
                qName = "vr:Resource";
            }
        }

        // スキップ状態でない場合は情報の構築を実施する
        if (elmStack != null) {
            // The holder is popped before any filtering, so an excluded element disappears
            // together with all the child markup already appended to its content.
            VOResourceElementHolder elmHolder = elmStack.pop();

            if (!elmStack.empty()) {
                VOResourceElementHolder elmParent = elmStack.peek();

                // creatorタグ下のshowidタグは除外する
                if (elmParent.getLocalName().equals("creator")
                        && localName.equals("showid")) {
                    // A showid element directly under creator is dropped.
                    return;
                }

                // A capability directly under a Resource whose xsi:type, read by the qualified
                // name xsi:type, ends with :Authority is dropped. matches requires the whole value
                // to fit the pattern, so a value that merely contains :Authority in the middle
                // does not count.
                if (elmParent.getLocalName().equals("Resource") && elmParent.getAtts() != null && elmParent.getAtts().getValue("xsi:type") != null && elmParent.getAtts().getValue("xsi:type").matches(".*:Authority") && localName.equals("capability")) {
                    return;
                }

            }

            // Stays null for an element with no non-blank content, attributes or namespace
            // declarations. Such an element is not written at all, so empty tags vanish from the
            // output.
            StringBuffer tagBuffer = null;

            // 中身がある場合は格納
            if (elmHolder.hasContent() || elmHolder.hasAtts() || elmHolder.hasNSMap()) {
                
                // 付与されている属性のチェックを行う
                // standardIDが"ivo://org.astrogrid"で始まる場合、またはxsi:typeにCeaCapabilityを含む場合は除外する
                if("capability".equals(localName)){
                    // When there are no attributes, both values become empty strings, so neither
                    // test below excludes the capability.
                    String stdid=null;
                    String xsitype=null;
                    if(elmHolder.hasAtts()){
                        Attributes atts = elmHolder.getAtts();
                        stdid = atts.getValue("standardID");
                        xsitype = atts.getValue("xsi:type");
                    }else{
                        stdid="";
                        xsitype="";
                    }
                    
                    // A matching standardID prefix drops the capability before any markup is
                    // built.
                    if(stdid != null && stdid.startsWith("ivo://org.astrogrid")){
                        return;
                    } 
                    
                    // Any value containing CeaCapability, prefixed or not, matches.
                    if(xsitype != null && xsitype.indexOf("CeaCapability") >= 0){
                        return;
                    }
                    
                }

                tagBuffer = new StringBuffer();

                tagBuffer.append("<");
                tagBuffer.append(qName);

                // Tracks the prefixes already declared on this tag; it starts empty for each
                // element.
                List nslist = new ArrayList();

                if (elmHolder.hasAtts())
                {
                    Attributes atts = elmHolder.getAtts();
                    
                    for (int i = 0; i < atts.getLength(); i++)
                    {
                        String attsQName = atts.getQName(i);
                        String attsLocalName = atts.getLocalName(i);
                        String attsValue = atts.getValue(i);
                        String attsURI = atts.getURI(i);

                        tagBuffer.append(" ");
                        
                        // タグがResourceであり、LocalNameが created もしくは updatedの際は
                        // 日付形式をチェック
                        if ("Resource".equals(localName) && ("created".equals(attsLocalName) || "updated".equals(attsLocalName)))
                        {
                            // created and updated on a Resource are reparsed leniently and
                            // rewritten with seconds. A value in yyyy-MM-dd'T'HH:mm form fails
                            // this parse, succeeds with the shorter pattern below, and is
                            // reformatted with :00 seconds. parse ignores any text after the part
                            // it matched, so fractional seconds or a zone suffix are dropped.
                            SimpleDateFormat format0 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            format0.setLenient(true);
                            try
                            {
                                Date date = format0.parse(attsValue);

                                attsValue = format0.format(date);
                            }
                            catch (ParseException e)
                            {
                                // パースエラー時の処理。秒を含まない形式でパースを行う
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
                                try
                                {
                                    format.setLenient(true);

                                    Date date = format.parse(attsValue);
                                    attsValue = format0.format(date);
                                }
                                catch (ParseException e2)
                                {
                                    // When both patterns fail, the original value is written
                                    // unchanged.
                                    JVOLogger.error("*** error : " + e.getMessage(), e2);
                                }

                            }
                        }
                        
                        // vg:DataService を vd:DataService に置き換える
                        if("vg:DataService".equals(attsValue)){
                            // Applies to any attribute whose whole value is exactly
                            // vg:DataService, not only xsi:type. The escaping that follows handles
                            // & first, so entities it produces are not escaped again; > is left as
                            // is.
                            attsValue="vd:DataService";
                        }

                        // 属性値の特殊文字はエスケープする
                        attsValue = attsValue.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll("\"", "&quot;");

                        // xsi:typeの場合はQNameを利用する
                        if (attsURI.equals(XSI_TYPE_URI))
                        {
                            // xsi:type keeps its prefix in the output. Every other attribute is
                            // written by its local name, so a prefixed attribute such as xml:lang
                            // is emitted as lang.
                            tagBuffer.append(attsQName + "=" + "\"" + attsValue + "\"");
                            continue;
                        }

                        // それ以外の場合はLocalNameを利用する
                        tagBuffer.append(attsLocalName + "=" + "\"" + attsValue + "\"");
                    }
                }

                // 名前空間をDefine
                if (elmHolder.hasNSMap()) {
                    // For the root, this is the map that modifyXsiType added prefixes to, so those
                    // repaired prefixes are declared here.
                    Map<String, String> nsMap = elmHolder.getNSMap();

                    // RegistryInterfaceの名前空間を含んでいるのに
                    // VOResourceの名前空間が指定されていない場合は
                    // VOResourceの名前空間を追加する
                    if (localName.equals("Resource")
                            && nsMap.get("ri") != null
                            && nsMap.get("ri").equals("http://www.ivoa.net/xml/RegistryInterface/v1.0")
                            && nsMap.get("vr") == null) {
                        // The Resource tag was renamed to vr:Resource above, so this supplies a
                        // declaration for the vr prefix that the tag now uses.
                        nsMap.put("vr", "http://www.ivoa.net/xml/VOResource/v1.0");
                    }

                    for (Iterator itr = nsMap.keySet().iterator(); itr.hasNext();) {
                        String nsPrefix = (String) itr.next();
                        String nsUri = nsMap.get(nsPrefix);

                        // 既にNamespaceがあるか否かをチェック
                        if (!nslist.contains(nsPrefix)) {
                            tagBuffer.append(" ");

                            // プリフィックスがない場合はデフォルト名前空間として定義する
                            if (nsPrefix == null || nsPrefix.trim().equals("")) {
                                // A null or blank prefix, as SAX reports for a default namespace,
                                // becomes a plain xmlns declaration.
                                tagBuffer.append("xmlns=\"" + nsUri + "\"");
                            } else {
                                tagBuffer.append("xmlns:" + nsPrefix + "=" + "\"" + nsUri + "\"");
                            }
                            nslist.add(nsPrefix);
                        }
                    }
                }

                tagBuffer.append(">");

                // 要素の内容が格納されているかの確認
                // content (エレメントの値) がnullであるかまたはSpace文字でtrimしたときにが空文字となる場合は内容を空にする。
                if (elmHolder.hasContent())
                {
                     // Child tags and text appear in the order their events arrived, since both
                     // went into the same buffer. For accessURL, only line feeds are removed, not
                     // carriage returns.
                     if( localName.equals("accessURL")){
                        // accessURLの内容から改行文字を除去する
                         tagBuffer.append(elmHolder.getContent().replaceAll("\n",""));
                     } else {
                    tagBuffer.append(elmHolder.getContent());
                }
                 }

                tagBuffer.append("</");
                tagBuffer.append(qName);
                tagBuffer.append(">");

                // Stackが空になったなら処理完了
                if (elmStack.empty()) {
                    // The root has closed: its markup becomes the result and the stack is
                    // discarded, so later elements are ignored until another Resource starts.
                    result = tagBuffer.toString();

                    // Stackをクリアし、再利用可能な状態にする
                    elmStack = null;
                } else {
                    VOResourceElementHolder elm = elmStack.peek();
                    // Otherwise the serialized element becomes part of the parent's content and is
                    // wrapped when the parent closes.
                    elm.addContent(tagBuffer.toString());
                }
            }



        }
    }

    // ContentHandler

    /**
     * 要素の文字データを受け取った時
     */
    public void characters(char[] ch, int start, int length) throws SAXException
    {
        // Stackが生成されていない場合は、処理を実施しない
        if (elmStack != null && !skip) {
            // "&" is escaped first so produced entities are not doubled: "a<b&c" becomes
            // "a&lt;b&amp;c".
            String text = new String(ch, start, length);

            // 特殊文字はエスケープする
            String escapedText = text.replaceAll("&", "&amp;").replaceAll(">", "&gt;").replaceAll("<", "&lt;");

            // Text goes to the innermost open element. SAX may split one text node over several
            // calls, and each piece is appended in turn. Stripping runs after escaping, which adds
            // only plain ASCII characters.
            VOResourceElementHolder elmHolder = elmStack.peek();
            elmHolder.addContent(stripNonValidXMLCharacters(escapedText));
        }
    }
    
    /**
     * 本メソッドは、引数で与えられた文字列から不正なXML文字を除去するメソッドである。
     * XMLとして、以下の文字が不正であるため除去する
     * [^\\x09\\x0A\\x0D\\x20-\\uD7FF\\uE000-\\uFFFD\\u10000-\\u10FFFF]
     * 成功時に不正な文字を含まない文字列を返却する
     * @param in 対象文字列
     * @return 不正文字を除去した対象文字列
     */
    public String stripNonValidXMLCharacters(String in) {
        StringBuffer out = new StringBuffer(); // Used to hold the output.
        int current; // Used to reference the current character.

        // null and the empty string both give an empty result.
        if (in == null || ("".equals(in)))
            return "";

        for (int i = 0; i < in.length(); i++) {
            try{
            // At a high surrogate, codePointAt returns the whole supplementary code point, and the
            // extra i++ skips its low surrogate. For example, U+1F600 is kept and consumes two
            // chars.
            current = in.codePointAt(i);
            if (current > 0xFFFF) {
                i++;
            }
            // Anything outside these ranges is dropped. That includes control characters below
            // 0x20 other than tab, LF and CR, the values 0xFFFE and 0xFFFF, and unpaired
            // surrogates, which codePointAt returns as values from 0xD800 to 0xDFFF.
            if ((current == 0x9) ||
                  (current == 0xA) ||
                  (current == 0xD) ||
                  ((current >= 0x20) && (current <= 0xD7FF)) ||
                  ((current >= 0xE000) && (current <= 0xFFFD)) ||
                  ((current >= 0x10000) && (current <= 0x10FFFF))){
                out.appendCodePoint(current);
            }
            }catch(Exception e){

            }

          }
          return out.toString();
    }

}
