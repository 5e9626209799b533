package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The generic coordsType
 * type=coordsType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "coordsType")
public class CoordsType
    extends StcBaseType
{


}
