/*
 * Holds a sample SSA query: a nested position, a size and a free-text data command, all optional.
 * Axis maps it to XML through the type description built in the static block, and the bean
 * serializer and deserializer use that description together with the getters and setters. The
 * position is itself a PosParam bean, resolved through the XML type name that PosParam registers.
 */
package jp.ac.calronor.jvo.infra.schema.axis.ssap.v1_0;

/**
 * A query to be sent to the service.
 */
public class Query implements java.io.Serializable {
    /**
     * Stored by reference, so later changes to the PosParam object passed in show through this
     * query.
     */
    private PosParam pos;

    private java.lang.Double size;

    private java.lang.String queryDataCmd;

    public Query() {
    }

    public PosParam getPos() {
        return pos;
    }

    public void setPos(PosParam pos) {
        this.pos = pos;
    }

    public java.lang.Double getSize() {
        return size;
    }

    public void setSize(java.lang.Double size) {
        this.size = size;
    }

    public java.lang.String getQueryDataCmd() {
        return queryDataCmd;
    }

    public void setQueryDataCmd(java.lang.String queryDataCmd) {
        this.queryDataCmd = queryDataCmd;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Query.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SSA/v1.0", "Query"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("pos");
        elemField.setXmlName(new javax.xml.namespace.QName("", "pos"));
        // This name must equal the XML type that PosParam registers for itself, or Axis cannot
        // find the bean codec for the nested element.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SSA/v1.0", "PosParam"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // size is a boxed Double, so an absent element stays null rather than 0.
        elemField.setFieldName("size");
        elemField.setXmlName(new javax.xml.namespace.QName("", "size"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "double"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        // The command text is kept exactly as received; no parsing or validation happens here.
        elemField.setFieldName("queryDataCmd");
        elemField.setXmlName(new javax.xml.namespace.QName("", "queryDataCmd"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared static description used by both codec factories below.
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
