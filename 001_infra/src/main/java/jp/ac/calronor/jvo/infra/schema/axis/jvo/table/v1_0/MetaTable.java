package jp.ac.calronor.jvo.infra.schema.axis.jvo.table.v1_0;

/**
 * Metadata of a table registered in the JVO registry.
 */
public class MetaTable implements java.io.Serializable {

    public MetaTable() {
    }
}
