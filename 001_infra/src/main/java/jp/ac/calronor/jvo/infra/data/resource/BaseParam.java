/*
 * A plain holder for five descriptive strings shared by parameters and columns. Each getter
 * returns exactly what its setter last stored.
 */
package jp.ac.calronor.jvo.infra.data.resource;

/**
 * Name, description, unit, UCD and utype of a parameter or column. All are null until set.
 */
public class BaseParam {

    /**
     * No setter checks its argument, so null and empty strings are stored as given.
     */
    private String name;
    private String description;
    private String unit;
    private String ucd;
    private String utype;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUcd() {
        return ucd;
    }

    public void setUcd(String ucd) {
        this.ucd = ucd;
    }

    public String getUtype() {
        return utype;
    }

    public void setUtype(String utype) {
        this.utype = utype;
    }

}
