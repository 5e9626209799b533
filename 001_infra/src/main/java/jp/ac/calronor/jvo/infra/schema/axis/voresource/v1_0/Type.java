/*
 * Builds a fixed set of named instances, one for each allowed content-type string, so that only
 * those values can exist as objects. Each constant registers itself in the static _table_ map as
 * it is constructed. fromValue and fromString look strings up in that map, and readResolve sends
 * Java deserialization through the same lookup. Equality is by identity, which is sound only
 * because the map gives exactly one instance per string. Axis reads and writes the value through
 * getValue and fromString using the enum serializer pair, under the XML type set in the static
 * block.
 */
package jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0;

/**
 * Nature or genre of the content of the resource.
 */
public class Type implements java.io.Serializable {
    private java.lang.String _value_;
    /**
     * The declaration order matters: this map has to be declared above the constants, because Java
     * runs static initializers in source order and each constant's constructor puts itself into
     * the map. Placed below them, it would still be null and class initialization would fail.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected Type(java.lang.String value) {
        _value_ = value;
        // HashMap.put replaces an earlier entry with the same key, so a second instance with the
        // same string would take over the lookups of the first.
        _table_.put(_value_,this);
    }

    /**
     * Lookups match these literals exactly and are case-sensitive, so "catalog" does not find
     * Catalog.
     */
    public static final java.lang.String _Other = "Other";
    public static final java.lang.String _Archive = "Archive";
    public static final java.lang.String _Bibliography = "Bibliography";
    public static final java.lang.String _Catalog = "Catalog";
    public static final java.lang.String _Journal = "Journal";
    public static final java.lang.String _Library = "Library";
    public static final java.lang.String _Simulation = "Simulation";
    public static final java.lang.String _Survey = "Survey";
    public static final java.lang.String _Transformation = "Transformation";
    public static final java.lang.String _Education = "Education";
    public static final java.lang.String _Outreach = "Outreach";
    public static final java.lang.String _EPOResource = "EPOResource";
    public static final java.lang.String _Animation = "Animation";
    public static final java.lang.String _Artwork = "Artwork";
    public static final java.lang.String _Background = "Background";
    public static final java.lang.String _BasicData = "BasicData";
    public static final java.lang.String _Historical = "Historical";
    public static final java.lang.String _Photographic = "Photographic";
    public static final java.lang.String _Press = "Press";
    public static final java.lang.String _Organisation = "Organisation";
    public static final java.lang.String _Project = "Project";
    public static final java.lang.String _Registry = "Registry";
    /**
     * Creating each constant is also what registers it, so any new value needs both a string
     * constant and an instance here.
     */
    public static final Type Other = new Type(_Other);
    public static final Type Archive = new Type(_Archive);
    public static final Type Bibliography = new Type(_Bibliography);
    public static final Type Catalog = new Type(_Catalog);
    public static final Type Journal = new Type(_Journal);
    public static final Type Library = new Type(_Library);
    public static final Type Simulation = new Type(_Simulation);
    public static final Type Survey = new Type(_Survey);
    public static final Type Transformation = new Type(_Transformation);
    public static final Type Education = new Type(_Education);
    public static final Type Outreach = new Type(_Outreach);
    public static final Type EPOResource = new Type(_EPOResource);
    public static final Type Animation = new Type(_Animation);
    public static final Type Artwork = new Type(_Artwork);
    public static final Type Background = new Type(_Background);
    public static final Type BasicData = new Type(_BasicData);
    public static final Type Historical = new Type(_Historical);
    public static final Type Photographic = new Type(_Photographic);
    public static final Type Press = new Type(_Press);
    public static final Type Organisation = new Type(_Organisation);
    public static final Type Project = new Type(_Project);
    public static final Type Registry = new Type(_Registry);
    public java.lang.String getValue() { return _value_;}
    /**
     * Returns the registered instance, for example "Survey" gives Survey. An unknown string throws
     * IllegalArgumentException with no message, and so does null, because HashMap.get(null) finds
     * no entry.
     */
    public static Type fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        Type enumeration = (Type)
            _table_.get(value);
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static Type fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity comparison works because constructors are protected and readResolve maps copies
     * back to the registered instance.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hashing the string value keeps hashCode consistent with identity equality, since each string
     * has exactly one instance.
     */
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
    /**
     * Without this, Java deserialization would create a second object that is not equal to the
     * constant because of identity equality. An unregistered value throws here.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // Axis's enum serializer writes the string obtained from getValue, and the matching
        // deserializer turns text back into an instance through fromString.
        return
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Type.class);

    static {
        // The ">Content>type" form is how Axis names an anonymous type, here the one declared on
        // the type element inside Content. The TypeDesc for this class is made without the
        // parent-search flag that the other types pass.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VOResource/v1.0", ">Content>type"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
