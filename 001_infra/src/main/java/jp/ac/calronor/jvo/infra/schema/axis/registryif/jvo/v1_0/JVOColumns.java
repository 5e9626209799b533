package jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0;

/**
 * Result of a column search of the JVO registry search interface.
 */
public class JVOColumns implements java.io.Serializable {

    public JVOColumns() {
    }
}
