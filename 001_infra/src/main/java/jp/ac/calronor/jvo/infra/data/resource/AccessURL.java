package jp.ac.calronor.jvo.infra.data.resource;

/**
 * An access URL with its use ("full", "base" or "dir"). Both are null until set.
 */
public class AccessURL {

    private String value;
    private String use;

    public AccessURL() {
        super();
    }

    public AccessURL( String value ) {
        this.value = value;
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

    /**
     * The URL itself, as Interface.toString lists it.
     */
    public String toString() {
        return value;
    }
}
