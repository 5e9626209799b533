/*
 * XML binding for a GROUP BY clause: a list of column references written as Column elements in the
 * ADQL v1.0 namespace, with an unmarshaller and a cached validator grammar. Column and table
 * lookups walk that list in order and pass each reference to Util, optionally filtered by one
 * table. toString joins the columns after "GROUP BY ", and replacement text is held by a
 * CommonTypeAdapt built around this object.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import java.util.ArrayList;
import java.util.List;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.Util;
import jp.ac.calronor.jvo.infra.adql.adapt.CommonTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.ColumnReferenceType;
import jp.ac.calronor.jvo.infra.adql.intr.GroupByType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.SAXException;

/**
 * 集約用カラムの集合(GroupByClause)。"GROUP BY c1, c2" と出力する。
 */
public class GroupByTypeImpl implements GroupByType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected ListImpl _Column;
    public final static Class version = (JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return GroupByType.class;
    }

    protected ListImpl _getColumn() {
        // The list is created on first access; getColumn returns this live list, which callers
        // fill with ColumnReferenceType entries.
        if (_Column == null) {
            _Column = new ListImpl(new ArrayList());
        }
        return _Column;
    }

    public List getColumn() {
        return _getColumn();
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new GroupByTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // A null list writes nothing and is not created.
        int len = ((_Column == null) ? 0 : _Column.size());
        for (int idx = 0; idx < len; idx++) {
            // Each column goes through the serializer's fixed sequence: open, URIs, end of
            // declarations, attributes, end of attributes, body, close.
            context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Column");
            context.childAsURIs(((JAXBObject) _Column.get(idx)), "Column");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Column.get(idx)), "Column");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Column.get(idx)), "Column");
            context.endElement();
        }
    }

    /**
     * The clause has no attributes to write.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (GroupByType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is cached in a static field on the first call and shared by every instance.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        public Object owner() {
            // Unmarshalled content is stored into this enclosing object.
            return GroupByTypeImpl.this;
        }

    }

    /**
     * The adapter is set when the object is created, so replaceWith and getReplacement work on any
     * instance.
     */
    private CommonTypeAdapt adaptor = new CommonTypeAdapt(this);

    public void replaceWith(String replacement) {
        adaptor.replaceWith(replacement);
    }

    public String getReplacement() {
        return adaptor.getReplacement();
    }

    /**
     * GROUP BY 句のカラムリストを返す。
     */
    public List getColumnList() throws ADQLException {
        return getColumnList(null);
    }

    /**
     * 指定したテーブルの、GROUP BY 句のカラムリストを返す。
     * table が null の場合は全てのカラムを返す。
     */
    public List getColumnList(PrimaryTableType table) throws ADQLException {
        List clist = new ArrayList();
        List columns = getColumn();
        for (int i = 0; i < columns.size(); i++) {
            // Every entry must be a ColumnReferenceType; any other type fails here with
            // ClassCastException.
            ColumnReferenceType c = (ColumnReferenceType) columns.get(i);
            // A null table adds each column; otherwise Util's table overload filters them.
            if (table == null) {
                Util.addColumnList(clist, c);
            } else {
                Util.addColumnList(clist, c, table);
            }
        }
        return clist;
    }

    /**
     * GROUP BY 句のテーブルリストを返す。
     */
    public List getTableList() throws ADQLException {
        List tlist = new ArrayList();
        List columns = getColumn();
        for (int i = 0; i < columns.size(); i++) {
            // Tables are gathered column by column, in list order, through Util.
            Util.addTableList(tlist, (ColumnReferenceType) columns.get(i));
        }
        return tlist;
    }

    public String toString(boolean original) {
        // The flag is ignored, so the output is the same as toString().
        return toString();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("GROUP BY ");
        List list = getColumn();
        // Columns are joined with ", ": columns a and b give "GROUP BY a, b", and an empty list
        // gives "GROUP BY " alone.
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            // Each column is written through its own toString.
            sb.append(list.get(i));
        }
        return sb.toString();
    }

}
