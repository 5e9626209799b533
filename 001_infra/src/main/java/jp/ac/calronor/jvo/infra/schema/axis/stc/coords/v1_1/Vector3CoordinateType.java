/*
 * Carries one single value and four arrays in addition to the CoordinateType state, and gives
 * Apache Axis the metadata its bean serializer and deserializer need to map these fields to and
 * from XML elements. A TypeDesc is filled once in the static block and shared by all instances and
 * by every (de)serializer that getSerializer and getDeserializer create. Plain and indexed
 * accessors expose the stored arrays themselves. equals and hashCode combine the superclass result
 * with the fields and guard against recursion through cyclic references using per-instance flags.
 */
package jp.ac.calronor.jvo.infra.schema.axis.stc.coords.v1_1;

import java.io.Serializable;

import javax.xml.namespace.QName;

public class Vector3CoordinateType extends CoordinateType  implements Serializable {
    /**
     * Unlike the other four fields, this is one Object and is compared through its own equals.
     */
    private Object CValue3;

    /**
     * The array fields may be null, and equals does not count a null array as equal to an empty
     * one.
     */
    private Object[] CError3;

    private Object[] CResolution3;

    private Object[] CSize3;

    private Object[] CPixSize3;

    /**
     * Leaves all fields null; Axis creates beans through this no-argument constructor and then
     * sets the fields one by one.
     */
    public Vector3CoordinateType() {
    }

    /**
     * Keeps the passed array references rather than copies, so the caller and this object share
     * the same arrays.
     */
    public Vector3CoordinateType(
            Object CValue3,
            Object[] CError3,
            Object[] CResolution3,
            Object[] CSize3,
            Object[] CPixSize3
                               ) {
        this.CValue3 = CValue3;
        this.CError3 = CError3;
        this.CResolution3 = CResolution3;
        this.CSize3 = CSize3;
        this.CPixSize3 = CPixSize3;
    }


    public Object getCValue3() {
        return CValue3;
    }

    public void setCValue3(Object CValue3) {
        this.CValue3 = CValue3;
    }

    public Object[] getCError3() {
        return CError3;
    }

    public void setCError3(Object[] CError3) {
        this.CError3 = CError3;
    }

    /**
     * Fails with NullPointerException when CError3 is null, and with
     * ArrayIndexOutOfBoundsException for an index below 0 or at or above the length.
     */
    public Object getCError3(int i) {
        return CError3[i];
    }

    /**
     * Changes only an existing slot of the current array; to hold more elements, a longer array
     * must be set through setCError3(Object[]).
     */
    public void setCError3(int i, Object _value) {
        this.CError3[i] = _value;
    }

    public Object[] getCResolution3() {
        return CResolution3;
    }

    public void setCResolution3(Object[] CResolution3) {
        this.CResolution3 = CResolution3;
    }

    public Object getCResolution3(int i) {
        return CResolution3[i];
    }

    public void setCResolution3(int i, Object _value) {
        this.CResolution3[i] = _value;
    }

    public Object[] getCSize3() {
        return CSize3;
    }

    public void setCSize3(Object[] CSize3) {
        this.CSize3 = CSize3;
    }

    public Object getCSize3(int i) {
        return CSize3[i];
    }

    public void setCSize3(int i, Object _value) {
        this.CSize3[i] = _value;
    }

    public Object[] getCPixSize3() {
        return CPixSize3;
    }

    public void setCPixSize3(Object[] CPixSize3) {
        this.CPixSize3 = CPixSize3;
    }

    public Object getCPixSize3(int i) {
        return CPixSize3[i];
    }

    public void setCPixSize3(int i, Object _value) {
        this.CPixSize3[i] = _value;
    }

    /**
     * Records the object under comparison so that a nested equals call on this same instance,
     * arising from a reference cycle, answers by identity rather than looping.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false at this check.
        if (!(obj instanceof Vector3CoordinateType)) return false;
        Vector3CoordinateType other = (Vector3CoordinateType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // During a comparison already under way, true is returned only when asked about that same
        // object: A.equals(B) reaching A.equals(B) gives true, and A.equals(D) gives false.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field must be null on both sides or equal; arrays match when they have the same
        // length and pairwise equal elements under Arrays.equals.
        _equals = super.equals(obj) &&
            ((this.CValue3==null && other.getCValue3()==null) ||
             (this.CValue3!=null &&
              this.CValue3.equals(other.getCValue3()))) &&
            ((this.CError3==null && other.getCError3()==null) ||
             (this.CError3!=null &&
              java.util.Arrays.equals(this.CError3, other.getCError3()))) &&
            ((this.CResolution3==null && other.getCResolution3()==null) ||
             (this.CResolution3!=null &&
              java.util.Arrays.equals(this.CResolution3, other.getCResolution3()))) &&
            ((this.CSize3==null && other.getCSize3()==null) ||
             (this.CSize3!=null &&
              java.util.Arrays.equals(this.CSize3, other.getCSize3()))) &&
            ((this.CPixSize3==null && other.getCPixSize3()==null) ||
             (this.CPixSize3!=null &&
              java.util.Arrays.equals(this.CPixSize3, other.getCPixSize3())));
        // Clearing the guard lets the next call do a full comparison.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while a hash is being computed; a nested call during that time returns 0, so a cycle
     * cannot recurse without end.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash adds values and may wrap past the int range: a super hash of 3, a CValue3 hash
        // of 7 and CSize3 {4, 9} as Integers give 3 + 7 + 4 + 9 = 23.
        int _hashCode = super.hashCode();
        if (getCValue3() != null) {
            _hashCode += getCValue3().hashCode();
        }
        if (getCError3() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getCError3());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getCError3(), i);
                // Elements that are null or are arrays themselves are left out of the sum.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getCResolution3() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getCResolution3());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getCResolution3(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getCSize3() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getCSize3());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getCSize3(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getCPixSize3() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getCPixSize3());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getCPixSize3(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Cleared so that later calls are not cut short to 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Vector3CoordinateType.class, true);

    static {

        // Because the typeDesc field initializer precedes this block in the source, it has already
        // run here; placing it after the block would leave typeDesc null.
        typeDesc.setXmlType(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "vector3CoordinateType"));
        org.apache.axis.description.ElementDesc elemField;
        // Every descriptor maps a Java field to an element with the same local name in this
        // namespace; minOccurs 0 makes the element optional, and nillable is set to false.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("CValue3");
        elemField.setXmlName(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CValue3"));
        elemField.setXmlType(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CValue3"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("CError3");
        elemField.setXmlName(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CError3"));
        elemField.setXmlType(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CError3"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("CResolution3");
        elemField.setXmlName(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CResolution3"));
        elemField.setXmlType(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CResolution3"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("CSize3");
        elemField.setXmlName(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CSize3"));
        elemField.setXmlType(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CSize3"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("CPixSize3");
        elemField.setXmlName(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CPixSize3"));
        elemField.setXmlType(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CPixSize3"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

        /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // All serializers and deserializers share this one instance, so changing it affects every
        // one of them.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // The mechanism type is ignored; each call returns a new BeanSerializer for the given Java
        // and XML types using the shared typeDesc.
        return
          new org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // Like getSerializer, this ignores mechType and builds a new BeanDeserializer on the
        // shared typeDesc.
        return
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }
}
