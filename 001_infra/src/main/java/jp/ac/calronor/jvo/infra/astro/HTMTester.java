/*
 * Logs, through the debug logger, the sky position of HTM trixel ids. range2radec walks every id
 * between two bounds given as text, and main walks the id ranges returned for a fixed circle. In
 * both, each id is turned into a point, scaled to unit length, and read back as right ascension
 * and declination.
 */
package jp.ac.calronor.jvo.infra.astro;

import edu.jhu.htm.core.HTMfunc;
import edu.jhu.htm.core.HTMrange;
import edu.jhu.htm.core.Vector3d;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class HTMTester{
    /**
     * args
     *  <htm_low> <htm_upp>
     */
    public static void range2radec(String[] argv)
            throws Exception{

        long low = Long.parseLong(argv[0]);
        long upp = Long.parseLong(argv[1]);

        double pos[] = new double[3];
        // Both bounds are inclusive, so "5 7" logs three ids; a low above the upper bound logs
        // nothing.
        for (long i = low; i <= upp; i += 1L) {
            pos = HTMfunc.idToPoint(i);
            // Squared length of the point; dividing each component by its root gives a unit vector
            // before the ra/dec lookup.
            double c = pos[0] * pos[0] + pos[1] * pos[1] + pos[2] * pos[2];
            c = Math.sqrt(c);
            pos[0] = pos[0] / c;
            pos[1] = pos[1] / c;
            pos[2] = pos[2] / c;
            Vector3d vec = new Vector3d(pos[0], pos[1], pos[2]);
            JVOLogger.debug(vec.ra() + " " + vec.dec());
        }
    }

    public static void main(String[] argv)
        throws Exception{

        HTMrange range = AstroUtilities.getHTMrange(34.2, -5.0,0.2,18,8);
        range.reset();

	// getNext returns {0, 0} once the ranges run out, which ends the loop; the reset above starts
	// the walk at the first range.
	while(true){
	    long htmLH[] = range.getNext();
	    if(htmLH[0] == 0 && htmLH[1] == 0){
		break;
	    }
	    JVOLogger.debug("low = " + htmLH[0]);
	    JVOLogger.debug("hi  = " + htmLH[1]);
            // Integer midpoint of the range, e.g. low 10 and hi 15 give 12.
            long i = (htmLH[0] + htmLH[1]) / 2L;
            double pos[] = HTMfunc.idToPoint(i);
            double c = pos[0] * pos[0] + pos[1] * pos[1] + pos[2] * pos[2];
            c = Math.sqrt(c);
            pos[0] = pos[0] / c;
            pos[1] = pos[1] / c;
            pos[2] = pos[2] / c;
            Vector3d vec = new Vector3d(pos[0], pos[1], pos[2]);
            JVOLogger.debug(vec.ra() + " " + vec.dec());
	}

    }
}
