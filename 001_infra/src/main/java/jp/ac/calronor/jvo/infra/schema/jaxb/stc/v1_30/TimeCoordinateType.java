package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Time coordinate type; sibling of basicCoordinateType
 * type=timeCoordinateType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "timeCoordinateType")
public class TimeCoordinateType
    extends CoordinateType
{


}
