/*
 * Holds a region on the sky. Shape, center, size, frame, equinox, reference position and flavor
 * are stored and checked here. Parsing, text-based coordinates, sizes with units, containment and
 * overlap tests, HTM ranges, area and text rendering are delegated to a SpaceRegionTypeAdapt,
 * which is also registered with StringTypeImpl. Shapes are normalised to CIRCLE or BOX and frames
 * and equinoxes to fixed spellings, so the getters return those canonical values rather than the
 * caller's text.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import edu.jhu.htm.core.HTMrange;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.adapt.SpaceRegionTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.LiteralType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceCoordsType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceRegionType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * Class implemented for SpaceRegionType
 * It handles Region Expressions representing an area on the celestial sphere
 */
public class SpaceRegionTypeImpl
        extends StringTypeImpl
        implements SpaceRegionType {

    private SpaceRegionTypeAdapt adaptor;

    private String frame;
    private String equinox;
    private String refPos;
    private String flavor;
    private String shape;
    private double[] center;
    private double[] size;

    public SpaceRegionTypeImpl() {
        setAdaptor(new SpaceRegionTypeAdapt(this));
    }

    protected void setAdaptor(SpaceRegionTypeAdapt adaptor) {
        this.adaptor = adaptor;
        // Keeps this class and StringTypeImpl on one adaptor.
        super.setAdaptor(adaptor);
    }

    public void setShape(String shape) throws ADQLException {
        // Case is ignored on input, so "circle" is stored as "CIRCLE". Anything else, including
        // null, is logged and rejected, and the shape stays unchanged.
        if ("CIRCLE".equalsIgnoreCase(shape)) {
            this.shape = "CIRCLE";

        } else if ("BOX".equalsIgnoreCase(shape)) {
            this.shape = "BOX";

        } else {
            JVOLogger.error("*** unsupported region: " + shape);
            throw new ADQLException("Unsupported region shape: " + shape);
        }
    }

    public void setRegion(String shape, double[] coords, double[] size)
            throws ADQLException {
        // The shape is checked first, so a rejected shape leaves center and size untouched.
        setShape(shape);
        // Both arrays are stored by reference, not copied.
        this.center = coords;
        this.size = size;
    }

    public void setCoords(double[] coords) {
        this.center = coords;
    }

    public void setSize(double[] size) {
        this.size = size;
    }

    public void setFrame(String frame, String equinox) throws ADQLException {
        if ("".equalsIgnoreCase(frame)) {
            this.frame = "";

        } else if ("".equalsIgnoreCase(frame)) {
            this.frame = "";

        } else if ("ICRS".equalsIgnoreCase(frame)) {
            // ICRS
            this.frame = "ICRS";

        } else if ("GALACTIC".equalsIgnoreCase(frame)) {
            // Three spellings, for example "gala", all map to GALACTIC_II.
            this.frame = "GALACTIC_II";

        } else if ("GALA".equalsIgnoreCase(frame)) {
            this.frame = "GALACTIC_II";

        } else if ("GALACTIC_II".
                equalsIgnoreCase(frame)) {
            this.frame = "GALACTIC_II";

        } else if ("ECLIPTIC".
                equalsIgnoreCase(frame)) {
            this.frame = "ECLIPTIC";

        } else {
            // A null or unknown frame throws here, before the equinox is read.
            throw new ADQLException("Invalid coordinate frame : " + frame);
        }

        // A null equinox keeps whatever equinox was set before.
        if (null != equinox) {
            // Text that is not a number makes parseDouble throw NumberFormatException, which is
            // unchecked and not wrapped in ADQLException; the new frame is already set by then.
            double equi = Double.parseDouble(equinox);
            // The value is rounded to the nearest whole year: "1999.7" becomes "2000.0", while
            // "1975" is rejected. A rejected equinox still leaves the new frame set.
            if (Math.round(equi) == 1950L) {
                this.equinox = "1950.0";

            } else if (Math.round(equi) == 2000L) {
                this.equinox = "2000.0";

            } else {
                throw new ADQLException("Invalid equinox : " + equinox);
            }
        }
    }

    public void setReferencePos(String refPos) {
        this.refPos = refPos;
    }

    public String getReferencePos() {
        return refPos;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public String getFlavor() {
        return flavor;
    }

    public void setExpression(String s) throws ADQLException {
        adaptor.setExpression(s);
    }

    public void setRegion(String shape, String[] c1, String[] c2,
                          double[] size)
            throws ADQLException {
        // This overload takes coordinates as text and lets the adaptor parse them, unlike the
        // numeric setRegion above.
        adaptor.setRegion(shape, c1, c2, size);
    }

    public void setFrame(String frame) throws ADQLException {
        // Without an equinox the frame is still checked and normalised, and any earlier equinox is
        // kept.
        setFrame(frame, null);
    }

    public void setSize(double[] size, String[] sizeUnit)
            throws ADQLException {
        // Sizes with units go through the adaptor, which exposes the original values through
        // getSizeOrg and getSizeUnit.
        adaptor.setSize(size, sizeUnit);
    }

    public void setValue(String value) {
        adaptor.setValue(value);
    }

    public boolean isCircle() {
        return adaptor.isCircle();
    }

    public boolean isBox() {
        return adaptor.isBox();
    }

    public boolean isSexag() {
        return adaptor.isSexag();
    }

    public boolean contains(SpaceCoordsType p) {
        return adaptor.contains(p);
    }

    public boolean contains(double ra, double dec) {
        return adaptor.contains(ra, dec);
    }

    /**
     * Frame and equinox getters return the canonical forms set by setFrame, or null if never set.
     */
    public String getFrame() {
        return frame;
    }

    public String getEquinox() {
        return equinox;
    }

    /**
     * Returns the stored center array itself, as set by setRegion or setCoords.
     */
    public double[] getCoords() {
        return center;
    }

    public double[] getSize() {
        return size;
    }

    public double[] getSizeOrg() {
        return adaptor.getSizeOrg();
    }

    public String[] getSizeUnit() {
        return adaptor.getSizeUnit();
    }

    public String[][] getCoordsBySexag() {
        return adaptor.getCoordsBySexag();
    }

    public String getExpression() {
        // Gives the same text as toString, which comes from the adaptor.
        return toString();
    }

    public String getValue() {
        return adaptor.getValue();
    }

    public String getShape() {
        return shape;
    }

    /**
     * Both HTM levels are passed straight to the adaptor.
     */
    public HTMrange
    getHTMrange(int outputLevel, int intersectLevel) {
        return adaptor.getHTMrange(outputLevel, intersectLevel);
    }

    public double getArea() {
        return adaptor.getArea();
    }

    public boolean compareTo(LiteralType lt, String cmp, double threshold) {
        return adaptor.compareTo(lt, cmp, threshold);
    }

    public double[][] getCorner() {
        return adaptor.getCorner();
    }

    public boolean overlapsWith(SpaceRegionType space) {
        return adaptor.overlapsWith(space);
    }

    public String toString() {
        return adaptor.toString();
    }

}
