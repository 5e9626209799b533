/*
 * Holds one XML element while a SAX handler is still reading it: its namespace URI, local and
 * qualified names, attributes, the namespace prefixes declared on it, and the text appended so
 * far. The has-methods treat null and empty the same way, so a caller can test whether anything is
 * worth writing out before it builds the tag.
 */
package jp.ac.calronor.jvo.infra.xml;

import java.util.Map;

import org.xml.sax.Attributes;

public class VOTableElementHolder {
	private String uri = null;
	private String localName = null;
	private String qName = null;
	private StringBuffer content = null;
	private Attributes atts = null;
	private Map nsMap = null;
	
	public String getURI(){
		return uri;
	}
	
	public void setURI(String uri){
		this.uri = uri;
	}
	
	public String getLocalName(){
		return localName;
	}
	
	public void setLocalName(String localName){
		this.localName = localName;
	}
	
	public String getQName(){
		return qName;
	}
	
	public void setQName(String qName){
		this.qName = qName;
	}
	
	public boolean hasContent(){
		if(content == null || content.toString().trim().equals(""))
			return false;
		
		return true;
	}
	
	/**
	 * Content is trimmed only when read; the buffer keeps leading and trailing whitespace, so text
	 * that is only whitespace counts as no content for hasContent.
	 */
	public String getContent(){
		if(content == null){
			return null;			
		}
		
		return content.toString().trim();
	}
	
	public void addContent(String text){
		if(content == null)
			content = new StringBuffer();
		
		content.append(text);
	}
	
	public boolean hasAtts(){
		if(atts == null || atts.getLength() == 0)
			return false;
		
		return true;
	}
	
	public Attributes getAtts(){
		return atts;
	}
	
	public void setAtts(Attributes atts){
		this.atts = atts;
	}	
	
	public boolean hasNSMap(){
		if(nsMap == null || nsMap.size() == 0)
			return false;
		
		return true;
	}
	
	public Map getNSMap(){
		return nsMap;
	}
	
	public void setNSMap(Map nsMap){
		this.nsMap = nsMap;
	}
}
