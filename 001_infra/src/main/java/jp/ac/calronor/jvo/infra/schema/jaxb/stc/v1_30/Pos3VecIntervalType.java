package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 3-D coordinate interval type
 * type=pos3VecIntervalType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pos3VecIntervalType")
public class Pos3VecIntervalType
    extends SpatialIntervalType
{


}
