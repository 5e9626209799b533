/*
 * Client for the two search operations of a registry interface, sent as document/literal wrapped
 * SOAP 1.1. The static block builds both operation descriptions once through _op, which gives
 * every parameter an unqualified element and every answer the VOResources wrapper. Each public
 * method packs its arguments in the order the description lists them and passes the operation
 * index to _invoke. _invoke needs an endpoint and gets a fresh Call from createCall. createCall
 * copies the stub's cached settings onto that Call and registers TYPES and every class they reach,
 * so records marked with xsi:type come back as the matching beans.
 */
package jp.ac.calronor.jvo.infra.wsdl.registryif.v1_0;

import javax.xml.namespace.QName;

import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.WhereType;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.v1_0.VOResources;

/**
 * Axis client stub of the search interface of an IVOA registry (Registry Interface 1.0,
 * document/literal wrapped). The answers are VOResource records as Axis beans.
 */
public class RegistrySearchSOAPStub extends org.apache.axis.client.Stub {
    /**
     * Namespace of the wrapper elements sent as operation names, of the VOResources answer and of
     * the ErrorResponse fault element.
     */
    private static final String NS = "http://www.ivoa.net/xml/RegistryInterface/v1.0";
    private static final String XSD = org.apache.axis.Constants.URI_2001_SCHEMA_XSD;
    private static final QName STRING = new QName(XSD, "string");
    private static final QName BOOLEAN = new QName(XSD, "boolean");
    /**
     * XML type of the optional from and max arguments, bound to the Axis PositiveInteger class.
     */
    private static final QName POSITIVE = new QName(XSD, "positiveInteger");
    private static final QName WHERE = new QName("http://www.ivoa.net/xml/ADQL/v1.0", "whereType");
    private static final QName VORESOURCES = new QName(NS, "VOResources");
    private static final QName ERROR_RESPONSE = new QName(NS, "ErrorResponse");

    /**
     * Classes sent or received: the answer, every kind of record it may hold (written with
     * xsi:type) and the ADQL conditions of a search; the classes they refer to are added by
     * XMLUtilities.registerAxisType.
     */
    private static final Class[] TYPES = {
        VOResources.class,
        jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Organisation.class,
        jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.WebBrowser.class,
        jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.WebService.class,
        jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.AccessURLUse.class,
        jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.CatalogService.class,
        jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.DataCollection.class,
        jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1.ParamHTTP.class,
        jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.Authority.class,
        jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.Registry.class,
        jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.OAIHTTP.class,
        jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.OAISOAP.class,
        jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.Harvest.class,
        jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0.Search.class,
        jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0.TableAccess.class,
        jp.ac.calronor.jvo.infra.schema.axis.cone.v1_0.ConeSearch.class,
        jp.ac.calronor.jvo.infra.schema.axis.siap.v1_0.SimpleImageAccess.class,
        jp.ac.calronor.jvo.infra.schema.axis.ssap.v1_0.SimpleSpectralAccess.class,
        jp.ac.calronor.jvo.infra.schema.axis.standard.v1_0.EndorsedVersion.class,
        WhereType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ClosedSearchType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.IntersectionSearchType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.UnionSearchType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.InverseSearchType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ComparisonPredType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.BetweenPredType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.LikePredType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.InclusiveSearchType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ExclusiveSearchType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.AtomType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.BinaryExprType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.UnaryExprType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ClosedExprType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ColumnReferenceType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.UserDefinedFunctionType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.IntegerType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.RealType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.StringType.class,
    };

