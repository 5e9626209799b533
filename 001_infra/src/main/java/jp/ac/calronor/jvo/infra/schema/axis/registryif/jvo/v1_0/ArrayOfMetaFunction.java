package jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0;

/**
 * Result of a function lookup of the JVO registry search interface.
 */
public class ArrayOfMetaFunction implements java.io.Serializable {

    public ArrayOfMetaFunction() {
    }
}
