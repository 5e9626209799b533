package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An area on the unit sphere defined by the intersection with a plane
 * type=halfspaceType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "halfspaceType")
public class HalfspaceType
{


}
