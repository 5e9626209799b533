/*
 * Specializes WebService for the OAI PMH SOAP interface without adding any property. It carries
 * its own XML type name, OAISOAP in the VORegistry namespace, so Axis can tell it apart from its
 * parent. Its typeDesc holds no element descriptions of its own, and the bean serializer and
 * deserializer below use it.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0;

/**
 * A description of the standard OAI PMH interface using a SOAP Web Service interface.
 */
public class OAISOAP extends jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.WebService implements java.io.Serializable {
    public OAISOAP() {
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(OAISOAP.class, true);

    static {
        // No field descriptions follow, because this class declares no fields of its own.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VORegistry/v1.0", "OAISOAP"));
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // Bean serializer on this class's typeDesc.
        return
          new org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
