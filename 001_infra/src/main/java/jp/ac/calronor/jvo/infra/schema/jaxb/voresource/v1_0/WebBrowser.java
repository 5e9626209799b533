/*
 * JAXB binding of the WebBrowser interface type; it adds no fields, so it differs from Interface
 * only in its XML type name.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebBrowser")
public class WebBrowser
    extends Interface
{


}
