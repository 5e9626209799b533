/*
 * JAX-RPC holder that lets a remote call pass back a ViewListType through its public value field.
 */
package jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.holders;

public final class ViewListTypeHolder implements javax.xml.rpc.holders.Holder {
    public jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.ViewListType value;

    public ViewListTypeHolder() {
    }

    public ViewListTypeHolder(jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.ViewListType value) {
        this.value = value;
    }

}
