/*
 * Holds the descriptive strings of one table and an ordered list of its columns as TableParam
 * objects. addColumn is the only way to grow that list, and no method removes or replaces a
 * column.
 */
package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of a table schema, with its columns in insertion order. The column list is null until
 * the first addColumn; count is 0 and the array is empty until then.
 */
public class Table {

    private String name;
    private String title;
    private String description;
    private String utype;
    private String type;
    /**
     * Created lazily by addColumn. The other column methods treat null as having no columns.
     */
    private List<TableParam> column;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUtype() {
        return utype;
    }

    public void setUtype(String utype) {
        this.utype = utype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    //---------------------------------------- column
    public int getColumnCount() {
        if (column == null) {
            return 0;
        }
        return column.size();
    }

    /**
     * Returns null before any column is added. Once the list exists, a bad index throws
     * IndexOutOfBoundsException. For example, getColumn(0) on a new table gives null.
     */
    public TableParam getColumn(int idx) {
        if (column == null) {
            return null;
        }
        return column.get(idx);
    }

    /**
     * Builds a new array on each call, so changing its slots leaves the table's list unchanged.
     * The TableParam objects themselves are shared.
     */
    public TableParam[] getColumn() {
        if (column == null) {
            return new TableParam[0];
        }
        return column.toArray(new TableParam[0]);
    }

    /**
     * Null and duplicate columns are accepted and kept in insertion order.
     */
    public void addColumn(TableParam column) {
        if (this.column == null) {
            this.column = new ArrayList<TableParam>();
        }
        this.column.add(column);
    }
}
