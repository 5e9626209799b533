package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_3;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for Tr complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Tr", propOrder = {"td"})
public class Tr {

    // The annotation marks TD as required, yet an empty list is still returned and accepted here.
    // Cells are kept in document order.
    @XmlElement(name = "TD", required = true)
    protected List<Td> td;
    // @XmlID makes this an identifier that IDREF fields elsewhere resolve against, so values must
    // be unique across the document. Whitespace is collapsed first.
    @XmlAttribute(name = "ID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;

    /**
     * Gets the value of the td property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTD().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Td }
     * 
     * @return td
     */
    public List<Td> getTD() {
        // The list is created on first access. Callers always get a live list whose changes affect
        // this row.
        if (td == null) {
            td = new ArrayList<Td>();
        }
        return this.td;
    }

    /**
     * Gets the value of the id property.
     * 
     * possible object is
     * {@link String }     
     * @return id
     */
    public String getID() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * allowed object is
     * {@link String }     
     */
    public void setID(String value) {
        this.id = value;
    }

}
