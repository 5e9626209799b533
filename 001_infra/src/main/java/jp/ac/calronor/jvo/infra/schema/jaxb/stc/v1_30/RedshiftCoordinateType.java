package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Redshift coordinate type
 * type=redshiftCoordinateType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "redshiftCoordinateType")
public class RedshiftCoordinateType
    extends CoordinateType
{


}
