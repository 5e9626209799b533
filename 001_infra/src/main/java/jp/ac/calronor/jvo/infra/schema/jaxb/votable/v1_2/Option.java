package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for Option complex type.

 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Option", propOrder = {"option"})
public class Option {

  // Options nest: each OPTION may hold further OPTION children of the same type, so walking them
  // all needs recursion.
  @XmlElement(name = "OPTION")
  protected List<Option> option;
  // The adapter collapses whitespace on unmarshal. Ends are trimmed and inner runs become one
  // space, so " a  b " reads as "a b".
  @XmlAttribute(name = "name")
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  @XmlSchemaType(name = "token")
  protected String name;
  @XmlAttribute(name = "value", required = true)
  protected String optionValue;

  /**
   * Gets the value of the option property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getOPTION().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Option }
   * 
   * @return option List of OPTION object
   */
  public List<Option> getOPTION() {
    // The list is created on first call, so callers never see null. Changes go straight into this
    // object, and there is no setter.
    if (option == null) {
      option = new ArrayList<Option>();
    }
    return this.option;
  }

  /**
   * Gets the value of the name property.
   * 
   * possible object is
   * {@link String }     
   * @return name
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   * 
   * allowed object is
   * {@link String }     
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Gets the value of the value property.
   * 
   * possible object is
   * {@link String }     
   * @return optionValue
   */
  public String getOptionValue() {
    return optionValue;
  }

  /**
   * Sets the value of the value property.
   * 
   * allowed object is
   * {@link String }     
   */
  public void setOptionValue(String value) {
    this.optionValue = value;
  }

}
