/*
 * Adds nothing to a region's marshalled form. A shape is written exactly as its region base is.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.region.impl;

import com.sun.xml.bind.JAXBObject;

import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.SAXException;

public abstract class ShapeTypeImpl extends RegionTypeImpl implements JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    public static final Class version = JAXBVersion.class;

    /**
     * Each of the three methods only delegates to RegionTypeImpl. A shape therefore writes just
     * the coord_system_id attribute, with no body and no URIs.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        super.serializeBody(context);
    }

    public void serializeAttributes(XMLSerializer context) throws SAXException {
        super.serializeAttributes(context);
    }

    public void serializeURIs(XMLSerializer context) throws SAXException {
        super.serializeURIs(context);
    }

}
