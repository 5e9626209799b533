// Stand-in for the JHU HTM library (edu.jhu.htm), which no registry serves: written from the
// project's callers, only the members they use.
package edu.jhu.htm.geometry;

import edu.jhu.htm.core.Domain;
import edu.jhu.htm.core.HTMfunc;

/**
 * A circle on the sky: centre ra, dec in degrees, radius in arc minutes.
 */
public class Circle {

    private final double[] center;
    private final double radiusArcmin;

    public Circle(double ra, double dec, double radiusArcmin) {
        this.center = HTMfunc.radecToVector(ra, dec);
        this.radiusArcmin = radiusArcmin;
    }

    public Domain getDomain() {
        return Domain.cap(center, Math.toRadians(radiusArcmin / 60.0));
    }

    /** @return unit vector of the centre */
    public double[] getCenterVector() {
        return center.clone();
    }

    public double getRadiusArcmin() {
        return radiusArcmin;
    }
}
