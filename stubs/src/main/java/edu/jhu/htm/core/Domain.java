// Stand-in for the JHU HTM library (edu.jhu.htm), which no registry serves: written from the
// project's callers, only the members they use.
package edu.jhu.htm.core;

/**
 * A convex region of the sky: the points x with x.a >= d for each of its half-space constraints
 * (a a unit vector). A circle is one constraint (a = centre, d = cos radius); a convex polygon is
 * one great-circle constraint (d = 0) per edge, and keeps its corners for the exact test.
 * <p>
 * intersect walks the trixel tree from the 8 roots. A trixel is dropped only when it is disjoint
 * from one of the constraints (max of x.a over the trixel below d), taken whole when it lies
 * inside every constraint (min of x.a over the trixel at least d), and split otherwise. At the
 * output level a polygon gets the exact test (a corner of one inside the other, or two edges
 * crossing). So no trixel that touches the region is missed.
 */
public class Domain {

    private static final double EPS = 1e-13;

    private final double[][] a;
    private final double[] d;
    private final double[][] corners;

    private int olevel = -1;

    /**
     * @param a       unit normal of each constraint
     * @param d       offset of each constraint (x.a >= d)
     * @param corners corners of a convex polygon in counter-clockwise order, or null
     */
    public Domain(double[][] a, double[] d, double[][] corners) {
        this.a = a;
        this.d = d;
        this.corners = corners;
    }

    /**
     * @return the circle (cap) of centre a (unit vector) and radius r (radians)
     */
    public static Domain cap(double[] a, double r) {
        return new Domain(new double[][] {a.clone()}, new double[] {Math.cos(r)}, null);
    }

    /**
     * @param corners corners of a convex polygon (smaller than a hemisphere) in cyclic order,
     *                either way round
     */
    public static Domain polygon(double[][] corners) {
        int n = corners.length;
        double[][] c = new double[n][];
        double[] g = new double[3];
        for (int i = 0; i < n; i++) {
            c[i] = HTMfunc.normalize(corners[i]);
            g[0] += c[i][0];
            g[1] += c[i][1];
            g[2] += c[i][2];
        }
        // the interior (around the mean of the corners) must lie on the positive side
        if (HTMfunc.dot(HTMfunc.cross(c[0], c[1]), g) < 0) {
            for (int i = 0; i < n / 2; i++) {
                double[] t = c[i];
                c[i] = c[n - 1 - i];
                c[n - 1 - i] = t;
            }
        }
        double[][] a = new double[n][];
        double[] d = new double[n];
        for (int i = 0; i < n; i++) {
            a[i] = HTMfunc.normalize(HTMfunc.cross(c[i], c[(i + 1) % n]));
        }
        return new Domain(a, d, c);
    }

    /**
     * Sets the level of the trixels that intersect gives out.
     */
    public void setOlevel(int level) {
        olevel = level;
    }

    /**
     * Adds to range every trixel at the output level (the index depth if setOlevel was not called)
     * that intersects this domain. With varlen, a trixel of a coarser level that lies wholly inside
     * is added as its own id; without, as the range of its descendants at the output level.
     *
     * @return whether any trixel was added
     */
    public boolean intersect(HTMindexImp idx, HTMrange range, boolean varlen) {
        int level = olevel >= 0 ? olevel : idx.getDepth();
        boolean found = false;
        for (int r = 0; r < 8; r++) {
            double[][] t = HTMfunc.rootTriangle(r);
            found |= walk(8 + r, 0, t[0], t[1], t[2], level, range, varlen);
        }
        range.defrag();
        return found;
    }

    private boolean walk(long id, int lev, double[] v0, double[] v1, double[] v2, int level,
                         HTMrange range, boolean varlen) {
        Tri t = new Tri(v0, v1, v2);
        boolean full = true;
        for (int i = 0; i < a.length; i++) {
            if (t.max(a[i]) < d[i] - EPS) {
                return false;
            }
            if (full && -t.max(neg(a[i])) < d[i] + EPS) {
                full = false;
            }
        }
        if (full) {
            if (varlen || lev == level) {
                range.mergeRange(id, id);
            } else {
                int shift = 2 * (level - lev);
                range.mergeRange(id << shift, ((id + 1) << shift) - 1);
            }
            return true;
        }
        if (lev >= level) {
            if (corners != null && a.length > 1 && !touchesPolygon(t)) {
                return false;
            }
            range.mergeRange(id, id);
            return true;
        }
        double[][][] ch = HTMfunc.children(v0, v1, v2);
        boolean found = false;
        for (int i = 0; i < 4; i++) {
            found |= walk((id << 2) | i, lev + 1, ch[i][0], ch[i][1], ch[i][2], level, range, varlen);
        }
        return found;
    }

