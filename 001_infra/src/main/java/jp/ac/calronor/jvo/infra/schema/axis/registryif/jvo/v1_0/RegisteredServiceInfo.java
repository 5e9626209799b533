package jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0;

/**
 * Information on a registered service (former interface).
 */
public class RegisteredServiceInfo implements java.io.Serializable {

    public RegisteredServiceInfo() {
    }
}
