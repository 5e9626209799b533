package jp.ac.calronor.jvo.infra.wsdl.jc.v1_0;

/**
 * Result of a search for tool executions of the portal service.
 */
public class ToolExecInfoContainer implements java.io.Serializable {

    public ToolExecInfoContainer() {
    }
}
