package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Pixel area type
 * type=pixelCoordAreaType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pixelCoordAreaType")
public class PixelCoordAreaType
    extends CoordAreaType
{


}
