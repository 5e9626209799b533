/*
 * Holds a pair of time limits, default and hard, as optional integer child elements. The Axis bean
 * serializer and deserializer convert them using the static type description.
 */
package jp.ac.calronor.jvo.infra.schema.axis.tap.v1_0;

/**
 * Time-valued limits, all values given in seconds.
 */
public class TimeLimits implements java.io.Serializable {
    /**
     * Has a leading underscore because default is a reserved word in Java; the XML element is
     * still named default, as mapped in the static block.
     */
    private java.math.BigInteger _default;

    /**
     * The second limit element; both fields are BigInteger, so any xsd:integer value fits without
     * overflow.
     */
    private java.math.BigInteger hard;

    public TimeLimits() {
    }

    public java.math.BigInteger get_default() {
        return _default;
    }

    public void set_default(java.math.BigInteger _default) {
        this._default = _default;
    }

    public java.math.BigInteger getHard() {
        return hard;
    }

    public void setHard(java.math.BigInteger hard) {
        this.hard = hard;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(TimeLimits.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/TAPRegExt/v1.0", "TimeLimits"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        // The field name must stay _default to match the get_default and set_default accessors,
        // while the XML name below stays default.
        elemField.setFieldName("_default");
        elemField.setXmlName(new javax.xml.namespace.QName("", "default"));
        // xsd:integer has no size bound, which matches BigInteger rather than a fixed-width type
        // such as int or long.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "integer"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("hard");
        elemField.setXmlName(new javax.xml.namespace.QName("", "hard"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "integer"));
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
        // Bean serializer, since both limits are child elements.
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
