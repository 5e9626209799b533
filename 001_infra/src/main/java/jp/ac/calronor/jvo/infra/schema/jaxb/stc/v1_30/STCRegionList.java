package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type for STC Region list
 * type=STCRegionList
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "STCRegionList")
public class STCRegionList
    extends StcMetadataType
{


}
