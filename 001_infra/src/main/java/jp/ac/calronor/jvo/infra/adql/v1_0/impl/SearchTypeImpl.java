/*
 * Models an ADQL search condition whose behaviour lives in a SearchTypeAdapt. Every SearchType
 * method forwards to the adapt field, which is created with this instance at construction and can
 * be swapped through setAdaptor. The JAXB side does nothing with content: the three serialize
 * methods write nothing, and the inner Unmarshaller hands each event in state 0 straight back to
 * its parent, so this object takes no content from XML. Validation uses a grammar built on first
 * use and shared by all instances. Queries on columns, tables and conditions, the true/false flag
 * methods and both toString forms all go through the adapter, because this class keeps no query
 * state of its own.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.adapt.SearchTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.BooleanAtomType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SearchType;
import jp.ac.calronor.jvo.infra.adql.intr.TableType;

public class SearchTypeImpl
        implements jp.ac.calronor.jvo.infra.adql.intr.SearchType,
        com.sun.xml.bind.JAXBObject,
        jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject,
        jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable,
        jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject
{

    public final static java.lang.Class version = (JAXBVersion.class);

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (SearchType.class);
    }

    public jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler createUnmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
        return new SearchTypeImpl.Unmarshaller(context);
    }

    /**
     * Empty, so serializing this object emits no elements; the attribute and URI methods below are
     * empty too, and any text form comes only from toString.
     */
    public void serializeBody(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException {

    }

    public void serializeAttributes(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException {

    }

    public void serializeURIs(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException {

    }

    public java.lang.Class getPrimaryInterface() {
        return (SearchType.class);
    }

    /**
     * The static grammar is built once, while it is still null, and reused across instances; each
     * call returns a new declaration around it.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Handler with one meaningful state: in state 0, every element, attribute and text event goes
     * back to the parent handler unconsumed; in other states, events fall to the base class, or
     * for text are ignored.
     */
    public class Unmarshaller
            extends jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context) {
            super(context, "");
        }

        /**
         * startState is set directly; only state 0 has handling of its own here.
         */
        protected Unmarshaller(jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return (SearchTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException {
            int ___state = state;
            switch (___state) {
                case  0 :
                    // No element belongs to this type, so the enclosing handler processes it with
                    // its attributes intact.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException {
            int ___state = state;
            switch (___state) {
                case  0 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException {
            int ___state = state;
            switch (___state) {
                case  0 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException {
            int ___state = state;
            switch (___state) {
                case  0 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(java.lang.String value)
                throws org.xml.sax.SAXException {
            try {
                int ___state = state;
                switch (___state) {
                    case  0 :
                        revertToParentFromText(value);
                        return ;
                    default:
                        // Text in any state other than 0 is discarded silently.
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException from the revert is routed to handleUnexpectedTextException
                // along with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Static and shared; it stays null until createRawValidator first runs.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;


    /**
     * The adapter is given this instance while the field initialises, and every forwarding method
     * below reaches it through this field, so setting it to null would make those calls throw
     * NullPointerException.
     */
    protected SearchTypeAdapt adapt = new SearchTypeAdapt(this);

    /**
     * Replaces the adapter for all later calls, toString included; nothing here copies state from
     * the old adapter, and there is no superclass to pass the new one to.
     */
    protected void setAdaptor(SearchTypeAdapt adapt)
    {
        this.adapt = adapt;
    }

    /**
     * This class stores no replacement string itself, so after setAdaptor, getReplacement is
     * answered by the new adapter rather than by the one replaceWith used.
     */
    @Override
    public void replaceWith(String s) {
        adapt.replaceWith(s);
    }

    @Override
    public String getReplacement() {
        return adapt.getReplacement();
    }


    /**
     * return queried columns from all tables
     * @return
     * @throws ADQLException
     */
    @Override
    public List getColumnList() throws ADQLException {
        return adapt.getColumnList();
    }

    /**
     * return queried columns from specified table
     * @param table
     * @return
     * @throws ADQLException
     */
    @Override
    public List getColumnList(PrimaryTableType table) throws ADQLException {
        // The table is passed through unchanged, null included, and any ADQLException from the
        // adapter reaches the caller.
        return adapt.getColumnList(table);
    }

    /**
     * Returns the adapter's list as a raw List, so callers get no element type from this
     * signature.
     */
    @Override
    public List getTableList() throws ADQLException {
        return adapt.getTableList();
    }

    /**
     * return boolean list
     * @return
     * @throws ADQLException
     */
    @Override
    public List getBooleanList() throws ADQLException {
        return adapt.getBooleanList();
    }

    /**
     * return whether this SearchType is XMATCH condition or
     * not
     * @return
     * @throws ADQLException
     */
    @Override
    public boolean isXmatchCondition() throws ADQLException {
        return adapt.isXmatchCondition();
    }

    /**
     * return whether this SearchType is REGION condition or not
     * @return
     * @throws ADQLException
     */
    @Override
    public boolean isRegionCondition() throws ADQLException {
        return adapt.isRegionCondition();
    }

    /**
     * return whether this object is true or not
     * @return
     * @throws ADQLException
     */
    @Override
    public boolean isTrue() throws ADQLException {
        return adapt.isTrue();
    }

    /**
     * The three getCondition overloads differ only in how tables are given: one table, a pair or a
     * list; each returns the SearchType the adapter yields.
     */
    @Override
    public SearchType getCondition(TableType table) throws ADQLException {
        return adapt.getCondition(table);
    }

    @Override
    public SearchType getCondition(TableType table1, TableType table2) throws ADQLException {
        return adapt.getCondition(table1, table2);
    }

    @Override
    public SearchType getCondition(List list) throws ADQLException {
        return adapt.getCondition(list);
    }

    /**
     * Join counterparts of getCondition, taking either a pair of tables or a list.
     */
    @Override
    public SearchType getJoinCondition(TableType table1, TableType table2) throws ADQLException {
        return adapt.getJoinCondition(table1, table2);
    }

    @Override
    public SearchType getJoinCondition(List list) throws ADQLException {
        return adapt.getJoinCondition(list);
    }

    /**
     * return REGION condition
     * @return the REGION condition
     * @throws ADQLException
     */
    @Override
    public SearchType getRegionCondition() throws ADQLException {
        return adapt.getRegionCondition();
    }

    /**
     * REGION lookup narrowed to one table; the no-argument and column-list forms sit on either
     * side of it.
     */
    @Override
    public SearchType getRegionCondition(TableType table) throws ADQLException {
        return adapt.getRegionCondition(table);
    }

    /**
     * return REGION condition for the given space columns
     *
     * @param columns
     * @return
     * @throws ADQLException
     */
    @Override
    public SearchType getRegionCondition(List columns) throws ADQLException{
        return adapt.getRegionCondition(columns);
    }

    /**
     * return condition
     * when 'XMATCH' condition exists, across 2 tables which
     * are given by table1 and table2.
     *
     * @param table1
     * @param table2
     * @return
     */
    @Override
    public SearchType getXmatchCondition(TableType table1, TableType table2) throws ADQLException {
        return adapt.getXmatchCondition(table1, table2);
    }

    /**
     * Returns a BooleanAtomType and, unlike most query methods here, declares no ADQLException.
     */
    @Override
    public BooleanAtomType evaluate() {
        return adapt.evaluate();
    }

    /**
     * return the search type for column
     * @return
     */
    @Override
    public SearchType evaluateColumn() {
        return adapt.evaluateColumn();
    }


    /**
     * remove the given SearchType from this SearchType instance
     * @param sobj the SearchType object to remove
     * @return the resulting SearchType object
     * @throws ADQLException
     */
    @Override
    public SearchType remove(SearchType sobj) throws ADQLException{
        return adapt.remove(sobj);
    }

    /**
     * Returns a SearchType rather than void, so the outcome of the replacement may be a different
     * object than this one.
     */
    @Override
    public SearchType replace(SearchType from, SearchType to) throws ADQLException {
        return adapt.replace(from, to);
    }

    /**
     * setTrue, setFalse and clearTrueOrFalse keep no flag in this class; all three go to the same
     * adapter that isTrue queries, so swapping adapters between calls separates them.
     */
    @Override
    public void setTrue() {
        adapt.setTrue();
    }

    @Override
    public void setFalse() {
        adapt.setFalse();
    }

    @Override
    public void clearTrueOrFalse() {
        adapt.clearTrueOrFalse();
    }

    /**
     * Both toString forms are answered by the adapter; this class builds no text itself.
     */
    @Override
    public String toString() {
        return adapt.toString();
    }

    @Override
    public String toString(boolean wsArea) {
        return adapt.toString(wsArea);
    }

}
