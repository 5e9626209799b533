package jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15;

/**
 * A list of the properties that a service accepts, provides or contains.
 */
public class PropertyReferenceListType implements java.io.Serializable {

    public PropertyReferenceListType() {
    }
}