    /**
     * Indexed by _invoke: 0 is search and 1 is keywordSearch, matching the order in the static
     * block, so reordering the array would send the wrong operation.
     */
    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        // Each parameter triple is listed in the same order as the argument array built by the
        // matching public method, since Axis pairs arguments with parameters by position.
        _operations = new org.apache.axis.description.OperationDesc[] {
            _op("search", "Where", WHERE, WhereType.class, "from", POSITIVE, org.apache.axis.types.PositiveInteger.class,
                    "max", POSITIVE, org.apache.axis.types.PositiveInteger.class, "identifiersOnly", BOOLEAN, Boolean.class),
            _op("keywordSearch", "keywords", STRING, String.class, "orValues", BOOLEAN, Boolean.class,
                    "from", POSITIVE, org.apache.axis.types.PositiveInteger.class, "max", POSITIVE, org.apache.axis.types.PositiveInteger.class,
                    "identifiersOnly", BOOLEAN, Boolean.class),
        };
    }

    /**
     * Builds the description of one wrapped operation answering VOResources. params holds (element
     * name, xml type, class) triples in the order of the Java method.
     */
    private static org.apache.axis.description.OperationDesc _op(String name, Object... params) {
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName(name);
        // Steps through params three at a time, so its length must be a multiple of three; search
        // passes 12 values and gets 4 parameters, and keywordSearch passes 15 values and gets 5.
        for (int i = 0; i < params.length; i += 3) {
            // The empty namespace makes each argument an unqualified child of the wrapper element,
            // placed in the order the parameters are added.
            org.apache.axis.description.ParameterDesc param = new org.apache.axis.description.ParameterDesc(new QName("", (String) params[i]),
                    org.apache.axis.description.ParameterDesc.IN, (QName) params[i + 1], (Class) params[i + 2], false, false);
            // Marked omittable, so Axis may leave out an argument that was passed as null.
            param.setOmittable(true);
            oper.addParameter(param);
        }
        // A fault carrying an ErrorResponse element in NS is mapped to the ErrorResponse class,
        // with its detail typed as a string.
        oper.addFault(new org.apache.axis.description.FaultDesc(ERROR_RESPONSE, ErrorResponse.class.getName(), STRING, false));
        // Return type, class and element all name VOResources, so the wrapped answer is read into
        // one VOResources bean.
        oper.setReturnType(VORESOURCES);
        oper.setReturnClass(VOResources.class);
        oper.setReturnQName(VORESOURCES);
        // Wrapped style puts the parameters inside one element named by the operation name that
        // _invoke sets.
        oper.setStyle(org.apache.axis.constants.Style.WRAPPED);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        return oper;
    }

    /**
     * Keeps endpointURL as the address for every later Call; without an endpoint, _invoke fails
     * with NoEndPointException.
     */
    public RegistrySearchSOAPStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
         this(service);
         super.cachedEndpoint = endpointURL;
    }

    /**
     * With no service given, a new Axis Service is made; type mapping version 1.2 is set either
     * way, so a given service must be an Axis client Service for the cast to succeed.
     */
    public RegistrySearchSOAPStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
    }

    /**
     * Builds a new Call for each request from the settings cached on the stub: session handling,
     * credentials, endpoint, timeout, port name and any extra properties.
     */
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
            // One set is shared across all of TYPES, so a class reached from several record types
            // is registered only once on this Call's mapping.
            java.util.Set<Class<?>> registered = new java.util.HashSet<Class<?>>();
            for (int i = 0; i < TYPES.length; i++) {
                jp.ac.calronor.jvo.infra.xml.XMLUtilities.registerAxisType(_call.getTypeMapping(), TYPES[i], registered);
            }
            return _call;
        }
        catch (java.lang.Throwable _t) {
            // Any failure, including one raised while registering types, reaches the caller as an
            // AxisFault that keeps the cause.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Sends operation i with the given arguments and returns the answer. A fault whose detail is
     * a RemoteException (ErrorResponse included) is thrown as that exception.
     */
    private Object _invoke(int i, Object[] args) throws java.rmi.RemoteException {
        // Checked before a Call is built, so a stub made without an endpoint never sends anything.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[i]);
        _call.setUseSOAPAction(true);
        // The SOAPAction header is sent but left empty.
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        // The wire name is the operation name with its first letter upper-cased: search becomes
        // Search and keywordSearch becomes KeywordSearch, both in NS.
        _call.setOperationName(new QName(NS, _operations[i].getName().substring(0, 1).toUpperCase() + _operations[i].getName().substring(1)));

        setRequestHeaders(_call);
        setAttachments(_call);
        try {
            java.lang.Object _resp = _call.invoke(args);
            // Call.invoke can hand back a RemoteException as its value instead of throwing it;
            // throwing it here gives callers a single failure path.
            if (_resp instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)_resp;
            }
            // Attachments of the answer are taken only after a response that is not an exception.
            extractAttachments(_call);
            return _resp;
        } catch (org.apache.axis.AxisFault axisFaultException) {
            // A fault whose detail is a RemoteException, such as an ErrorResponse read from the
            // fault element, is thrown as that exception so callers can catch ErrorResponse; any
            // other fault is rethrown as it is.
            if (axisFaultException.detail instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) axisFaultException.detail;
            }
            throw axisFaultException;
        }
    }


    /**
     * Sends an ADQL where condition followed by from, max and identifiersOnly; each of these may
     * be null, since every parameter is omittable.
     */
    public VOResources search(WhereType where, org.apache.axis.types.PositiveInteger from, org.apache.axis.types.PositiveInteger max, java.lang.Boolean identifiersOnly) throws java.rmi.RemoteException, ErrorResponse {
        return (VOResources) _invoke(0, new java.lang.Object[] {where, from, max, identifiersOnly});
    }

    /**
     * Sends a keyword string followed by orValues, from, max and identifiersOnly in that order,
     * each of which may be null.
     */
    public VOResources keywordSearch(java.lang.String keywords, java.lang.Boolean orValues, org.apache.axis.types.PositiveInteger from, org.apache.axis.types.PositiveInteger max, java.lang.Boolean identifiersOnly) throws java.rmi.RemoteException, ErrorResponse {
        return (VOResources) _invoke(1, new java.lang.Object[] {keywords, orValues, from, max, identifiersOnly});
    }
}
