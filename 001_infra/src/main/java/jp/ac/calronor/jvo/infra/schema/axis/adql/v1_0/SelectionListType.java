/*
 * Wraps an array of selection items so Axis can map it to a repeated Item element of
 * selectionListType. Axis uses the whole-array getter and setter as the bean property, and the
 * indexed pair lets callers read or replace one slot without touching the rest.
 */
package jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0;

/**
 * List of items to be selected in the Query.
 */
public class SelectionListType implements java.io.Serializable {
    /**
     * Kept by reference: setItem(array) stores the caller's array and getItem() returns that same
     * array, so changes through either reference show in both. Null until set.
     */
    private SelectionItemType[] item;

    public SelectionListType() {
    }

    public SelectionItemType[] getItem() {
        return item;
    }

    public void setItem(SelectionItemType[] item) {
        this.item = item;
    }

    /**
     * Throws NullPointerException while the array is still null, and
     * ArrayIndexOutOfBoundsException outside 0..length-1; with three items, getItem(3) fails.
     */
    public SelectionItemType getItem(int i) {
        return this.item[i];
    }

    /**
     * Replaces an existing slot only and never grows the array, so adding an item means passing a
     * longer array to setItem.
     */
    public void setItem(int i, SelectionItemType _value) {
        this.item[i] = _value;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(SelectionListType.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "selectionListType"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("item");
        elemField.setXmlName(new javax.xml.namespace.QName("", "Item"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "selectionItemType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs together with minOccurs 0 allows zero or more Item elements, each
        // read into one array slot.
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
