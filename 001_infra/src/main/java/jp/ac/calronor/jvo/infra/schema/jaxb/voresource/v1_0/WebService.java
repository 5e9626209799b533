/*
 * JAXB binding of the WebService interface type, which adds a list of WSDL locations to what
 * Interface holds.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.voresource.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebService", propOrder = {
    "wsdlURL"
})
public class WebService
    extends Interface
{

    @XmlSchemaType(name = "anyURI")
    protected List<String> wsdlURL;

    // Creates the list on first call and returns the live list, so callers add URLs to it
    // directly; there is no setter.
    public List<String> getWsdlURL() {
        if (wsdlURL == null) {
            wsdlURL = new ArrayList<String>();
        }
        return this.wsdlURL;
    }

}
