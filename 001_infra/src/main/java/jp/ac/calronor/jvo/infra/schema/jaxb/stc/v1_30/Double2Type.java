package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A vector of 2 doubles; components are now separated.
 * type=double2Type
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "double2Type")
public class Double2Type
    extends StcBaseType
{


}
