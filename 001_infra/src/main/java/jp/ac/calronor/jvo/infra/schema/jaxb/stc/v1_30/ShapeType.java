package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Shape is the abstract type that is the building block of regions; in real life it needs to be replaced by a concrete shape
 * type=shapeType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "shapeType")
public class ShapeType
    extends RegionType
{


}
