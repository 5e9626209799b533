package jp.ac.calronor.jvo.infra.schema.jaxb.cone.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConeSearch complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ConeSearch">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ivoa.net/xml/ConeSearch/v1.0}CSCapRestriction">
 *       &lt;sequence>
 *         &lt;element name="maxSR" type="{http://www.w3.org/2001/XMLSchema}float"/>
 *         &lt;element name="maxRecords" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="verbosity" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="testQuery" type="{http://www.ivoa.net/xml/ConeSearch/v1.0}Query" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConeSearch", propOrder = {
    "maxSR",
    "maxRecords",
    "verbosity",
    "testQuery"
})
public class ConeSearch
	extends CSCapRestriction
{

	// Field names must match the propOrder entries exactly, or the JAXB context fails to build.
	// The three limits are primitives. They default to 0 and false when unset and are always
	// written on marshal, because the schema requires them.
	protected float maxSR;
	protected int maxRecords;
	protected boolean verbosity;
	// Optional. A null testQuery omits the element on marshal and stays null after unmarshal when
	// the element is absent.
	protected Query testQuery;

	/**
	 * Gets the value of the maxSR property.
	 * 
	 */
	public float getMaxSR() {
		return maxSR;
	}

	/**
	 * Sets the value of the maxSR property.
	 * 
	 */
	public void setMaxSR(float value) {
		this.maxSR = value;
	}

	/**
	 * Gets the value of the maxRecords property.
	 * 
	 */
	public int getMaxRecords() {
		return maxRecords;
	}

	/**
	 * Sets the value of the maxRecords property.
	 * 
	 */
	public void setMaxRecords(int value) {
		this.maxRecords = value;
	}

	/**
	 * Gets the value of the verbosity property.
	 * 
	 */
	public boolean isVerbosity() {
		return verbosity;
	}

	/**
	 * Sets the value of the verbosity property.
	 * 
	 */
	public void setVerbosity(boolean value) {
		this.verbosity = value;
	}

	/**
	 * Gets the value of the testQuery property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Query }
	 *     
	 */
	public Query getTestQuery() {
		return testQuery;
	}

	/**
	 * Sets the value of the testQuery property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Query }
	 *     
	 */
	public void setTestQuery(Query value) {
		this.testQuery = value;
	}

}
