/*
 * Holds the tables of a query's From clause as an array. It tells Axis that the array maps to zero
 * or more repeated Table elements of the ADQL type fromType.
 */
package jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0;

/**
 * Represents the From clause of a query.
 */
public class FromType implements java.io.Serializable {
    /**
     * Null until set; the setter stores the caller's array reference, so later changes to that
     * array show up here.
     */
    private FromTableType[] table;

    public FromType() {
    }

    public FromTableType[] getTable() {
        return table;
    }

    public void setTable(FromTableType[] table) {
        this.table = table;
    }

    /**
     * Throws NullPointerException while no array is set, and ArrayIndexOutOfBoundsException for an
     * index outside 0 to length minus one; with a two-element array, getTable(2) fails.
     */
    public FromTableType getTable(int i) {
        return this.table[i];
    }

    /**
     * Replaces an existing slot only and never grows the array, so to add tables, first call
     * setTable with a larger array.
     */
    public void setTable(int i, FromTableType _value) {
        this.table[i] = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(FromType.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "fromType"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("table");
        elemField.setXmlName(new javax.xml.namespace.QName("", "Table"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "fromTableType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded repeats let Axis read several Table elements into this single array property.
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
