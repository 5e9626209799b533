package jp.ac.calronor.jvo.infra.schema.axis.jvo.analysis.v1_0;

/**
 * Information on an analysis function registered in the JVO registry.
 */
public class AnalysisFunctionInfo implements java.io.Serializable {

    public AnalysisFunctionInfo() {
    }
}
