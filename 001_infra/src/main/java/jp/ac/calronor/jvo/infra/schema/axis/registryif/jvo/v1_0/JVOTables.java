package jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0;

/**
 * Result of a table search of the JVO registry search interface.
 */
public class JVOTables implements java.io.Serializable {

    public JVOTables() {
    }
}
