/*
 * JAXB binding of the VOSITables tableset root element: an ordered list of table schemas plus any
 * attributes that no field maps.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.vositables.v1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

import jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1.TableSchema;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "schema"
})
@XmlRootElement(name = "tableset")
public class Tableset {

    @XmlElement(required = true)
    protected List<TableSchema> schema;
    // @XmlAnyAttribute gathers every attribute not bound to a field, keyed by qualified name, so
    // such attributes survive a read and write round trip.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    // Lazily creates the list, so callers never see null, and returns the live list rather than a
    // copy; TablesetConverter reads it through this getter.
    public List<TableSchema> getSchema() {
        if (schema == null) {
            schema = new ArrayList<TableSchema>();
        }
        return this.schema;
    }

    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
