/*
 * Abstract JAXB mapping of CSCapRestriction that adds no fields to Capability; ConeSearch extends
 * it.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.cone.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Capability;

/**
 * <p>Java class for CSCapRestriction complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CSCapRestriction")
@XmlSeeAlso({
	// Listing the subclass makes JAXB include ConeSearch in its context whenever this base type is
	// bound.
	ConeSearch.class
})
public abstract class CSCapRestriction
	extends Capability
{


}
