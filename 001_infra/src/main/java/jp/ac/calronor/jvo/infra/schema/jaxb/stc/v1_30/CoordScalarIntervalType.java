package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Scalar coordinate interval type
 * type=coordScalarIntervalType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "coordScalarIntervalType")
public class CoordScalarIntervalType
    extends CoordIntervalType
{


}
