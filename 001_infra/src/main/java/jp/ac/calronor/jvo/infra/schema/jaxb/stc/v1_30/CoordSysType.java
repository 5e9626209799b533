package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Coordinate system definition: a collection of coordinate frames
 * type=coordSysType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "coordSysType")
public class CoordSysType
    extends StcBaseType
{


}
