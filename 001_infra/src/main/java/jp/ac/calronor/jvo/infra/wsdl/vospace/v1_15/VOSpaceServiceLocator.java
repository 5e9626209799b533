/*
 * Hands out Axis client stubs for the single VOSpace port of this service. Each getter builds a
 * new VOSpaceBindingStub bound to this locator. The stub points at the address held in
 * VOSpacePort_address and carries the port name from VOSpacePortWSDDServiceName. Both fields can
 * be changed, but a change reaches only stubs created after it, so set the endpoint or name before
 * asking for a stub. Lookups by QName and by interface class all end in the same stub creation.
 * Only the local name VOSpacePort is recognised when changing the address.
 */
package jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15;

public class VOSpaceServiceLocator extends org.apache.axis.client.Service implements jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.VOSpaceService {

    public VOSpaceServiceLocator() {
    }


    public VOSpaceServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public VOSpaceServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for VOSpacePort
    private java.lang.String VOSpacePort_address = "http://nvo.caltech.edu:8080/vospace/VOSpaceServiceImpl";

    public java.lang.String getVOSpacePortAddress() {
        return VOSpacePort_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String VOSpacePortWSDDServiceName = "VOSpacePort";

    public java.lang.String getVOSpacePortWSDDServiceName() {
        return VOSpacePortWSDDServiceName;
    }

    public void setVOSpacePortWSDDServiceName(java.lang.String name) {
        VOSpacePortWSDDServiceName = name;
    }

    public jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.VOSpacePortType getVOSpacePort() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // A malformed address string fails here, before any stub is built, and is rethrown as
            // a ServiceException wrapping the MalformedURLException.
            endpoint = new java.net.URL(VOSpacePort_address);
        } catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getVOSpacePort(endpoint);
    }

    public jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.VOSpacePortType getVOSpacePort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            // If the stub constructor raises an AxisFault, this method returns null instead of
            // throwing, so callers of either getVOSpacePort overload must check for null.
            jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.VOSpaceBindingStub _stub = new jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.VOSpaceBindingStub(portAddress, this);
            _stub.setPortName(getVOSpacePortWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    /**
     * Only the stored address changes; stubs already handed out keep the URL they were built with.
     */
    public void setVOSpacePortEndpointAddress(java.lang.String address) {
        VOSpacePort_address = address;
    }


    // 指定したインタフェースに対するスタブ実装を返します。
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Accepts VOSpacePortType itself or any subtype. A null class makes isAssignableFrom
            // throw, and the catch below wraps that in a ServiceException, as it does for a
            // malformed address.
            if (jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.VOSpacePortType.class.isAssignableFrom(serviceEndpointInterface)) {
                jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.VOSpaceBindingStub _stub = new jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.VOSpaceBindingStub(new java.net.URL(VOSpacePort_address), this);
                _stub.setPortName(getVOSpacePortWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached only when the requested interface cannot be served by a VOSpacePortType stub.
        throw new javax.xml.rpc.ServiceException("インターフェースに対するスタブの実装がありません: / [en]-(There is no stub implementation for the interface:)  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
    * 指定した名前のポートを返します。
    */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so the namespace of portName is ignored. A match
        // returns the default stub and disregards serviceEndpointInterface.
        if ("VOSpacePort".equals(inputPortName)) {
            return getVOSpacePort();
        }
        else  {
            // Any other port name still gets a VOSpacePortType stub, provided the interface
            // matches, renamed to the full requested QName.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOSpaceContract-v1.1-rc3", "VOSpaceService");
    }

    /**
     * Built on the first getPorts call and holding one QName, the VOSpacePort in the service's
     * namespace.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOSpaceContract-v1.1-rc3", "VOSpacePort"));
        }
        return ports.iterator();
    }

    /**
    * 指定したエンドポイント・アドレスを設定します。
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Exact, case-sensitive match on the plain port name; anything else, including null, is
        // rejected with a ServiceException.
        if ("VOSpacePort".equals(portName)) {
            setVOSpacePortEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" 未知のポートに対してはエンドポイントのアドレスをセットできません / [en]-(Cannot set Endpoint Address for Unknown Port)" + portName);
        }
    }

    /**
    * 指定したエンドポイント・アドレスを設定します。
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Only the local part is passed on, so a QName from any namespace whose local part is
        // VOSpacePort is accepted.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
