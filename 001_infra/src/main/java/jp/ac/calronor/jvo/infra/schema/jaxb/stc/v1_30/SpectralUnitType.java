/*
 * Maps the fourteen spectral unit strings of the STC schema, covering frequency, wavelength and
 * energy, to enum constants and back. JAXB converts through the @XmlEnumValue strings, while plain
 * code can use value() and fromValue for the same mapping.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Spectral units may be frequency (Hz, kHz, MHz, GHz), wavelength (meters, mm, micron, nm, Angstrom), or energy (eV, keV, MeV, GeV, TeV)
 * type=spectralUnitType
 */
@XmlType(name = "spectralUnitType")
@XmlEnum
public enum SpectralUnitType {

    @XmlEnumValue("Hz")
    HZ("Hz"),
    @XmlEnumValue("kHz")
    KHZ("kHz"),
    @XmlEnumValue("MHz")
    MHZ("MHz"),
    @XmlEnumValue("GHz")
    GHZ("GHz"),
    @XmlEnumValue("m")
    M("m"),
    @XmlEnumValue("mm")
    MM("mm"),
    @XmlEnumValue("um")
    UM("um"),
    @XmlEnumValue("nm")
    NM("nm"),
    @XmlEnumValue("Angstrom")
    ANGSTROM("Angstrom"),
    @XmlEnumValue("eV")
    EV("eV"),
    @XmlEnumValue("keV")
    KEV("keV"),
    @XmlEnumValue("MeV")
    MEV("MeV"),
    @XmlEnumValue("GeV")
    GEV("GeV"),
    @XmlEnumValue("TeV")
    TEV("TeV");
    private final String value;

    SpectralUnitType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive search over all constants: "Hz" gives HZ but "hz" throws. An unknown
     * string throws IllegalArgumentException carrying that string, and null throws the same way
     * because equals(null) is false.
     */
    public static SpectralUnitType fromValue(String v) {
        for (SpectralUnitType c: SpectralUnitType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
