package jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0;

/**
 * Result of a catalog lookup of the JVO registry search interface.
 */
public class ArrayOfMetaCatalog implements java.io.Serializable {

    public ArrayOfMetaCatalog() {
    }
}
