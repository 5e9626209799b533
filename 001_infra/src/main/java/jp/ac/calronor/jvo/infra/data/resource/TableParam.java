/*
 * BaseParam subtype that adds a TableDataType, which stays null until setDataType is called.
 */
package jp.ac.calronor.jvo.infra.data.resource;

public class TableParam extends BaseParam {

    private TableDataType dataType;

    public TableDataType getDataType() {
        return dataType;
    }

    public void setDataType(TableDataType dataTypeVal) {
        this.dataType = dataTypeVal;
    }

}
