package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * a name for a spectral region of the electromagnetic spectrum.
 * 
 * <p>
 * Waveband に関する Java クラス。
 * 
 * <pre>
 * &lt;simpleType name="Waveband"> &lt;restriction base="{http://www.w3.org/2001/XMLSchema}token"> &lt;enumeration value="Radio"/> &lt;enumeration value="Millimeter"/> &lt;enumeration value="Infrared"/> &lt;enumeration value="Optical"/> &lt;enumeration value="UV"/> &lt;enumeration value="EUV"/> &lt;enumeration value="X-ray"/> &lt;enumeration value="Gamma-ray"/> &lt;/restriction> &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "Waveband")
@XmlEnum
public enum Waveband {

    @XmlEnumValue("Radio")
    RADIO("Radio"),
    @XmlEnumValue("Millimeter")
    MILLIMETER("Millimeter"),
    @XmlEnumValue("Infrared")
    INFRARED("Infrared"),
    @XmlEnumValue("Optical")
    OPTICAL("Optical"),
    @XmlEnumValue("UV")
    UV("UV"),
    @XmlEnumValue("EUV")
    EUV("EUV"),
    @XmlEnumValue("X-ray")
    X_RAY("X-ray"),
    @XmlEnumValue("Gamma-ray")
    GAMMA_RAY("Gamma-ray");
    private final String value;

    Waveband(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static Waveband fromValue(String v) {
        for (Waveband c: Waveband.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
