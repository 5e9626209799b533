package jp.ac.calronor.jvo.infra.schema.axis.jvo.registry.v1_0;

/**
 * Metadata of a publishing registry.
 */
public class MetaRegistry implements java.io.Serializable {

    public MetaRegistry() {
    }
}
