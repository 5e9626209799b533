/*
 * Client for the CreateNode operation of a VOSpace service, sent as document/literal wrapped SOAP
 * 1.1. The single operation is described once, with one in-out node parameter of NodeType and no
 * return value. createNode needs an endpoint and gets a new Call from createCall, which copies the
 * stub's cached settings and registers the NodeType bean mapping. It then sends the holder's node
 * and puts the node from the answer back into the same holder.
 */
package jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15;

import javax.xml.namespace.QName;

/**
 * Axis client stub of a VOSpace service (document/literal wrapped).
 */
public class VOSpaceBindingStub extends org.apache.axis.client.Stub implements VOSpacePortType {
    /**
     * Namespace of the CreateNode wrapper element; the NodeType type itself belongs to the VOSpace
     * types namespace.
     */
    private static final String NS = "http://www.ivoa.net/xml/VOSpaceContract-v1.1-rc3";
    private static final QName NODE = new QName("http://www.ivoa.net/xml/VOSpaceTypes-v1.1-rc3", "NodeType");

    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        // Describes the only operation, stored at index 0 of _operations, where createNode looks
        // it up.
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName("CreateNode");
        // INOUT means node is both sent and read back from the answer, which is how createNode
        // refills its holder.
        oper.addParameter(new org.apache.axis.description.ParameterDesc(new QName("", "node"),
                org.apache.axis.description.ParameterDesc.INOUT, NODE, NodeType.class, false, false));
        // No return value; the result arrives only through the output parameter.
        oper.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
        oper.setStyle(org.apache.axis.constants.Style.WRAPPED);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        _operations = new org.apache.axis.description.OperationDesc[] {oper};
    }

    /**
     * The endpoint must be set here or later, because createNode refuses to run without one.
     */
    public VOSpaceBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
         this(service);
         super.cachedEndpoint = endpointURL;
    }

    /**
     * A null service is replaced by a new Axis Service; either way it must be an Axis client
     * Service for the cast below to succeed.
     */
    public VOSpaceBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
    }

    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                java.lang.String key = (java.lang.String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            // Only NodeType is mapped, as a plain Axis bean under the NodeType name, matching the
            // parameter description.
            _call.registerTypeMapping(NodeType.class, NODE,
                    org.apache.axis.encoding.ser.BeanSerializerFactory.class,
                    org.apache.axis.encoding.ser.BeanDeserializerFactory.class, false);
            return _call;
        }
        catch (java.lang.Throwable _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }


    public void createNode(jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.holders.NodeTypeHolder node) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[0]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        // The operation name already begins with an upper-case letter, so it is used as it stands.
        _call.setOperationName(new QName(NS, "CreateNode"));

        setRequestHeaders(_call);
        setAttachments(_call);
        try {
            // Sends the holder's current node; the holder itself must not be null.
            java.lang.Object _resp = _call.invoke(new java.lang.Object[] {node.value});
            if (_resp instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)_resp;
            }
            extractAttachments(_call);
            // Output parameters are keyed by the unqualified element name node; if the answer
            // carries none, Map.get returns null and the holder ends up holding null.
            java.util.Map _output = _call.getOutputParams();
            node.value = (NodeType) _output.get(new QName("", "node"));
        } catch (org.apache.axis.AxisFault axisFaultException) {
            // A fault whose detail is a RemoteException is thrown as that exception; any other
            // fault is rethrown as the AxisFault.
            if (axisFaultException.detail instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) axisFaultException.detail;
            }
            throw axisFaultException;
        }
    }
}
