/*
 * Flattens an XML document into tab-separated lines in a file: each attribute becomes path@name, a
 * tab and the value, and each element with non-blank trimmed text becomes path, a tab and the
 * text. The path is the slash-joined local names from the root down to the element. Lines are
 * written when an element ends, so a child's lines come before its parent's text. The constructor
 * opens the writer, and endDocument or fatalError closes it, so each instance serves a single
 * parse.
 */
package jp.ac.calronor.jvo.infra.xml;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import jp.ac.calronor.jvo.infra.io.JVOFileWriter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * フラットファイルを作成するDefaultHandlerのサブクラス
 */
public class XMLParserHandler extends DefaultHandler{
	private Map<String, String> currentNSMap;
	private Stack<Element> elemList = new Stack<Element>();
	/**
	 * Text of the current element collected so far. A parent's text is kept on its Element while
	 * a child is open.
	 */
	private String text;
	private PrintWriter pw;
	private String filename;
	private boolean append;
	
//---  constructor  ------------------------------------------------------------
	/**
	 * XMLParserHandlerを作成する
	 * @param filename 出力先ファイルのファイル名
	 * @param append 出力先ファイルに追記するかどうか
	 * @throws IOException
	 */
	public XMLParserHandler(String filename, boolean append) throws IOException{
		// An IOException from opening the output file goes to the caller, and no handler is
		// created.
		try {
			this.filename = filename;
			this.append = append;
			pw = JVOFileWriter.open(filename, append);
		}catch(IOException e){
			throw e;
		}
	}

// ---- document  --------------------------------------------------------------
	/**
	 * document の start イベントを処理する
	 */
	public void startDocument() throws SAXException {
	}		

	/**
	 * document の end イベントを処理し、出力先を閉じる
	 */
	public void endDocument() throws SAXException {
		pw.close();
	}

	/**
	 * 致命的なエラーを処理し、出力先を閉じる
	 */
	public void fatalError(SAXParseException e) throws SAXException {
		pw.close();
		throw e;
	}
	
// ---- name space ---------------------------------------------------------------
	/**
	 * ネームスペースの start イベント startPrefixMapping を実行する
	 */
	public void startPrefixMapping(String prefix, String uri) throws SAXException{
		if(currentNSMap == null)
			currentNSMap = new HashMap<String, String>();
		
		currentNSMap.put(prefix, uri);
	}

	/**
	 * ネームスペースの end イベント endPrefixMapping を実行する
	 */
	public void endPrefixMapping(String prefix, String uri) throws SAXException{
	}
	
// ---- element -----------------------------------------------------------------
	/**
	 * element の start イベント startElement を実行する
	 */
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		// The parent's text so far is parked on its Element before a child starts and is restored
		// when the child ends, so text on both sides of a child joins up: for <a>x<b>y</b>z</a>,
		// the lines are /a/b with y, then /a with xz.
		if(!elemList.isEmpty())
			elemList.peek().text = text;
		text = null;
		Element elem = new Element();
		elem.uri = uri;
		elem.localName = localName;
		elem.qName = qName;
		if(atts != null ) {
			elem.atts = new HashMap<String, String>();
			for(int i = 0 ; i<atts.getLength() ; i++) {
				// Attributes are keyed by local name, so two attributes with the same local name
				// under different prefixes keep only the last value.
				elem.atts.put(atts.getLocalName(i), atts.getValue(i));
			}
		}
		elemList.push(elem);
	}

	/**
	 * element の end イベント endElement を実行する
	 */
	public void endElement(String uri, String localName, String qName) throws SAXException {
		
		StringBuffer sb = new StringBuffer();
		// The path is built before the pop, so it ends with the element that is now closing.
		for(int i = 0 ; i<elemList.size() ; i++) {
			sb.append("/");
			sb.append(elemList.get(i).localName);
		}
		String path = sb.toString();
		Element elem = elemList.pop();
		
		if(elem.atts != null) {
			// Attribute lines follow the map's order, not the order in the document.
			String key[] = elem.atts.keySet().toArray(new String[0]);
			for(int i = 0 ; i<key.length ; i++) {
				pw.println(path +"@"+key[i]+"\t"+elem.atts.get(key[i]));
			}
		}
		if(text != null)
			text = text.trim();
		if(text != null && text.length() > 0) {
			pw.println(sb.toString()+"\t"+text);
		}
		text = elemList.isEmpty() ? null : elemList.peek().text;
	}

	/**
	 * character イベント character を実行する
	 */
	public void characters(char[] ch, int start, int length) throws SAXException {
		StringBuffer sb = new StringBuffer();
		for(int i = 0 ; i<length ; i++) {
			sb.append(ch[start+i]);
		}
		// Newlines and tabs become spaces so that each value stays on one tab-separated line.
		text = (text == null ? "" : text) + sb.toString().replace("\n", " ").replace("\t", " ");
	}	
	
	public class Element{
		String uri;
		String localName;
		String qName;
		Map<String, String> atts;
		String text;
	}
}
