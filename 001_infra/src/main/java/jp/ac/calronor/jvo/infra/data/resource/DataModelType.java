/*
 * Holds a data model as a value string paired with an ivoId string. The no-argument constructor
 * leaves both null so they can be filled later through the setters.
 */
package jp.ac.calronor.jvo.infra.data.resource;

public class DataModelType {
	private String value;
	private String ivoId;
	
	public DataModelType() {
		this(null, null);
	}
	
	public DataModelType(String value, String ivoId) {
		this.value = value;
		this.ivoId = ivoId;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	public String getIvoId() {
		return ivoId;
	}
	
	public void setIvoId(String ivoId) {
		this.ivoId = ivoId;
	}
}
