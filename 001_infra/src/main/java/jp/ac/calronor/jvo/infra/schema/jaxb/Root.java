package jp.ac.calronor.jvo.infra.schema.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

/**
 * A dummy class to make a Root JAXBElement
 */
public class Root extends JAXBElement {
	public Root(QName name, Class declaredType, Object value) {
		// A null scope makes JAXBElement treat this as a global element.
		super(name, declaredType, null, value);
	}
}
