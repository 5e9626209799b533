package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A spatial coordinate frame consists of a coordinate frame, a reference position, a flavor, and, optionally, an offset center
 * type=spaceFrameType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "spaceFrameType")
public class SpaceFrameType
    extends CoordFrameType
{


}
