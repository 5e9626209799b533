package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Type for observational STC metadata
 * type=obsDataLocationType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obsDataLocationType")
public class ObsDataLocationType
    extends StcMetadataType
{


}
