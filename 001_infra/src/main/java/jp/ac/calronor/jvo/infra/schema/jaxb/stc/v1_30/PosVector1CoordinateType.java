package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Position scalar coordinate type; sibling of basicCoordinateType
 * type=posVector1CoordinateType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "posVector1CoordinateType")
public class PosVector1CoordinateType
    extends CoordinateType
{


}
