/*
 * SelectionItemTypeImpl is an XML binding object that holds no content of its own. Its serialize
 * methods write nothing, and its unmarshaller hands every event in state 0 back to the parent
 * handler. All query behaviour, such as column and table lists, evaluation, value access and text
 * form, is forwarded to a SelectionItemTypeAdapt built around this instance. A subclass can swap
 * that adapter through setAdaptor.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.List;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.adapt.SelectionItemTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.AtomType;
import jp.ac.calronor.jvo.infra.adql.intr.PrimaryTableType;
import jp.ac.calronor.jvo.infra.adql.intr.SelectionItemType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SelectionItemTypeImpl implements SelectionItemType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{


    private static final Class PRIMARY_INTERFACE_CLASS() {
    return SelectionItemType.class;
    }

    public static final Class version = JAXBVersion.class;

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
    return new Unmarshaller(context);
    }

    /**
     * The type has no element content, attributes or namespace URIs of its own, so each of these
     * three serialize methods returns without writing anything.
     */
    public void serializeBody(XMLSerializer context)
    throws SAXException {
    }

    public void serializeAttributes(XMLSerializer context)
    throws SAXException {
    }

    public void serializeURIs(XMLSerializer context)
    throws SAXException {
    }

    public Class getPrimaryInterface() {
    return (SelectionItemType.class);
    }

    /**
     * Static, so the grammar is built once on the first createRawValidator call and then shared by
     * every instance; each call wraps it in a new REDocumentDeclaration.
     */
    private static Grammar schemaFragment;

    public DocumentDeclaration createRawValidator() {
    if (schemaFragment == null) {
    schemaFragment = SchemaDeserializer.deserialize("");
    }
    return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * The only state handled here is 0, and in that state each SAX event is passed back to the
     * parent handler, so this element adds nothing to the unmarshalled tree.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {


    public Unmarshaller(UnmarshallingContext context) {
    super(context, "");
    }

    /**
     * Lets a subclass or the runtime resume parsing at a chosen state instead of the initial one.
     */
    protected Unmarshaller(UnmarshallingContext context, int startState) {
    this(context);
    state = startState;
    }

    public Object owner() {
    return SelectionItemTypeImpl.this;
    }

    /**
     * Any state other than 0 is left to the base class, which deals with events this type does not
     * expect.
     */
    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
    throws SAXException {
    switch (state) {
     case  0 :
    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
    return ;
     default :
    super.enterElement(___uri, ___local, ___qname, __atts);
    break;
    }
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
    throws SAXException {
    switch (state) {
     case  0 :
    revertToParentFromLeaveElement(___uri, ___local, ___qname);
    return ;
     default :
    super.leaveElement(___uri, ___local, ___qname);
    break;
    }
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
    throws SAXException {
    switch (state) {
     case  0 :
    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
    return ;
     default :
    super.enterAttribute(___uri, ___local, ___qname);
    break;
    }
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
    throws SAXException {
    switch (state) {
     case  0 :
    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
    return ;
     default :
    super.leaveAttribute(___uri, ___local, ___qname);
    break;
    }
    }

    /**
     * Text in any state other than 0 is silently dropped, and a RuntimeException raised while
     * handing text to the parent is reported through handleUnexpectedTextException rather than
     * thrown.
     */
    public void handleText(String value)
    throws SAXException {
    try {
    switch (state) {
     case  0 :
    revertToParentFromText(value);
    break;
     default :
    break;
    }
    } catch (RuntimeException e) {
    handleUnexpectedTextException(value, e);
    } 
    }

}

    /**
     * The adapter is built at field initialisation and given this object, so the delegating
     * methods below work as soon as the instance exists; setAdaptor replaces it afterwards.
     */
    private SelectionItemTypeAdapt adapt = new SelectionItemTypeAdapt( SelectionItemTypeImpl.this );
    protected void setAdaptor(SelectionItemTypeAdapt adapt) {
    	this.adapt = adapt;
    }
    public void replaceWith(String replacement) {
    	adapt.replaceWith(replacement);
    }
    public String getReplacement() {
    	return adapt.getReplacement();
    }

    /**
     * The column and table queries come entirely from the adapter, and any ADQLException it throws
     * reaches the caller unchanged.
     */
    public List getColumnList() throws ADQLException {
    	return adapt.getColumnList();
    }
    public List getColumnList(PrimaryTableType table) throws ADQLException {
    	return adapt.getColumnList(table);
    }
    public List getTableList() throws ADQLException {
    	return adapt.getTableList();
    }
	/**
	 * Both evaluations are also forwarded; evaluate yields an atom, while evaluateColumn yields
	 * another selection item.
	 */
	public AtomType evaluate() {
		return adapt.evaluate();
	}
	public SelectionItemType evaluateColumn() {
		return adapt.evaluateColumn();
	}

    public Object getValue() {
    	return adapt.getValue();
    }
    public void setValue(Object value) {
    	adapt.setValue(value);
    }
    public boolean isConstant() {
    	return adapt.isConstant();
    }
    /**
     * The text form comes from the adapter; the verbose overload passes its flag straight through.
     */
    public String toString() {
    	return adapt.toString();
    }
    public String toString(boolean verbose) {
    	return adapt.toString(verbose);
    }


}
