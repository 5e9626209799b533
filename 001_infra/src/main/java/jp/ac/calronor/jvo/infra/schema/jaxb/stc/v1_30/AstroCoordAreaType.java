package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Astronomical area type
 * type=astroCoordAreaType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "astroCoordAreaType")
public class AstroCoordAreaType
    extends CoordAreaType
{


}
