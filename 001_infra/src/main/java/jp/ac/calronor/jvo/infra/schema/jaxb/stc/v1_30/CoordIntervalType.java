package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Abstact coordinate interval type
 * type=coordIntervalType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "coordIntervalType")
public class CoordIntervalType
    extends StcBaseType
{


}
