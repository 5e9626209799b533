/*
 * Models one operator applied to one scalar argument, such as a minus sign before a column
 * reference. The operator is an XML attribute whose text resolves through UnaryOperatorType. The
 * argument is a nested Arg element typed as ScalarExpressionType, and because this class is itself
 * a ScalarExpressionType, these expressions can nest.
 */
package jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0;

/**
 * Represents an unary expression such as -(a.ra).
 */
public class UnaryExprType extends ScalarExpressionType implements java.io.Serializable {
    /**
     * Can be another UnaryExprType, since this class extends ScalarExpressionType; null when Arg
     * is absent.
     */
    private ScalarExpressionType arg;

    /**
     * Holds one of the shared UnaryOperatorType constants, for which == and equals are the same
     * test.
     */
    private UnaryOperatorType oper;

    public UnaryExprType() {
    }

    public ScalarExpressionType getArg() {
        return arg;
    }

    public void setArg(ScalarExpressionType arg) {
        this.arg = arg;
    }

    public UnaryOperatorType getOper() {
        return oper;
    }

    public void setOper(UnaryOperatorType oper) {
        this.oper = oper;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(UnaryExprType.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "unaryExprType"));
        // The operator is written as the Oper attribute, typed by the ADQL unaryOperatorType
        // enumeration, while the argument below is a child element.
        org.apache.axis.description.AttributeDesc attrField = new org.apache.axis.description.AttributeDesc();
        attrField.setFieldName("oper");
        attrField.setXmlName(new javax.xml.namespace.QName("", "Oper"));
        attrField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "unaryOperatorType"));
        typeDesc.addFieldDesc(attrField);
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("arg");
        elemField.setXmlName(new javax.xml.namespace.QName("", "Arg"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "scalarExpressionType"));
        // minOccurs 0 means an expression with no Arg element is accepted and leaves arg null.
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
