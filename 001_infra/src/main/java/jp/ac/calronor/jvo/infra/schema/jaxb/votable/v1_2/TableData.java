package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TableData complex type.

 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableData", propOrder = {"tr"})
public class TableData {

  // Each TR child becomes one entry, kept in document order.
  @XmlElement(name = "TR")
  protected List<Tr> tr;

  /**
   * Gets the value of the tr property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getTR().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Tr }
   * 
   * @return tr List of TR object
   */
  public List<Tr> getTR() {
    // The list is created lazily, so a body with zero TR rows gives an empty list here, not null.
    if (tr == null) {
      tr = new ArrayList<Tr>();
    }
    return this.tr;
  }

}
