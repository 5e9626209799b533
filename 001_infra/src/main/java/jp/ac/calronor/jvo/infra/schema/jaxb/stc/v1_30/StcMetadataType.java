package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * stcMetaData template provides a description of the STC-related metadata stored in the data model.
 * type=stcMetadataType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stcMetadataType")
@XmlSeeAlso({
    // These subclasses join any context built from this type, so each listed element type can be
    // marshalled and unmarshalled through it.
    ObsDataLocationType.class,
    STCCoordinate.class,
    STCRegion.class,
    STCRegionList.class,
    STCCoordinateList.class,
    StcDescriptionType.class
})
public class StcMetadataType
    extends StcBaseType
{


}
