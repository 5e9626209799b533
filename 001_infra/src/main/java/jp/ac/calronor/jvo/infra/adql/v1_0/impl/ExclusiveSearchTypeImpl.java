/*
 * Maps an exclusive-search node between XML in the ADQL 1.0 namespace and Java objects: the
 * inherited search content, then an Expression child, then a Set child. Writing goes through
 * serializeBody, which emits the base content and then the Expression and Set elements in that
 * fixed order, adding an xsi:type attribute when a child's runtime type differs from its declared
 * type. Reading goes through the inner Unmarshaller, a state machine created by
 * createUnmarshaller. It first delegates to the base class handler, then accepts Expression before
 * Set, and stores each parsed child in the shared fields. Validation builds its grammar lazily
 * into a static field, and toString is delegated to an adaptor installed by the constructor.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.ProxyGroup;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;

import jp.ac.calronor.jvo.infra.adql.intr.ExclusiveSearchType;
import jp.ac.calronor.jvo.infra.adql.intr.InclusionSetType;
import jp.ac.calronor.jvo.infra.adql.intr.ScalarExpressionType;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingContext;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallingEventHandler;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The base search content comes from SearchTypeImpl; this class's own content is the two child
 * fields, which both the serializer and the Unmarshaller read and write directly.
 */
