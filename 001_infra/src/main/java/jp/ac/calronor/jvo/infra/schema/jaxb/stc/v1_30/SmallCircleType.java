package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * smallCircleType indicates in polygons that side is along small circle; with optional pole
 * type=smallCircleType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "smallCircleType")
public class SmallCircleType
{


}
