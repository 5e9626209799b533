/*
 * Rebuilds as a string the XML of everything from a VOTABLE element down, dropping some elements
 * and rewriting some names, attribute values and namespace declarations along the way.
 * startElement pushes a VOTableElementHolder for each element once a VOTABLE has begun, and
 * characters adds escaped, filtered text to the holder on top. endElement pops the holder, writes
 * it as start tag, content and end tag, and appends that string to its parent's content, so
 * children end up inside their parent's text. When the outermost holder is written, the string
 * goes to result and collecting stops.
 */
package jp.ac.calronor.jvo.infra.xml;

import java.util.ArrayList;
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

/**
 * VOTable¤ÎResource¥¨¥ì¥á¥ó¥È¤Î¤ß¤ò°·¤¦XMLParserHandler
 */
public class VOTableParserHandler extends DefaultHandler{
	/**
	 * Serialized XML of the outermost collected element; it is set only when that element ends and
	 * is written out.
	 */
	private String result;
	/**
	 * Holders of the open elements, innermost on top; null outside a VOTABLE, which is how
	 * characters and endElement know to ignore events.
	 */
	private Stack<VOTableElementHolder> elmStack;
	/**
	 * Prefix mappings reported since the last start tag; startElement hands them to the next
	 * element and clears this field, so each declaration is written only on the element that
	 * declared it.
	 */
	private Map<String, String> currentNSMap;
	
	public final static String MAPKEY_RESOURCEXML = "resourcexml";
	
	private boolean skip = false;
	private String skipElement;
	
	public String getResult(){
		return result;
	}
	
//---  Document  -----------------------------------------------------------------	
	/**
	 * start¥¤¥Ù¥ó¥È¤ò½èÍý¤¹¤ë
	 */
	public void startDocument() throws SAXException {
		elmStack = null;	
		currentNSMap = null;
	}		

	/**
	 * end¥¤¥Ù¥ó¥È¤ò½èÍý¤¹¤ë
	 */
	public void endDocument() throws SAXException {
	}
	
//---  Namespace  --------------------------------------------------------------	
	/**
	 * ¥Í¡¼¥à¥¹¥Ú¡¼¥¹¤Îstart¥¤¥Ù¥ó¥È¤ò½èÍý¤¹¤ë
	 */
	public void startPrefixMapping(String prefix, String uri) throws SAXException{
		if(currentNSMap == null)
			currentNSMap = new HashMap<String, String>();
		
		currentNSMap.put(prefix, uri);
	}

	/**
	 * ¥Í¡¼¥à¥¹¥Ú¡¼¥¹¤Îend¥¤¥Ù¥ó¥È¤ò½èÍý¤¹¤ë
	 */
	public void endPrefixMapping(String prefix, String uri) throws SAXException{
	}
	
//---  Element  ----------------------------------------------------------------	
	/**
	 * start¥¤¥Ù¥ó¥È¤ò½èÍý¤¹¤ë
	 */
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		// The attributes are copied because a SAX parser may reuse the Attributes object after
		// startElement returns, while the holder keeps them until endElement.
		AttributesImpl attsCopy = new AttributesImpl(atts);
		
		if(localName.equals("VOTABLE"))
			elmStack = new Stack<VOTableElementHolder>();
		
		// elements outside a VOTABLE are not collected
		if (elmStack == null)
			return;
		
		VOTableElementHolder elmHolder = new VOTableElementHolder();
		elmHolder.setURI(uri);
		elmHolder.setLocalName(localName);
		elmHolder.setQName(qName);
		
		if (atts.getLength() > 0) {
			elmHolder.setAtts(attsCopy);
		}
		
		if(currentNSMap != null){
			elmHolder.setNSMap(currentNSMap);
			currentNSMap = null;
		}
		
