package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FK[45] type: needs an equinox
 * type=fkType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fkType")
public class FkType
    extends SpaceRefFrameType
{


}
