package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Contains the Doppler definitions, including whether the values are velocity or redshift (value_type)
 * type=redshiftFrameType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "redshiftFrameType")
public class RedshiftFrameType
    extends CoordFrameType
{


}
