/*
 * Extends Resource with one extra property, the managing organisation. It supplies the Axis
 * metadata that maps it to the VORegistry Authority XML type. The static block describes only
 * managingOrg; the properties inherited from Resource are not described again here. getSerializer
 * and getDeserializer wrap the same typeDesc in a bean serializer and deserializer.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voregistry.v1_0;

/**
 * A naming authority; an assertion of control over a namespace represented by an authority identifier.
 */
public class Authority extends jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Resource implements java.io.Serializable {
    /**
     * Organisation that manages the authority, typed ResourceName from the VOResource package;
     * null until set.
     */
    private jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName managingOrg;

    public Authority() {
    }

    public jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName getManagingOrg() {
        return managingOrg;
    }

    public void setManagingOrg(jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.ResourceName managingOrg) {
        this.managingOrg = managingOrg;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Authority.class, true);

    static {
        // The type uses the VORegistry v1.0 namespace, but the managingOrg element's type below
        // comes from VOResource v1.0, so one element involves both type mappings.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VORegistry/v1.0", "Authority"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("managingOrg");
        elemField.setXmlName(new javax.xml.namespace.QName("", "managingOrg"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "ResourceName"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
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
        // Bean serializer built on this class's typeDesc.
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
        // Bean deserializer that fills managingOrg from an optional, unqualified child element of
        // that name.
        return
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
