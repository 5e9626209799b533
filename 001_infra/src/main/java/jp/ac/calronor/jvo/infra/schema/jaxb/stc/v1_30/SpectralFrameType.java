package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Contains the spectral frame reference position
 * type=spectralFrameType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "spectralFrameType")
public class SpectralFrameType
    extends CoordFrameType
{


}
