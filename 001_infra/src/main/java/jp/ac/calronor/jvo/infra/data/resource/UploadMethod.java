package jp.ac.calronor.jvo.infra.data.resource;

/**
 * The field is protected, so subclasses can set it directly.
 */
public class UploadMethod {

    protected String ivoId;

    /**
     * Gets the value of the ivoId property.
     * 
     */
    public String getIvoId() {
        return ivoId;
    }

    /**
     * Sets the value of the ivoId property.
     * 
     */
    public void setIvoId(String value) {
        this.ivoId = value;
    }

}
