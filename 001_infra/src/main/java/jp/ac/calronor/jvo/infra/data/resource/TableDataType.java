package jp.ac.calronor.jvo.infra.data.resource;

/**
 * Data type of a table column. type names the kind of data type ("TAPType" or "VOTableType"),
 * value the type itself (e.g. "double"); size is the TAP size, 0 when not given.
 */
public class TableDataType {

    private String type;
    private String value;
    private String arraysize;
    private String delim;
    private String extendedType;
    private String extendedSchema;
    private long size;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getArraysize() {
        return arraysize;
    }

    public void setArraysize(String arraysize) {
        this.arraysize = arraysize;
    }

    public String getDelim() {
        return delim;
    }

    public void setDelim(String delim) {
        this.delim = delim;
    }

    public String getExtendedType() {
        return extendedType;
    }

    public void setExtendedType(String extendedType) {
        this.extendedType = extendedType;
    }

    public String getExtendedSchema() {
        return extendedSchema;
    }

    public void setExtendedSchema(String extendedSchema) {
        this.extendedSchema = extendedSchema;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
