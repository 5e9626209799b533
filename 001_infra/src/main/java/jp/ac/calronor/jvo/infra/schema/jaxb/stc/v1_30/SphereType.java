package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a sphere. A special kind of area is a circle or sphere (in two or three dimensions), defined by a center position and a radius; the radius requires a unit
 * type=sphereType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sphereType")
public class SphereType
    extends SpatialIntervalType
{


}
