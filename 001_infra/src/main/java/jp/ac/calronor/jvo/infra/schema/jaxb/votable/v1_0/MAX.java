/*
 * Maps the MAX element, binding its text content, a value attribute and an inclusive flag that
 * reads as YES when it is absent.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value"
})
@XmlRootElement(name = "MAX")
public class MAX {

    // Text content of the element; the attribute that is also named value is held apart in value2,
    // so the two must not be mixed up when reading or writing.
    @XmlValue
    protected String value;
    @XmlAttribute(name = "value")
    protected String value2;
    @XmlAttribute(name = "inclusive")
    protected Yesno inclusive;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value) {
        this.value2 = value;
    }

    // A missing attribute reads as YES, so callers cannot tell an omitted flag from an explicit
    // yes; setting null brings the default back.
    public Yesno getInclusive() {
        if (inclusive == null) {
            return Yesno.YES;
        } else {
            return inclusive;
        }
    }

    public void setInclusive(Yesno value) {
        this.inclusive = value;
    }

}
