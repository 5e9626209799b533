/*
 * Represents a CIRCLE or BOX on the sky held by a SpaceRegionType. It can be set from an STC
 * region string, from sexagesimal centre strings, or from sizes with units, and it renders back as
 * an STC string in degrees. The sizeOrg, sizeUnit and sexag fields record how the size and centre
 * were last given, so callers can show them in that form, with degrees as the fallback. Geometry
 * works on Cartesian vectors from AstroUtilities.radec2xyz, treating a box as a quadrilateral with
 * great-circle edges. Containment, area and overlap are computed with dot and cross products, and
 * getHTMrange returns the HTM cells that a region touches.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import edu.jhu.htm.core.Domain;
import edu.jhu.htm.core.HTMindexImp;
import edu.jhu.htm.core.HTMrange;
import edu.jhu.htm.geometry.Circle;
import edu.jhu.htm.geometry.Rect;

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
 * {@link jp.ac.calronor.jvo.infra.adql.intr.SpaceRegionType SpaceRegionType} クラスをラップするアダプタクラス。
 * <p>
 * 形状(CIRCLE / BOX)、中心座標、大きさ(度)は SpaceRegionType が持つ。
 * CIRCLE の大きさは半径、BOX の大きさは赤経方向・赤緯方向の幅で、
 * BOX の4つの角は大円で結ばれる。
 * 出力は "SPACE_REGION 'CIRCLE 30.0 0.0 0.1'" の形。
 */
public class SpaceRegionTypeAdapt extends StringTypeAdapt {

    private SpaceRegionType o;

    /** 単位付きで与えられた大きさ */
    private double[] sizeOrg;
    private String[] sizeUnit;

    /** 60進数で与えられた中心座標 ({時,分,秒}, {度,分,秒}) */
    private String[][] sexag;

    public SpaceRegionTypeAdapt(SpaceRegionType o) {
        super(o);
        this.o = o;
    }

    /**
     * STC の領域表現 (例: "Circle 30 0 0.1") を設定する。
     *
     * @throws ADQLException 解析できない場合
     */
    public void setExpression(String expr) throws ADQLException {
        try {
            STCParser parser = new STCParserImpl(expr);
            parser.setFactory(getFactory());
            SpaceRegionType r = parser.parseSpaceRegion();
            o.setShape(r.getShape());
            o.setCoords(r.getCoords());
            o.setSize(r.getSize());
            // A parsed string with no frame leaves the node's current frame in place.
            if (r.getFrame() != null) {
                o.setFrame(r.getFrame(), r.getEquinox());
            }
            o.setReferencePos(r.getReferencePos());
            o.setFlavor(r.getFlavor());
            sizeOrg = r.getSizeOrg();
            sizeUnit = r.getSizeUnit();
            // Sexagesimal strings are kept only when the parsed centre was written that way;
            // otherwise getCoordsBySexag rebuilds them from degrees.
            sexag = r.isSexag() ? r.getCoordsBySexag() : null;
        } catch (ParseException e) {
            JVOLogger.error(e.getMessage(), e);
            throw new ADQLException(e.getMessage());
        }
    }

    /**
     * 中心座標を60進数 (ra = {時,分,秒}, dec = {度,分,秒}) で設定する。
     */
    public void setRegion(String shape, String[] ra, String[] dec, double[] size)
            throws ADQLException {
        try {
            // Size is taken in degrees here, so the remembered units are cleared and
            // getSizeOrg/getSizeUnit report degrees.
            o.setRegion(shape, SpaceCoordsTypeAdapt.sexag2deg(ra, dec), size);
            sexag = new String[][] {ra, dec};
            sizeOrg = null;
            sizeUnit = null;
        } catch (InvalidFormatException e) {
            JVOLogger.error(e.getMessage(), e);
            throw new ADQLException(e.getMessage());
        }
    }

    /**
     * 大きさを単位 (DEG, ARCMIN, ARCSEC) 付きで設定する。単位のない値は度とする。
     */
    public void setSize(double[] size, String[] unit) throws ADQLException {
        double[] deg = new double[size.length];
        for (int i = 0; i < size.length; i++) {
            // unit may be null or shorter than size; any missing entry counts as degrees.
            String u = (unit != null && i < unit.length) ? unit[i] : null;
            if (u == null || "DEG".equalsIgnoreCase(u)) {
                deg[i] = size[i];
            } else if ("ARCMIN".equalsIgnoreCase(u)) {
                // For example, 30 ARCMIN becomes 0.5 degrees, and 36 ARCSEC becomes 0.01 degrees.
                deg[i] = size[i] / 60.0;
            } else if ("ARCSEC".equalsIgnoreCase(u)) {
                deg[i] = size[i] / 3600.0;
            } else {
                // The throw comes before o.setSize, so an unknown unit leaves the size and
                // remembered units as they were.
                throw new ADQLException("Invalid unit of size : " + u);
            }
        }
        o.setSize(deg);
        sizeOrg = size;
        sizeUnit = unit;
    }

