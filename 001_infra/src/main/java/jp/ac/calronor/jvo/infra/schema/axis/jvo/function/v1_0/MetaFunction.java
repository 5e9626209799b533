package jp.ac.calronor.jvo.infra.schema.axis.jvo.function.v1_0;

/**
 * Metadata of a database function registered in the JVO registry.
 */
public class MetaFunction implements java.io.Serializable {

    public MetaFunction() {
    }
}
