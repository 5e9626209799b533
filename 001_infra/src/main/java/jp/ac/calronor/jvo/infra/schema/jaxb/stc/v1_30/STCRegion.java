package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type for STC Region
 * type=STCRegion
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "STCRegion")
public class STCRegion
    extends StcMetadataType
{


}
