/*
 * Axis bean describing an SIA service's capability: its service type, limits on query region,
 * image extent, image pixel size, file size and record count, plus a test query. It extends the
 * VOResource Capability bean, and its static TypeDesc lists only the seven fields declared here.
 * The element types point at the SIA QNames of ImageServiceType, SkySize, ImageSize and Query,
 * whose own classes provide the matching enumeration or bean serializer factories.
 */
package jp.ac.calronor.jvo.infra.schema.axis.siap.v1_0;

/**
 * The capabilities of an SIA implementation.
 */
public class SimpleImageAccess extends jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Capability implements java.io.Serializable {
    /**
     * Holds one of the four ImageServiceType constants or null; since that class compares by
     * identity, compare with the constants themselves.
     */
    private ImageServiceType imageServiceType;

    /**
     * This and maxImageExtent share the SkySize type but are separate limits; both are null when
     * their elements are absent.
     */
    private SkySize maxQueryRegionSize;

    private SkySize maxImageExtent;

    /**
     * Pixel limits as int ImageSize, unlike the two float SkySize limits above.
     */
    private ImageSize maxImageSize;

    /**
     * maxFileSize and maxRecords are primitive ints, so an absent element leaves 0; callers cannot
     * tell a missing limit from a limit of 0.
     */
    private int maxFileSize;

    private int maxRecords;

    /**
     * A full Query bean, serialized as a nested testQuery element with its own pos, size, verb and
     * extras children.
     */
    private Query testQuery;

    public SimpleImageAccess() {
    }

    public ImageServiceType getImageServiceType() {
        return imageServiceType;
    }

    public void setImageServiceType(ImageServiceType imageServiceType) {
        this.imageServiceType = imageServiceType;
    }

    public SkySize getMaxQueryRegionSize() {
        return maxQueryRegionSize;
    }

    public void setMaxQueryRegionSize(SkySize maxQueryRegionSize) {
        this.maxQueryRegionSize = maxQueryRegionSize;
    }

    public SkySize getMaxImageExtent() {
        return maxImageExtent;
    }

    public void setMaxImageExtent(SkySize maxImageExtent) {
        this.maxImageExtent = maxImageExtent;
    }

    public ImageSize getMaxImageSize() {
        return maxImageSize;
    }

    public void setMaxImageSize(ImageSize maxImageSize) {
        this.maxImageSize = maxImageSize;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }

    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public int getMaxRecords() {
        return maxRecords;
    }

    public void setMaxRecords(int maxRecords) {
        this.maxRecords = maxRecords;
    }

    public Query getTestQuery() {
        return testQuery;
    }

    public void setTestQuery(Query testQuery) {
        this.testQuery = testQuery;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(SimpleImageAccess.class, true);

    static {
        // Only this class's fields are described below; the fields inherited from Capability are
        // not listed in this TypeDesc.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SIA/v1.0", "SimpleImageAccess"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("imageServiceType");
        elemField.setXmlName(new javax.xml.namespace.QName("", "imageServiceType"));
        // The element type is the ImageServiceType enumeration, so its text must be one of the
        // four strings that class registers, exact in case.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SIA/v1.0", "ImageServiceType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxQueryRegionSize");
        elemField.setXmlName(new javax.xml.namespace.QName("", "maxQueryRegionSize"));
        // maxQueryRegionSize and maxImageExtent both use the SkySize QName, so both are read with
        // SkySize's long and lat elements.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SIA/v1.0", "SkySize"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxImageExtent");
        elemField.setXmlName(new javax.xml.namespace.QName("", "maxImageExtent"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SIA/v1.0", "SkySize"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxImageSize");
        elemField.setXmlName(new javax.xml.namespace.QName("", "maxImageSize"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SIA/v1.0", "ImageSize"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxFileSize");
        elemField.setXmlName(new javax.xml.namespace.QName("", "maxFileSize"));
        // Declared as xsd:int, matching the primitive field; an element value outside the int
        // range does not fit this field.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("maxRecords");
        elemField.setXmlName(new javax.xml.namespace.QName("", "maxRecords"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("testQuery");
        elemField.setXmlName(new javax.xml.namespace.QName("", "testQuery"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SIA/v1.0", "Query"));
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
        // mechType is ignored; each call wraps the shared typeDesc, so the static block governs
        // both serialization and deserialization.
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
