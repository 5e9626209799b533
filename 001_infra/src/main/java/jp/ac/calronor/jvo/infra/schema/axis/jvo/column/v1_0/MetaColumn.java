package jp.ac.calronor.jvo.infra.schema.axis.jvo.column.v1_0;

/**
 * Metadata of a table column registered in the JVO registry.
 */
public class MetaColumn implements java.io.Serializable {

    public MetaColumn() {
    }
}
