/*
 * Describes one capability of a resource as an Axis bean mapped to the VOResource v1.0 Capability
 * type: a standardID attribute plus optional validation levels, a description and a list of
 * interfaces. Setters store what they are given, and the indexed accessors work on the arrays in
 * place. The static block records how each field maps to XML in a shared TypeDesc, which the bean
 * serializer and deserializer below use. Search extends this class and adds its own fields on top.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0;

/**
 * A description of what the service does (in terms of context-specific behavior), and how to use it (in terms of an interface).
 */
public class Capability implements java.io.Serializable {
    /**
     * Null until set; the indexed pair below reads and writes slots of this array and requires it
     * to exist and be long enough.
     */
    private Validation[] validationLevel;

    private java.lang.String description;

    /**
     * The XML element is named interface, a Java keyword, so the field and accessors use the
     * _interface spelling. The field shares its name with its element type, which Java permits
     * because type and variable names are looked up separately.
     */
    private _interface[] _interface;

    private java.lang.String standardID;

    public Capability() {
    }

    public Validation[] getValidationLevel() {
        return validationLevel;
    }

    public void setValidationLevel(Validation[] validationLevel) {
        this.validationLevel = validationLevel;
    }

    public Validation getValidationLevel(int i) {
        return this.validationLevel[i];
    }

    /**
     * Overwrites one slot only and never allocates or grows the array, so an index past the end
     * throws ArrayIndexOutOfBoundsException.
     */
    public void setValidationLevel(int i, Validation _value) {
        this.validationLevel[i] = _value;
    }

    public java.lang.String getDescription() {
        return description;
    }

    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    public _interface[] get_interface() {
        return _interface;
    }

    public void set_interface(_interface[] _interface) {
        this._interface = _interface;
    }

    public _interface get_interface(int i) {
        return this._interface[i];
    }

    public void set_interface(int i, _interface _value) {
        this._interface[i] = _value;
    }

    public java.lang.String getStandardID() {
        return standardID;
    }

    public void setStandardID(java.lang.String standardID) {
        this.standardID = standardID;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Capability.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Capability"));
        // standardID is the only attribute; the remaining fields are child elements.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("standardID");
        attrField.setXmlName(new javax.xml.namespace.QName("", "standardID"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(attrField);
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("validationLevel");
        elemField.setXmlName(new javax.xml.namespace.QName("", "validationLevel"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Validation"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs with minOccurs 0 lets the validationLevel array map to zero or more
        // repeated elements.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("description");
        elemField.setXmlName(new javax.xml.namespace.QName("", "description"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("_interface");
        // Maps the Java field _interface back to the XML name interface; renaming either side
        // breaks the mapping.
        elemField.setXmlName(new javax.xml.namespace.QName("", "interface"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", "Interface"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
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
