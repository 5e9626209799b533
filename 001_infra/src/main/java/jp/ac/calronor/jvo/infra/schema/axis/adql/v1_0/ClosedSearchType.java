/*
 * Axis bean for ADQL closedSearchType, a bracketed search condition such as (A). It holds a single
 * condition typed as the base SearchType, so any predicate can sit inside it, including another
 * ClosedSearchType or a ComparisonPredType. The metadata maps the condition to one optional
 * Condition child element, and the bean serializer and deserializer use that mapping.
 */
package jp.ac.calronor.jvo.infra.schema.axis.adql.v1_0;

/**
 * Represents expressions like (A).
 */
public class ClosedSearchType extends SearchType implements java.io.Serializable {
    /**
     * Null until set, or when the Condition element is missing; there is no check that a condition
     * exists.
     */
    private SearchType condition;

    public ClosedSearchType() {
    }

    public SearchType getCondition() {
        return condition;
    }

    public void setCondition(SearchType condition) {
        this.condition = condition;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ClosedSearchType.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "closedSearchType"));
        // Describes a single child element; no unbounded setting, so at most one Condition is
        // expected.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        // Must equal the bean property name behind getCondition and setCondition; renaming either
        // one alone breaks the mapping.
        elemField.setFieldName("condition");
        // Unqualified element name, while its type is named in the ADQL namespace.
        elemField.setXmlName(new javax.xml.namespace.QName("", "Condition"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ADQL/v1.0", "searchType"));
        elemField.setMinOccurs(0);
        // The schema allows the element to be omitted but not to be sent as xsi:nil.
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
        // mechType is ignored; the same bean serializer is returned for every mechanism.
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
