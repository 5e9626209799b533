package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Specifies a FITS file and optionally a specific HDU by HDU number or HDU name
 * type=fitsType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fitsType")
public class FitsType
{


}
