package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A double with referencing and units attributes
 * type=double1Type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "double1Type")
public class Double1Type
{


}
