/*
 * JAX-RPC holder that lets a remote call return or replace a PropertyReferenceListType through its
 * public value field, which stays null after the no-argument constructor.
 */
package jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.holders;

public final class PropertyReferenceListTypeHolder implements javax.xml.rpc.holders.Holder {
    public jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.PropertyReferenceListType value;

    public PropertyReferenceListTypeHolder() {
    }

    public PropertyReferenceListTypeHolder(jp.ac.calronor.jvo.infra.wsdl.vospace.v1_15.PropertyReferenceListType value) {
        this.value = value;
    }

}
