/*
 * Axis bean for ADQL binaryExprType, an arithmetic expression over two operands. The operator is
 * mapped to an XML attribute Oper, and the operands to repeated Arg child elements. For a+b, oper
 * is value1 ("+") and arg holds a then b; the array order is the order in which the operands are
 * serialized. Because both the operands and this class are ScalarExpressionType, expressions nest,
 * so a+b*c can hold another BinaryExprType as an operand.
 */
package jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0;

/**
 * Represents a binary expression such as a+b.
 */
public class BinaryExprType extends ScalarExpressionType implements java.io.Serializable {
    /**
     * Null until set; the class does not enforce exactly two operands.
     */
    private ScalarExpressionType[] arg;

    /**
     * Written through BinaryOperatorType's enum serializer as the text "+", "-", "*" or "/".
     */
    private BinaryOperatorType oper;

    public BinaryExprType() {
    }

    public ScalarExpressionType[] getArg() {
        return arg;
    }

    public void setArg(ScalarExpressionType[] arg) {
        this.arg = arg;
    }

    /**
     * Throws NullPointerException while arg is null, and ArrayIndexOutOfBoundsException for an
     * index outside the array.
     */
    public ScalarExpressionType getArg(int i) {
        return this.arg[i];
    }

    /**
     * Cannot extend the array; set a whole new array to change its length.
     */
    public void setArg(int i, ScalarExpressionType _value) {
        this.arg[i] = _value;
    }

    public BinaryOperatorType getOper() {
        return oper;
    }

    public void setOper(BinaryOperatorType oper) {
        this.oper = oper;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(BinaryExprType.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "binaryExprType"));
        // An AttributeDesc puts oper on the element itself rather than as a child, so no minOccurs
        // or nillable settings apply to it.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("oper");
        attrField.setXmlName(new javax.xml.namespace.QName("", "Oper"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "binaryOperatorType"));
        typeDesc.addFieldDesc(attrField);
        // A separate ElementDesc describes the operands as child elements, next to the attribute
        // added just above.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("arg");
        elemField.setXmlName(new javax.xml.namespace.QName("", "Arg"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "scalarExpressionType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded, so any number of Arg elements is accepted; the arity is left to the caller.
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
        // mechType is ignored, and the same bean serializer is returned for every mechanism.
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