    /**
     * STC の領域表現を設定する。解析できない場合はログに出力する。
     */
    public void setValue(String value) {
        try {
            // The parse happens before anything is set, so a parse failure is logged and the
            // region stays as it was.
            setExpression(value);
        } catch (ADQLException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
        }
    }

    /**
     * STC の領域表現 (例: "CIRCLE 30.0 0.0 0.1") を返す。大きさは度。
     */
    public String getValue() {
        StringBuffer sb = new StringBuffer();
        sb.append(o.getShape());
        String frame = o.getFrame();
        if (frame != null && frame.length() > 0) {
            // STC spells the galactic frame GALACTIC
            sb.append(" ").append("GALACTIC_II".equals(frame) ? "GALACTIC" : frame);
        }
        double[] c = o.getCoords();
        sb.append(" ").append(c[0]).append(" ").append(c[1]);
        double[] size = o.getSize();
        // A CIRCLE has one size value (the radius) and a BOX has two (the widths), e.g. "BOX 30.0
        // 0.0 1.0 2.0".
        for (int i = 0; i < size.length; i++) {
            sb.append(" ").append(size[i]);
        }
        return sb.toString();
    }

    public String getStringValue() {
        return getValue();
    }

    public boolean isCircle() {
        return "CIRCLE".equals(o.getShape());
    }

    public boolean isBox() {
        return "BOX".equals(o.getShape());
    }

    /**
     * 中心座標が60進数で与えられた場合に true を返す。
     */
    public boolean isSexag() {
        return sexag != null;
    }

    public double[] getSizeOrg() {
        return sizeOrg != null ? sizeOrg : o.getSize();
    }

    public String[] getSizeUnit() {
        if (sizeUnit != null) {
            return sizeUnit;
        }
        // Without remembered units, one "DEG" is returned per size value, matching the degree
        // values from getSizeOrg.
        String[] unit = new String[o.getSize().length];
        java.util.Arrays.fill(unit, "DEG");
        return unit;
    }

    /**
     * 中心座標を60進数 ({時,分,秒}, {度,分,秒}) で返す。
     */
    public String[][] getCoordsBySexag() {
        return sexag != null ? sexag : SpaceCoordsTypeAdapt.deg2sexag(o.getCoords());
    }

    public boolean contains(SpaceCoordsType coords) {
        double[] c = coords.getCoords();
        return contains(c[0], c[1]);
    }

    /**
     * 点 (ra, dec) [deg] が領域の内側 (境界を含む) にあれば true を返す。
     */
    public boolean contains(double ra, double dec) {
        double[] p = {ra, dec};
        if (isCircle()) {
            // The centre distance from AstroUtilities.distance is compared with the radius in
            // degrees, and equality counts as inside.
            return AstroUtilities.distance(o.getCoords(), p) <= o.getSize()[0];
        }
        // Any shape other than CIRCLE takes the box path, which relies on getCorner returning four
        // corners.
        return insidePolygon(xyzCorners(), AstroUtilities.radec2xyz(p));
    }

    /**
     * 領域に掛かる HTM の範囲を返す。
     *
     * @param outputLevel    返す HTM ID のレベル
     * @param intersectLevel 交差を求める HTM index のレベル
     */
    public HTMrange getHTMrange(int outputLevel, int intersectLevel) {
        double[] c = o.getCoords();
        double[] size = o.getSize();
        Domain dom;
        if (isCircle()) {
            // The radius is passed multiplied by 60, i.e. in arcminutes: 0.1 degrees becomes 6.0.
            dom = new Circle(c[0], c[1], size[0] * 60.0).getDomain();
        } else {
            double[][] corner = getCorner();
            // Corners 0 and 2 are opposite, (ra1, dec1) and (ra2, dec2).
            dom = new Rect(corner[0][0], corner[0][1], corner[2][0], corner[2][1]).getDomain();
        }
        // The output level sets the level of the returned IDs, separately from the index level
        // used for the intersection.
        dom.setOlevel(outputLevel);
        HTMrange range = new HTMrange();
        dom.intersect(new HTMindexImp(intersectLevel), range, false);
        return range;
    }

