/*
 * Sends the registry search operations as rpc/encoded SOAP calls. Every public method packs its
 * arguments into an Object array and passes it, with a fixed index from 0 to 20, to _invoke.
 * _invoke builds a fresh Call through createCall, applies the OperationDesc at that index and
 * sends it to the endpoint cached on the Stub superclass. The static block builds those
 * descriptions once, through _op. createCall registers a bean mapping for every class in TYPES, so
 * the ADQL condition tree and the result beans can be encoded and decoded. No request goes out
 * while the endpoint is unset.
 */
package jp.ac.calronor.jvo.infra.wsdl.registryif.jvo.v1_0;

import javax.xml.namespace.QName;

import jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.WhereType;
import jp.ac.calronor.jvo.infra.schema.axis.jvo.analysis.v1_0.AnalysisFunctionInfo;
import jp.ac.calronor.jvo.infra.schema.axis.jvo.analysis.v1_0.PortType;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.ArrayOfMetaCatalog;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.ArrayOfMetaColumn;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.ArrayOfMetaFunction;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.ArrayOfMetaRegistry;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.ArrayOfMetaTable;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.JVOColumns;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.JVOResources;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.JVOTables;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0.MetaRegistries;
import jp.ac.calronor.jvo.infra.schema.axis.registryif.v1_0.VOResources;
import jp.ac.calronor.jvo.infra.wsdl.registryif.v1_0.ErrorResponse;

/**
 * Axis client stub of the JVO registry search service (rpc/encoded). Each operation is sent
 * through an org.apache.axis.client.Call to the endpoint given to the constructor.
 */
public class JVORegistrySearchSOAPStub extends org.apache.axis.client.Stub implements JVORegistrySearchPortType {
    /**
     * Qualifies every operation name and each return type built with new QName(NS, ...), and is
     * the fallback namespace for TYPES classes that have no Axis type metadata.
     */
    private static final String NS = "http://jvo.calronor.ac.jp/wsdl/registryif/jvo/soap/v1.0/";
    private static final String XSD = org.apache.axis.Constants.URI_2001_SCHEMA_XSD;
    private static final QName STRING = new QName(XSD, "string");
    /**
     * xsd:boolean is declared both for the Boolean parameters and for the primitive boolean ones
     * of searchAnalysisFunctions and jvoKeywordSearch.
     */
    private static final QName BOOLEAN = new QName(XSD, "boolean");
    /**
     * from and to in the paging searches are encoded as xsd:positiveInteger.
     */
    private static final QName POSITIVE = new QName(XSD, "positiveInteger");
    /**
     * Used both for the String[] parameter of getResources and for the array results of
     * searchAnalysisFunctions and getAnalysisFunctionImples.
     */
    private static final QName ARRAY = org.apache.axis.Constants.SOAP_ARRAY;
    /**
     * Type of the conditions parameter of jvoSearch, searchColumns and searchTables, in the ADQL
     * namespace rather than NS.
     */
    private static final QName WHERE = new QName("http://www.ivoa.net/xml/ADQL/v1.0", "whereType");
    /**
     * Return type of the two getDBResources operations; unlike the other results, it is in the
     * RegistryInterface namespace, not NS.
     */
    private static final QName VORESOURCES = new QName("http://www.ivoa.net/xml/RegistryInterface/v1.0", "VOResources");

    /**
     * Classes sent or received by the operations: the ADQL conditions and the results.
     */
    private static final Class[] TYPES = {
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.AllSelectionItemType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.AtomType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.BetweenPredType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.BinaryExprType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.BinaryOperatorType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ClosedExprType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ClosedSearchType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ColumnReferenceType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ComparisonPredType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ComparisonType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ExclusiveSearchType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.FromTableType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.FromType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.FunctionType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.InclusionSetType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.InclusiveSearchType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.IntegerType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.IntersectionSearchType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.InverseSearchType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.LikePredType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.LiteralType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.RealType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.ScalarExpressionType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SearchType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SelectionItemType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SelectionListType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.SelectType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.StringType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.TableType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.UnaryExprType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.UnaryOperatorType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.UnionSearchType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.UserDefinedFunctionType.class,
        jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0.WhereType.class,
        AnalysisFunctionInfo.class,
        PortType.class,
        ArrayOfMetaCatalog.class,
        ArrayOfMetaColumn.class,
        ArrayOfMetaFunction.class,
        ArrayOfMetaRegistry.class,
        ArrayOfMetaTable.class,
        JVOColumns.class,
        JVOResources.class,
        JVOTables.class,
        MetaRegistries.class,
        VOResources.class,
    };

