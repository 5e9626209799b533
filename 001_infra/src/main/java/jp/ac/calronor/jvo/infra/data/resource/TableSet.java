/*
 * Holds a lazily created list of table schemas. Before the first addTableSchema, the count is 0,
 * the indexed getter returns null and the array getter returns an empty array. The array getter
 * returns a new array on each call.
 */
package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

public class TableSet {

    private List<TableSchema> schema;


    //---------------------------------------- schema
    public int getTableSchemaCount() {
        if (schema == null) {
            return 0;
        }
        return schema.size();
    }

    public TableSchema getTableSchema(int idx) {
        if (schema == null) {
            return null;
        }
        return schema.get(idx);
    }

    public TableSchema[] getTableSchema() {
        if (schema == null) {
            return new TableSchema[0];
        }
        return schema.toArray(new TableSchema[0]);
    }

    public void addTableSchema(TableSchema schema) {
        if (this.schema == null) {
            this.schema = new ArrayList<TableSchema>();
        }
        this.schema.add(schema);
    }
}
