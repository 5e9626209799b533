package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * abstract base type for items to which are assigned SkyRefFrames. type=skyIndexType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "skyIndexType")
public abstract class SkyIndexType
    extends ShapeType {


}
