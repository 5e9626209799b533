// Stand-in for the JHU HTM library (edu.jhu.htm), which no registry serves: written from the
// project's callers, only the members they use.
package edu.jhu.htm.core;

/**
 * HTM index of a fixed depth (level). The point lookup starts at the root trixel that holds the
 * point and descends into the child that holds it, depth times.
 */
public class HTMindexImp implements HTMindex {

    private final int depth;

    public HTMindexImp(int depth) {
        this.depth = depth;
    }

    public int getDepth() {
        return depth;
    }

    public long lookupId(double ra, double dec) throws HTMException {
        if (Double.isNaN(ra) || Double.isNaN(dec) || dec < -90 || dec > 90) {
            throw new HTMException(1, "invalid position: ra=" + ra + " dec=" + dec);
        }
        double[] p = HTMfunc.radecToVector(ra, dec);
        long id = 0;
        double[][] tri = null;
        for (int r = 0; r < 8; r++) {
            double[][] root = HTMfunc.rootTriangle(r);
            if (HTMfunc.isInside(p, root[0], root[1], root[2])) {
                id = 8 + r;
                tri = root;
                break;
            }
        }
        if (tri == null) {
            throw new HTMException(1, "no root trixel holds ra=" + ra + " dec=" + dec);
        }
        for (int lev = 0; lev < depth; lev++) {
            double[][][] children = HTMfunc.children(tri[0], tri[1], tri[2]);
            int c = 3;
            for (int i = 0; i < 3; i++) {
                if (HTMfunc.isInside(p, children[i][0], children[i][1], children[i][2])) {
                    c = i;
                    break;
                }
            }
            id = (id << 2) | c;
            tri = children[c];
        }
        return id;
    }
}
