/*
 * Abstract JAXB base that places the SIA capability type under Capability in the type hierarchy
 * without adding fields of its own.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Capability;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SIACapRestriction")
@XmlSeeAlso(SimpleImageAccess.class)
public abstract class SIACapRestriction extends Capability
{
}
