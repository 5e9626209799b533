/*
 * Holds one single value and four arrays on top of the inherited CoordinateType state, and
 * describes them to Apache Axis so its bean serializer and deserializer can turn an instance into
 * XML elements and back. The static block builds one TypeDesc that every instance shares.
 * getSerializer and getDeserializer pass that descriptor to a new Axis bean (de)serializer on each
 * call. The accessors read and write the fields directly, without copying. equals and hashCode
 * fold in the superclass result and use per-instance flags to stop endless recursion when the
 * field graph loops back to this object.
 */
package jp.ac.calronor.jvo.infra.schema.axis.stc.coords.v1_1;

import java.io.Serializable;

import javax.xml.namespace.QName;

public class Vector2CoordinateType extends CoordinateType  implements Serializable {
    /**
     * A single Object rather than an array, so equals compares it with its own equals method.
     */
    private Object CValue2;

    /**
     * Each array field may be null; equals treats a null array and an empty array as different,
     * though both add nothing to hashCode.
     */
    private Object[] CError2;

    private Object[] CResolution2;

    private Object[] CSize2;

    private Object[] CPixSize2;

    /**
     * Leaves every field null; the Axis bean deserializer needs a no-argument constructor to
     * create the object before it fills the fields through the setters.
     */
    public Vector2CoordinateType() {
    }

    /**
     * Stores each reference as given. The arrays are not copied, so later changes made by the
     * caller or through the indexed setters are seen on both sides.
     */
    public Vector2CoordinateType(
              Object CValue2,
              Object[] CError2,
              Object[] CResolution2,
              Object[] CSize2,
              Object[] CPixSize2
                            ) {
        this.CValue2 = CValue2;
        this.CError2 = CError2;
        this.CResolution2 = CResolution2;
        this.CSize2 = CSize2;
        this.CPixSize2 = CPixSize2;
    }


    public Object getCValue2() {
        return CValue2;
    }

    public void setCValue2(Object CValue2) {
        this.CValue2 = CValue2;
    }

    public Object[] getCError2() {
        return CError2;
    }

    public void setCError2(Object[] CError2) {
        this.CError2 = CError2;
    }

    /**
     * Throws NullPointerException if the array was never set, and ArrayIndexOutOfBoundsException
     * when i is outside 0 to length-1.
     */
    public Object getCError2(int i) {
        return CError2[i];
    }

    /**
     * Writes in place into the existing array and cannot grow it, so an array of the needed length
     * must first be set through setCError2(Object[]).
     */
    public void setCError2(int i, Object _value) {
        this.CError2[i] = _value;
    }

    public Object[] getCResolution2() {
        return CResolution2;
    }

    public void setCResolution2(Object[] CResolution2) {
        this.CResolution2 = CResolution2;
    }

    public Object getCResolution2(int i) {
        return CResolution2[i];
    }

    public void setCResolution2(int i, Object _value) {
        this.CResolution2[i] = _value;
    }

    public Object[] getCSize2() {
        return CSize2;
    }

    public void setCSize2(Object[] CSize2) {
        this.CSize2 = CSize2;
    }

    public Object getCSize2(int i) {
        return CSize2[i];
    }

    public void setCSize2(int i, Object _value) {
        this.CSize2[i] = _value;
    }

    public Object[] getCPixSize2() {
        return CPixSize2;
    }

    public void setCPixSize2(Object[] CPixSize2) {
        this.CPixSize2 = CPixSize2;
    }

    public Object getCPixSize2(int i) {
        return CPixSize2[i];
    }

    public void setCPixSize2(int i, Object _value) {
        this.CPixSize2[i] = _value;
    }

