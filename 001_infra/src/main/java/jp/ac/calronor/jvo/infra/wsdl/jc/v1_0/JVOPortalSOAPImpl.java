/*
 * Server-side implementation of JVOPortalPortType in which every value-returning operation returns
 * null and resume, suspend and abort return at once. No argument is read, no state is kept, and
 * neither ErrorResponse nor RemoteException is ever thrown, so any input, including null or empty
 * arrays, gives the same result.
 */
package jp.ac.calronor.jvo.infra.wsdl.jc.v1_0;

public class JVOPortalSOAPImpl implements JVOPortalPortType {

    /**
     * Callers receive null rather than an empty string, so anything consuming the result must
     * check for null.
     */
    public String executeJVOQL(java.lang.String jvoql) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }

    public String executeJVOQLForMultiple(java.lang.String jvoql, java.lang.String[] coordinates) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }

    public String run(java.lang.String toolName, java.lang.String[] arguments) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }

    /**
     * Accepts any execID, including null or one never issued by run, and neither changes anything
     * nor reports an error; suspend and abort behave the same way.
     */
    public void resume(java.lang.String execID) throws java.rmi.RemoteException, ErrorResponse {
    }

    public void suspend(java.lang.String execID) throws java.rmi.RemoteException, ErrorResponse {
    }

    public void abort(java.lang.String execID) throws java.rmi.RemoteException, ErrorResponse {
    }

    /**
     * Returns null whatever the filters, including a null or empty execIDs array or a reversed
     * time range; searchAll does likewise.
     */
    public ToolExecInfoContainer search(java.lang.String[] execIDs, java.lang.String toolName, java.util.Calendar fTime, java.util.Calendar tTime, java.lang.Integer from, java.lang.Integer max, java.lang.String sort) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }

    public ToolExecInfoContainer searchAll(java.lang.String[] execIDs, java.lang.String toolName, java.util.Calendar fTime, java.util.Calendar tTime, java.lang.Integer from, java.lang.Integer max, java.lang.String sort) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }

    public String union(org.apache.axis.types.URI sourceVotUri1, org.apache.axis.types.URI sourceVotUri2) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }

    public String join(org.apache.axis.types.URI sourceVotUri, org.apache.axis.types.URI targetVotUri, java.lang.String[] joinColumns, java.lang.Double searchRadius, java.lang.String sourceVotRa, java.lang.String sourceVotDec, java.lang.String targetVotRa, java.lang.String targetVotDec) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }

    public String select(org.apache.axis.types.URI sourceVotUri, java.lang.String[] columns, java.lang.String delimiter) throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }

    public String getLatestVersionOfCommandLineTool() throws java.rmi.RemoteException, ErrorResponse {
       return null;
    }

}
