package jp.ac.calronor.jvo.infra.resource.vositables;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Table schema definitions
 */
public class TableSchema {

	private String name;

	private String title;

	private String description;

	private String utype;

	private List<Table> tableList = new ArrayList<>();

	private Map<QName, String> otherAttributes = new HashMap<>();

	/**
	 * Get the name of this schema
	 * @return Return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the name of this schema
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Get the title of this schema
	 * @return Return title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Set the title of this schema
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setTitle(String value) {
		this.title = value;
	}

	/**
	 * Get the description of this schema
	 * @return Return description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Set the description of this schema
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Get the UTYPE of this schema
	 * @return Return utype
	 */
	public String getUtype() {
		return utype;
	}

	/**
	 * Set the UTYPE of this schema
	 * @param value
	 *            Allowed objects are {@link String }
	 */
	public void setUtype(String value) {
		this.utype = value;
	}

	/**
	 * Get the table list of this schema
	 * @return Return table list
	 */
	public List<Table> getTableList() {
		return tableList;
	}

	/**
	 * Any attribute not part of this schema (namespace-qualified)
	 * @return return Other Attributes
	 */
	public Map<QName, String> getOtherAttributes() {
		return otherAttributes;
	}

}
