package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Generalized single stcMetadata type
 * type=stcDescriptionType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stcDescriptionType")
public class StcDescriptionType
    extends StcMetadataType
{


}
