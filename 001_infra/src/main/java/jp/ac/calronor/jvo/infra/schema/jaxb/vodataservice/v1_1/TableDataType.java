package jp.ac.calronor.jvo.infra.schema.jaxb.vodataservice.v1_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TableDataType complex type.
 *
 * <pre>
 * &lt;complexType name="TableDataType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/VODataService/v1.1}DataType">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableDataType")
@XmlSeeAlso({
    // Both branches are listed because this class is abstract. A field of this type, such as
    // TableParam.dataType, needs xsi:type to pick VOTableType or a TAP type.
    VOTableType.class,
    TAPDataType.class
})
public abstract class TableDataType
    extends DataType
{


}
