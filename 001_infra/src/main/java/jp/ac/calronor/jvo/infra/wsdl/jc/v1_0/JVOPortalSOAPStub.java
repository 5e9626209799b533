/*
 * Sends the portal's operations as rpc/encoded SOAP calls: every public method packs its arguments
 * into an Object array and passes it, with a fixed index into _operations, to _invoke. _invoke
 * gets a fresh Call from createCall, applies the operation description at that index and sends it
 * to the endpoint cached on the Stub superclass. The static block fills _operations once, through
 * _op, so each method's index must equal the position of its entry there. Endpoint, credentials,
 * timeout and properties are stored on the superclass and copied into every new Call, and no
 * request can be sent while the endpoint is unset.
 */
package jp.ac.calronor.jvo.infra.wsdl.jc.v1_0;

import javax.xml.namespace.QName;

/**
 * Axis client stub of the portal service (rpc/encoded). Each operation is sent through an
 * org.apache.axis.client.Call to the endpoint given to the constructor.
 */
public class JVOPortalSOAPStub extends org.apache.axis.client.Stub implements jp.ac.calronor.jvo.infra.wsdl.jc.v1_0.JVOPortalPortType {
    /**
     * Qualifies the operation name that _invoke sets on each Call, and is the namespace of the
     * ToolExecInfoContainer type.
     */
    private static final String NS = "http://jvo.calronor.ac.jp/wsdl/portal/soap/v1.0/";
    private static final String XSD = org.apache.axis.Constants.URI_2001_SCHEMA_XSD;
    private static final QName STRING = new QName(XSD, "string");
    /**
     * String[] parameters are declared with the SOAP-encoded Array type rather than a schema
     * simple type.
     */
    private static final QName STRINGS = org.apache.axis.Constants.SOAP_ARRAY;
    private static final QName DATETIME = new QName(XSD, "dateTime");
    private static final QName INT = new QName(XSD, "int");
    private static final QName DOUBLE = new QName(XSD, "double");
    private static final QName URI = new QName(XSD, "anyURI");
    /**
     * createCall registers the ToolExecInfoContainer bean under this name, and search and
     * searchAll declare it as their return type, so both uses rely on the same QName.
     */
    private static final QName TOOLEXEC = new QName(NS, "ToolExecInfoContainer");

