package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Points to a Region file
 * type=regionFileType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "regionFileType")
public class RegionFileType
    extends SpatialIntervalType
{


}
