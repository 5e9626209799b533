/*
 * Abstract JAXB mapping of SIACapRestriction that adds no fields to Capability; SimpleImageAccess
 * extends it.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Capability;

/**
 * <p>Java class for SIACapRestriction complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SIACapRestriction")
@XmlSeeAlso({
	// Listing the subclass makes JAXB include SimpleImageAccess in its context whenever this base
	// type is bound.
	SimpleImageAccess.class
})
public abstract class SIACapRestriction
	extends Capability
{


}
