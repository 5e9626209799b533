package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A vector of 3 doubles with separated components
 * type=double3Type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "double3Type")
public class Double3Type
    extends StcBaseType
{


}
