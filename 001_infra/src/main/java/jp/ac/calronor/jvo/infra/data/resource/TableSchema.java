package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

/**
 * A schema of a table set, with its tables in insertion order. The table list is null until the
 * first addTable; count is 0 and the array is empty until then.
 */
public class TableSchema {

    private String name;
    private String title;
    private String description;
    private String utype;
    private List<Table> table;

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

    //---------------------------------------- table
    public int getTableCount() {
        if (table == null) {
            return 0;
        }
        return table.size();
    }

    public Table getTable(int idx) {
        if (table == null) {
            return null;
        }
        return table.get(idx);
    }

    public Table[] getTable() {
        if (table == null) {
            return new Table[0];
        }
        return table.toArray(new Table[0]);
    }

    public void addTable(Table table) {
        if (this.table == null) {
            this.table = new ArrayList<Table>();
        }
        this.table.add(table);
    }
}
