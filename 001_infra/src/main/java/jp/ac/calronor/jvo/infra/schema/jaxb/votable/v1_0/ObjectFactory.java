/*
 * Supplies objects for the VOTable 1.0 binding through one no-argument creator per bound class,
 * plus three methods that wrap a value in a JAXBElement under a namespace-qualified name. The
 * wrappers cover TABLEFORMAT, DESCRIPTION and BINARY, which are declared here as global elements.
 * Each wrapper pairs its value with the element QName so it can be marshalled under that name. The
 * creators only call constructors, so a new object has every field unset and every list getter
 * starts empty.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Element names used by the XmlElementDecl methods below; the namespace string must match
     * package-info and each annotation, or the declared element and the wrapped one will differ.
     */
    private final static QName _TABLEFORMAT_QNAME = new QName("http://www.ivoa.net/xml/VOTable/v1.0", "TABLEFORMAT");
    private final static QName _DESCRIPTION_QNAME = new QName("http://www.ivoa.net/xml/VOTable/v1.0", "DESCRIPTION");
    private final static QName _BINARY_QNAME = new QName("http://www.ivoa.net/xml/VOTable/v1.0", "BINARY");

    public ObjectFactory() {
    }

    public TABLEFORMATType createTABLEFORMATType() {
        return new TABLEFORMATType();
    }

    public TD createTD() {
        return new TD();
    }

    public AnyTEXT createAnyTEXT() {
        return new AnyTEXT();
    }

    public OPTION createOPTION() {
        return new OPTION();
    }

    public TABLEDATA createTABLEDATA() {
        return new TABLEDATA();
    }

    public TR createTR() {
        return new TR();
    }

    public VOTABLE createVOTABLE() {
        return new VOTABLE();
    }

    public DEFINITIONS createDEFINITIONS() {
        return new DEFINITIONS();
    }

    public COOSYS createCOOSYS() {
        return new COOSYS();
    }

    public PARAM createPARAM() {
        return new PARAM();
    }

    public VALUES createVALUES() {
        return new VALUES();
    }

    public MIN createMIN() {
        return new MIN();
    }

    public MAX createMAX() {
        return new MAX();
    }

    public LINK createLINK() {
        return new LINK();
    }

    public INFO createINFO() {
        return new INFO();
    }

    public RESOURCE createRESOURCE() {
        return new RESOURCE();
    }

    public TABLE createTABLE() {
        return new TABLE();
    }

    public FIELD createFIELD() {
        return new FIELD();
    }

    public DATA createDATA() {
        return new DATA();
    }

    /**
     * An instance made here can be passed to createBINARY, whose declared type is
     * StreamTABLEFORMATType; a FITS from createFITS fits there too.
     */
    public StreamTABLEFORMATType createStreamTABLEFORMATType() {
        return new StreamTABLEFORMATType();
    }

    public FITS createFITS() {
        return new FITS();
    }

    public STREAM createSTREAM() {
        return new STREAM();
    }

    @XmlElementDecl(namespace = "http://www.ivoa.net/xml/VOTable/v1.0", name = "TABLEFORMAT")
    public JAXBElement<TABLEFORMATType> createTABLEFORMAT(TABLEFORMATType value) {
        // Null scope makes TABLEFORMAT a global element; TABLEDATA and StreamTABLEFORMATType both
        // extend TABLEFORMATType, so either can be passed in as the value.
        return new JAXBElement<TABLEFORMATType>(_TABLEFORMAT_QNAME, TABLEFORMATType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ivoa.net/xml/VOTable/v1.0", name = "DESCRIPTION")
    public JAXBElement<AnyTEXT> createDESCRIPTION(AnyTEXT value) {
        return new JAXBElement<AnyTEXT>(_DESCRIPTION_QNAME, AnyTEXT.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ivoa.net/xml/VOTable/v1.0", name = "BINARY")
    public JAXBElement<StreamTABLEFORMATType> createBINARY(StreamTABLEFORMATType value) {
        // BINARY takes any StreamTABLEFORMATType, a FITS included, since FITS extends it; the
        // value's STREAM child is marked required in its mapping.
        return new JAXBElement<StreamTABLEFORMATType>(_BINARY_QNAME, StreamTABLEFORMATType.class, null, value);
    }

}
