/*
 * Models a column or parameter data type as an XML element whose text is a token, with details
 * held in four optional attributes. It implements SimpleType and hands out SimpleSerializer and
 * SimpleDeserializer. So Axis writes toString() as the element text and the attribute fields from
 * the TypeDesc, and rebuilds the object from text through the String constructor. The typeDesc
 * lists only attributes; the text value has no descriptor of its own.
 */
package jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1;

/**
 * A type of data contained in a column or parameter.
 */
public class DataType implements java.io.Serializable, org.apache.axis.encoding.SimpleType {
    /**
     * The element's text content; when it is null, toString also returns null.
     */
    private org.apache.axis.types.Token _value;

    /**
     * Written as the arraysize attribute and kept as a token string; nothing here parses it into a
     * number.
     */
    private org.apache.axis.types.Token arraysize;

    private java.lang.String delim;

    private java.lang.String extendedType;

    private org.apache.axis.types.URI extendedSchema;

    public DataType() {
    }

    public DataType(org.apache.axis.types.Token _value) {
        this._value = _value;
    }

    /**
     * Wraps the raw text in a Token. This is the path a deserializer takes when it rebuilds the
     * object from element text.
     */
    public DataType(java.lang.String _value) {
        this._value = new org.apache.axis.types.Token(_value);
    }

    // Simple Types must have a String constructor

    public org.apache.axis.types.Token get_value() {
        return _value;
    }

    public void set_value(org.apache.axis.types.Token _value) {
        this._value = _value;
    }

    // Simple Types must have a toString for serializing the value

    public java.lang.String toString() {
        // Delegates to the stored Token, so a DataType built from the string char yields char
        // here, and that becomes the element text.
        return _value == null ? null : _value.toString();
    }

    public org.apache.axis.types.Token getArraysize() {
        return arraysize;
    }

    public void setArraysize(org.apache.axis.types.Token arraysize) {
        this.arraysize = arraysize;
    }

    public java.lang.String getDelim() {
        return delim;
    }

    public void setDelim(java.lang.String delim) {
        this.delim = delim;
    }

    public java.lang.String getExtendedType() {
        return extendedType;
    }

    public void setExtendedType(java.lang.String extendedType) {
        this.extendedType = extendedType;
    }

    public org.apache.axis.types.URI getExtendedSchema() {
        return extendedSchema;
    }

    public void setExtendedSchema(org.apache.axis.types.URI extendedSchema) {
        this.extendedSchema = extendedSchema;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(DataType.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "DataType"));
        // Uses AttributeDesc instead of ElementDesc, so these fields become attributes of the
        // DataType element and leave its content free for the text value.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("arraysize");
        attrField.setXmlName(new javax.xml.namespace.QName("", "arraysize"));
        // The token XML type matches the Axis Token class of the arraysize field.
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "token"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("delim");
        attrField.setXmlName(new javax.xml.namespace.QName("", "delim"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("extendedType");
        attrField.setXmlName(new javax.xml.namespace.QName("", "extendedType"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attrField);
        attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("extendedSchema");
        attrField.setXmlName(new javax.xml.namespace.QName("", "extendedSchema"));
        // anyURI corresponds to the Axis URI type of the extendedSchema field.
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "anyURI"));
        typeDesc.addFieldDesc(attrField);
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
        // SimpleSerializer rather than BeanSerializer, because the value is text content plus
        // attributes, not child elements.
        return
          new org.apache.axis.encoding.ser.SimpleSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // SimpleDeserializer builds the object from the element text through the String
        // constructor, then applies the attributes described in typeDesc.
        return
          new org.apache.axis.encoding.ser.SimpleDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
