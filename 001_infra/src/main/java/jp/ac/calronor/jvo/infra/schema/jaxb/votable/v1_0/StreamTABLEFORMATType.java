/*
 * Maps the StreamTABLEFORMATType schema type, a table format carried by one required STREAM child;
 * XmlSeeAlso makes FITS known to the context so it can appear where this type is expected.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StreamTABLEFORMATType", propOrder = {
    "stream"
})
@XmlSeeAlso({
    FITS.class
})
public class StreamTABLEFORMATType
    extends TABLEFORMATType
{

    @XmlElement(name = "STREAM", required = true)
    protected STREAM stream;

    public STREAM getSTREAM() {
        return stream;
    }

    public void setSTREAM(STREAM value) {
        this.stream = value;
    }

}
