/*
 * Maps nine STC 1.30 global element names to the Java classes that carry their content, so that
 * JAXB can read and write those elements. Each factory method wraps a given value in a JAXBElement
 * whose name comes from one of the static QName constants and whose declared type is fixed per
 * method. The @XmlElementDecl on each method tells JAXB which element name that method stands for.
 * The QName constants and the annotations must name the same namespace and local name, or elements
 * built here would not match those JAXB reads.
 */
package jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java element interface generated in the
 * jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30 package.
 * <p>
 * Only the elements that the @XmlElementRef fields of this package refer to are declared here
 * (Position, Velocity, CoordFile, Orbit, CoordInterval, ReferencePosition, LoLimit2Vec,
 * HiLimit2Vec, SmallCircle). Without these declarations no JAXB context of the registry packages
 * can be built.
 */
@XmlRegistry
public class ObjectFactory {

    private final static String NS = "http://www.ivoa.net/xml/STC/stc-v1.30.xsd";
    /**
     * Each QName is built once at class load and reused by every call of the matching create
     * method.
     */
    private final static QName _Position_QNAME = new QName(NS, "Position");
    private final static QName _Velocity_QNAME = new QName(NS, "Velocity");
    private final static QName _CoordFile_QNAME = new QName(NS, "CoordFile");
    private final static QName _Orbit_QNAME = new QName(NS, "Orbit");
    private final static QName _CoordInterval_QNAME = new QName(NS, "CoordInterval");
    private final static QName _ReferencePosition_QNAME = new QName(NS, "ReferencePosition");
    /**
     * LoLimit2Vec and HiLimit2Vec both carry Double2Type, so only these names tell the lower and
     * upper limit apart.
     */
    private final static QName _LoLimit2Vec_QNAME = new QName(NS, "LoLimit2Vec");
    private final static QName _HiLimit2Vec_QNAME = new QName(NS, "HiLimit2Vec");
    private final static QName _SmallCircle_QNAME = new QName(NS, "SmallCircle");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: jp.ac.calronor.jvo.infra.schema.jaxb.stc.v1_30
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Position and Velocity share CoordinateType; the element name, not the Java type, decides
     * which of the two is written.
     */
    @XmlElementDecl(namespace = NS, name = "Position")
    public JAXBElement<CoordinateType> createPosition(CoordinateType value) {
        // A null scope marks the element as global rather than local to one enclosing type; the
        // value is wrapped as given.
        return new JAXBElement<CoordinateType>(_Position_QNAME, CoordinateType.class, null, value);
    }

    @XmlElementDecl(namespace = NS, name = "Velocity")
    public JAXBElement<CoordinateType> createVelocity(CoordinateType value) {
        return new JAXBElement<CoordinateType>(_Velocity_QNAME, CoordinateType.class, null, value);
    }

    @XmlElementDecl(namespace = NS, name = "CoordFile")
    public JAXBElement<AstroCoordsFileType> createCoordFile(AstroCoordsFileType value) {
        return new JAXBElement<AstroCoordsFileType>(_CoordFile_QNAME, AstroCoordsFileType.class, null, value);
    }

    @XmlElementDecl(namespace = NS, name = "Orbit")
    public JAXBElement<OrbitType> createOrbit(OrbitType value) {
        return new JAXBElement<OrbitType>(_Orbit_QNAME, OrbitType.class, null, value);
    }

    @XmlElementDecl(namespace = NS, name = "CoordInterval")
    public JAXBElement<CoordIntervalType> createCoordInterval(CoordIntervalType value) {
        return new JAXBElement<CoordIntervalType>(_CoordInterval_QNAME, CoordIntervalType.class, null, value);
    }

    @XmlElementDecl(namespace = NS, name = "ReferencePosition")
    public JAXBElement<ReferencePositionType> createReferencePosition(ReferencePositionType value) {
        return new JAXBElement<ReferencePositionType>(_ReferencePosition_QNAME, ReferencePositionType.class, null, value);
    }

    @XmlElementDecl(namespace = NS, name = "LoLimit2Vec")
    public JAXBElement<Double2Type> createLoLimit2Vec(Double2Type value) {
        return new JAXBElement<Double2Type>(_LoLimit2Vec_QNAME, Double2Type.class, null, value);
    }

    @XmlElementDecl(namespace = NS, name = "HiLimit2Vec")
    public JAXBElement<Double2Type> createHiLimit2Vec(Double2Type value) {
        return new JAXBElement<Double2Type>(_HiLimit2Vec_QNAME, Double2Type.class, null, value);
    }

    @XmlElementDecl(namespace = NS, name = "SmallCircle")
    public JAXBElement<SmallCircleType> createSmallCircle(SmallCircleType value) {
        return new JAXBElement<SmallCircleType>(_SmallCircle_QNAME, SmallCircleType.class, null, value);
    }

}
