// Stand-in for the JHU HTM library (edu.jhu.htm), which no registry serves: written from the
// project's callers, only the members they use.
package edu.jhu.htm.geometry;

import edu.jhu.htm.core.Vector3d;

/**
 * A quadrilateral on the sky whose corners are joined by great circles.
 */
public class Rect extends Chull {

    /**
     * Corners (ra1,dec1), (ra2,dec1), (ra2,dec2), (ra1,dec2), in degrees; ra is not wrapped.
     */
    public Rect(double ra1, double dec1, double ra2, double dec2) {
        super(corner(ra1, dec1), corner(ra2, dec1), corner(ra2, dec2), corner(ra1, dec2));
    }

    /**
     * Corners in cyclic order.
     */
    public Rect(Vector3d tl, Vector3d tr, Vector3d br, Vector3d bl) {
        super(tl, tr, br, bl);
    }

    private static Vector3d corner(double ra, double dec) {
        Vector3d v = new Vector3d();
        v.set(ra, dec);
        return v;
    }
}
