/*
 * JAXB registry for the VOSITables package; createTableset() returns a new, empty Tableset root
 * element.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.vositables.v1_0;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {


    public ObjectFactory() {
    }

    public Tableset createTableset() {
        return new Tableset();
    }

}
