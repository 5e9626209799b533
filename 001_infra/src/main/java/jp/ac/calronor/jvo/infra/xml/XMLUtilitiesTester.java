/*
 * Loads a resource from the path in the first argument and round-trips it through XML. The
 * resource is rendered as "1.0" XML, deserialized into the voresource v1_0 Resource, and
 * serialized again.
 */
package jp.ac.calronor.jvo.infra.xml;

import jp.ac.calronor.jvo.infra.data.resource.Resource;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

import junit.framework.TestCase;

public class XMLUtilitiesTester extends TestCase {

	public static void main(String argv[]) throws Exception {
		Resource res = Resource.load(argv[0]);
		JVOLogger.trace(res.getXML("1.0"));
		String xml0 = null;
		jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Resource res0 = null;
		try {
			xml0 = res.getXML("1.0");
		} catch (Exception e) {
			JVOLogger.error("**** error : " + e.getMessage(), e);
			throw e;
		}
		// Each step logs the failure and rethrows it, so the first failing stage ends main.
		try {
			// The cast throws ClassCastException if the deserialized object is of another type.
			res0 = (jp.ac.calronor.jvo.infra.schema.axis.voresource.v1_0.Resource) XMLUtilities.deserialize(xml0, true);
		} catch (Exception e) {
			JVOLogger.trace("xml=" + xml0);
			JVOLogger.error("**** error : " + e.getMessage(), e);
			throw e;
		}

		try {
			// The serialized text is discarded; the call only shows whether serialization
			// succeeds.
			XMLUtilities.serialize(res0);
		} catch (Exception e) {
			JVOLogger.trace("xml=" + xml0);
			JVOLogger.error("**** error : " + e.getMessage(), e);
			throw e;
		}
	}

}
