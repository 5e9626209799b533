// Stand-in for the JHU HTM library (edu.jhu.htm), which no registry serves: written from the
// project's callers, only the members they use.
package edu.jhu.htm.core;

/**
 * A vector in 3-d space, read and set as a sky position (degrees).
 */
public class Vector3d {

    private double x;
    private double y;
    private double z;

    public Vector3d() {
        this(1, 0, 0);
    }

    public Vector3d(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Sets the unit vector of ra, dec given in degrees.
     */
    public void set(double ra, double dec) {
        double[] v = HTMfunc.radecToVector(ra, dec);
        x = v[0];
        y = v[1];
        z = v[2];
    }

    /** @return right ascension in degrees, in [0,360) */
    public double ra() {
        double ra = Math.toDegrees(Math.atan2(y, x));
        if (ra < 0) {
            ra += 360.0;
        }
        return ra >= 360.0 ? 0.0 : ra;
    }

    /** @return declination in degrees */
    public double dec() {
        return Math.toDegrees(Math.atan2(z, Math.sqrt(x * x + y * y)));
    }

    public double x() {
        return x;
    }

    public double y() {
        return y;
    }

    public double z() {
        return z;
    }
}