    /**
     * Indexed by the int each public method passes to _invoke, so the order of this array is the
     * link between the static block and those methods.
     */
    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        // Shared by search and searchAll: 21 entries make seven (name, type, class) triples, one
        // for each of the seven arguments those methods put in their Object arrays, in the same
        // order.
        Object[] search = {"execIDs", STRINGS, String[].class, "toolName", STRING, String.class,
                "fTime", DATETIME, java.util.Calendar.class, "tTime", DATETIME, java.util.Calendar.class,
                "from", INT, Integer.class, "max", INT, Integer.class, "sort", STRING, String.class};
        // Positions 0 to 11 are the indices the public methods hard-code, from executeJVOQL at 0
        // to getLatestVersionOfCommandLineTool at 11, so inserting or moving an entry shifts every
        // index after it. resume, suspend and abort pass a null return type and become void
        // operations.
        _operations = new org.apache.axis.description.OperationDesc[] {
            _op("executeJVOQL", STRING, String.class, "jvoql", STRING, String.class),
            _op("executeJVOQLForMultiple", STRING, String.class, "jvoql", STRING, String.class, "coordinates", STRINGS, String[].class),
            _op("run", STRING, String.class, "toolName", STRING, String.class, "arguments", STRINGS, String[].class),
            _op("resume", null, null, "execID", STRING, String.class),
            _op("suspend", null, null, "execID", STRING, String.class),
            _op("abort", null, null, "execID", STRING, String.class),
            _op("search", TOOLEXEC, ToolExecInfoContainer.class, search),
            _op("searchAll", TOOLEXEC, ToolExecInfoContainer.class, search),
            _op("union", STRING, String.class, "sourceVotUri1", URI, org.apache.axis.types.URI.class, "sourceVotUri2", URI, org.apache.axis.types.URI.class),
            _op("join", STRING, String.class, "sourceVotUri", URI, org.apache.axis.types.URI.class, "targetVotUri", URI, org.apache.axis.types.URI.class,
                    "joinColumns", STRINGS, String[].class, "searchRadius", DOUBLE, Double.class, "sourceVotRa", STRING, String.class,
                    "sourceVotDec", STRING, String.class, "targetVotRa", STRING, String.class, "targetVotDec", STRING, String.class),
            _op("select", STRING, String.class, "sourceVotUri", URI, org.apache.axis.types.URI.class, "columns", STRINGS, String[].class,
                    "delimiter", STRING, String.class),
            _op("getLatestVersionOfCommandLineTool", STRING, String.class),
        };
    }

    /**
     * Builds the description of one rpc/encoded operation. params holds (name, xml type, class)
     * triples in the order of the Java method.
     */
    private static org.apache.axis.description.OperationDesc _op(String name, QName returnType, Class returnClass, Object... params) {
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName(name);
        // Reads params three at a time. A length that is not a multiple of three, or a value of
        // the wrong type in a slot, throws while the static block runs and the class fails to
        // load. The join entry, for example, has 24 values, which gives eight parameters.
        for (int i = 0; i < params.length; i += 3) {
            // Parameter elements are unqualified, all are IN, and none is carried in a SOAP
            // header.
            oper.addParameter(new org.apache.axis.description.ParameterDesc(new QName("", (String) params[i]),
                    org.apache.axis.description.ParameterDesc.IN, (QName) params[i + 1], (Class) params[i + 2], false, false));
        }
        // With no return type the operation has no result, and the Java method discards what
        // _invoke returns.
        if (returnType == null) {
            oper.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
        } else {
            oper.setReturnType(returnType);
            oper.setReturnClass(returnClass);
            // The result element is named after the operation plus "Return", e.g.
            // executeJVOQLReturn for executeJVOQL.
            oper.setReturnQName(new QName("", name + "Return"));
        }
        // Every operation is rpc style with SOAP encoding, which matches the SOAP 1.1 encoding
        // style that createCall sets.
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        return oper;
    }

    /**
     * Runs the service setup first, then stores the URL; _invoke refuses to send anything while
     * cachedEndpoint is null.
     */
    public JVOPortalSOAPStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
         this(service);
         super.cachedEndpoint = endpointURL;
    }

    /**
     * A null service is replaced by a new Axis Service. Any other service must be an
     * org.apache.axis.client.Service, or the cast below throws ClassCastException.
     */
    public JVOPortalSOAPStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
    }

    /**
     * A new Call is built for each invocation, so changes to the stub's cached settings take
     * effect on the next request.
     */
    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            // The session flag is copied only if it was set on the stub; otherwise the Call keeps
            // its default.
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
            // Copies every cached property by key; a key that is not a String would fail the cast
            // and end up wrapped in the AxisFault below.
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                java.lang.String key = (java.lang.String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            _call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
            _call.registerTypeMapping(ToolExecInfoContainer.class, TOOLEXEC,
                    org.apache.axis.encoding.ser.BeanSerializerFactory.class,
                    org.apache.axis.encoding.ser.BeanDeserializerFactory.class, false);
            return _call;
        }
        catch (java.lang.Throwable _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Sends operation i with the given arguments and returns the answer. A fault whose detail is
     * a RemoteException (ErrorResponse included) is thrown as that exception.
     */
    private Object _invoke(int i, Object[] args) throws java.rmi.RemoteException {
        // Checked before a Call is built, so a stub made with the one-argument constructor fails
        // on every operation until an endpoint is set.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // The description at index i gives the parameter and return types used to encode this
        // request and decode its answer.
        _call.setOperation(_operations[i]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        // The operation element is qualified with NS, while _op leaves the parameter elements
        // unqualified.
        _call.setOperationName(new QName(NS, _operations[i].getName()));

        // Headers and attachments queued on the stub are sent with this request; attachments in
        // the answer are collected only after invoke succeeds.
        setRequestHeaders(_call);
        setAttachments(_call);
        try {
            java.lang.Object _resp = _call.invoke(args);
            // invoke can return a RemoteException as its result instead of throwing it, and it is
            // thrown here so callers see one error path.
            if (_resp instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)_resp;
            }
            extractAttachments(_call);
            return _resp;
        } catch (org.apache.axis.AxisFault axisFaultException) {
            if (axisFaultException.detail instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) axisFaultException.detail;
            }
            // A fault whose detail is anything else is rethrown unchanged.
            throw axisFaultException;
        }
    }

    public String executeJVOQL(java.lang.String jvoql) throws java.rmi.RemoteException, ErrorResponse {
        // Index 0; the answer is cast to String, so a result of another type would throw
        // ClassCastException here.
        return (String) _invoke(0, new java.lang.Object[] {jvoql});
    }

    public String executeJVOQLForMultiple(java.lang.String jvoql, java.lang.String[] coordinates) throws java.rmi.RemoteException, ErrorResponse {
        return (String) _invoke(1, new java.lang.Object[] {jvoql, coordinates});
    }

    public String run(java.lang.String toolName, java.lang.String[] arguments) throws java.rmi.RemoteException, ErrorResponse {
        return (String) _invoke(2, new java.lang.Object[] {toolName, arguments});
    }

    public void resume(java.lang.String execID) throws java.rmi.RemoteException, ErrorResponse {
        // The void operations still go through _invoke, and its result is ignored.
        _invoke(3, new java.lang.Object[] {execID});
    }

    public void suspend(java.lang.String execID) throws java.rmi.RemoteException, ErrorResponse {
        _invoke(4, new java.lang.Object[] {execID});
    }

    public void abort(java.lang.String execID) throws java.rmi.RemoteException, ErrorResponse {
        _invoke(5, new java.lang.Object[] {execID});
    }

    public ToolExecInfoContainer search(java.lang.String[] execIDs, java.lang.String toolName, java.util.Calendar fTime, java.util.Calendar tTime, java.lang.Integer from, java.lang.Integer max, java.lang.String sort) throws java.rmi.RemoteException, ErrorResponse {
        // search uses index 6 and searchAll uses index 7, but both share one parameter list, so
        // the argument order here must follow those triples.
        return (ToolExecInfoContainer) _invoke(6, new java.lang.Object[] {execIDs, toolName, fTime, tTime, from, max, sort});
    }

    public ToolExecInfoContainer searchAll(java.lang.String[] execIDs, java.lang.String toolName, java.util.Calendar fTime, java.util.Calendar tTime, java.lang.Integer from, java.lang.Integer max, java.lang.String sort) throws java.rmi.RemoteException, ErrorResponse {
        return (ToolExecInfoContainer) _invoke(7, new java.lang.Object[] {execIDs, toolName, fTime, tTime, from, max, sort});
    }

    public String union(org.apache.axis.types.URI sourceVotUri1, org.apache.axis.types.URI sourceVotUri2) throws java.rmi.RemoteException, ErrorResponse {
        return (String) _invoke(8, new java.lang.Object[] {sourceVotUri1, sourceVotUri2});
    }

    public String join(org.apache.axis.types.URI sourceVotUri, org.apache.axis.types.URI targetVotUri, java.lang.String[] joinColumns, java.lang.Double searchRadius, java.lang.String sourceVotRa, java.lang.String sourceVotDec, java.lang.String targetVotRa, java.lang.String targetVotDec) throws java.rmi.RemoteException, ErrorResponse {
        // The eight arguments follow the order of the join entry's triples; searchRadius is
        // encoded as xsd:double.
        return (String) _invoke(9, new java.lang.Object[] {sourceVotUri, targetVotUri, joinColumns, searchRadius, sourceVotRa, sourceVotDec, targetVotRa, targetVotDec});
    }

    public String select(org.apache.axis.types.URI sourceVotUri, java.lang.String[] columns, java.lang.String delimiter) throws java.rmi.RemoteException, ErrorResponse {
        return (String) _invoke(10, new java.lang.Object[] {sourceVotUri, columns, delimiter});
    }

    public String getLatestVersionOfCommandLineTool() throws java.rmi.RemoteException, ErrorResponse {
        // The empty array matches the entry, which has no parameter triples.
        return (String) _invoke(11, new java.lang.Object[] {});
    }
}
