// Stand-in for the JHU HTM library (edu.jhu.htm), which no registry serves: written from the
// project's callers, only the members they use.
package edu.jhu.htm.geometry;

import edu.jhu.htm.core.Domain;
import edu.jhu.htm.core.Vector3d;

/**
 * A convex polygon on the sky whose edges are great circles, given by its corners in cyclic
 * order (either way round).
 */
public class Chull {

    private double[][] corners;

    protected Chull(Vector3d... corners) {
        this.corners = new double[corners.length][];
        for (int i = 0; i < corners.length; i++) {
            this.corners[i] = new double[] {corners[i].x(), corners[i].y(), corners[i].z()};
        }
    }

    public Domain getDomain() {
        return Domain.polygon(corners);
    }
}
