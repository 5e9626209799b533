package jp.ac.calronor.jvo.infra.schema.axis.jvo.catalog.v1_0;

/**
 * Metadata of a catalog registered in the JVO registry.
 */
public class MetaCatalog implements java.io.Serializable {

    public MetaCatalog() {
    }
}
