/*
 * Abstract JAXB mapping for spaceRefFrameType; it adds nothing to its parent frame type.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * type=spaceRefFrameType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "spaceRefFrameType")
@XmlSeeAlso({
    // Lets a JAXB context built from this class also know these subclasses.
    FkType.class,
    IcrsType.class
})
public abstract class SpaceRefFrameType
    extends CoordRefFrameType
{


}
