package jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.helpers.PrintConversionEventImpl;
import javax.xml.bind.helpers.ValidationEventImpl;
import javax.xml.bind.helpers.ValidationEventLocatorImpl;

import org.xml.sax.SAXException;

/**
 * Reports the errors of the generated marshalling code to the serializer.
 */
public class Util {
    /**
     * Reports a value that could not be printed.
     */
    public static void handlePrintConversionException(
        Object caller, Exception e, XMLSerializer serializer ) throws SAXException {

        if( e instanceof SAXException )
            // the serializer reported it already
            throw (SAXException)e;

        ValidationEvent ve = new PrintConversionEventImpl(
            ValidationEvent.ERROR, e.getMessage(),
            new ValidationEventLocatorImpl(caller), e );
        serializer.reportError(ve);
    }

    /**
     * Reports a child object of an unexpected type.
     */
    public static void handleTypeMismatchError( XMLSerializer serializer,
        Object parentObject, String fieldName, Object childObject ) throws SAXException {

        ValidationEvent ve = new ValidationEventImpl(
            ValidationEvent.ERROR,
            "type mismatch : " + fieldName + " of " + parentObject.getClass().getName()
                + " holds " + (childObject == null ? "null" : childObject.getClass().getName()),
            new ValidationEventLocatorImpl(parentObject) );
        serializer.reportError(ve);
    }
}
