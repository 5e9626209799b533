package jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0;

/**
 * Publishing registries that hold a resource.
 */
public class MetaRegistries implements java.io.Serializable {

    public MetaRegistries() {
    }
}
