package jp.ac.calronor.jvo.infra.resource.vositables;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Data Type
 */
public class DataType {

	/**
	 * Every scalar field starts null until set; only otherAttributes starts non-null.
	 */
	private String value;

	/**
	 * Kept as text, so no parsing or range check of the array size happens here.
	 */
	private String arraysize;

	private String delim;

	private String extendedType;

	private String extendedSchema;

	/**
	 * A BigInteger cannot overflow whatever size it is given; null means the size was never set.
	 */
	private BigInteger size;

	/**
	 * There is no setter. getOtherAttributes returns this same map, so callers add entries in
	 * place.
	 */
	private Map<QName, String> otherAttributes = new HashMap<>();

	/**
	 * Get the Value of this DataType
	 * @return Return Value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Set the Value of this DataType
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Get the arraysize of this DataType
	 * @return Return arraysize
	 */
	public String getArraysize() {
		return arraysize;
	}

	/**
	 * Set the arraysize of this DataType
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setArraysize(String value) {
		this.arraysize = value;
	}

	/**
	 * Get the delim of this DataType
	 * @return Return delim
	 */
	public String getDelim() {
		return delim;
	}

	/**
	 * Set the delim of this DataType
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setDelim(String value) {
		this.delim = value;
	}

	/**
	 * Get the ExtendedType of this DataType
	 * @return Return ExtendedType
	 */
	public String getExtendedType() {
		return extendedType;
	}

	/**
	 * Set the ExtendedType of this DataType
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setExtendedType(String value) {
		this.extendedType = value;
	}

	/**
	 * Get the ExtendedSchema of this DataType
	 * @return Return ExtendedSchema
	 */
	public String getExtendedSchema() {
		return extendedSchema;
	}

	/**
	 * Set the ExtendedSchema of this DataType
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setExtendedSchema(String value) {
		this.extendedSchema = value;
	}

	/**
	 * Get the size of this DataType
	 * @return Return size
	 */
	public BigInteger getSize() {
		return size;
	}

	/**
	 * Set the size of this DataType
	 * @param value
	 *            Allowed objects are {@link BigInteger }
	 */
	public void setSize(BigInteger value) {
		this.size = value;
	}

	/**
	 * Any attribute not part of this schema (namespace-qualified)
	 * @return Return Other Attributes
	 */
	public Map<QName, String> getOtherAttributes() {
		// Returns the held map itself, so changes made by callers persist on this DataType.
		return otherAttributes;
	}

}
