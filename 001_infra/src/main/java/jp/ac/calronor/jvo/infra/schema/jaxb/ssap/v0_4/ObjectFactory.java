/*
 * JAXB registry for the SSA 0.4 bindings; each method returns a fresh default instance of one
 * concrete binding class through its no-argument constructor.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.ssap.v0_4;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory
{
	public ObjectFactory()
	{
	}

	public PosParam createPosParam()
	{
		return new PosParam();
	}

	public SimpleSpectralAccess createSimpleSpectralAccess()
	{
		return new SimpleSpectralAccess();
	}

	public Query createQuery()
	{
		return new Query();
	}

	public ProtoSpectralAccess createProtoSpectralAccess()
	{
		return new ProtoSpectralAccess();
	}
}
