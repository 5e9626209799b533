/*
 * Holds a sky point on a SpaceCoordsType and converts it between three forms: an STC position
 * string parsed by STCParserImpl, sexagesimal RA/Dec strings converted through AstroUtilities, and
 * degrees stored on the node. The sexag field keeps the strings last given to setCoords so
 * getCoordsBySexag can return them unchanged; when it is null the strings are rebuilt from
 * degrees. The point renders as its STC string quoted by StringTypeAdapt, is looked up in the HTM
 * index, and is tested against a region for WITHIN.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import edu.jhu.htm.core.HTMException;
import edu.jhu.htm.core.HTMindexImp;

import jp.ac.calronor.jvo.infra.InvalidFormatException;
import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.intr.LiteralType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceCoordsType;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceRegionType;
import jp.ac.calronor.jvo.infra.astro.AstroUtilities;
import jp.ac.calronor.jvo.infra.lang.ParseException;
import jp.ac.calronor.jvo.infra.lang.STCParser;
import jp.ac.calronor.jvo.infra.lang.STCParserImpl;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * {@link jp.ac.calronor.jvo.infra.adql.intr.SpaceCoordsType SpaceCoordsType} クラスをラップするアダプタクラス。
 * 座標(度)と座標系は SpaceCoordsType が持つ。
 * 出力は "SPACE_POINT 'POSITION 10.0 20.0'" の形。
 */
public class SpaceCoordsTypeAdapt extends StringTypeAdapt {

    private SpaceCoordsType o;

    /** 60進数で与えられた座標 ({時,分,秒}, {度,分,秒}) */
    private String[][] sexag;

    public SpaceCoordsTypeAdapt(SpaceCoordsType o) {
        super(o);
        this.o = o;
    }

    /**
     * STC の位置表現 (例: "Position 10 20") を設定する。
     *
     * @throws ADQLException 解析できない場合
     */
    public void setExpression(String expr) throws ADQLException {
        try {
            STCParser parser = new STCParserImpl(expr);
            // The parser builds its result through this adapter's factory; its coordinates and
            // frame are then copied onto the wrapped node.
            parser.setFactory(getFactory());
            SpaceCoordsType c = parser.parseSpaceCoords();
            o.setCoords(c.getCoords());
            // The point no longer comes from sexagesimal input, so the cached strings must not be
            // returned by getCoordsBySexag.
            sexag = null;
            o.setFrame(c.getFrame(), c.getEquinox());
        } catch (ParseException e) {
            JVOLogger.error(e.getMessage(), e);
            throw new ADQLException(e.getMessage());
        }
    }

    /**
     * 座標を60進数 (ra = {時,分,秒}, dec = {度,分,秒}) で設定する。
     */
    public void setCoords(String[] ra, String[] dec) throws ADQLException {
        try {
            // Conversion runs first; if it throws, neither the node nor the cached strings change.
            o.setCoords(sexag2deg(ra, dec));
            sexag = new String[][] {ra, dec};
        } catch (InvalidFormatException e) {
            JVOLogger.error(e.getMessage(), e);
            throw new ADQLException(e.getMessage());
        }
    }

    /**
     * 60進数の座標 (ra = {時,分,秒}, dec = {度,分,秒}) を度 {ra, dec} にする。
     */
    static double[] sexag2deg(String[] ra, String[] dec) throws InvalidFormatException {
        // Each array of parts is joined with spaces before conversion, e.g. {"1","2","3"} becomes
        // "1 2 3".
        return new double[] {
            AstroUtilities.sexag2degForRa(join(ra)),
            AstroUtilities.sexag2degForDec(join(dec))
        };
    }

    /**
     * 座標 {ra, dec} (度) を60進数 ({時,分,秒}, {度,分,秒}) にする。
     */
    static String[][] deg2sexag(double[] c) {
        // RA text is split at the letters h and m, Dec text at d and m, giving the parts between
        // those markers.
        return new String[][] {
            AstroUtilities.deg2sexagForRa(c[0]).split("[hm]"),
            AstroUtilities.deg2sexagForDec(c[1]).split("[dm]")
        };
    }

    private static String join(String[] a) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < a.length; i++) {
            // Null parts are skipped, so {"10", null, "30"} joins to "10 30".
            if (a[i] == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(a[i]);
        }
        return sb.toString();
    }

    public void setFrame(String frame) throws ADQLException {
        // No equinox is passed with the frame.
        o.setFrame(frame, null);
    }

    /**
     * STC の位置表現 (例: "POSITION 10.0 20.0") を返す。
     */
    public String getExpression() {
        StringBuffer sb = new StringBuffer();
        sb.append("POSITION");
        String frame = o.getFrame();
        // The frame is written only when non-empty, and coordinates follow in degrees: a null
        // frame with coords {10, 20} gives "POSITION 10.0 20.0".
        if (frame != null && frame.length() > 0) {
            sb.append(" ").append(frame);
        }
        double[] c = o.getCoords();
        sb.append(" ").append(c[0]).append(" ").append(c[1]);
        return sb.toString();
    }

    public String getStringValue() {
        // StringTypeAdapt.toString quotes this value, which is how toString yields the SPACE_POINT
        // output.
        return getExpression();
    }

    /**
     * 座標を60進数 ({時,分,秒}, {度,分,秒}) で返す。
     */
    public String[][] getCoordsBySexag() {
        return sexag != null ? sexag : deg2sexag(o.getCoords());
    }

    /**
     * 座標を含む、指定したレベルの HTM ID を返す。求められない場合は -1。
     */
    public long getHTM(int level) {
        try {
            double[] c = o.getCoords();
            // A new index of the given level is built on each call.
            return new HTMindexImp(level).lookupId(c[0], c[1]);
        } catch (HTMException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            return -1;
        }
    }

    /**
     * WITHIN は座標が領域 lt の内側にあれば true を返す。その他は文字列として比較する。
     */
    public boolean compareTo(LiteralType lt, String cmp, double factor) {
        // Only WITHIN against a region does a geometric test; every other case falls back to the
        // string comparison.
        if ("WITHIN".equalsIgnoreCase(cmp) && lt instanceof SpaceRegionType) {
            return ((SpaceRegionType) lt).contains(o);
        }
        return super.compareTo(lt, cmp, factor);
    }

    /**
     * 例: SPACE_POINT 'POSITION 10.0 20.0'
     */
    public String toString() {
        return "SPACE_POINT " + super.toString();
    }
}
