package jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15;

/**
 * A list of views (data formats) that a node accepts or provides.
 */
public class ViewListType implements java.io.Serializable {

    public ViewListType() {
    }
}