		elmStack.push(elmHolder);		
	}
	
	/**
	 * end¥¤¥Ù¥ó¥È¤ò½èÍý¤¹¤ë
	 */
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if(skip && localName.equals(skipElement)){
			skip = false;
			skipElement = null;
			return;
		}
		else if (skip)
			return;
		
		// A Resource with no namespace or with the RegistryInterface namespace gets the qualified
		// name vr:Resource, and that name is used in both its start and end tags below.
		if(localName.equals("Resource")){
			if(uri == null || "".equals(uri)){
				uri = "http://www.ivoa.net/xml/VOTable/v1.0";
				qName = "vr:Resource";
			}else if(uri.equals("http://www.ivoa.net/xml/RegistryInterface/v1.0")){
				uri = "http://www.ivoa.net/xml/VOTable/v1.0";
				qName = "vr:Resource";
			}				
		}
		
		if (elmStack == null){
			return;
		}
		
		VOTableElementHolder elmHolder = elmStack.pop();
		
		// The holder is already popped, so returning below drops the element and everything inside
		// it: showid under creator, and capability under a Resource whose xsi:type (looked up by
		// that literal qualified name) ends in :Authority, such as vg:Authority.
		if (!elmStack.empty()) {
			VOTableElementHolder elmParent = (VOTableElementHolder)elmStack.peek();
			
			if (elmParent.getLocalName().equals("creator")) {
				if (localName.equals("showid")) {
					return;
				}
			}
			else if (elmParent.getLocalName().equals("Resource")) {
				if (elmParent.getAtts() != null && elmParent.getAtts().getValue("xsi:type") != null) {
					if (elmParent.getAtts().getValue("xsi:type").matches(".*:Authority")) {
						if (localName.equals("capability")) {
							return;
						}						
					}					
				}				
			}	
		}
		
		// An element with no non-blank text, no attributes and no namespace declarations of its
		// own is dropped; for example, an empty DEFINITIONS element without attributes leaves
		// nothing in its parent.
		if(elmHolder.hasContent() || elmHolder.hasAtts() || elmHolder.hasNSMap()){
			// A capability is dropped when its standardID starts with the identifier prefix tested
			// below or its xsi:type contains CeaCapability; with no attributes, both values become
			// empty strings, so neither test matches.
			if("capability".equals(localName)) {
				String stdid = null;
				String xsitype = null;
				if ( elmHolder.hasAtts()) {
					Attributes atts = elmHolder.getAtts();
					stdid = atts.getValue("standardID");
					xsitype = atts.getValue("xsi:type");
				}
				else {
					stdid = "";
					xsitype = "";
				}
				if (stdid != null && stdid.startsWith("ivo://org.astrogrid")) {
					return;
				}
				if (xsitype != null && xsitype.indexOf("CeaCapability") >= 0) {
					return;
				}
			}

			StringBuffer tagBuffer = new StringBuffer();
			tagBuffer.append("<");
			tagBuffer.append(qName);

			// Prefixes already declared on this tag, so that an xmlns added by a value rewrite is
			// not written a second time from the namespace map.
			List nslist = new ArrayList();
			
			if (elmHolder.hasAtts()) {
				Attributes atts = elmHolder.getAtts();
				
				for (int i = 0; i < atts.getLength(); i++) {
					String attsQName = atts.getQName(i);;
					String attsLocalName = atts.getLocalName(i);
					String attsValue = atts.getValue(i);
					String attsURI = atts.getURI(i);
					
					tagBuffer.append(" ");
			
					// The created and updated values of a Resource are normalised to whole
					// seconds: a value with only hours and minutes is parsed by the second pattern
					// and gets :00 seconds, and since parse stops at the end of the pattern,
					// trailing fractions or zones are cut off. If neither pattern matches, the
					// value is kept.
					if ("Resource".equals(localName) && ("created".equals(attsLocalName) || "updated".equals(attsLocalName))) {
						java.text.SimpleDateFormat fullFormat = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
						fullFormat.setLenient(true);
						try {
							java.util.Date date = fullFormat.parse(attsValue);
							attsValue = fullFormat.format(date);
						} catch(java.text.ParseException fullEx) {
							java.text.SimpleDateFormat minuteFormat = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
							try {
								minuteFormat.setLenient(true);
								java.util.Date date = minuteFormat.parse(attsValue);
								attsValue = fullFormat.format(date);
							} catch(java.text.ParseException minuteEx) {
								JVOLogger.error("*** error : " + fullEx.getMessage(), minuteEx);	
							}
							
						} 
					}
					
					// A type value whose prefix came out as null gets a fixed prefix and, the
					// first time this tag needs it, a matching xmlns declaration. The value of
					// every attribute is tested, not only xsi:type.
					if ("null:SimpleSpectralAccess".equals(attsValue)) {
						attsValue = "ssa:SimpleSpectralAccess";
						if(!nslist.contains("ssa")){
							String nsUri = "http://www.ivoa.net/xml/SSA/v0.4";
							tagBuffer.append(
								"xmlns:" + "ssa" + "=" +  "\"" + nsUri + "\""
							);
							tagBuffer.append(" ");
							nslist.add("ssa");
						}				
					}
					if ("null:ProtoSpectralAccess".equals(attsValue)) {
						attsValue = "ssa:ProtoSpectralAccess";
						if(!nslist.contains("ssa")){
							String nsUri = "http://www.ivoa.net/xml/SSA/v0.4";
							tagBuffer.append(
								"xmlns:" + "ssa" + "=" +  "\"" + nsUri + "\""
							);
							tagBuffer.append(" ");
							nslist.add("ssa");
						}				
					}
					if ("null:SimpleImageAccess".equals(attsValue)) {
						attsValue = "sia:SimpleImageAccess";
						if(!nslist.contains("sia")){
							String nsUri = "http://www.ivoa.net/xml/SIA/v1.0";
							tagBuffer.append(
								"xmlns:" + "sia" + "=" +  "\"" + nsUri + "\""
							);
							tagBuffer.append(" ");
							nslist.add("sia");
						}				
					}
					if ("null:CatalogService".equals(attsValue)) {
						attsValue = "vd:CatalogService";
						if(!nslist.contains("vd")){
							String nsUri = "http://www.ivoa.net/xml/VODataService/v1.0";
							tagBuffer.append(
								"xmlns:" + "vd" + "=" +  "\"" + nsUri + "\""
							);
							tagBuffer.append(" ");
							nslist.add("vd");
						}				
					}
					if ("null:ParamHTTP".equals(attsValue)) {
						attsValue = "vd:ParamHTTP";
						if(!nslist.contains("vd")){
							String nsUri = "http://www.ivoa.net/xml/VODataService/v1.0";
							tagBuffer.append(
								"xmlns:" + "vd" + "=" +  "\"" + nsUri + "\""
							);
							tagBuffer.append(" ");
							nslist.add("vd");
						}				
					}
					if ("null:DataService".equals(attsValue)) {
						attsValue = "vd:DataService";
						if(!nslist.contains("vd")){
							String nsUri = "http://www.ivoa.net/xml/VODataService/v1.0";
							tagBuffer.append(
								"xmlns:" + "vd" + "=" +  "\"" + nsUri + "\""
							);
							tagBuffer.append(" ");
							nslist.add("vd");
						}				
					}				
					if ("null:Authority".equals(attsValue)) {
						attsValue = "vg:Authority";
						if(!nslist.contains("vg")){
							String nsUri = "http://www.ivoa.net/xml/VORegistry/v1.0";
							tagBuffer.append(
								"xmlns:" + "vg" + "=" +  "\"" + nsUri + "\""
							);
							tagBuffer.append(" ");
							nslist.add("vg");
						}				
					}
					if ("null:Registry".equals(attsValue)) {
						attsValue = "vg:Registry";
						if(!nslist.contains("vg")){
							String nsUri = "http://www.ivoa.net/xml/VORegistry/v1.0";
							tagBuffer.append(
								"xmlns:" + "vg" + "=" +  "\"" + nsUri + "\""
							);
							tagBuffer.append(" ");
							nslist.add("vg");
						}				
					}
					// Search, Harvest and ConeSearch are rewritten only when the same element's
					// standardID names the matching standard, and OAIHTTP only on an interface
					// element.
					if ("null:Search".equals(attsValue) && ("ivo://ivoa.net/std/Registry".equals(atts.getValue("standardID")))) {
						attsValue = "vg:Search";
						if(!nslist.contains("vg")){
							String nsUri = "http://www.ivoa.net/xml/VORegistry/v1.0";
							tagBuffer.append(
								"xmlns:" + "vg" + "=" +  "\"" + nsUri + "\""
							);
							tagBuffer.append(" ");
							nslist.add("vg");
						}				
					}
					if ("null:Harvest".equals(attsValue) && ("ivo://ivoa.net/std/Registry".equals(atts.getValue("standardID")))) {
						attsValue = "vg:Harvest";
						if(!nslist.contains("vg")){
							String nsUri = "http://www.ivoa.net/xml/VORegistry/v1.0";
							tagBuffer.append(
								"xmlns:" + "vg" + "=" +  "\"" + nsUri + "\""
							);
							tagBuffer.append(" ");
							nslist.add("vg");
						}				
					}
					if ("null:ConeSearch".equals(attsValue) && ("ivo://ivoa.net/std/ConeSearch".equals(atts.getValue("standardID")))) {
						attsValue = "cs:ConeSearch";
						if(!nslist.contains("cs")){
							String nsUri = "http://www.ivoa.net/xml/ConeSearch/v1.0";
							tagBuffer.append(
								"xmlns:" + "cs" + "=" +  "\"" + nsUri + "\""
							);
							tagBuffer.append(" ");
							nslist.add("cs");
						}				
					}						
					if ("null:OAIHTTP".equals(attsValue) && "interface".equals(localName)){
						attsValue = "vg:OAIHTTP";
						if(!nslist.contains("vg")){
							String nsUri = "http://www.ivoa.net/xml/VORegistry/v1.0";
							tagBuffer.append(
								"xmlns:" + "vg" + "=" +  "\"" + nsUri + "\""
							);
							tagBuffer.append(" ");
							nslist.add("vg");
						}				
					}
					if ("vg:DataService".equals(attsValue)) {
						attsValue = "vd:DataService";
					}	
	
					// The attribute keeps its original qualified name; in its value, & is escaped
					// before < and double quotes, so the entities added afterwards are not escaped
					// again.
					tagBuffer.append(new StringBuilder().append(attsQName)
							.append("=").append("\"").append(attsValue.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll("\"", "&quot;"))
							.append("\"").toString());
				}
			}
						
			if (elmHolder.hasNSMap()) {
				Map<String, String> nsMap = elmHolder.getNSMap();
				
				// When a Resource binds ri to the RegistryInterface namespace and leaves vr
				// unbound, vr is added to the holder's map, which gives the renamed vr:Resource
				// tag a binding.
				if (localName.equals("Resource")) {
					if (nsMap.get("ri") != null && nsMap.get("ri").equals("http://www.ivoa.net/xml/RegistryInterface/v1.0") && nsMap.get("vr") == null) {
						nsMap.put("vr", "http://www.ivoa.net/xml/VOTable/v1.0");
					}
				}
			
				// Declarations are written in the map's iteration order; a null or blank prefix
				// becomes a default xmlns, and a prefix already written by a rewrite is skipped.
				Iterator itr = nsMap.keySet().iterator();
				
				while (itr.hasNext()) {
					String nsPrefix = (String)itr.next();
					String nsUri = (String)nsMap.get(nsPrefix);
					
					if(!nslist.contains(nsPrefix)){
						tagBuffer.append(" ");
						if(nsPrefix == null || nsPrefix.trim().equals("")){
							tagBuffer.append("xmlns" + "=" +  "\"" + nsUri + "\"");		
						}else{
							tagBuffer.append(new StringBuilder().append("xmlns:")
								.append(nsPrefix).append("=")
								.append("\"").append(nsUri)
								.append("\"").toString()
							);
						}
						nslist.add(nsPrefix);
					}
				}				
			}
			
			tagBuffer.append(">");
			
			// The content is already escaped text plus the serialized tags of kept children; for
			// accessURL, every newline is removed, including any inside the value.
			if (elmHolder.hasContent()){
				if (localName.equals("accessURL")) {
					tagBuffer.append(elmHolder.getContent().replaceAll("\n", ""));
				}
				else {
					tagBuffer.append(elmHolder.getContent());				
				}	
			}
				

			tagBuffer.append("</");
			tagBuffer.append(qName);
			tagBuffer.append(">");

			// An empty stack means this was the outermost collected element, so its string becomes
			// the result; otherwise the string is appended after the text the parent already has.
			if (elmStack.empty()) {
				result = tagBuffer.toString();
				elmStack = null;
			} else {
				VOTableElementHolder elm = elmStack.peek();
				elm.addContent(tagBuffer.toString());
			}
		}	
	}

	/**
	 * character¥¤¥Ù¥ó¥È¤ò½èÍý¤¹¤ë
	 */
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (elmStack == null) {		
			return;
		}
		
		String text = new String(ch, start, length);
		// & is escaped first so that the &gt; and &lt; added next are not escaped again; for
		// example, a<b&c becomes a&lt;b&amp;c.
		String escapedText = text.replaceAll("&", "&amp;").replaceAll(">", "&gt;").replaceAll("<", "&lt;");
		VOTableElementHolder elmHolder = (VOTableElementHolder)elmStack.peek();
		elmHolder.addContent(stripNonValidXMLCharacters(escapedText));
	}	
	
	
	/**
	 * Keeps tab, line feed, carriage return, characters from 0x20 to 0xD7FF and from 0xE000 to
	 * 0xFFFD, and a surrogate only when it is half of a high-then-low pair. Null or empty input
	 * returns an empty string.
	 */
	public String stripNonValidXMLCharacters(String in) {
	    StringBuffer out = new StringBuffer(); // Used to hold the output.
	    char current; // Used to reference the current character.
	    
	    if (in == null || "".equals(in)) return ""; // vacancy test.
	    for (int i = 0; i < in.length(); i++) {
	        try {
		        current = in.charAt(i);
		        if ((current == 0x9) ||
		            (current == 0xA) ||
		            (current == 0xD) ||
		            ((current >= 0x20) && (current <= 0xD7FF)) ||
		            ((current >= 0xE000) && (current <= 0xFFFD)) ||
		            ((current >= 0x10000) && (current <= 0x10FFFF)) ||
		            (Character.isHighSurrogate(current) && i + 1 < in.length() && Character.isLowSurrogate(in.charAt(i + 1))) ||
		            (Character.isLowSurrogate(current) && i > 0 && Character.isHighSurrogate(in.charAt(i - 1))))
		        out.append(current);
	        } catch (Exception e) {
	        }
	    }
	    return out.toString(); 
	}	
}
