package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type for STC Coordinate
 * type=STCCoordinate
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "STCCoordinate")
public class STCCoordinate
    extends StcMetadataType
{


}
