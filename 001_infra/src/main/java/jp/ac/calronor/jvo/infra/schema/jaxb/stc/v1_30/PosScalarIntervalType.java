package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Scalar coordinate interval type
 * type=posScalarIntervalType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "posScalarIntervalType")
public class PosScalarIntervalType
    extends SpatialIntervalType
{


}
