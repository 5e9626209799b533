package jp.ac.calronor.jvo.infra.schema.jaxb.tapregext.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>DataLimit complex type のJavaクラス</p>
 * <p>
 * A limit on some data size, either in rows or in bytes. Its content is not read by the project.
 * </p>
 * <pre>
 * &lt;complexType name="DataLimit"&gt;
 *   &lt;simpleContent&gt;
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema&gt;integer"&gt;
 *       &lt;attribute name="unit" use="required" type="token (byte, row)" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/simpleContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataLimit")
public class DataLimit {


}
