package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A description of the mapping a foreign key--a set of columns from one table--to columns in
 * another table. Its content is not read by the project (TablesetConverter passes it through).
 * 
 * <p>
 * complex typeのForeignKey に関する Java クラス。
 * 
 * <pre>
 * &lt;complexType name="ForeignKey">
 *   &lt;sequence>
 *     &lt;element name="targetTable" type="{http://www.w3.org/2001/XMLSchema}token"/>
 *     &lt;element name="fkColumn" type="{http://www.ivoa.net/xml/VODataService/v1.1}FKColumn" maxOccurs="unbounded"/>
 *     &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *     &lt;element name="utype" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ForeignKey")
public class ForeignKey {


}
