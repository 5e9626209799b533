/*
 * Table reference node of an ADQL query tree. It keeps the identifier, short name,
 * case-sensitivity flag and XPath name in its own fields. Name, alias, schema, database,
 * delimited-name checks and string rendering are forwarded to a TableTypeAdapt, which the
 * constructor creates around this object.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import jp.ac.calronor.jvo.infra.adql.adapt.TableTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;

public class TableTypeImpl extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.FromTableTypeImpl implements TableType  {

    protected String _XpathName;
    private TableTypeAdapt adaptor;
    private String identifier;
    private String shortName;
    private boolean caseSensitive;

    /**
     * Passes the new adaptor through setAdaptor, so this class and FromTableTypeImpl hold the same
     * object before any forwarding method can run.
     */
    public TableTypeImpl() {
        super();
        this.setAdaptor(new TableTypeAdapt(this));
    }

    @Override
    public String getXpathName() {
        return _XpathName;
    }

    public void setXpathName(final String xpathName) {
        this._XpathName = xpathName;
    }

    @Override
    public void setIdentifier(final String identifier){
        this.identifier = identifier;
    }

    @Override
    public String getIdentifier(){
        return this.identifier;
    }

    @Override
    public void setShortName(final String _shortName){
        this.shortName = _shortName;
    }

    @Override
    public String getShortName(){
        return this.shortName;
    }

    @Override
    public boolean isCaseSensitive(){
        return this.caseSensitive;
    }

    @Override
    public void setCaseSensitive(final boolean caseSense){
        this.caseSensitive = caseSense;
    }

    /**
     * Keeps a TableTypeAdapt-typed reference for the forwarding methods below and also hands the
     * same object to the superclass.
     */
    protected void setAdaptor(TableTypeAdapt adapt){
        adaptor = adapt;
        super.setAdaptor(adapt);
    }

    /**
     * The name is held by the adaptor, not by a field here, so getName returns whatever the
     * adaptor stores.
     */
    public void setName(String name){
        adaptor.setName(name);
    }

    public String getName(){
        return adaptor.getName();
    }

    public void setAlias(String alias){
        adaptor.setAlias(alias);
    }

    public String getAlias(){
        return adaptor.getAlias();
    }

    public void setSchema(String schema){
        adaptor.setSchema(schema);
    }

    public String getSchema(){
        return adaptor.getSchema();
    }

    public void setDB(String db){
        adaptor.setDB(db);
    }
    public String getDB(){
        return adaptor.getDB();
    }

    public boolean hasDelimitedName() {
        return adaptor.hasDelimitedName();
    }


    /**
     * The text is produced entirely by the adaptor, which was given this object in the
     * constructor.
     */
    public String toString() {
        return adaptor.toString();
    }


}