    /**
     * 天球上の面積 [sr] を返す。
     */
    public double getArea() {
        if (isCircle()) {
            double r = Math.toRadians(o.getSize()[0]);
            // Cap area is 2π(1 − cos r): a 0.1 degree radius gives about 9.57e-6 sr.
            return 2.0 * Math.PI * (1.0 - Math.cos(r));
        }
        double[][] v = xyzCorners();
        // The box is split along the diagonal v0–v2 into two spherical triangles.
        return triangleArea(v[0], v[1], v[2]) + triangleArea(v[0], v[2], v[3]);
    }

    /** spherical excess of the triangle a, b, c */
    private static double triangleArea(double[] a, double[] b, double[] c) {
        // For unit vectors, tan(E/2) = |a·(b×c)| / (1 + a·b + b·c + c·a), and atan2 stays correct
        // when the denominator is zero or negative. For example, corners on the three axes give
        // num 1 and den 1, so E = π/2, one eighth of the sphere.
        double num = Math.abs(dot(a, cross(b, c)));
        double den = 1.0 + dot(a, b) + dot(b, c) + dot(c, a);
        return 2.0 * Math.atan2(num, den);
    }

    /**
     * BOX の4つの角 {ra, dec} [deg] を
     * (ra1,dec1), (ra2,dec1), (ra2,dec2), (ra1,dec2) の順に返す。CIRCLE は null。
     */
    public double[][] getCorner() {
        if (!isBox()) {
            return null;
        }
        double[] c = o.getCoords();
        double[] size = o.getSize();
        // For example, centre (30, 0) with size (1, 2) gives RA 29.5 to 30.5 and Dec −1 to 1.
        double ra1 = c[0] - size[0] * 0.5;
        double ra2 = c[0] + size[0] * 0.5;
        double dec1 = c[1] - size[1] * 0.5;
        double dec2 = c[1] + size[1] * 0.5;
        return new double[][] {{ra1, dec1}, {ra2, dec1}, {ra2, dec2}, {ra1, dec2}};
    }

