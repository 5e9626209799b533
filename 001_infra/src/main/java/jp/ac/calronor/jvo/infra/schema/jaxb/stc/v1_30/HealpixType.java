package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 2-D Healpix coordinates; defaults for H(4) and K(3)
 * type=healpixType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "healpixType")
public class HealpixType
    extends CoordFlavorType
{


}
