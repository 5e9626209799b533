package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * ICRS type: no equinox
 * type=icrsType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icrsType")
public class IcrsType
    extends SpaceRefFrameType
{


}
