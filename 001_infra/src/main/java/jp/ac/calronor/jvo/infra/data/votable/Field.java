/*
 * Describes one table column: its name, datatype, array size, unit and other descriptive
 * attributes. It is built either directly or by parsing a FIELD element from an XML string with
 * the kXML pull parser, which also captures a nested DESCRIPTION. String getters return "" for
 * unset values. DataCSV reads getDatatype and getArraysize to coerce column values.
 */
package jp.ac.calronor.jvo.infra.data.votable;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Field {
    ////
    ////  variables
    private String id;
    private String unit;
    private DataType datatype;
    private String precision;
    /**
     * Stays 0 unless a width attribute or setWidth gives one.
     */
    private int width;
    private String xtype;
    private String ref;
    private String name;
    private String ucd;
    private String utype;
    private String arraysize;
    private String type;
    private String description;
    private Values values;
    private Map<String,Link> linkMap;

    ////
    ////  methods
    public Field(String name, DataType datatype) {
      // The id is built from hashCode; the other constructors do the same when no id is given.
      this.id = "id" + hashCode();
	this.name = name;
	this.datatype = datatype;
    }

    public Field(String id, String name, DataType datatype) {
      if (id == null || "".equals(id))
        this.id = "id" + hashCode();
      else
        this.id = id;

	this.name = name;
	this.datatype = datatype;
    }


    /**
     * Walks every event to the end of the document and calls set for each FIELD start tag, so with
     * several FIELD elements the last one wins. Parser and I/O errors become
     * IllegalArgumentException.
     */
    public Field(String xml) {
	try {
	    XmlPullParser parser = new KXmlParser();
	    parser.setInput(new StringReader(xml));
	    int eve = -1;

	    while(true) {
		eve = parser.next();
		if (eve == XmlPullParser.START_TAG) {
		    String tag = getElementName(parser);
		    if ("FIELD".equals(tag)) {
			set(parser);
		    }
		}
		else if (eve == XmlPullParser.END_DOCUMENT) {
		    break;
		}
	    }
	}
	catch(XmlPullParserException e) {
	    throw new IllegalArgumentException("failed to parse FIELD element : " + xml);
	}
	catch(IOException e) {
	    throw new IllegalArgumentException("failed to parse FIELD element : " + xml);
	}
    }

    /**
     * Copies every attribute into a map, then advances the parser to the matching FIELD end tag,
     * picking up a DESCRIPTION on the way. An unknown datatype name leaves datatype null.
     */
    private void set(XmlPullParser parser) throws XmlPullParserException, IOException {
	Map<String,String> attributeMap = new HashMap<String,String>();

	for(int i=0;i<parser.getAttributeCount();i++) {
	    String attName = parser.getAttributeName(i);
	    String attValue = parser.getAttributeValue(i);
	    attributeMap.put(attName, attValue);
	}

	String id = attributeMap.get("ID");
	String name = attributeMap.get("name");
	String dtype = attributeMap.get("datatype");
	DataType datatype = DataType.getByName(dtype);

	if (id == null) {
      this.id = "id" + hashCode();
    }
	else
	  this.id = id;

	this.name = name;
	this.datatype = datatype;

	setArraysize(attributeMap.get("arraysize"));
	setUcd(attributeMap.get("ucd"));
	setUnit(attributeMap.get("unit"));

	if (attributeMap.get("width") != null) {
	    // A width that is not an integer throws NumberFormatException, which the constructor does
	    // not wrap.
	    setWidth(Integer.parseInt(attributeMap.get("width")));
	}

	setUtype(attributeMap.get("utype"));
	setPrecision(attributeMap.get("precision"));
	setRef(attributeMap.get("ref"));


	// Starts on the FIELD start tag itself and moves forward with next() until it reaches the
	// FIELD end tag.
	while(true) {
	    int eve = parser.getEventType();
	    if (eve == XmlPullParser.END_TAG) {
		String tag = getElementName(parser);
		if ("FIELD".equals(tag)) {
		    break;
		}
	    }
	    else if (eve == XmlPullParser.START_TAG) {
		String tag = getElementName(parser);
		if ("DESCRIPTION".equals(tag)) {
		    String description = getDescription(parser);
		    setDescription(description);
		}
	    }

	    parser.next();
	}
    }

    /**
     * Drops everything up to the first colon, so "vot:FIELD" compares equal to "FIELD".
     */
    private String getElementName(XmlPullParser parser) {
	String element = parser.getName();
	int n = element.indexOf(":");
	if (n >= 0) {
	    element = element.substring(n+1);
	}
	return element;
    }

    /**
     * Keeps only the last text event before the DESCRIPTION end tag, or returns null if there is
     * none. The holder array receives the start offset in element 0 and the length in element 1.
     */
    private String getDescription(XmlPullParser parser) 
	throws XmlPullParserException, IOException {

	String description = null;
	while(true) {
	    int eve2 = parser.getEventType();
	    if (eve2 == XmlPullParser.END_TAG) {
		String tag2 = getElementName(parser);
		if ("DESCRIPTION".equals(tag2)) {
		    break;
		}
	    }
	    else if (eve2 == XmlPullParser.TEXT) {
		int[] par = new int[2];
		char[] ch = parser .getTextCharacters(par);
		int start = par[0];
		int len = par[1];
		description = new String(ch, start, len);
		if (description == null) {
			description = "";
		}
	    }
	    parser.next();
	}
	return description;
    }

    public String getId() {
	return id;
    }
    
    public String getUnit() {
    	if (unit == null) {
        return "";
    	}
	return unit;
    }

	public void setUnit(String unit) {
		this.unit = unit;
	}

    public DataType getDatatype() {
	return datatype;
    }

    public String getPrecision() {
    	if (precision == null) {
    		return "";
    	}
	return precision;
    }

    public void setPrecision(String precision) {
	this.precision = precision;
    }

    public int getWidth() {
	return width;
    }

    public void setWidth(int width) {
	this.width = width;
    }

    public String getXtype() {
    	if (xtype == null) {
    		return "";
    	}
	return xtype;
    }

    public void setXtype(String xtype) {
	this.xtype = xtype;
    }

    public String getRef() {
    	if (ref == null) {
    		return "";
    	}
	return ref;
    }

    public void setRef(String ref) {
	this.ref = ref;
    }

    public String getName() {
    	if (name == null) {
    		return "";
    	}
	return name;
    }

    public void setName(String name) {
	this.name = name;
    }

    public String getUcd() {
    	if (ucd == null) {
    		return "";
    	}
	return ucd;
    }

    public void setUcd(String ucd) {
	this.ucd = ucd;
    }

    public String getUtype() {
    	if (utype == null) {
    		return "";
    	}
	return utype;
    }

    public void setUtype(String utype) {
	this.utype = utype;
    }

    /**
     * Returns "" when unset, which checkDim in DataCSV treats as a scalar column.
     */
    public String getArraysize() {
    	if (arraysize == null) {
    		return "";
    	}
	return arraysize;
    }

    public void setArraysize(String arraysize) {
	this.arraysize = arraysize;
    }

    public String getType() {
    	if (type == null) {
    		return "";
    	}
	return type;
    }

    public void setType(String type) {
	this.type = type;
    }

    public String getDescription() {
    	if (description == null) {
    		return "";
    	}
	return description;
    }

    public void setDescription(String description) {
	this.description = description;
    }

    public Values getValues() {
	return values;
    }

    public void setValues(Values values) {
	this.values = values;
    }
}
