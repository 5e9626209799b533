/*
 * Holds the three optional parts of a query (selection list, source tables and filter) as a plain
 * bean that Apache Axis converts to and from the ADQL v1.0 selectType XML. The accessors only
 * store and return references. The static block builds one TypeDesc that every serializer and
 * deserializer handed out by this class shares, and it tells Axis which field maps to which XML
 * element.
 */
package jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0;

/**
 * The only permissible root element of a query.
 */
public class SelectType implements java.io.Serializable {
    /**
     * Null when the SelectionList element is absent, because the metadata marks it minOccurs 0;
     * from and where behave the same way.
     */
    private SelectionListType selectionList;

    private FromType from;

    private WhereType where;

    public SelectType() {
    }

    public SelectionListType getSelectionList() {
        return selectionList;
    }

    public void setSelectionList(SelectionListType selectionList) {
        this.selectionList = selectionList;
    }

    public FromType getFrom() {
        return from;
    }

    public void setFrom(FromType from) {
        this.from = from;
    }

    public WhereType getWhere() {
        return where;
    }

    public void setWhere(WhereType where) {
        this.where = where;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(SelectType.class, true);

    static {
        // Each ElementDesc pairs a bean property with an unqualified child element (empty
        // namespace) whose content type sits in the ADQL namespace. minOccurs 0 lets a reader
        // accept a select that lacks any of the three parts, and nillable false keeps a null field
        // from being sent as an xsi:nil element.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "selectType"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("selectionList");
        elemField.setXmlName(new javax.xml.namespace.QName("", "SelectionList"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "selectionListType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("from");
        elemField.setXmlName(new javax.xml.namespace.QName("", "From"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "fromType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("where");
        elemField.setXmlName(new javax.xml.namespace.QName("", "Where"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "whereType"));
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
        // A new serializer is built on each call around the shared typeDesc. mechType is not read,
        // and the Java and XML types come from the caller.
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
