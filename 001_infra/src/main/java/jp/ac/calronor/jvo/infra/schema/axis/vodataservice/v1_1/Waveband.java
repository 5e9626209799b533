/*
 * Enumerates eight waveband names as singleton instances keyed by Axis Token values, each added to
 * a static lookup map when it is constructed. fromString wraps a plain string in a Token and
 * resolves it through fromValue to the registered instance. Identity equality therefore holds
 * across lookups and, through readResolve, across Java deserialization. The static Axis hooks
 * supply the enum serializer, deserializer and XML type metadata.
 */
package jp.ac.calronor.jvo.infra.schema.axis.vodataservice.v1_1;

import org.apache.axis.types.Token;

public class Waveband implements java.io.Serializable {
    private Token _value_;
    /**
     * Keyed by Token, so fromValue finds a constant only when the given Token matches the stored
     * one under Token's equals and hashCode. It is declared before the constants so that it exists
     * when their constructors run.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected Waveband(Token value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final Token _value1 = new Token("Radio");
    public static final Token _value2 = new Token("Millimeter");
    public static final Token _value3 = new Token("Infrared");
    public static final Token _value4 = new Token("Optical");
    public static final Token _value5 = new Token("UV");
    public static final Token _value6 = new Token("EUV");
    public static final Token _value7 = new Token("X-ray");
    public static final Token _value8 = new Token("Gamma-ray");
    public static final Waveband value1 = new Waveband(_value1);
    public static final Waveband value2 = new Waveband(_value2);
    public static final Waveband value3 = new Waveband(_value3);
    /**
     * Example: fromString("Optical") builds a new Token for that text and returns this constant,
     * value4, because it was registered under _value4.
     */
    public static final Waveband value4 = new Waveband(_value4);
    public static final Waveband value5 = new Waveband(_value5);
    public static final Waveband value6 = new Waveband(_value6);
    public static final Waveband value7 = new Waveband(_value7);
    public static final Waveband value8 = new Waveband(_value8);
    public Token getValue() { return _value_;}
    public static Waveband fromValue(Token value)
          throws IllegalArgumentException {
        Waveband enumeration = (Waveband)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static Waveband fromString(String value)
          throws IllegalArgumentException {
        try {
            // Any failure, whether from building the Token or from the lookup, surfaces as the
            // same IllegalArgumentException with no message.
            return fromValue(new Token(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * The hash derives from the name text while equals uses identity; since each name has only one
     * instance, equal objects still share a hash.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_.toString();}
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        return
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Waveband.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.ivoa.net/xml/VODataService/v1.1", "Waveband"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
