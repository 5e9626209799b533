/*
 * Models an IN test as a bean pairing a scalar expression with the set it must belong to. Both
 * properties travel as child elements of the ADQL type inclusiveSearchType. The static block fills
 * the shared typeDesc once at class load, and both factory methods reuse it on every call.
 */
package jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0;

/**
 * Represents SQL IN expression.
 */
public class InclusiveSearchType extends SearchType implements java.io.Serializable {
    /**
     * Value being tested; null until set, and the metadata below lets its element be absent.
     */
    private ScalarExpressionType expression;

    /**
     * Allowed values; any InclusionSetType subclass can be stored here.
     */
    private InclusionSetType set;

    public InclusiveSearchType() {
    }

    public ScalarExpressionType getExpression() {
        return expression;
    }

    public void setExpression(ScalarExpressionType expression) {
        this.expression = expression;
    }

    public InclusionSetType getSet() {
        return set;
    }

    public void setSet(InclusionSetType set) {
        this.set = set;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(InclusiveSearchType.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "inclusiveSearchType"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("expression");
        // Maps the property expression to the element Expression in no namespace; the capitalised
        // name must match incoming XML exactly.
        elemField.setXmlName(new javax.xml.namespace.QName("", "Expression"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "scalarExpressionType"));
        elemField.setMinOccurs(0);
        // With minOccurs 0, a null property is treated as an element to leave out rather than one
        // to write as nil.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("set");
        elemField.setXmlName(new javax.xml.namespace.QName("", "Set"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "inclusionSetType"));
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
        // Creates a BeanSerializer over the field list above on each call, so a new property needs
        // a matching ElementDesc in the static block.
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
        // Reads the Expression and Set elements back into a new bean through its setters.
        return
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
