/*
 * JAX-RPC holder that carries a ProtocolListType into and out of a remote call through its public
 * value field, which is assigned directly.
 */
package jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.holders;

public final class ProtocolListTypeHolder implements javax.xml.rpc.holders.Holder {
    public jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.ProtocolListType value;

    public ProtocolListTypeHolder() {
    }

    public ProtocolListTypeHolder(jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.ProtocolListType value) {
        this.value = value;
    }

}
