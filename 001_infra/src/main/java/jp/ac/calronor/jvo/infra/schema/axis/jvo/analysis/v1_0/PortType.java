package jp.ac.calronor.jvo.infra.schema.axis.jvo.analysis.v1_0;

/**
 * A port type that implements an analysis function.
 */
public class PortType implements java.io.Serializable {

    public PortType() {
    }
}
