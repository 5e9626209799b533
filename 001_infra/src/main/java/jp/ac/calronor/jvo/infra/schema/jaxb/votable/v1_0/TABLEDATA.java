/*
 * Maps the TABLEDATA element, a TABLEFORMATType subtype whose content is a sequence of TR rows
 * kept in document order.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tr"
})
@XmlRootElement(name = "TABLEDATA")
public class TABLEDATA
    extends TABLEFORMATType
{

    @XmlElement(name = "TR")
    protected List<TR> tr;

    // Returns the live row list, created empty on first call, so rows are appended through it and
    // the result is never null.
    public List<TR> getTR() {
        if (tr == null) {
            tr = new ArrayList<TR>();
        }
        return this.tr;
    }

}
