package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Position 3-D coordinate type
 * type=posVector3CoordinateType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "posVector3CoordinateType")
public class PosVector3CoordinateType
    extends CoordinateType
{


}
