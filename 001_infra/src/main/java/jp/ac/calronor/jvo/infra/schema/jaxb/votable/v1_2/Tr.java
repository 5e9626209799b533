package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2;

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

  // The annotation requires at least one TD, yet the getter hands back an empty list when there is
  // none. Cells keep document order.
  @XmlElement(name = "TD", required = true)
  protected List<Td> td;
  // @XmlID makes this a document-wide identifier that IDREF fields can resolve, so it must be
  // unique within one document. Whitespace is collapsed before storing.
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
    // The list is created on first access, and edits made through it change this row directly.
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
