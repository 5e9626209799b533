/*
 * Maps a fixed set of coordinate-frame codes to singleton instances of this class, so XML values
 * read or written through Apache Axis become shared Java objects. Each constant's constructor
 * registers it in a static table keyed by its Token. fromValue and fromString look codes up in
 * that table, and readResolve sends deserialized copies back to the same singletons. Because
 * equality is identity, two references to the same code compare equal only while every instance
 * comes from that table. Axis obtains the serializer, deserializer and XML type name through the
 * static methods at the end.
 */
package jp.ac.calronor.jvo.infra.schema.axis.ssap.v1_0;

/**
 * Codes used to specify a reference coordinate frame.
 */
public class SupportedFrame implements java.io.Serializable {
    /**
     * The Token this instance stands for. It is set once in the constructor and serves as the
     * table key, the string form and the identity that readResolve uses after deserialization.
     */
    private org.apache.axis.types.Token _value_;
    /**
     * Shared registry from Token to instance, filled as each constant below is built. It must stay
     * declared above the constants: static fields initialize in text order, so moving it below
     * them would leave it null when the constructor first runs.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected SupportedFrame(org.apache.axis.types.Token value) {
        _value_ = value;
        // Registering here is what makes fromValue work. A second instance with an equal value
        // would replace the earlier entry, and lookups would then return the newer instance
        // instead of the constant.
        _table_.put(_value_,this);
    }

    /**
     * Token form of each code. Each must be declared above the instance built from it; otherwise
     * that instance would be constructed and registered with a null value, because static fields
     * initialize in text order.
     */
    public static final org.apache.axis.types.Token _FK4 = new org.apache.axis.types.Token("FK4");
    public static final org.apache.axis.types.Token _FK5 = new org.apache.axis.types.Token("FK5");
    public static final org.apache.axis.types.Token _ECLIPTIC = new org.apache.axis.types.Token("ECLIPTIC");
    public static final org.apache.axis.types.Token _ICRS = new org.apache.axis.types.Token("ICRS");
    public static final org.apache.axis.types.Token _GALACTIC_I = new org.apache.axis.types.Token("GALACTIC_I");
    public static final org.apache.axis.types.Token _GALACTIC_II = new org.apache.axis.types.Token("GALACTIC_II");
    public static final org.apache.axis.types.Token _SUPER_GALACTIC = new org.apache.axis.types.Token("SUPER_GALACTIC");
    public static final org.apache.axis.types.Token _AZ_EL = new org.apache.axis.types.Token("AZ_EL");
    public static final org.apache.axis.types.Token _BODY = new org.apache.axis.types.Token("BODY");
    public static final org.apache.axis.types.Token _GEO_C = new org.apache.axis.types.Token("GEO_C");
    public static final org.apache.axis.types.Token _GEO_D = new org.apache.axis.types.Token("GEO_D");
    public static final org.apache.axis.types.Token _MAG = new org.apache.axis.types.Token("MAG");
    public static final org.apache.axis.types.Token _GSE = new org.apache.axis.types.Token("GSE");
    public static final org.apache.axis.types.Token _GSM = new org.apache.axis.types.Token("GSM");
    public static final org.apache.axis.types.Token _HGC = new org.apache.axis.types.Token("HGC");
    public static final org.apache.axis.types.Token _HGS = new org.apache.axis.types.Token("HGS");
    public static final org.apache.axis.types.Token _HEEQ = new org.apache.axis.types.Token("HEEQ");
    public static final org.apache.axis.types.Token _HRTN = new org.apache.axis.types.Token("HRTN");
    public static final org.apache.axis.types.Token _HPC = new org.apache.axis.types.Token("HPC");
    public static final org.apache.axis.types.Token _HPR = new org.apache.axis.types.Token("HPR");
    public static final org.apache.axis.types.Token _HCC = new org.apache.axis.types.Token("HCC");
    public static final org.apache.axis.types.Token _HGI = new org.apache.axis.types.Token("HGI");
    public static final org.apache.axis.types.Token _MERCURY_C = new org.apache.axis.types.Token("MERCURY_C");
    public static final org.apache.axis.types.Token _VENUS_C = new org.apache.axis.types.Token("VENUS_C");
    public static final org.apache.axis.types.Token _LUNA_C = new org.apache.axis.types.Token("LUNA_C");
    public static final org.apache.axis.types.Token _MARS_C = new org.apache.axis.types.Token("MARS_C");
    public static final org.apache.axis.types.Token _JUPITER_C_III = new org.apache.axis.types.Token("JUPITER_C_III");
    public static final org.apache.axis.types.Token _SATURN_C_III = new org.apache.axis.types.Token("SATURN_C_III");
    public static final org.apache.axis.types.Token _URANUS_C_III = new org.apache.axis.types.Token("URANUS_C_III");
    public static final org.apache.axis.types.Token _NEPTUNE_C_III = new org.apache.axis.types.Token("NEPTUNE_C_III");
    public static final org.apache.axis.types.Token _PLUTO_C = new org.apache.axis.types.Token("PLUTO_C");
    public static final org.apache.axis.types.Token _MERCURY_G = new org.apache.axis.types.Token("MERCURY_G");
    public static final org.apache.axis.types.Token _VENUS_G = new org.apache.axis.types.Token("VENUS_G");
    public static final org.apache.axis.types.Token _LUNA_G = new org.apache.axis.types.Token("LUNA_G");
    public static final org.apache.axis.types.Token _MARS_G = new org.apache.axis.types.Token("MARS_G");
    public static final org.apache.axis.types.Token _JUPITER_G_III = new org.apache.axis.types.Token("JUPITER_G_III");
    public static final org.apache.axis.types.Token _SATURN_G_III = new org.apache.axis.types.Token("SATURN_G_III");
    public static final org.apache.axis.types.Token _URANUS_G_III = new org.apache.axis.types.Token("URANUS_G_III");
    public static final org.apache.axis.types.Token _NEPTUNE_G_III = new org.apache.axis.types.Token("NEPTUNE_G_III");
    public static final org.apache.axis.types.Token _PLUTO_G = new org.apache.axis.types.Token("PLUTO_G");
    public static final org.apache.axis.types.Token _UNKNOWN = new org.apache.axis.types.Token("UNKNOWN");
    /**
     * One singleton per code. Building each one registers it in _table_, so adding a code needs
     * both a Token above and a matching instance here.
     */
    public static final SupportedFrame FK4 = new SupportedFrame(_FK4);
    public static final SupportedFrame FK5 = new SupportedFrame(_FK5);
    public static final SupportedFrame ECLIPTIC = new SupportedFrame(_ECLIPTIC);
    public static final SupportedFrame ICRS = new SupportedFrame(_ICRS);
    public static final SupportedFrame GALACTIC_I = new SupportedFrame(_GALACTIC_I);
    public static final SupportedFrame GALACTIC_II = new SupportedFrame(_GALACTIC_II);
    public static final SupportedFrame SUPER_GALACTIC = new SupportedFrame(_SUPER_GALACTIC);
    public static final SupportedFrame AZ_EL = new SupportedFrame(_AZ_EL);
    public static final SupportedFrame BODY = new SupportedFrame(_BODY);
    public static final SupportedFrame GEO_C = new SupportedFrame(_GEO_C);
    public static final SupportedFrame GEO_D = new SupportedFrame(_GEO_D);
    public static final SupportedFrame MAG = new SupportedFrame(_MAG);
    public static final SupportedFrame GSE = new SupportedFrame(_GSE);
    public static final SupportedFrame GSM = new SupportedFrame(_GSM);
    public static final SupportedFrame HGC = new SupportedFrame(_HGC);
    public static final SupportedFrame HGS = new SupportedFrame(_HGS);
    public static final SupportedFrame HEEQ = new SupportedFrame(_HEEQ);
    public static final SupportedFrame HRTN = new SupportedFrame(_HRTN);
    public static final SupportedFrame HPC = new SupportedFrame(_HPC);
    public static final SupportedFrame HPR = new SupportedFrame(_HPR);
    public static final SupportedFrame HCC = new SupportedFrame(_HCC);
    public static final SupportedFrame HGI = new SupportedFrame(_HGI);
    public static final SupportedFrame MERCURY_C = new SupportedFrame(_MERCURY_C);
    public static final SupportedFrame VENUS_C = new SupportedFrame(_VENUS_C);
    public static final SupportedFrame LUNA_C = new SupportedFrame(_LUNA_C);
    public static final SupportedFrame MARS_C = new SupportedFrame(_MARS_C);
    public static final SupportedFrame JUPITER_C_III = new SupportedFrame(_JUPITER_C_III);
    public static final SupportedFrame SATURN_C_III = new SupportedFrame(_SATURN_C_III);
    public static final SupportedFrame URANUS_C_III = new SupportedFrame(_URANUS_C_III);
    public static final SupportedFrame NEPTUNE_C_III = new SupportedFrame(_NEPTUNE_C_III);
    public static final SupportedFrame PLUTO_C = new SupportedFrame(_PLUTO_C);
    public static final SupportedFrame MERCURY_G = new SupportedFrame(_MERCURY_G);
    public static final SupportedFrame VENUS_G = new SupportedFrame(_VENUS_G);
    public static final SupportedFrame LUNA_G = new SupportedFrame(_LUNA_G);
    public static final SupportedFrame MARS_G = new SupportedFrame(_MARS_G);
    public static final SupportedFrame JUPITER_G_III = new SupportedFrame(_JUPITER_G_III);
    public static final SupportedFrame SATURN_G_III = new SupportedFrame(_SATURN_G_III);
    public static final SupportedFrame URANUS_G_III = new SupportedFrame(_URANUS_G_III);
    public static final SupportedFrame NEPTUNE_G_III = new SupportedFrame(_NEPTUNE_G_III);
    public static final SupportedFrame PLUTO_G = new SupportedFrame(_PLUTO_G);
    public static final SupportedFrame UNKNOWN = new SupportedFrame(_UNKNOWN);
    public org.apache.axis.types.Token getValue() { return _value_;}
    /**
     * Returns the registered instance whose key equals the given Token. The match depends on
     * Token's equals and hashCode treating Tokens with the same text as equal, which is what lets
     * a newly built Token find its constant.
     */
    public static SupportedFrame fromValue(org.apache.axis.types.Token value)
          throws java.lang.IllegalArgumentException {
        SupportedFrame enumeration = (SupportedFrame)
            _table_.get(value);
        // A null or unlisted value finds no entry, so the caller gets an IllegalArgumentException
        // with no message rather than a null.
        if (enumeration==null) throw new java.lang.IllegalArgumentException();
        return enumeration;
    }
    public static SupportedFrame fromString(String value)
          throws java.lang.IllegalArgumentException {
        try {
            // Example: fromString("GSE") wraps the text in a new Token, fromValue finds that key
            // in _table_, and the GSE constant is returned.
            return fromValue(new org.apache.axis.types.Token(value));
        } catch (Exception e) {
            // Any failure, whether from building the Token or from the lookup, is rethrown as a
            // bare IllegalArgumentException, so the original cause and message are dropped.
            throw new java.lang.IllegalArgumentException();
        }
    }
    /**
     * Identity comparison suffices because fromValue, fromString and readResolve all hand back the
     * registered instance rather than a new one.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    /**
     * Hashes the code text. This agrees with identity equals, since one instance always yields the
     * same text.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_.toString();}
    /**
     * Java serialization calls this after reading an object, swapping the fresh copy for the
     * registered instance so identity equality keeps working. A value with no table entry makes it
     * throw IllegalArgumentException.
     */
    public java.lang.Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    /**
     * Axis calls this to get a writer for the type. mechType is not used, and each call builds a
     * new EnumSerializer for the given Java class and XML type.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) { 
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    /**
     * Reading counterpart of getSerializer: each call builds a new EnumDeserializer from the same
     * two arguments, and mechType is again unused.
     */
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
        new org.apache.axis.description.TypeDesc(SupportedFrame.class);

    static {
        // Binds the class to the SupportedFrame type in the SSA schema namespace. The block runs
        // once at class initialization, after the constants and typeDesc above it are built.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/SSA/v1.0", "SupportedFrame"));
    }
    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared static descriptor itself, so any change a caller makes to it is seen
        // by every later caller.
        return typeDesc;
    }

}
