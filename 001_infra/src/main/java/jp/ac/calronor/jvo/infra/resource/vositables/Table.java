package jp.ac.calronor.jvo.infra.resource.vositables;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Table definitions
 */
public class Table {

	private String name;

	private String title;

	private String description;

	private String utype;

	private String type;

	private List<Column> columnList = new ArrayList<>();

	private Map<QName, String> otherAttributes = new HashMap<>();

	/**
	 * Get the name of this table
	 * @return Return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the name of this table
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Get the title of this table
	 * @return Return title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Set the title of this table
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setTitle(String value) {
		this.title = value;
	}

	/**
	 * Get the description of this table
	 * @return Return description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Set the description of this table
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Get the UTYPE of this table
	 * @return Return utype
	 */
	public String getUtype() {
		return utype;
	}

	/**
	 * Set the UTYPE of this table
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setUtype(String value) {
		this.utype = value;
	}

	/**
	 * Get the type of this table
	 * @return Return type
	 */
	public String getType() {
		return type;
	}

	/**
	 * Set the type of this table
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setType(String value) {
		this.type = value;
	}

	/**
	 * Get the column list of this table
	 * @return Return column list
	 */
	public List<Column> getColumnList() {
		return columnList;
	}

	/**
	 * Any attribute not part of this schema (namespace-qualified)
	 * @return return Other Attributes
	 */
	public Map<QName, String> getOtherAttributes() {
		return otherAttributes;
	}

}
