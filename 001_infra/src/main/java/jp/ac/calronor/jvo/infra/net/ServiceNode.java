/*
 * Describes one service endpoint: URL, protocol, node type, cross-match flag, interface,
 * identifier, title and short name. Each typed field has a typed setter and a String setter; the
 * String setter parses the text and stores null on any exception, so bad input never throws but
 * leaves the field empty. The String getters return the text form or null when the field is null.
 * The two-argument constructors set only URL and protocol, leaving the cross-match flag false and
 * the other fields null.
 */
package jp.ac.calronor.jvo.infra.net;

import java.net.URL;

public class ServiceNode {

  private URL _URL;

  private ProtocolType _Protocol;

  private NodeType _NodeType;

  private boolean _EnableXmatch;

  private InterfaceType _Interface;

  private String _Identifier;
  private String title;
  private String shortName;

  /* (non Javadoc)
   * @see java.lang.Object#toString()
   */
  public String toString() {
    // Covers only identifier, URL, protocol and node type; the other fields are left out.
    StringBuffer sb =new StringBuffer();
    sb.append("identifier=").append(_Identifier);
    sb.append(",url=").append(_URL);
    sb.append(",protocol=").append(_Protocol);
    sb.append(",nodetype=").append(_NodeType);
    
    return(sb.toString());
  }

  public ServiceNode(URL url, ProtocolType protocol, NodeType type,
      boolean enableXmatch, InterfaceType interfaceName, String identifier) {
    setURL(url);
    setProtocol(protocol);
    setServiceNodeType(type);
    setXmatch(enableXmatch);
    setInterface(interfaceName);
    setIdentifier(identifier);
  }

  public ServiceNode(String url, String protocol, String type,
      boolean enableXmatch, String interfaceName, String identifier) {
    // A bad string here does not fail the constructor; check the typed getters for null
    // afterwards.
    setURL(url);
    setProtocol(protocol);
    setServiceNodeType(type);
    setXmatch(enableXmatch);
    setInterface(interfaceName);
    setIdentifier(identifier);
  }

  /**
   * Node type, interface and identifier stay null and the cross-match flag stays false.
   */
  public ServiceNode(String url, String protocol) {
    setURL(url);
    setProtocol(protocol);
  }

  public ServiceNode(String url, ProtocolType protocol) {
    setURL(url);
    setProtocol(protocol);
  }

  public String getURL() {
    if (_URL != null) {
      return _URL.toString();
    } else {
      return null;
    }
  }

  public URL getURLType() {
    return _URL;
  }

  public void setURL(String value) {
    try {
      // A null string or text with no known scheme, such as "example", throws inside new URL and
      // leaves the URL null.
      _URL = new URL(value);
    } catch (Exception e) {
      _URL = null;
    }
  }

  public void setURL(URL value) {
    _URL = value;
  }

  public String getProtocol() {
    if (_Protocol != null) {
      return _Protocol.toString();
    } else {
      return null;
    }
  }

  public ProtocolType getProtocolType() {
    return _Protocol;
  }

  public void setProtocol(String value) {
    try {
      // fromString throws on null or any unlisted name, for example "soap", so the protocol
      // becomes null.
      _Protocol = ProtocolType.fromString(value);
    } catch (Exception e) {
      _Protocol = null;
    }
  }

  public void setProtocol(ProtocolType protocol) {
    _Protocol = protocol;
  }

  public String getServiceNode() {
    if (_NodeType != null) {
      return _NodeType.toString();
    } else {
      return null;
    }
  }

  public NodeType getServiceNodeType() {
    return _NodeType;
  }

  public void setServiceNodeType(String value) {
    try {
      // Any exception from NodeType.fromString leaves the node type null.
      _NodeType = NodeType.fromString(value);
    } catch (Exception e) {
      _NodeType = null;
    }
  }

  public void setServiceNodeType(NodeType nodetype) {
    _NodeType = nodetype;
  }

  public boolean isEnableXmatch() {
    return _EnableXmatch;
  }

  public void setXmatch(boolean value) {
    _EnableXmatch = value;
  }

  public String getInterface() {
    if (_Interface != null) {
      return _Interface.toString();
    } else {
      return null;
    }
  }

  public InterfaceType getInterfaceType() {
    return _Interface;
  }

  public void setInterface(String value) {
    try {
      // Any exception from InterfaceType.fromString leaves the interface null.
      _Interface = InterfaceType.fromString(value);
    } catch (Exception e) {
      _Interface = null;
    }
  }

  public void setInterface(InterfaceType value) {
    _Interface = value;
  }

  public void setIdentifier(String value) {
    _Identifier = value;
  }

  public String getIdentifier() {
    return _Identifier;
  }

  public void setTitle(String title) {
    this.title = title;
  }
  public String getTitle() {
    return title;
  }

  public void setShortName(String shortName) {
    this.shortName = shortName;
  }
  public String getShortName() {
    return shortName;
  }

}
