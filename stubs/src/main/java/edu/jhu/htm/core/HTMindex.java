// Stand-in for the JHU HTM library (edu.jhu.htm), which no registry serves: written from the
// project's callers, only the members they use.
package edu.jhu.htm.core;

/**
 * An HTM index of a fixed depth: finds the trixel that holds a sky position.
 */
public interface HTMindex {

    /**
     * @param ra  right ascension in degrees
     * @param dec declination in degrees
     * @return id, at the depth of this index, of the trixel holding the point
     */
    long lookupId(double ra, double dec) throws HTMException;
}
