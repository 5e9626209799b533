package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A CoordFrame has to have at least an Id
 * type=coordFrameType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "coordFrameType")
public class CoordFrameType
    extends StcBaseType
{


}
