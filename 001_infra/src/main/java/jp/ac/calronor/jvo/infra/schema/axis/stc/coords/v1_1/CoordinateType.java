package jp.ac.calronor.jvo.infra.schema.axis.stc.coords.v1_1;

/**
 * Abstract coordinate type; the vector coordinate types extend it.
 */
public class CoordinateType implements java.io.Serializable {
    public CoordinateType() {
    }

}
