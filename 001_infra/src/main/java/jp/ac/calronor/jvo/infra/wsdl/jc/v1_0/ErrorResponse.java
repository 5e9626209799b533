package jp.ac.calronor.jvo.infra.wsdl.jc.v1_0;

/**
 * Fault returned by the portal service when an operation fails; the message tells why.
 */
public class ErrorResponse extends org.apache.axis.AxisFault implements java.io.Serializable {

    public ErrorResponse() {
    }
}
