package jp.ac.calronor.jvo.infra.data.votable;

/**
 * Access method to PARAM element.
 *
 */
public class Param extends Field {
	/**
	 * Kept apart from Field's state, because PARAM carries a single value attribute while FIELD
	 * values sit in table rows.
	 */
	private String paramValue; // value attribute

	// Constructor.
	public Param(String n, DataType t, String v) {
		super(n, t);
		paramValue = v;
	}

	public Param(String i, String n, DataType t, String v) {
		super(i, n, t);
		paramValue = v;
	}

	/**
	 * Get value attribute.
	 * 
	 * @return Value of value attribute.
	 */
	public String getValue() {
		return paramValue;
	}

	/**
	 * Set value attribute.
	 * 
	 * @param v
	 *            Value of value attribute.
	 */
	public void setValue(String v) {
		paramValue = v;
	}

}
