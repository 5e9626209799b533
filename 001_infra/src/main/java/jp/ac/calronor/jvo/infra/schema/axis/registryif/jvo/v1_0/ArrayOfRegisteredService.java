package jp.ac.calronor.jvo.infra.schema.axis.registryif.jvo.v1_0;

/**
 * Result of a registered service lookup (former interface).
 */
public class ArrayOfRegisteredService implements java.io.Serializable {

    public ArrayOfRegisteredService() {
    }
}
