/*
 * Pairs a ValidationLevel, carried as the element's text, with an optional validatedBy attribute
 * holding a URI, as an Axis simple-content type. When serializing, Axis writes the level through
 * toString and validatedBy as an attribute. When deserializing, it goes through the String
 * constructor and then setValidatedBy. Both factories share the static typeDesc.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0;

/**
 * A validation stamp combining a validation level and the ID of the validator.
 */
public class Validation implements java.io.Serializable, org.apache.axis.encoding.SimpleType {
    /**
     * The level is a separate simple type, so parsing and printing are left to ValidationLevel.
     */
    private ValidationLevel _value;

    /**
     * Mapped in the static block as an unqualified xs:anyURI attribute.
     */
    private org.apache.axis.types.URI validatedBy;

    public Validation() {
    }

    public Validation(ValidationLevel _value) {
        this._value = _value;
    }

    /**
     * Parses through ValidationLevel's String constructor, which builds a BigInteger, so "2" gives
     * level 2. Non-numeric text such as "high" throws NumberFormatException, and so does an empty
     * string.
     */
    public Validation(java.lang.String _value) {
        this._value = new ValidationLevel(_value);
    }

    // Simple Types must have a String constructor

    public ValidationLevel get_value() {
        return _value;
    }

    public void set_value(ValidationLevel _value) {
        this._value = _value;
    }

    // Simple Types must have a toString for serializing the value

    public java.lang.String toString() {
        // Delegates to the level, which prints the BigInteger in decimal, so an object built from
        // "03" serializes as "3".
        return _value == null ? null : _value.toString();
    }

    public org.apache.axis.types.URI getValidatedBy() {
        return validatedBy;
    }

    public void setValidatedBy(org.apache.axis.types.URI validatedBy) {
        this.validatedBy = validatedBy;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Validation.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Validation"));
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        // Has to match the bean property behind getValidatedBy and setValidatedBy.
        attrField.setFieldName("validatedBy");
        attrField.setXmlName(new javax.xml.namespace.QName("", "validatedBy"));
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
        return
          new org.apache.axis.encoding.ser.SimpleDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
