package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type for STC Coordinate List
 * type=STCCoordinateList
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "STCCoordinateList")
public class STCCoordinateList
    extends StcMetadataType
{


}
