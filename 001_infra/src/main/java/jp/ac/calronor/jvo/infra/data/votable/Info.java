package jp.ac.calronor.jvo.infra.data.votable;

/**
 * Access method for INFO element.
 *
 */
public class Info {
	private String id;

	private String name; // name attribute
	private String value; // value attribute
	/**
	 * Holds the element's text content, not an attribute.
	 */
	private String infoValue; // content
	private String unit;
	private String xtype;
	private String ref;
	private String ucd;
	private String utype;

	// Constructor
	public Info(String n, String v) {
		id = "id" + this.hashCode();
		name = n;
		value = v;
	}

	/**
	 * Null or empty falls back to a generated id, so the id is never empty when used as a map key.
	 */
	public Info(String i, String n, String v) {
		if (i == null || "".equals(i)) {
			id = "id" + this.hashCode();
		} else {
			id = i;
		}
		name = n;
		value = v;
	}

	/**
	 * Get ID attribute of this object.
	 * 
	 * @return Value of ID attribute.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Get name attribute.
	 * 
	 * @return Value of name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Get value attribute.
	 * 
	 * @return Value of value.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Set content.
	 * 
	 * @param v
	 *            Value of content.
	 */
	public void setInfoValue(String v) {
		infoValue = v;
	}

	/**
	 * Get content.
	 * 
	 * @return Value of content.
	 */
	public String getInfoValue() {
		return infoValue;
	}

	public void setUnit(String u) {
		unit = u;
	}

	public String getUnit() {
		return unit;
	}

	public void setXtype(String x) {
		xtype = x;
	}

	public String getXtype() {
		return xtype;
	}

	/**
	 * Set ref attribute (ID of the referred element).
	 */
	public void setRef(String r) {
		ref = r;
	}

	public String getRef() {
		return ref;
	}

	public void setUcd(String u) {
		ucd = u;
	}

	public String getUcd() {
		return ucd;
	}

	public void setUtype(String u) {
		utype = u;
	}

	public String getUtype() {
		return utype;
	}

}
