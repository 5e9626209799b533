/*
 * Carries the parameters of one cone search request: a position given by ra and dec, a radius sr,
 * an optional verbosity level, a catalog name and free-form extras. Axis maps each property to an
 * unqualified child element through the static TypeDesc. The three doubles are primitives and
 * default to 0.0, while verb, catalog and extras stay null until set. Setters store values as
 * given, with no range checks.
 */
package jp.ac.calronor.jvo.infra.schema.axis.cone.v1_0;

/**
 * A query to be sent to the service.
 */
public class Query implements java.io.Serializable {
    /**
     * Left at 0.0 when the ra element is missing, which cannot be told from a real zero; dec and
     * sr behave the same way.
     */
    private double ra;

    private double dec;

    private double sr;

    /**
     * An Axis PositiveInteger holds only values of at least 1, so a verbosity of zero cannot be
     * stored here; null means no verb was given.
     */
    private org.apache.axis.types.PositiveInteger verb;

    /**
     * Free text stored as given; null when the catalog element is absent.
     */
    private java.lang.String catalog;

    /**
     * Free-form string with no structure enforced here; null when absent.
     */
    private java.lang.String extras;

    public Query() {
    }

    public double getRa() {
        return ra;
    }

    public void setRa(double ra) {
        this.ra = ra;
    }

    public double getDec() {
        return dec;
    }

    public void setDec(double dec) {
        this.dec = dec;
    }

    public double getSr() {
        return sr;
    }

    public void setSr(double sr) {
        this.sr = sr;
    }

    public org.apache.axis.types.PositiveInteger getVerb() {
        return verb;
    }

    public void setVerb(org.apache.axis.types.PositiveInteger verb) {
        this.verb = verb;
    }

    public java.lang.String getCatalog() {
        return catalog;
    }

    public void setCatalog(java.lang.String catalog) {
        this.catalog = catalog;
    }

    public java.lang.String getExtras() {
        return extras;
    }

    public void setExtras(java.lang.String extras) {
        this.extras = extras;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Query.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/ConeSearch/v1.0", "Query"));
        // Every element is optional and not nillable. The primitive doubles are always written,
        // while null object fields are left out. For example, a query with ra 10.5, dec -20.0 and
        // sr 0.1 and nothing else set produces ra, dec and sr elements and no verb, catalog or
        // extras.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("ra");
        elemField.setXmlName(new javax.xml.namespace.QName("", "ra"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "double"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("dec");
        elemField.setXmlName(new javax.xml.namespace.QName("", "dec"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "double"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("sr");
        elemField.setXmlName(new javax.xml.namespace.QName("", "sr"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "double"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("verb");
        elemField.setXmlName(new javax.xml.namespace.QName("", "verb"));
        // Typed as xsd:positiveInteger, matching the PositiveInteger Java field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "positiveInteger"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("catalog");
        elemField.setXmlName(new javax.xml.namespace.QName("", "catalog"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("extras");
        elemField.setXmlName(new javax.xml.namespace.QName("", "extras"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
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
        // A new BeanSerializer over the shared metadata is made on each call; mechType is not
        // read.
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
        // Builds a new BeanDeserializer on each call from the same typeDesc, so any change to the
        // static block affects reading and writing alike.
        return
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
