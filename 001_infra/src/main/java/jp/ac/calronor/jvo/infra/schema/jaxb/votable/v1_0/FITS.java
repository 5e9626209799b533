/*
 * Maps the FITS element of the VOTable 1.0 namespace: it keeps the required STREAM child of
 * StreamTABLEFORMATType and adds an optional extnum attribute.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FITS")
public class FITS
    extends StreamTABLEFORMATType
{

    /**
     * Null when the attribute is absent; BigInteger matches the schema's positiveInteger type,
     * which has no fixed upper size.
     */
    @XmlAttribute(name = "extnum")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger extnum;

    public BigInteger getExtnum() {
        return extnum;
    }

    public void setExtnum(BigInteger value) {
        this.extnum = value;
    }

}
