package jp.ac.calronor.jvo.infra.data.resource;

/**
 *   CatalogServiceクラス<br>
 *   VOResource（1.0）仕様で記述されるResourceのうち、以下が該当。<br>
 *   * VODataService （CatalogService）
 */
public class CatalogService extends DataService{
    /** Metadata Elements */
    private TableSet tableset;
    /**
     * This is null until setTableSet is called. The same object that was set is returned.
     */
    public TableSet getTableSet() {
        return tableset;
    }
    public void setTableSet(TableSet tableset) {
        this.tableset = tableset;
    }

} // End of 'CatalogService' class
