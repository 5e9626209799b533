package jp.ac.calronor.jvo.infra.data.votable;

/**
 * Access method for LINK element.
 *
 */
public class Link {
	private String id;

	private String title; // title attribute
	/**
	 * Holds the element's text content, not an attribute.
	 */
	private String linkValue; // content

	// Constructor
	public Link() {
		id = "id" + this.hashCode();
	}

	/**
	 * Null or empty falls back to a generated id, so the id is never empty when used as a map key.
	 */
	public Link(String i) {
		if (i == null || "".equals(i)) {
			id = "id" + this.hashCode();
		} else {
			id = i;
		}
	}

	/**
	 * Set title attribute.
	 * 
	 * @param t
	 *            Value of title.
	 */
	public void setTitle(String t) {
		title = t;
	}

	/**
	 * Get title attribute.
	 * 
	 * @return Value of title.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Set content.
	 * 
	 * @param l
	 *            Value of content.
	 */
	public void setLinkValue(String l) {
		linkValue = l;
	}

	/**
	 * Get content.
	 * 
	 * @return Value of content.
	 */
	public String getLinkValue() {
		return linkValue;
	}

	/**
	 * Get ID attribute of this object.
	 * 
	 * @return Value of ID attribute.
	 */
	public String getId() {
		return id;
	}

}
