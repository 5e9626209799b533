package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Abstract region type; a Region is a Shape or the result of a Region Operation involving one or more Regions
 * type=regionType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "regionType")
public class RegionType
    extends SpatialIntervalType
{


}