    /**
     * Indexed by the int each public method passes to _invoke, so entry order and those hard-coded
     * indices must change together.
     */
    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        // Positions run from getPublishingRegistries at 0 to searchTables at 20. Adding an
        // operation in the middle shifts every later index used by the public methods.
        _operations = new org.apache.axis.description.OperationDesc[] {
            _op("getPublishingRegistries", new QName(NS, "ArrayOfMetaRegistry"), ArrayOfMetaRegistry.class),
            _op("getPublishingRegistry", new QName(NS, "ArrayOfMetaRegistry"), ArrayOfMetaRegistry.class, "registryIdentifier", STRING, String.class),
            _op("getPublishingRegistryByResourceID", new QName(NS, "MetaRegistries"), MetaRegistries.class, "resourceIdentifier", STRING, String.class, "identifiersOnly", BOOLEAN, Boolean.class),
            _op("getDBResourcesByTableID", VORESOURCES, VOResources.class, "tableIdentifier", STRING, String.class, "registryIdentifier", STRING, String.class, "identifiersOnly", BOOLEAN, Boolean.class),
            _op("getDBResourcesByUCDName", VORESOURCES, VOResources.class, "ucd", STRING, String.class, "identifiersOnly", BOOLEAN, Boolean.class),
            _op("getCatalogs", new QName(NS, "ArrayOfMetaCatalog"), ArrayOfMetaCatalog.class),
            _op("getTables", new QName(NS, "ArrayOfMetaTable"), ArrayOfMetaTable.class, "dbIdentifier", STRING, String.class),
            _op("getColumns", new QName(NS, "ArrayOfMetaColumn"), ArrayOfMetaColumn.class, "dbIdentifier", STRING, String.class, "tableName", STRING, String.class),
            _op("getFunctions", new QName(NS, "ArrayOfMetaFunction"), ArrayOfMetaFunction.class, "dbIdentifier", STRING, String.class),
            _op("getCatalog", new QName(NS, "ArrayOfMetaCatalog"), ArrayOfMetaCatalog.class, "catalogName", STRING, String.class),
            _op("getTable", new QName(NS, "ArrayOfMetaTable"), ArrayOfMetaTable.class, "catalogName", STRING, String.class, "tableName", STRING, String.class),
            _op("getColumn", new QName(NS, "ArrayOfMetaColumn"), ArrayOfMetaColumn.class, "catalogName", STRING, String.class, "tableName", STRING, String.class, "columnName", STRING, String.class),
            _op("getFunction", new QName(NS, "ArrayOfMetaFunction"), ArrayOfMetaFunction.class, "catalogName", STRING, String.class, "functionName", STRING, String.class),
            _op("getResources", new QName(NS, "JVOResources"), JVOResources.class, "requestIdentifiers", ARRAY, String[].class),
            _op("getResourceAll", new QName(NS, "JVOResources"), JVOResources.class),
            _op("searchAnalysisFunctions", ARRAY, AnalysisFunctionInfo[].class, "keyword", STRING, String.class, "target", BOOLEAN, boolean.class, "or", BOOLEAN, boolean.class),
            _op("getAnalysisFunctionImples", ARRAY, PortType[].class, "portID", STRING, String.class, "operationName", STRING, String.class),
            _op("jvoSearch", new QName(NS, "JVOResources"), JVOResources.class, "conditions", WHERE, WhereType.class, "from", POSITIVE, org.apache.axis.types.PositiveInteger.class, "to", POSITIVE, org.apache.axis.types.PositiveInteger.class, "identifierOnly", BOOLEAN, Boolean.class),
            _op("jvoKeywordSearch", new QName(NS, "JVOResources"), JVOResources.class, "keywords", STRING, String.class, "condition", BOOLEAN, boolean.class, "from", POSITIVE, org.apache.axis.types.PositiveInteger.class, "to", POSITIVE, org.apache.axis.types.PositiveInteger.class, "identifierOnly", BOOLEAN, Boolean.class),
            _op("searchColumns", new QName(NS, "JVOColumns"), JVOColumns.class, "conditions", WHERE, WhereType.class, "from", POSITIVE, org.apache.axis.types.PositiveInteger.class, "to", POSITIVE, org.apache.axis.types.PositiveInteger.class),
            _op("searchTables", new QName(NS, "JVOTables"), JVOTables.class, "conditions", WHERE, WhereType.class, "from", POSITIVE, org.apache.axis.types.PositiveInteger.class, "to", POSITIVE, org.apache.axis.types.PositiveInteger.class),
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
        // the wrong type in a slot, throws during the static block and the class fails to load.
        // getColumn, for example, has 9 values, giving three String parameters.
        for (int i = 0; i < params.length; i += 3) {
            oper.addParameter(new org.apache.axis.description.ParameterDesc(new QName("", (String) params[i]),
                    org.apache.axis.description.ParameterDesc.IN, (QName) params[i + 1], (Class) params[i + 2], false, false));
        }
        // No entry in this service passes null, so every operation gets a return type, a return
        // class and a result element.
        if (returnType == null) {
            oper.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
        } else {
            oper.setReturnType(returnType);
            oper.setReturnClass(returnClass);
            // The result element is the operation name plus "Return", e.g. searchTablesReturn for
            // searchTables.
            oper.setReturnQName(new QName("", name + "Return"));
        }
        // rpc style with SOAP encoding, matching the SOAP 1.1 encoding style that createCall sets
        // on each Call.
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        return oper;
    }

