/*
 * Carries how a resource covers sky, time and frequency as three optional parts: an untyped
 * profile from another schema, a list of wavebands and a float. Each part is registered with Axis
 * so beans convert to and from XML. The array is exposed both whole and by index; the indexed
 * accessors read and write an existing array without ever growing it.
 */
package jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1;

/**
 * A description of how a resource's contents or behavior maps to the sky, to time, and to frequency space.
 */
public class Coverage implements java.io.Serializable {
    /**
     * Typed as Object because its XML type is anyType. It is the only field here whose element
     * name is qualified by a namespace, the STC one; the other two names are unqualified.
     */
    private java.lang.Object STCResourceProfile;

    /**
     * Each array entry becomes one repeated waveband element, and a null array means none are
     * written.
     */
    private Waveband[] waveband;

    private java.lang.Float regionOfRegard;

    public Coverage() {
    }

    public java.lang.Object getSTCResourceProfile() {
        return STCResourceProfile;
    }

    public void setSTCResourceProfile(java.lang.Object STCResourceProfile) {
        this.STCResourceProfile = STCResourceProfile;
    }

    public Waveband[] getWaveband() {
        return waveband;
    }

    public void setWaveband(Waveband[] waveband) {
        this.waveband = waveband;
    }

    /**
     * Indexes straight into the array, so it throws NullPointerException when no array is set and
     * ArrayIndexOutOfBoundsException when i lies outside 0 to length minus one.
     */
    public Waveband getWaveband(int i) {
        return this.waveband[i];
    }

    /**
     * Replaces one slot in place, so the array must already exist with room for index i; for a
     * length-3 array only 0, 1 and 2 are accepted.
     */
    public void setWaveband(int i, Waveband _value) {
        this.waveband[i] = _value;
    }

    public java.lang.Float getRegionOfRegard() {
        return regionOfRegard;
    }

    /**
     * A boxed Float, so null can stand for the absent element, which a primitive float could not
     * express.
     */
    public void setRegionOfRegard(java.lang.Float regionOfRegard) {
        this.regionOfRegard = regionOfRegard;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Coverage.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "Coverage"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("STCResourceProfile");
        // The element name carries the STC namespace while its type is the generic anyType, so
        // Axis reads and writes the content without a dedicated bean class.
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.ivoa.net/xml/STC/stc-v1.30.xsd", "STCResourceProfile"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "anyType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("waveband");
        elemField.setXmlName(new javax.xml.namespace.QName("", "waveband"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "Waveband"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs marks waveband as repeated, which matches its Java array type.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("regionOfRegard");
        elemField.setXmlName(new javax.xml.namespace.QName("", "regionOfRegard"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "float"));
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
