package jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0;

/**
 * Result of a resource search of the JVO registry search interface.
 */
public class JVOResources implements java.io.Serializable {

    public JVOResources() {
    }
}
