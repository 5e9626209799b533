/*
 * Stores the coord_system_id of a region and writes it as an attribute with no namespace when
 * marshalled. A region writes no body and declares no namespace URIs. ShapeTypeImpl reaches these
 * methods through super.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.region.impl;

import com.sun.xml.bind.JAXBObject;

import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.Util;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;
import jp.ac.calronor.jvo.infra.adql.v1_0.region.RegionType;

import org.xml.sax.SAXException;

public abstract class RegionTypeImpl implements RegionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null means the attribute is absent, and serializeAttributes then writes nothing.
     */
    protected String _CoordSystemId;

    public static final Class version = JAXBVersion.class;

    public String getCoordSystemId() {
        return _CoordSystemId;
    }

    public void setCoordSystemId(String value) {
        _CoordSystemId = value;
    }

    /**
     * Left empty because a region has no child elements or text of its own.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
    }

    public void serializeAttributes(XMLSerializer context) throws SAXException {
        if (_CoordSystemId != null) {
            context.startAttribute("", "coord_system_id");
            // If text throws a SAXException, Util rethrows it. Any other exception is reported to
            // the serializer as a print-conversion error, and marshalling continues.
            try {
                context.text(_CoordSystemId, "CoordSystemId");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            // Still runs after a reported non-SAX failure, so each startAttribute is matched by an
            // endAttribute.
            context.endAttribute();
        }
    }

    public void serializeURIs(XMLSerializer context) throws SAXException {
    }

}
