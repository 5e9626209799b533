/*
 * Empty base type for table formats; XmlSeeAlso registers StreamTABLEFORMATType and TABLEDATA, so
 * a context built from this type also binds both subtypes.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TABLEFORMATType")
@XmlSeeAlso({
    StreamTABLEFORMATType.class,
    TABLEDATA.class
})
public class TABLEFORMATType {


}