    /**
     * 2つの領域が重なる (境界で接する場合を含む) 場合に true を返す。
     */
    public boolean overlapsWith(SpaceRegionType region) {
        SpaceRegionTypeAdapt other = new SpaceRegionTypeAdapt(region);
        // Two circles touch or overlap when the centre distance is at most the sum of the radii.
        if (isCircle() && other.isCircle()) {
            return AstroUtilities.distance(o.getCoords(), region.getCoords())
                <= o.getSize()[0] + region.getSize()[0];
        }
        // A mixed pair always tests the circle against whichever of the two is the box.
        if (isCircle()) {
            return other.overlapsWithCircle(o.getCoords(), o.getSize()[0]);
        }
        if (other.isCircle()) {
            return overlapsWithCircle(region.getCoords(), region.getSize()[0]);
        }
        double[][] v = xyzCorners();
        double[][] w = other.xyzCorners();
        // A corner of either box lying inside the other covers containment and most overlaps; the
        // edge-crossing loop below catches boxes that cross without either holding a corner of the
        // other.
        for (int i = 0; i < 4; i++) {
            if (insidePolygon(w, v[i]) || insidePolygon(v, w[i])) {
                return true;
            }
        }
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                // (i + 1) % 4 closes each box by pairing the last corner with the first.
                if (arcsCross(v[i], v[(i + 1) % 4], w[j], w[(j + 1) % 4])) {
                    return true;
                }
            }
        }
        return false;
    }

    /** whether this box overlaps the circle of centre (ra, dec) and radius r [deg] */
    private boolean overlapsWithCircle(double[] center, double r) {
        double[] p = AstroUtilities.radec2xyz(center);
        double[][] v = xyzCorners();
        // A centre inside the box covers a circle lying wholly within it; otherwise the two
        // overlap only if some edge is within the radius.
        if (insidePolygon(v, p)) {
            return true;
        }
        for (int i = 0; i < 4; i++) {
            // arcDistance returns radians, so the radius is converted from degrees.
            if (arcDistance(p, v[i], v[(i + 1) % 4]) <= Math.toRadians(r)) {
                return true;
            }
        }
        return false;
    }

    private double[][] xyzCorners() {
        double[][] corner = getCorner();
        double[][] v = new double[4][];
        for (int i = 0; i < 4; i++) {
            v[i] = AstroUtilities.radec2xyz(corner[i]);
        }
        return v;
    }

    /** whether p lies inside (or on) the convex polygon of corners v joined by great circles */
    private static boolean insidePolygon(double[][] v, double[] p) {
        // the interior is the side of each edge where the mean of the corners lies
        double[] g = new double[3];
        for (int i = 0; i < v.length; i++) {
            g[0] += v[i][0];
            g[1] += v[i][1];
            g[2] += v[i][2];
        }
        // Each edge normal v_i × v_(i+1) is turned toward the interior by signum(dot(n, g)), so
        // the winding order of the corners does not matter. The −1e-12 tolerance keeps points
        // lying on an edge inside.
        for (int i = 0; i < v.length; i++) {
            double[] n = cross(v[i], v[(i + 1) % v.length]);
            if (dot(n, p) * Math.signum(dot(n, g)) < -1e-12) {
                return false;
            }
        }
        return true;
    }

    /** angular distance [rad] from p to the great-circle arc a-b */
    private static double arcDistance(double[] p, double[] a, double[] b) {
        // n is the unit normal of the arc's great circle, and pn is the sine of p's angular
        // distance from that circle when p is a unit vector.
        double[] n = normalize(cross(a, b));
        double pn = dot(p, n);
        // w is p projected onto the great-circle plane. When it falls between a and b, the nearest
        // point lies inside the arc; otherwise the nearer endpoint is used.
        double[] w = {p[0] - pn * n[0], p[1] - pn * n[1], p[2] - pn * n[2]};
        if (dot(cross(a, w), n) >= 0 && dot(cross(w, b), n) >= 0) {
            // min(1.0, …) stops rounding above 1 from making asin return NaN.
            return Math.asin(Math.min(1.0, Math.abs(pn)));
        }
        return Math.min(angle(p, a), angle(p, b));
    }

    /** whether the great-circle arcs a0-a1 and b0-b1 cross */
    private static boolean arcsCross(double[] a0, double[] a1, double[] b0, double[] b1) {
        double[] na = normalize(cross(a0, a1));
        double[] nb = normalize(cross(b0, b1));
        // Two distinct great circles meet at the antipodal points ±x along na × nb.
        double[] x = cross(na, nb);
        // A near-zero x means both edges lie on the same great circle, and this case reports no
        // crossing.
        if (dot(x, x) < 1e-24) {
            return false;
        }
        x = normalize(x);
        double[] y = {-x[0], -x[1], -x[2]};
        return (onArc(x, a0, a1, na) && onArc(x, b0, b1, nb))
            || (onArc(y, a0, a1, na) && onArc(y, b0, b1, nb));
    }

    private static boolean onArc(double[] x, double[] a, double[] b, double[] n) {
        // x lies between a and b in the direction of n when a×x and x×b both point along n; the
        // tolerance lets endpoints count.
        return dot(cross(a, x), n) >= -1e-12 && dot(cross(x, b), n) >= -1e-12;
    }

    private static double angle(double[] a, double[] b) {
        // atan2 of the sine and cosine stays accurate near 0 and π and needs no unit vectors.
        return Math.atan2(Math.sqrt(dot(cross(a, b), cross(a, b))), dot(a, b));
    }

    private static double dot(double[] a, double[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }

    private static double[] cross(double[] a, double[] b) {
        return new double[] {
            a[1] * b[2] - a[2] * b[1],
            a[2] * b[0] - a[0] * b[2],
            a[0] * b[1] - a[1] * b[0]
        };
    }

    private static double[] normalize(double[] a) {
        double len = Math.sqrt(dot(a, a));
        // A zero vector yields NaN components.
        return new double[] {a[0] / len, a[1] / len, a[2] / len};
    }

    /**
     * OVERLAPS は領域 lt と重なれば true を返す。その他は文字列として比較する。
     */
    public boolean compareTo(LiteralType lt, String cmp, double factor) {
        // Only OVERLAPS against another region is geometric; other operators compare the STC
        // strings.
        if ("OVERLAPS".equalsIgnoreCase(cmp) && lt instanceof SpaceRegionType) {
            return overlapsWith((SpaceRegionType) lt);
        }
        return super.compareTo(lt, cmp, factor);
    }

    /**
     * 例: SPACE_REGION 'CIRCLE 30.0 0.0 0.1'
     */
    public String toString() {
        // super.toString quotes getStringValue, giving for example SPACE_REGION 'CIRCLE 30.0 0.0
        // 0.1'.
        return "SPACE_REGION " + super.toString();
    }
}
