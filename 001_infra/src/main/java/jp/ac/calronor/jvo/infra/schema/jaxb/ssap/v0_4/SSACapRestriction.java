/*
 * Abstract JAXB base that joins the SSA capability types to Capability without adding fields.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v0_4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0.Capability;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSACapRestriction")
@XmlSeeAlso({ SimpleSpectralAccess.class, ProtoSpectralAccess.class })
public abstract class SSACapRestriction extends Capability
{
}
