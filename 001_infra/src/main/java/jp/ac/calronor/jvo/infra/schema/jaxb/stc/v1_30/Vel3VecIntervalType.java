package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 3-D coordinate interval type
 * type=vel3VecIntervalType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vel3VecIntervalType")
public class Vel3VecIntervalType
    extends VelocityIntervalType
{


}
