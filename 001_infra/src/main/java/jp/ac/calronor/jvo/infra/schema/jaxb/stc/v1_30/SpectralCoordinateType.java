package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Spectral coordinate type
 * type=spectralCoordinateType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "spectralCoordinateType")
public class SpectralCoordinateType
    extends CoordinateType
{


}
