package jp.ac.calronor.jvo.infra.data.resource;

/**
 * An endorsed version of a standard, with its status and use. All are null until set.
 */
public class EndorsedVersion {

    private String value;
    private String status;
    private String use;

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
     * @return status を戻します。
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status status を設定。
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return use を戻します。
     */
    public String getUse() {
        return use;
    }

    /**
     * @param use use を設定。
     */
    public void setUse(String use) {
        this.use = use;
    }
}
