// Stand-in for the JHU HTM library (edu.jhu.htm), which no registry serves: written from the
// project's callers, only the members they use.
package edu.jhu.htm.core;

/**
 * Static functions of the Hierarchical Triangular Mesh.
 * <p>
 * The sphere is split into 8 root trixels, S0..S3 (ids 8..11) and N0..N3 (ids 12..15), each
 * split into 4 children per level. An id holds "10" (S) or "11" (N) followed by two bits per
 * digit of the name, so a level-L id lies in [8*4^L, 16*4^L). Corner vectors are unit vectors
 * (double[3]) in counter-clockwise order seen from outside the sphere.
 */
public class HTMfunc {

    /** anchors: +z, +x, +y, -x, -y, -z */
    private static final double[][] ANCHOR = {
        {0, 0, 1}, {1, 0, 0}, {0, 1, 0}, {-1, 0, 0}, {0, -1, 0}, {0, 0, -1}
    };

    /** anchor indices of the corners of S0, S1, S2, S3, N0, N1, N2, N3 */
    private static final int[][] ROOT = {
        {1, 5, 2}, {2, 5, 3}, {3, 5, 4}, {4, 5, 1},
        {1, 0, 4}, {4, 0, 3}, {3, 0, 2}, {2, 0, 1}
    };

    /** slack of the inside tests, so that points on an edge belong to both sides */
    static final double EPS = 1e-14;

    /**
     * @return the three corner vectors (each a double[3]) of the named trixel
     */
    public static Object[] nameToTriangle(String name) {
        if (!validName(name)) {
            throw new IllegalArgumentException("invalid HTM name: " + name);
        }
        int r = (name.charAt(0) == 'N' ? 4 : 0) + (name.charAt(1) - '0');
        double[][] tri = rootTriangle(r);
        for (int i = 2; i < name.length(); i++) {
            tri = children(tri[0], tri[1], tri[2])[name.charAt(i) - '0'];
        }
        return new Object[] {tri[0], tri[1], tri[2]};
    }

    public static long nameToId(String name) throws HTMException {
        if (!validName(name) || name.length() > 31) {
            throw new HTMException(2, "invalid HTM name: " + name);
        }
        long id = name.charAt(0) == 'N' ? 3 : 2;
        for (int i = 1; i < name.length(); i++) {
            id = (id << 2) | (name.charAt(i) - '0');
        }
        return id;
    }

    public static String idToName(long id) throws HTMException {
        int bits = 64 - Long.numberOfLeadingZeros(id);
        if (id < 8 || bits % 2 != 0) {
            throw new HTMException(3, "invalid HTM id: " + id);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(((id >>> (bits - 2)) & 3) == 3 ? 'N' : 'S');
        for (int shift = bits - 4; shift >= 0; shift -= 2) {
            sb.append((char) ('0' + ((id >>> shift) & 3)));
        }
        return sb.toString();
    }

    /**
     * @return level of the id: 0 for 8..15, 1 for 32..63, ...
     */
    public static int idLevel(long id) {
        int bits = 64 - Long.numberOfLeadingZeros(id);
        return bits / 2 - 2;
    }

    /**
     * @return unit vector of the centre (normalised mean of the corners) of the trixel
     */
    public static double[] idToPoint(long id) throws HTMException {
        Object[] c = nameToTriangle(idToName(id));
        double[] v0 = (double[]) c[0];
        double[] v1 = (double[]) c[1];
        double[] v2 = (double[]) c[2];
        return normalize(new double[] {v0[0] + v1[0] + v2[0], v0[1] + v1[1] + v2[1], v0[2] + v1[2] + v2[2]});
    }

    /**
     * @return angle between two unit vectors, in radians
     */
    public static double distance(double[] v1, double[] v2) {
        double[] c = cross(v1, v2);
        return Math.atan2(Math.sqrt(dot(c, c)), dot(v1, v2));
    }

    /**
     * @return unit vector of ra, dec given in degrees
     */
    public static double[] radecToVector(double ra, double dec) {
        double a = Math.toRadians(ra);
        double d = Math.toRadians(dec);
        return new double[] {Math.cos(d) * Math.cos(a), Math.cos(d) * Math.sin(a), Math.sin(d)};
    }

    // ---- helpers of the stand-in

    private static boolean validName(String name) {
        if (name == null || name.length() < 2) {
            return false;
        }
        char c = name.charAt(0);
        if (c != 'N' && c != 'S') {
            return false;
        }
        for (int i = 1; i < name.length(); i++) {
            char d = name.charAt(i);
            if (d < '0' || d > '3') {
                return false;
            }
        }
        return true;
    }

    /** corners of root r: 0..3 = S0..S3, 4..7 = N0..N3 */
    static double[][] rootTriangle(int r) {
        return new double[][] {ANCHOR[ROOT[r][0]].clone(), ANCHOR[ROOT[r][1]].clone(), ANCHOR[ROOT[r][2]].clone()};
    }

    /** the four children of trixel (v0,v1,v2), in the order of their last digit */
    static double[][][] children(double[] v0, double[] v1, double[] v2) {
        double[] w0 = mid(v1, v2);
        double[] w1 = mid(v2, v0);
        double[] w2 = mid(v0, v1);
        return new double[][][] {{v0, w2, w1}, {v1, w0, w2}, {v2, w1, w0}, {w0, w1, w2}};
    }

    /** whether p lies in the trixel (v0,v1,v2), edges included */
    static boolean isInside(double[] p, double[] v0, double[] v1, double[] v2) {
        return dot(normalize(cross(v0, v1)), p) >= -EPS
            && dot(normalize(cross(v1, v2)), p) >= -EPS
            && dot(normalize(cross(v2, v0)), p) >= -EPS;
    }

    private static double[] mid(double[] a, double[] b) {
        return normalize(new double[] {a[0] + b[0], a[1] + b[1], a[2] + b[2]});
    }

    static double dot(double[] a, double[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }

    static double[] cross(double[] a, double[] b) {
        return new double[] {a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0]};
    }

    static double[] normalize(double[] a) {
        double n = Math.sqrt(dot(a, a));
        return new double[] {a[0] / n, a[1] / n, a[2] / n};
    }
}
