/*
 * Holds the standardID of one security method; it stays null unless the constructor or the setter
 * supplies it.
 */
package jp.ac.calronor.jvo.infra.data.resource;

public class SecurityMethod {

    private String standardID;

    /**
     * constructor.
     */
    public SecurityMethod() {
        super();
    }

    /**
     * constructor.
     *
     */
    public SecurityMethod( String standardID ) {
        this.standardID = standardID;
    }

    public void setStandardID(String standardID) {
        this.standardID = standardID;
    }

    public String getStandardID() {
        return standardID;
    }

}