public class ExclusiveSearchTypeImpl extends SearchTypeImpl
  implements
    ExclusiveSearchType,
    com.sun.xml.bind.JAXBObject,
    jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.UnmarshallableObject,
    jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.XMLSerializable,
    jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject {

  /**
   * Assigned by the Unmarshaller when the Expression element opens, and serialized inside that
   * element, possibly as a subtype announced by xsi:type.
   */
  protected ScalarExpressionType _Expression;

  /**
   * Plays the same role as _Expression but for the Set element, which always follows Expression in
   * both reading and writing.
   */
  protected InclusionSetType _Set;

  private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
    return ExclusiveSearchType.class;
  }

  public ScalarExpressionType getExpression() {
    return this._Expression;
  }

  public void setExpression(ScalarExpressionType value) {
    this._Expression = value;
  }

  public InclusionSetType getSet() {
    return this._Set;
  }

  public void setSet(InclusionSetType value) {
    this._Set = value;
  }

  /**
   * Each call returns a new handler bound to this instance, so parsed children land in this
   * object's fields rather than in a new object.
   */
  public UnmarshallingEventHandler createUnmarshaller(
    UnmarshallingContext context) {
    return new ExclusiveSearchTypeImpl.Unmarshaller(context);
  }

  /**
   * The output order matches the order the Unmarshaller accepts: base content, then Expression,
   * then Set.
   */
  public void serializeBody(XMLSerializer context) throws SAXException {
    super.serializeBody(context);
    context.startElement(
      "http://www.ivoa.net/xml/ADQL/v1.0",
      "Expression");
    // When the child's primary interface is not exactly ScalarExpressionType, the element must
    // carry xsi:type. The schema-instance namespace and the subtype's namespace are therefore
    // declared here, before endNamespaceDecls closes the declaration phase.
    if (((ValidatableObject) ProxyGroup.blindWrap(
      this._Expression,
      jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class,
      null)).getPrimaryInterface() != ScalarExpressionType.class) {
      context.getNamespaceContext().declareNamespace(
        "http://www.w3.org/2001/XMLSchema-instance",
        null,
        false);
      context.getNamespaceContext().declareNamespace(
        Table.reverseLookup0(this._Expression).getNamespaceURI(),
        Table.reverseLookup0(this._Expression).getPrefix(),
        false);
    }
    // The child declares its own namespaces on this element before the declarations are closed.
    context
      .childAsURIs((JAXBObject) this._Expression, "Expression");
    context.endNamespaceDecls();
    // This repeats the test above, because the attribute phase is where xsi:type is written: a
    // QName printed with the prefixes just declared.
    if (((ValidatableObject) ProxyGroup.blindWrap(
      this._Expression,
      jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class,
      null)).getPrimaryInterface() != ScalarExpressionType.class) {
      context.startAttribute(
        "http://www.w3.org/2001/XMLSchema-instance",
        "type");
      context.text(
        DatatypeConverter.printQName(
          Table.reverseLookup0(this._Expression),
          context.getNamespaceContext()),
        "Expression");
      context.endAttribute();
    }
    // Child attributes follow xsi:type, and endAttributes must come before the child's body is
    // written.
    context.childAsAttributes(
      (JAXBObject) this._Expression,
      "Expression");
    context.endAttributes();
    context.childAsBody(
      (JAXBObject) this._Expression,
      "Expression");
    context.endElement();
    // The Set element follows the same sequence as Expression: start tag, namespace declarations,
    // attributes, body, end tag.
    context.startElement("http://www.ivoa.net/xml/ADQL/v1.0", "Set");
    if (((ValidatableObject) ProxyGroup
      .blindWrap(
        this._Set,
        jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class,
        null))
      .getPrimaryInterface() != InclusionSetType.class) {
      context.getNamespaceContext().declareNamespace(
        "http://www.w3.org/2001/XMLSchema-instance",
        null,
        false);
      context.getNamespaceContext().declareNamespace(
        Table.reverseLookup0(this._Set).getNamespaceURI(),
        Table.reverseLookup0(this._Set).getPrefix(),
        false);
    }
    context.childAsURIs((JAXBObject) this._Set, "Set");
    context.endNamespaceDecls();
    if (((ValidatableObject) ProxyGroup
      .blindWrap(
        this._Set,
        jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.ValidatableObject.class,
        null))
      .getPrimaryInterface() != InclusionSetType.class) {
      context.startAttribute(
        "http://www.w3.org/2001/XMLSchema-instance",
        "type");
      context.text(
        DatatypeConverter.printQName(
          Table.reverseLookup0(this._Set),
          context.getNamespaceContext()),
        "Set");
      context.endAttribute();
    }
    context.childAsAttributes((JAXBObject) this._Set, "Set");
    context.endAttributes();
    context.childAsBody((JAXBObject) this._Set, "Set");
    context.endElement();
  }

  /**
   * This type adds no attributes or namespaces of its own, because both children emit theirs
   * inside their own elements, so only the base class contributes here.
   */
  public void serializeAttributes(XMLSerializer context) throws SAXException {
    super.serializeAttributes(context);
  }

  public void serializeURIs(XMLSerializer context) throws SAXException {
    super.serializeURIs(context);
  }

  /**
   * States: 0 delegates to the base class handler, which returns at 1; 1 waits for the Expression
   * start tag; 2 spawns the expression child, which returns at 3; 3 waits for the Expression end
   * tag; 4 to 6 do the same for Set; 7 hands every further event back to the parent handler.
   */
  public class Unmarshaller
    extends
      jp.ac.calronor.jvo.infra.adql.v1_0.impl.runtime.AbstractUnmarshallingEventHandlerImpl {

    public Unmarshaller(UnmarshallingContext context) {
      super(context, "--------");
    }

    /**
     * Starts at the given state instead of the one set by the superclass constructor.
     */
    protected Unmarshaller(UnmarshallingContext context, int startState) {
      this(context);
      state = startState;
    }

    /**
     * Tells the runtime which object this handler fills: the enclosing instance, not a new one.
     */
    public Object owner() {
      return ExclusiveSearchTypeImpl.this;
    }

    public void enterElement(
      String ___uri,
      String ___local,
      String ___qname,
      Attributes __atts)
      throws SAXException {
      switch (state) {
        // The base search content is read first by a SearchTypeImpl handler on this same object;
        // when it finishes, control comes back here in state 1.
        case 0 :
          spawnHandlerFromEnterElement(
            ((SearchTypeImpl) ExclusiveSearchTypeImpl.this).new Unmarshaller(context),
            1,
            ___uri,
            ___local,
            ___qname,
            __atts);
          return;
        // Only the Expression start tag in the ADQL 1.0 namespace moves on; anything else falls
        // through to the superclass handler.
        case 1 :
          if (("Expression" == ___local)
            && ("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
            // The element's attributes are pushed so that state 2 can find xsi:type among them.
            // They are popped again when the Expression end tag arrives in state 3.
            context.pushAttributes(__atts, false);
            state = 2;
            return;
          }
          break;
        // The first event inside Expression creates the child. A class found through xsi:type is
        // used if present, otherwise ScalarExpressionTypeImpl.
        case 2 :
          // get the class object from schema-instance type
          {
            Class child__ = lookup1();
            if (child__ != null) {
              ExclusiveSearchTypeImpl.this._Expression =
                (ScalarExpressionType) spawnChildFromEnterElement(
                  child__,
                  3,
                  ___uri,
                  ___local,
                  ___qname,
                  __atts);
              return;
            }
          }
          // otherwise spawn the default implementation
          ExclusiveSearchTypeImpl.this._Expression =
            (ScalarExpressionTypeImpl) spawnChildFromEnterElement(
              ScalarExpressionTypeImpl.class,
              3,
              ___uri,
              ___local,
              ___qname,
              __atts);
          return;
        // Mirrors state 1 for Set, which is accepted only after Expression has closed.
        case 4 :
          if (("Set" == ___local)
            && ("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
            context.pushAttributes(__atts, false);
            state = 5;
            return;
          }
          break;
        case 5 :
          // get the class object from schema-instance type
          {
            Class child__ = lookup2();
            if (child__ != null) {
              ExclusiveSearchTypeImpl.this._Set =
                (InclusionSetType) spawnChildFromEnterElement(
                  child__,
                  6,
                  ___uri,
                  ___local,
                  ___qname,
                  __atts);
              return;
            }
          }
          // otherwise spawn the default implementation
          ExclusiveSearchTypeImpl.this._Set =
            (InclusionSetTypeImpl) spawnChildFromEnterElement(
              InclusionSetTypeImpl.class,
              6,
              ___uri,
              ___local,
              ___qname,
              __atts);
          return;
        // Once Set has closed, any further start tag belongs to the enclosing content, so control
        // reverts to the parent handler.
        case 7 :
          revertToParentFromEnterElement(
            ___uri,
            ___local,
            ___qname,
            __atts);
          return;
      }
      // Element events not handled above are left to the superclass handler.
      super.enterElement(___uri, ___local, ___qname, __atts);
    }

    /**
     * Returns the class that Table.lookup0 gives for the xsi:type value on the pushed attributes.
     * eatAttribute consumes that attribute so the child does not treat it as one of its own.
     * lookup2 does the same for Set.
     */
    private Class lookup1() throws SAXException {
      // get the class object from schema-instance type
      int idx =
        context.getAttribute(
          "http://www.w3.org/2001/XMLSchema-instance",
          "type");
      // A negative index means xsi:type is absent; the caller then receives null and falls back to
      // the default implementation.
      if (idx >= 0) {
        return Table.lookup0(context.eatAttribute(idx), context);
      }
      return null;
    }

    private Class lookup2() throws SAXException {
      // get the class object from schema-instance type
      int idx =
        context.getAttribute(
          "http://www.w3.org/2001/XMLSchema-instance",
          "type");
      if (idx >= 0) {
        return Table.lookup0(context.eatAttribute(idx), context);
      }
      return null;
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
      throws SAXException {
      switch (state) {
        case 0 :
          spawnHandlerFromLeaveElement(
            ((SearchTypeImpl) ExclusiveSearchTypeImpl.this).new Unmarshaller(context),
            1,
            ___uri,
            ___local,
            ___qname);
          return;
        // An empty Expression element ends before any child event occurs, so the child is also
        // spawned from the end tag, choosing its class as enterElement does.
        case 2 :
          // get the class object from schema-instance type
          {
            Class child__ = lookup1();
            if (child__ != null) {
              ExclusiveSearchTypeImpl.this._Expression =
                (ScalarExpressionType) spawnChildFromLeaveElement(
                  child__,
                  3,
                  ___uri,
                  ___local,
                  ___qname);
              return;
            }
          }
          // otherwise spawn the default implementation
          ExclusiveSearchTypeImpl.this._Expression =
            (ScalarExpressionTypeImpl) spawnChildFromLeaveElement(
              ScalarExpressionTypeImpl.class,
              3,
              ___uri,
              ___local,
              ___qname);
          return;
        // Reached after the expression child has returned; only the matching end tag advances to
        // state 4.
        case 3 :
          if (("Expression" == ___local)
            && ("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
            // Pops the attributes pushed in state 1, keeping pushes and pops balanced per element.
            context.popAttributes();
            state = 4;
            return;
          }
          break;
        case 5 :
          // get the class object from schema-instance type
          {
            Class child__ = lookup2();
            if (child__ != null) {
              ExclusiveSearchTypeImpl.this._Set =
                (InclusionSetType) spawnChildFromLeaveElement(
                  child__,
                  6,
                  ___uri,
                  ___local,
                  ___qname);
              return;
            }
          }
          // otherwise spawn the default implementation
          ExclusiveSearchTypeImpl.this._Set =
            (InclusionSetTypeImpl) spawnChildFromLeaveElement(
              InclusionSetTypeImpl.class,
              6,
              ___uri,
              ___local,
              ___qname);
          return;
        // Closing Set completes this type's content, so the handler moves to state 7.
        case 6 :
          if (("Set" == ___local)
            && ("http://www.ivoa.net/xml/ADQL/v1.0" == ___uri)) {
            context.popAttributes();
            state = 7;
            return;
          }
          break;
        case 7 :
          revertToParentFromLeaveElement(___uri, ___local, ___qname);
          return;
      }
      super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
      throws SAXException {
      switch (state) {
        case 0 :
          spawnHandlerFromEnterAttribute(
            ((SearchTypeImpl) ExclusiveSearchTypeImpl.this).new Unmarshaller(context),
            1,
            ___uri,
            ___local,
            ___qname);
          return;
        // Attribute events in states 2 and 5 always spawn the default implementation, without
        // consulting xsi:type.
        case 2 :
          ExclusiveSearchTypeImpl.this._Expression =
            (ScalarExpressionTypeImpl) spawnChildFromEnterAttribute(
              ScalarExpressionTypeImpl.class,
              3,
              ___uri,
              ___local,
              ___qname);
          return;
        case 5 :
          ExclusiveSearchTypeImpl.this._Set =
            (InclusionSetTypeImpl) spawnChildFromEnterAttribute(
              InclusionSetTypeImpl.class,
              6,
              ___uri,
              ___local,
              ___qname);
          return;
        case 7 :
          revertToParentFromEnterAttribute(___uri, ___local, ___qname);
          return;
      }
      super.enterAttribute(___uri, ___local, ___qname);
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
      throws SAXException {
      switch (state) {
        case 0 :
          spawnHandlerFromLeaveAttribute(
            ((SearchTypeImpl) ExclusiveSearchTypeImpl.this).new Unmarshaller(context),
            1,
            ___uri,
            ___local,
            ___qname);
          return;
        case 2 :
          ExclusiveSearchTypeImpl.this._Expression =
            (ScalarExpressionTypeImpl) spawnChildFromLeaveAttribute(
              ScalarExpressionTypeImpl.class,
              3,
              ___uri,
              ___local,
              ___qname);
          return;
        case 5 :
          ExclusiveSearchTypeImpl.this._Set =
            (InclusionSetTypeImpl) spawnChildFromLeaveAttribute(
              InclusionSetTypeImpl.class,
              6,
              ___uri,
              ___local,
              ___qname);
          return;
        case 7 :
          revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
          return;
      }
      super.leaveAttribute(___uri, ___local, ___qname);
    }

    /**
     * Text in state 2 or 5 starts the child just as element events do. There is no superclass
     * fallback here, so text arriving in states 1, 3, 4 or 6 produces no action.
     */
    public void handleText(String value) throws SAXException {
      try {
        switch (state) {
          case 0 :
            spawnHandlerFromText(
              ((SearchTypeImpl) ExclusiveSearchTypeImpl.this).new Unmarshaller(context),
              1,
              value);
            return;
          case 2 :
            // get the class object from schema-instance type
            {
              Class child = lookup1();
              if (child != null) {
                ExclusiveSearchTypeImpl.this._Expression =
                  (ScalarExpressionType) spawnChildFromText(child, 3, value);
                return;
              }
            }
            ExclusiveSearchTypeImpl.this._Expression =
              (ScalarExpressionTypeImpl) spawnChildFromText(
                ScalarExpressionTypeImpl.class,
                3,
                value);
            return;
          case 5 :
            // get the class object from schema-instance type
            {
              Class child = lookup2();
              if (child != null) {
                ExclusiveSearchTypeImpl.this._Set =
                  (InclusionSetType) spawnChildFromText(child, 6, value);
                return;
              }
            }
            ExclusiveSearchTypeImpl.this._Set =
              (InclusionSetTypeImpl) spawnChildFromText(
                InclusionSetTypeImpl.class,
                6,
                value);
            return;
          case 7 :
            revertToParentFromText(value);
            return;
        }
      } catch (RuntimeException e) {
        // A RuntimeException raised while dispatching the text is passed to the unexpected-text
        // handler rather than propagating directly.
        handleUnexpectedTextException(value, e);
      }
    }
  }

  /**
   * Reports the interface that serializers compare against a field's declared type to decide on
   * xsi:type, as serializeBody does for this class's own children.
   */
  public Class getPrimaryInterface() {
    return ExclusiveSearchType.class;
  }

  /**
   * The grammar is deserialized on the first call and kept in the static schemaFragment, so later
   * calls and other instances reuse it. Each call still wraps that grammar in a new
   * REDocumentDeclaration.
   */
  public DocumentDeclaration createRawValidator() {
    if (schemaFragment == null) {
      schemaFragment = SchemaDeserializer
        .deserialize(
          "");
    }
    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(
      schemaFragment);
  }

  public static final java.lang.Class version = jp.ac.calronor.jvo.infra.adql.v1_0.impl.JAXBVersion.class;

  private static com.sun.msv.grammar.Grammar schemaFragment;

  /**
   * Holds the adaptor that is also given to the base class; toString requires it to be non-null.
   */
  private jp.ac.calronor.jvo.infra.adql.adapt.ExclusiveSearchTypeAdapt adapt;

  /**
   * The adaptor is created with this instance, so it works on the same object whose fields parsing
   * or the setters fill.
   */
  public ExclusiveSearchTypeImpl() {
    setAdaptor(new jp.ac.calronor.jvo.infra.adql.adapt.ExclusiveSearchTypeAdapt(this));
  }

  /**
   * Storing the adaptor here and passing it to super keeps both class levels on one adaptor
   * object.
   */
  protected void setAdaptor(jp.ac.calronor.jvo.infra.adql.adapt.ExclusiveSearchTypeAdapt adapt) {
    this.adapt = adapt;
    super.setAdaptor(adapt);
  }

  /**
   * The text comes entirely from the adaptor, not from the fields directly.
   */
  public String toString() {
    return this.adapt.toString();
  }

}
