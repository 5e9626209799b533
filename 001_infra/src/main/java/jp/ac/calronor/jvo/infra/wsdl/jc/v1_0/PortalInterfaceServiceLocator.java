/*
 * Client factory for JVOPortalPortType stubs, built on the Axis client Service. It keeps one
 * mutable endpoint address and one mutable port name. Each stub-creating path builds a
 * JVOPortalSOAPStub against the current address and tags it with the current port name, so the
 * setters only affect stubs requested after them. JVOPortalPort is the only port name it
 * recognizes.
 */
package jp.ac.calronor.jvo.infra.wsdl.jc.v1_0;

public class PortalInterfaceServiceLocator extends org.apache.axis.client.Service implements jp.ac.calronor.jvo.infra.wsdl.jc.v1_0.PortalInterfaceService {

    public PortalInterfaceServiceLocator() {
    }


    public PortalInterfaceServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public PortalInterfaceServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    /**
     * Endpoint read by getJVOPortalPort() and getPort(Class) on every call until
     * setJVOPortalPortEndpointAddress or setEndpointAddress replaces it.
     */
    private java.lang.String JVOPortalPort_address = "http://localhost:8080/astrogrid-registry/services/JVORegistryUpdatePort";

    public java.lang.String getJVOPortalPortAddress() {
        return JVOPortalPort_address;
    }

    private java.lang.String JVOPortalPortWSDDServiceName = "JVOPortalPort";

    public java.lang.String getJVOPortalPortWSDDServiceName() {
        return JVOPortalPortWSDDServiceName;
    }

    public void setJVOPortalPortWSDDServiceName(java.lang.String name) {
        JVOPortalPortWSDDServiceName = name;
    }

    /**
     * Parses the stored address anew on each call; a malformed string surfaces as a
     * ServiceException that wraps the MalformedURLException.
     */
    public JVOPortalPortType getJVOPortalPort() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(JVOPortalPort_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getJVOPortalPort(endpoint);
    }

    /**
     * An AxisFault while building the stub is swallowed and null is returned, so callers of either
     * getJVOPortalPort variant must check for null.
     */
    public JVOPortalPortType getJVOPortalPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            JVOPortalSOAPStub _stub = new JVOPortalSOAPStub(portAddress, this);
            _stub.setPortName(getJVOPortalPortWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setJVOPortalPortEndpointAddress(java.lang.String address) {
        JVOPortalPort_address = address;
    }


    /**
     * Matches when the requested class is JVOPortalPortType or a subtype of it. Any Throwable,
     * including a malformed address or the NullPointerException that isAssignableFrom raises for a
     * null class, is rethrown as a ServiceException. An unmatched interface falls through to the
     * exception that names it.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            if (JVOPortalPortType.class.isAssignableFrom(serviceEndpointInterface)) {
                JVOPortalSOAPStub _stub = new JVOPortalSOAPStub(new java.net.URL(JVOPortalPort_address), this);
                _stub.setPortName(getJVOPortalPortWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("インターフェースに対するスタブの実装がありません: / [en]-(There is no stub implementation for the interface:)  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * The local part JVOPortalPort delegates to getJVOPortalPort(), which ignores the interface
     * argument and may return null. Any other name first needs a matching interface and then
     * renames the stub's port to the given QName.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        if ("JVOPortalPort".equals(inputPortName)) {
            return getJVOPortalPort();
        }
        else  {
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://jvo.calronor.ac.jp/wsdl/portal/soap/v1.0/", "PortalInterfaceService");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://jvo.calronor.ac.jp/wsdl/portal/soap/v1.0/", "JVOPortalPort"));
        }
        return ports.iterator();
    }

    /**
     * The match is exact and case-sensitive; a null or unknown name throws with the name appended
     * to the message.
     */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
if ("JVOPortalPort".equals(portName)) {
            setJVOPortalPortEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" 未知のポートに対してはエンドポイントのアドレスをセットできません / [en]-(Cannot set Endpoint Address for Unknown Port)" + portName);
        }
    }

    /**
     * Only the local part is compared, so any namespace is accepted, and a null QName throws
     * NullPointerException.
     */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
