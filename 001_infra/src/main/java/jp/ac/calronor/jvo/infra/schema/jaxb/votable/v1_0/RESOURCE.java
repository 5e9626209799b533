/*
 * Maps the RESOURCE element, which can nest further RESOURCE elements. It holds an optional
 * description, lists of INFO, COOSYS, PARAM, LINK, TABLE and child RESOURCE entries, and name, ID
 * and type attributes. The list getters create their list on first call and return the live list,
 * so callers add children by changing it, since there are no list setters. The propOrder fixes the
 * order in which the children are written, whatever order the lists were filled in.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "description",
    "info",
    "coosys",
    "param",
    "link",
    "table",
    "resource"
})
@XmlRootElement(name = "RESOURCE")
public class RESOURCE {

    @XmlElement(name = "DESCRIPTION")
    protected AnyTEXT description;
    @XmlElement(name = "INFO")
    protected List<INFO> info;
    @XmlElement(name = "COOSYS")
    protected List<COOSYS> coosys;
    @XmlElement(name = "PARAM")
    protected List<PARAM> param;
    @XmlElement(name = "LINK")
    protected List<LINK> link;
    @XmlElement(name = "TABLE")
    protected List<TABLE> table;
    @XmlElement(name = "RESOURCE")
    protected List<RESOURCE> resource;
    // Token attributes pass through CollapsedStringAdapter, which on unmarshalling trims the value
    // and folds each run of whitespace to one space; for example "  a   b " becomes "a b".
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String name;
    // XmlID records this value as the document-unique identifier that XmlIDREF fields can resolve
    // to; like name, it is collapsed when read.
    @XmlAttribute(name = "ID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    @XmlAttribute(name = "type")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String type;

    public AnyTEXT getDESCRIPTION() {
        return description;
    }

    public void setDESCRIPTION(AnyTEXT value) {
        this.description = value;
    }

    // Lazy creation means a resource unmarshalled without INFO children still returns an empty
    // list, not null; the other list getters behave the same way.
    public List<INFO> getINFO() {
        if (info == null) {
            info = new ArrayList<INFO>();
        }
        return this.info;
    }

    public List<COOSYS> getCOOSYS() {
        if (coosys == null) {
            coosys = new ArrayList<COOSYS>();
        }
        return this.coosys;
    }

    public List<PARAM> getPARAM() {
        if (param == null) {
            param = new ArrayList<PARAM>();
        }
        return this.param;
    }

    public List<LINK> getLINK() {
        if (link == null) {
            link = new ArrayList<LINK>();
        }
        return this.link;
    }

    public List<TABLE> getTABLE() {
        if (table == null) {
            table = new ArrayList<TABLE>();
        }
        return this.table;
    }

    public List<RESOURCE> getRESOURCE() {
        if (resource == null) {
            resource = new ArrayList<RESOURCE>();
        }
        return this.resource;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getID() {
        return id;
    }

    public void setID(String value) {
        this.id = value;
    }

    // An absent type attribute reads as "results"; setting null brings that default back, while
    // the stored field stays null so no attribute is written.
    public String getType() {
        if (type == null) {
            return "results";
        } else {
            return type;
        }
    }

    public void setType(String value) {
        this.type = value;
    }

}