    /**
     * Holds the object being compared while a comparison runs, so a reentrant equals call on this
     * instance, reached through a cycle among the fields, is answered by identity instead of
     * recursing.
     */
    private Object __equalsCalc = null;
    /**
     * Synchronized so that two threads comparing the same instance do not share the guard field
     * mid-comparison.
     */
    public synchronized boolean equals(Object obj) {
        // A null argument fails this instanceof test, so null already returns false here.
        if (!(obj instanceof Vector2CoordinateType)) return false;
        Vector2CoordinateType other = (Vector2CoordinateType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Inside a running comparison, the result is true only for the object already being
        // compared: if A.equals(B) reaches A.equals(B) again, it gets true, and if it reaches
        // A.equals(C), it gets false.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A field matches when both sides are null, or when this side is non-null and equal to the
        // other side; arrays are compared element by element with Arrays.equals.
        _equals = super.equals(obj) &&
            ((this.CValue2==null && other.getCValue2()==null) ||
             (this.CValue2!=null &&
              this.CValue2.equals(other.getCValue2()))) &&
            ((this.CError2==null && other.getCError2()==null) ||
             (this.CError2!=null &&
              java.util.Arrays.equals(this.CError2, other.getCError2()))) &&
            ((this.CResolution2==null && other.getCResolution2()==null) ||
             (this.CResolution2!=null &&
              java.util.Arrays.equals(this.CResolution2, other.getCResolution2()))) &&
            ((this.CSize2==null && other.getCSize2()==null) ||
             (this.CSize2!=null &&
              java.util.Arrays.equals(this.CSize2, other.getCSize2()))) &&
            ((this.CPixSize2==null && other.getCPixSize2()==null) ||
             (this.CPixSize2!=null &&
              java.util.Arrays.equals(this.CPixSize2, other.getCPixSize2())));
        // Clearing the guard lets later, independent calls compare in full again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Marks a hash computation in progress; a reentrant call returns 0, so a cycle adds nothing
     * instead of overflowing the stack.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The result is a plain int sum that can wrap on overflow: a super hash of 10, a CValue2
        // hash of 5 and CError2 {"a", null} give 10 + 5 + 97 = 112.
        int _hashCode = super.hashCode();
        if (getCValue2() != null) {
            _hashCode += getCValue2().hashCode();
        }
        if (getCError2() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getCError2());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getCError2(), i);
                // Null elements and elements that are themselves arrays are skipped and add
                // nothing.
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getCResolution2() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getCResolution2());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getCResolution2(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getCSize2() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getCSize2());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getCSize2(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getCPixSize2() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getCPixSize2());
                 i++) {
                Object obj = java.lang.reflect.Array.get(getCPixSize2(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        // Reset so the next call computes the full hash again.
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Vector2CoordinateType.class, true);

    static {

        // The typeDesc initializer runs before this block because it comes first in the source; if
        // it were placed below the block, typeDesc would still be null here.
        typeDesc.setXmlType(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "vector2CoordinateType"));

        // Each ElementDesc ties a Java field name to an element of the same name in this
        // namespace; minOccurs 0 lets the element be absent, and the element is marked not
        // nillable.
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("CValue2");
        elemField.setXmlName(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CValue2"));
        elemField.setXmlType(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CValue2"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("CError2");
        elemField.setXmlName(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CError2"));
        elemField.setXmlType(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CError2"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("CResolution2");
        elemField.setXmlName(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CResolution2"));
        elemField.setXmlType(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CResolution2"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("CSize2");
        elemField.setXmlName(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CSize2"));
        elemField.setXmlType(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CSize2"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("CPixSize2");
        elemField.setXmlName(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CPixSize2"));
        elemField.setXmlType(new QName("http://www.ivoa.net/xml/STC/STCcoords/v1.10", "CPixSize2"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

        /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the single shared descriptor, so any change to it affects every serializer and
        // deserializer built from it.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType,
           Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // mechType is not used; each call builds a fresh BeanSerializer from the caller's Java and
        // XML types plus the shared typeDesc.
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
        // This mirrors getSerializer: mechType is ignored, and a new BeanDeserializer is built
        // around the same shared typeDesc.
        return
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }
}
