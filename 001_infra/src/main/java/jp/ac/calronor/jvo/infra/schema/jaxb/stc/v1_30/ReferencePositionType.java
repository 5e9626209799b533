package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Abstract type for reference positions
 * type=referencePositionType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "referencePositionType")
public abstract class ReferencePositionType
{


}
