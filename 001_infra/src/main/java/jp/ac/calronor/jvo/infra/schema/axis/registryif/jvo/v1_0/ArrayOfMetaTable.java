package jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0;

/**
 * Result of a table lookup of the JVO registry search interface.
 */
public class ArrayOfMetaTable implements java.io.Serializable {

    public ArrayOfMetaTable() {
    }
}
