package jp.ac.calronor.jvo.infra.resource.vositables;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Column definitions
 */
public class Column {

	/**
	 * Every scalar field starts null until set; only flagList and otherAttributes start as empty,
	 * non-null collections.
	 */
	private String name;

	private String description;

	private String unit;

	private String ucd;

	private String utype;

	private DataType dataType;

	/**
	 * There is no setter. getFlagList returns this same list, so adding to the returned list
	 * changes the column.
	 */
	private List<String> flagList = new ArrayList<>();

	/**
	 * Boxed so that an unset value stays null, which is distinct from false.
	 */
	private Boolean std;

	/**
	 * Keyed by namespace-qualified name. getOtherAttributes returns this same map, so callers fill
	 * it in place.
	 */
	private Map<QName, String> otherAttributes = new HashMap<>();

	/**
	 * Get the name of this column
	 * @return Return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the name of this column
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Get the description of this column
	 * @return Return description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Set the description of this column
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Get the unit of this column
	 * @return Return unit
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 * Set the unit of this column
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setUnit(String value) {
		this.unit = value;
	}

	/**
	 * Get the UCD of this column
	 * @return Return UCD
	 */
	public String getUcd() {
		return ucd;
	}

	/**
	 * Set the UCD of this column
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setUcd(String value) {
		this.ucd = value;
	}

	/**
	 * Get the UTYPE of this column
	 * @return Return utype
	 */
	public String getUtype() {
		return utype;
	}

	/**
	 * Set the UTYPE of this column
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setUtype(String value) {
		this.utype = value;
	}

	/**
	 * Get the DataType of this column
	 * @return Return DataType
	 */
	public DataType getDataType() {
		return dataType;
	}

	/**
	 * Set the DataType of this column
	 * @param value
	 *            Allowed objects are {@link DataType }
	 */
	public void setDataType(DataType value) {
		this.dataType = value;
	}

	/**
	 * Get the flag list of this column
	 * @return Return flag list
	 */
	public List<String> getFlagList() {
		return flagList;
	}

	/**
	 * Get the std of this column
	 * @return Return std
	 */
	public Boolean isStd() {
		// Returns null when std was never set, and assigning that to a primitive boolean throws
		// NullPointerException.
		return std;
	}

	/**
	 * Set the std of this column
	 * @param value
	 *            Allowed objects are {@link Boolean }
	 */
	public void setStd(Boolean value) {
		this.std = value;
	}

	/**
	 * Any attribute not part of this schema (namespace-qualified)
	 * @return return Other Attributes
	 */
	public Map<QName, String> getOtherAttributes() {
		return otherAttributes;
	}

}
