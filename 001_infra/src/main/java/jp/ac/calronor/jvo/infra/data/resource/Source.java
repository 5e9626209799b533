package jp.ac.calronor.jvo.infra.data.resource;

/**
 * A bibliographic source with its format. Both are null until set.
 */
public class Source {

    private String value;
    private String format;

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
     * @return format を戻します。
     */
    public String getFormat() {
        return format;
    }

    /**
     * @param format format を設定。
     */
    public void setFormat(String format) {
        this.format = format;
    }
}
