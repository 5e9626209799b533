/*
 * Holds a spatial coordinate literal whose numeric coordinates, frame and equinox are set directly
 * on this object. Parsing, sexagesimal output, HTM lookup, comparison and text rendering are
 * delegated to a SpaceCoordsTypeAdapt. The same adaptor is registered with StringTypeImpl, so
 * inherited string behaviour goes through it as well.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.adapt.SpaceCoordsTypeAdapt;
import jp.ac.calronor.jvo.infra.adql.intr.LiteralType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceCoordsType;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * Class implemented for SpaceCoordsType
 * It handles Spatial Coordinates
 */
public class SpaceCoordsTypeImpl
        extends StringTypeImpl
        implements SpaceCoordsType {

    private SpaceCoordsTypeAdapt adaptor;

    double[] coords;
    String[][] coords2 = new String[2][3];
    String frame;
    String equinox;

    public SpaceCoordsTypeImpl() {
        setAdaptor(new SpaceCoordsTypeAdapt(this));
    }

    protected void setAdaptor(SpaceCoordsTypeAdapt adaptor) {
        this.adaptor = adaptor;
        // Passing the adaptor up keeps this class and its superclass on one adaptor; replacing
        // only the local field would split them.
        super.setAdaptor(adaptor);
    }

    public void setExpression(String s) throws ADQLException {
        adaptor.setExpression(s);
    }

    public void setCoords(String[] coord1, String[] coord2
    )
            throws ADQLException {
        adaptor.setCoords(coord1, coord2
        );
    }

    public void setFrame(String frame) throws ADQLException {
        adaptor.setFrame(frame);
    }

    public String getExpression() {
        return adaptor.getExpression();
    }

    public String[][] getCoordsBySexag() {
        return adaptor.getCoordsBySexag();
    }

    public long getHTM(int level) {
        return adaptor.getHTM(level);
    }

    public String toString() {
        return adaptor.toString();
    }

    public void setCoords(double[] coords) throws ADQLException {
        // Stores the caller's array itself, so later changes to it show through getCoords.
        this.coords = coords;
    }

    public void setFrame(String frame, String equinox) throws ADQLException {
        // A null frame leaves both frame and equinox as they were.
        if (null == frame) {
            return; // no frame to set
        }
        this.frame = frame;
        // The frame is kept in the caller's spelling even if it is not in the list. The equinox is
        // kept only for a listed frame: setFrame("icrs", "2000") stores both, while
        // setFrame("OTHER", "2000") stores only the frame and keeps any earlier equinox.
        if ((frame.equalsIgnoreCase("") ||
                frame.equalsIgnoreCase("") ||
                frame.equalsIgnoreCase("ECLIPTIC") ||
                frame.equalsIgnoreCase("ICRS") ||
                frame.equalsIgnoreCase("GALACTIC") ||
                frame.equalsIgnoreCase("ICRS GEOCENTER") ||
                frame.equalsIgnoreCase("FK5 GEOCENTER")) &&
                null != equinox) {
            this.equinox = equinox;
        }
    }

    public void setValue(String value) {
        // Parse errors are only logged, so callers of setValue never see an exception.
        try {
            setExpression(value);
        } catch (ADQLException e) {
            JVOLogger.error("*** error : "+e.getMessage(), e);
        }
    }

    public double[] getCoords() {
        return coords;
    }

    public String getFrame() {
        return frame;
    }

    public String getEquinox() {
        return equinox;
    }

    public String getValue() {
        // The value is the adaptor's rendering, not a stored string.
        return toString();
    }

    public String getStringValue() {
        return toString();
    }

    public boolean compareTo(LiteralType lt, String cmp, double threshold) {
        return adaptor.compareTo(lt, cmp, threshold);
    }

}
