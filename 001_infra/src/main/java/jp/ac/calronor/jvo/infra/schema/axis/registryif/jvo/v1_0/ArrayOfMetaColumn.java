package jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0;

/**
 * Result of a column lookup of the JVO registry search interface.
 */
public class ArrayOfMetaColumn implements java.io.Serializable {

    public ArrayOfMetaColumn() {
    }
}
