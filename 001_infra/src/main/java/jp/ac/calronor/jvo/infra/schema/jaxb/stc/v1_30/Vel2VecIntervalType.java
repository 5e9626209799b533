package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 2-D coordinate interval type
 * type=vel2VecIntervalType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vel2VecIntervalType")
public class Vel2VecIntervalType
    extends VelocityIntervalType
{


}
