package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A generic CoordReferenceFrame
 * type=coordRefFrameType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "coordRefFrameType")
public class CoordRefFrameType
{


}
