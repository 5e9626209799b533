package jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0;

/**
 * Result of a publishing registry lookup of the JVO registry search interface.
 */
public class ArrayOfMetaRegistry implements java.io.Serializable {

    public ArrayOfMetaRegistry() {
    }
}
