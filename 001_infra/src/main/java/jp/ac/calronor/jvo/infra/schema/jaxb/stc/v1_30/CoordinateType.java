package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Abstract coordinate type; a concrete Coordinate consists of a Value, Error, Resolution, Size, and PixSize
 * type=coordinateType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "coordinateType")
public class CoordinateType
    extends StcBaseType
{


}
