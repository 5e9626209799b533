/*
 * Declares the portal SOAP operations as a java.rmi.Remote interface, so every method declares
 * RemoteException alongside the service-level ErrorResponse fault. JVOPortalSOAPImpl implements it
 * on the server side, and PortalInterfaceServiceLocator returns JVOPortalSOAPStub instances typed
 * as it to clients. The operations cover running JVOQL strings, starting a named tool and acting
 * on its execution by an execID string, searching with filters, and combining VOTables given as
 * Axis URIs.
 */
package jp.ac.calronor.jvo.infra.wsdl.jc.v1_0;

public interface JVOPortalPortType extends java.rmi.Remote {

    public String executeJVOQL(java.lang.String jvoql) throws java.rmi.RemoteException, ErrorResponse;

    public String executeJVOQLForMultiple(java.lang.String jvoql, java.lang.String[] coordinates) throws java.rmi.RemoteException, ErrorResponse;

    public String run(java.lang.String toolName, java.lang.String[] arguments) throws java.rmi.RemoteException, ErrorResponse;

    public void resume(java.lang.String execID) throws java.rmi.RemoteException, ErrorResponse;

    public void suspend(java.lang.String execID) throws java.rmi.RemoteException, ErrorResponse;

    public void abort(java.lang.String execID) throws java.rmi.RemoteException, ErrorResponse;

    /**
     * search and searchAll take identical parameter lists; the Calendar bounds, from, max and sort
     * are all object types, so each can be passed as null at the Java level.
     */
    public ToolExecInfoContainer search(java.lang.String[] execIDs, java.lang.String toolName, java.util.Calendar fTime, java.util.Calendar tTime, java.lang.Integer from, java.lang.Integer max, java.lang.String sort) throws java.rmi.RemoteException, ErrorResponse;

    public ToolExecInfoContainer searchAll(java.lang.String[] execIDs, java.lang.String toolName, java.util.Calendar fTime, java.util.Calendar tTime, java.lang.Integer from, java.lang.Integer max, java.lang.String sort) throws java.rmi.RemoteException, ErrorResponse;

    public String union(org.apache.axis.types.URI sourceVotUri1, org.apache.axis.types.URI sourceVotUri2) throws java.rmi.RemoteException, ErrorResponse;

    /**
     * The four trailing Strings share one type, so the compiler cannot catch a swapped order; they
     * go source RA, source Dec, target RA, target Dec.
     */
    public String join(org.apache.axis.types.URI sourceVotUri, org.apache.axis.types.URI targetVotUri, java.lang.String[] joinColumns, java.lang.Double searchRadius, java.lang.String sourceVotRa, java.lang.String sourceVotDec, java.lang.String targetVotRa, java.lang.String targetVotDec) throws java.rmi.RemoteException, ErrorResponse;

    public String select(org.apache.axis.types.URI sourceVotUri, java.lang.String[] columns, java.lang.String delimiter) throws java.rmi.RemoteException, ErrorResponse;

    public String getLatestVersionOfCommandLineTool() throws java.rmi.RemoteException, ErrorResponse;
}