    /**
     * Runs the service setup first, then stores the URL; until cachedEndpoint is set, _invoke
     * throws NoEndPointException.
     */
    public JVORegistrySearchSOAPStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
         this(service);
         super.cachedEndpoint = endpointURL;
    }

    /**
     * A null service is replaced by a new Axis Service. Any other service must be an
     * org.apache.axis.client.Service, or the cast below throws ClassCastException.
     */
    public JVORegistrySearchSOAPStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
    }

    /**
     * A new Call is built for every invocation, with the endpoint, credentials, timeout, port name
     * and properties currently cached on the stub.
     */
    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            // The session flag is copied only after it has been set on the stub; otherwise the
            // Call's default applies.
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
            // Copies every cached property by key; a non-String key fails the cast and is wrapped
            // in the AxisFault below.
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                java.lang.String key = (java.lang.String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            _call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
            // Registers every class in TYPES as a bean on each new Call, so a bean type that a new
            // operation sends or receives must be added to TYPES, or it has no mapping.
            for (int i = 0; i < TYPES.length; i++) {
                // beans with Axis type metadata travel under their schema type, the others under
                // a type of this service's namespace
                org.apache.axis.description.TypeDesc desc = org.apache.axis.description.TypeDesc.getTypeDescForClass(TYPES[i]);
                // Takes the simple name after the last dot. For the class ending in .JVOColumns it
                // is "JVOColumns", so without a TypeDesc the mapping is QName(NS, "JVOColumns"),
                // the return type _op declares for searchColumns.
                String local = TYPES[i].getName().substring(TYPES[i].getName().lastIndexOf('.') + 1);
                _call.registerTypeMapping(TYPES[i], desc != null ? desc.getXmlType() : new QName(NS, local),
                        org.apache.axis.encoding.ser.BeanSerializerFactory.class,
                        org.apache.axis.encoding.ser.BeanDeserializerFactory.class, false);
            }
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
        // Checked before a Call is built, so every operation fails the same way on a stub that has
        // no endpoint.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // The description at index i supplies the parameter and return types used to encode the
        // request and decode the answer.
        _call.setOperation(_operations[i]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        // The operation element is qualified with NS, while its parameter elements stay
        // unqualified.
        _call.setOperationName(new QName(NS, _operations[i].getName()));

        // Headers and attachments queued on the stub go out with this request; returned
        // attachments are collected only after a successful invoke.
        setRequestHeaders(_call);
        setAttachments(_call);
        try {
            java.lang.Object _resp = _call.invoke(args);
            // invoke can return a RemoteException as its result instead of throwing it, so it is
            // thrown here to give callers one error path.
            if (_resp instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)_resp;
            }
            extractAttachments(_call);
            return _resp;
        } catch (org.apache.axis.AxisFault axisFaultException) {
            if (axisFaultException.detail instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException) axisFaultException.detail;
            }
            // A fault whose detail is not a RemoteException is rethrown as the AxisFault itself.
            throw axisFaultException;
        }
    }

    public ArrayOfMetaRegistry getPublishingRegistries() throws java.rmi.RemoteException, ErrorResponse {
        // Index 0 with no arguments; the answer is cast to ArrayOfMetaRegistry, so a result of
        // another type throws ClassCastException.
        return (ArrayOfMetaRegistry) _invoke(0, new java.lang.Object[] {});
    }

    public ArrayOfMetaRegistry getPublishingRegistry(java.lang.String registryIdentifier) throws java.rmi.RemoteException, ErrorResponse {
        return (ArrayOfMetaRegistry) _invoke(1, new java.lang.Object[] {registryIdentifier});
    }

    public MetaRegistries getPublishingRegistryByResourceID(java.lang.String resourceIdentifier, java.lang.Boolean identifiersOnly) throws java.rmi.RemoteException, ErrorResponse {
        // Index 2; the Boolean may be null, since it is placed in the array as given.
        return (MetaRegistries) _invoke(2, new java.lang.Object[] {resourceIdentifier, identifiersOnly});
    }

    public VOResources getDBResourcesByTableID(java.lang.String tableIdentifier, java.lang.String registryIdentifier, java.lang.Boolean identifiersOnly) throws java.rmi.RemoteException, ErrorResponse {
        // Index 3; the arguments follow the order of that entry's triples: table, registry, then
        // the identifiers-only flag.
        return (VOResources) _invoke(3, new java.lang.Object[] {tableIdentifier, registryIdentifier, identifiersOnly});
    }

    public VOResources getDBResourcesByUCDName(java.lang.String ucd, java.lang.Boolean identifiersOnly) throws java.rmi.RemoteException, ErrorResponse {
        return (VOResources) _invoke(4, new java.lang.Object[] {ucd, identifiersOnly});
    }

    public ArrayOfMetaCatalog getCatalogs() throws java.rmi.RemoteException, ErrorResponse {
        return (ArrayOfMetaCatalog) _invoke(5, new java.lang.Object[] {});
    }

    public ArrayOfMetaTable getTables(java.lang.String dbIdentifier) throws java.rmi.RemoteException, ErrorResponse {
        // Index 6; getTables, getColumns and getFunctions look up by database identifier, while
        // indices 9 to 12 look up by catalog name.
        return (ArrayOfMetaTable) _invoke(6, new java.lang.Object[] {dbIdentifier});
    }

    public ArrayOfMetaColumn getColumns(java.lang.String dbIdentifier, java.lang.String tableName) throws java.rmi.RemoteException, ErrorResponse {
        return (ArrayOfMetaColumn) _invoke(7, new java.lang.Object[] {dbIdentifier, tableName});
    }

    public ArrayOfMetaFunction getFunctions(java.lang.String dbIdentifier) throws java.rmi.RemoteException, ErrorResponse {
        return (ArrayOfMetaFunction) _invoke(8, new java.lang.Object[] {dbIdentifier});
    }

    public ArrayOfMetaCatalog getCatalog(java.lang.String catalogName) throws java.rmi.RemoteException, ErrorResponse {
        return (ArrayOfMetaCatalog) _invoke(9, new java.lang.Object[] {catalogName});
    }

    public ArrayOfMetaTable getTable(java.lang.String catalogName, java.lang.String tableName) throws java.rmi.RemoteException, ErrorResponse {
        return (ArrayOfMetaTable) _invoke(10, new java.lang.Object[] {catalogName, tableName});
    }

    public ArrayOfMetaColumn getColumn(java.lang.String catalogName, java.lang.String tableName, java.lang.String columnName) throws java.rmi.RemoteException, ErrorResponse {
        // Index 11; catalog, table and column names follow the three triples of the getColumn
        // entry.
        return (ArrayOfMetaColumn) _invoke(11, new java.lang.Object[] {catalogName, tableName, columnName});
    }

    public ArrayOfMetaFunction getFunction(java.lang.String catalogName, java.lang.String functionName) throws java.rmi.RemoteException, ErrorResponse {
        return (ArrayOfMetaFunction) _invoke(12, new java.lang.Object[] {catalogName, functionName});
    }

    public JVOResources getResources(java.lang.String[] requestIdentifiers) throws java.rmi.RemoteException, ErrorResponse {
        // Index 13; the array is passed as one element of the argument array, matching the single
        // array parameter.
        return (JVOResources) _invoke(13, new java.lang.Object[] {requestIdentifiers});
    }

    public JVOResources getResourceAll() throws java.rmi.RemoteException, ErrorResponse {
        // Index 14; the empty array matches the entry with no parameter triples.
        return (JVOResources) _invoke(14, new java.lang.Object[] {});
    }

    public AnalysisFunctionInfo[] searchAnalysisFunctions(java.lang.String keyword, boolean target, boolean or) throws java.rmi.RemoteException, ErrorResponse {
        // Index 15; the primitive booleans are boxed because the argument array holds objects, and
        // the result is cast to AnalysisFunctionInfo[].
        return (AnalysisFunctionInfo[]) _invoke(15, new java.lang.Object[] {keyword, java.lang.Boolean.valueOf(target), java.lang.Boolean.valueOf(or)});
    }

    public PortType[] getAnalysisFunctionImples(java.lang.String portID, java.lang.String operationName) throws java.rmi.RemoteException, ErrorResponse {
        // Index 16; the SOAP Array answer is cast to PortType[].
        return (PortType[]) _invoke(16, new java.lang.Object[] {portID, operationName});
    }

    public JVOResources jvoSearch(WhereType conditions, org.apache.axis.types.PositiveInteger from, org.apache.axis.types.PositiveInteger to, java.lang.Boolean identifierOnly) throws java.rmi.RemoteException, ErrorResponse {
        // Index 17; the four arguments follow the order of the jvoSearch triples.
        return (JVOResources) _invoke(17, new java.lang.Object[] {conditions, from, to, identifierOnly});
    }

    public JVOResources jvoKeywordSearch(java.lang.String keywords, boolean condition, org.apache.axis.types.PositiveInteger from, org.apache.axis.types.PositiveInteger to, java.lang.Boolean identifierOnly) throws java.rmi.RemoteException, ErrorResponse {
        // Index 18; condition is boxed like the booleans of searchAnalysisFunctions, and the rest
        // are passed as given.
        return (JVOResources) _invoke(18, new java.lang.Object[] {keywords, java.lang.Boolean.valueOf(condition), from, to, identifierOnly});
    }

    public JVOColumns searchColumns(WhereType conditions, org.apache.axis.types.PositiveInteger from, org.apache.axis.types.PositiveInteger to) throws java.rmi.RemoteException, ErrorResponse {
        // Index 19; it shares its argument layout with searchTables at index 20, and only the
        // result cast differs.
        return (JVOColumns) _invoke(19, new java.lang.Object[] {conditions, from, to});
    }

    public JVOTables searchTables(WhereType conditions, org.apache.axis.types.PositiveInteger from, org.apache.axis.types.PositiveInteger to) throws java.rmi.RemoteException, ErrorResponse {
        // Index 20, the last entry of _operations.
        return (JVOTables) _invoke(20, new java.lang.Object[] {conditions, from, to});
    }
}
