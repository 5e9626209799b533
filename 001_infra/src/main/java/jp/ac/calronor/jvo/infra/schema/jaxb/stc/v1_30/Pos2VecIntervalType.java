package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 2-D coordinate interval type
 * type=pos2VecIntervalType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pos2VecIntervalType")
public class Pos2VecIntervalType
    extends SpatialIntervalType
{


}
