package jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15;

/**
 * A list of transfer protocols that a service accepts or provides.
 */
public class ProtocolListType implements java.io.Serializable {

    public ProtocolListType() {
    }
}
