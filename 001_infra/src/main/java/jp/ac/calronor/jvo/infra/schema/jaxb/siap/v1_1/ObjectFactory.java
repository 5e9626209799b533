/*
 * JAXB registry for the SIA 1.1 binding classes; each create method returns a new, empty instance
 * built with its no-argument constructor.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.siap.v1_1;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory
{
	public ObjectFactory()
	{
	}

	public Query createQuery()
	{
		return new Query();
	}

	public SimpleImageAccess createSimpleImageAccess()
	{
		return new SimpleImageAccess();
	}

	public SkyPos createSkyPos()
	{
		return new SkyPos();
	}

	public SkySize createSkySize()
	{
		return new SkySize();
	}
}
