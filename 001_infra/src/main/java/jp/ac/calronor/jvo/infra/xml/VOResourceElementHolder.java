/*
 * Holds one XML element while the SAX handler builds it up: its name parts, its accumulated text,
 * its copied attributes and its prefix-to-namespace map. The handler appends both character data
 * and serialized child markup through addContent. It then reads all of it back as one trimmed
 * string. The has methods treat null and empty alike, so callers can test for presence without
 * null checks.
 */
package jp.ac.calronor.jvo.infra.xml;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * 
 * VOResouceのパースに必要となるXML要素格納クラス
 *
 */
public class VOResourceElementHolder
{
    /**
     * URI
     */
    private String uri = null;

    /**
     * LocalName
     */
    private String localName = null;
    
    /**
     * QName
     */
    private String qName = null;
    
    /**
     * 内容
     */
    private StringBuffer content = null;
    
    /**
     * 属性
     */
    private Attributes atts = null;

    /**
     * Prefix-Namespace 対応マップ
     */
    private Map<String, String> nsMap = null;
    

    public String getURI()
    {
        return uri;
    }

    public void setURI(String uri)
    {
        this.uri = uri;
    }

    public String getLocalName()
    {
        return localName;
    }

    public void setLocalName(String localName)
    {
        this.localName = localName;
    }

    public String getQName()
    {
        return qName;
    }
    
    public void setQName(String qName)
    {
        this.qName = qName;
    }
    
    public boolean hasContent()
    {
        // Whitespace-only content counts as no content, so an element holding only indentation is
        // reported as empty.
        if ((content == null) || (content.toString().trim().equals("")))
        {
            return false;
        }

        return true;
    }

    public String getContent()
    {
        if (content == null)
        {
            return null;
        }

        // Leading and trailing whitespace is removed on every read; the buffer itself keeps it.
        return content.toString().trim();
    }

    public void addContent(String text)
    {
        // The buffer is created on first append, so getContent returns null until some text has
        // been added.
        if (content == null)
        {
            content = new StringBuffer();
        }
        
        content.append(text);
    }
    
    public boolean hasAtts()
    {
        if ((atts == null) || (atts.getLength() == 0))
        {
            return false;
        }

        return true;
    }

    public Attributes getAtts()
    {
        return atts;
    }

    public void setAtts(Attributes atts)
    {
        this.atts = atts;
    }
    
    public boolean hasNSMap()
    {
        if ((nsMap == null) || (nsMap.size() == 0))
        {
            return false;
        }

        return true;
    }
    
    public Map getNSMap()
    {
        return nsMap;
    }
    
    public void setNSMap(Map nsMap)
    {
        this.nsMap = nsMap;
    }

    public String getNamespace(String prefix)
    {
        if (nsMap == null)
        {
            return null;
        }

        return nsMap.get(prefix);
    }
    
    public void putNamespace(String prefix, String namespace)
    {
        if (nsMap == null)
        {
            // The map is created on demand. If one was given through setNSMap, new entries go into
            // that same map object, so anyone else holding it sees them too.
            nsMap = new HashMap<String, String>();
        }

        nsMap.put(prefix, namespace);
    }
}