    /** exact test of a trixel against the convex polygon of the corners */
    private boolean touchesPolygon(Tri t) {
        for (double[] v : t.v) {
            if (insidePolygon(v)) {
                return true;
            }
        }
        for (double[] c : corners) {
            if (t.contains(c)) {
                return true;
            }
        }
        int n = corners.length;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < n; j++) {
                if (arcsCross(t.v[i], t.v[(i + 1) % 3], t.n[i], corners[j], corners[(j + 1) % n], a[j])) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean insidePolygon(double[] p) {
        for (int i = 0; i < a.length; i++) {
            if (HTMfunc.dot(a[i], p) < d[i] - EPS) {
                return false;
            }
        }
        return true;
    }

    /** whether arc p0-p1 (normal np) and arc q0-q1 (normal nq) have a point in common */
    private static boolean arcsCross(double[] p0, double[] p1, double[] np, double[] q0, double[] q1, double[] nq) {
        double[] x = HTMfunc.cross(np, nq);
        double len = Math.sqrt(HTMfunc.dot(x, x));
        if (len < EPS) {
            // same great circle: the ends of one on the other are tested as corners
            return false;
        }
        x = new double[] {x[0] / len, x[1] / len, x[2] / len};
        return (onArc(x, p0, p1, np) && onArc(x, q0, q1, nq))
            || (onArc(neg(x), p0, p1, np) && onArc(neg(x), q0, q1, nq));
    }

    /** whether x, a point of the great circle of normal n, lies on the arc p0-p1 */
    private static boolean onArc(double[] x, double[] p0, double[] p1, double[] n) {
        return HTMfunc.dot(HTMfunc.cross(p0, x), n) >= -EPS && HTMfunc.dot(HTMfunc.cross(x, p1), n) >= -EPS;
    }

    private static double[] neg(double[] v) {
        return new double[] {-v[0], -v[1], -v[2]};
    }

    /** a trixel with its unit edge normals */
    private static class Tri {
        final double[][] v;
        final double[][] n;

        Tri(double[] v0, double[] v1, double[] v2) {
            v = new double[][] {v0, v1, v2};
            n = new double[][] {
                HTMfunc.normalize(HTMfunc.cross(v0, v1)),
                HTMfunc.normalize(HTMfunc.cross(v1, v2)),
                HTMfunc.normalize(HTMfunc.cross(v2, v0))
            };
        }

        boolean contains(double[] p) {
            return HTMfunc.dot(n[0], p) >= -EPS && HTMfunc.dot(n[1], p) >= -EPS && HTMfunc.dot(n[2], p) >= -EPS;
        }

        /**
         * Largest x.u over the trixel: 1 if u lies inside, else the largest over its edges (x.u has
         * no other maximum on the sphere).
         */
        double max(double[] u) {
            if (contains(u)) {
                return 1.0;
            }
            double m = -1.0;
            for (int i = 0; i < 3; i++) {
                m = Math.max(m, edgeMax(v[i], v[(i + 1) % 3], n[i], u));
            }
            return m;
        }

        /** largest x.u over the arc p-q of the great circle of normal nn */
        private static double edgeMax(double[] p, double[] q, double[] nn, double[] u) {
            double m = Math.max(HTMfunc.dot(p, u), HTMfunc.dot(q, u));
            double un = HTMfunc.dot(u, nn);
            double[] w = {u[0] - un * nn[0], u[1] - un * nn[1], u[2] - un * nn[2]};
            double len = Math.sqrt(HTMfunc.dot(w, w));
            if (len < 1e-300) {
                return m;
            }
            w = new double[] {w[0] / len, w[1] / len, w[2] / len};
            // the point of the great circle nearest to u, if it lies on the arc
            if (HTMfunc.dot(HTMfunc.cross(p, w), nn) >= 0 && HTMfunc.dot(HTMfunc.cross(w, q), nn) >= 0) {
                m = Math.max(m, len);
            }
            return m;
        }
    }
}
