package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Position 2-D coordinate type
 * type=posVector2CoordinateType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "posVector2CoordinateType")
public class PosVector2CoordinateType
    extends CoordinateType
{


}
