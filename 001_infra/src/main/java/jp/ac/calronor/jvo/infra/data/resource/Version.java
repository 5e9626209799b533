package jp.ac.calronor.jvo.infra.data.resource;

/**
 * A version string with an optional IVOA identifier. Both are null until set.
 */
public class Version {

    private String value;
    private String ivoId;

    /**
     * @param value value を設定。
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return value を戻します。
     */
    public String getValue() {
        return value;
    }

    /**
     * @param ivoId ivoId を設定。
     */
    public void setIvoId(String ivoId) {
        this.ivoId = ivoId;
    }

    /**
     * @return ivoId を戻します。
     */
    public String getIvoId() {
        return ivoId;
    }
}
