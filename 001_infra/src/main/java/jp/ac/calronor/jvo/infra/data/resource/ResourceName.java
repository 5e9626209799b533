/*
 * Plain value holder that pairs a name string with an optional IVO identifier; either field stays
 * null unless a constructor or setter fills it.
 */
package jp.ac.calronor.jvo.infra.data.resource;

public class ResourceName {

    private String value;
    private String ivoId;

    public ResourceName() {
        super();
    }

    public ResourceName( String value ) {
        this.value = value;
    }

    /**
     * The second argument is stored as ivoId.
     */
    public ResourceName( String value, String identifier ) {
        this.value = value;
        this.ivoId = identifier;
    }

    /**
     * @return value を戻します。
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value value を設定。
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return ivoId を戻します。
     */
    public String getIvoId() {
        return ivoId;
    }

    /**
     * @param ivoId ivoId を設定。
     */
    public void setIvoId(String ivoId) {
        this.ivoId = ivoId;
    }
}
