/*
 * Manual entry points for trying HTM range lookups; each one logs or computes results and returns
 * nothing.
 */
package jp.ac.calronor.jvo.infra.htm;

import edu.jhu.htm.core.Domain;
import edu.jhu.htm.core.HTMindexImp;
import edu.jhu.htm.core.HTMrange;
import edu.jhu.htm.core.HTMrangeIterator;
import edu.jhu.htm.geometry.Rect;

import java.util.Iterator;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class HtmTester
{
    static
    public void
        main(String[] argv)
        throws Exception
    {
        double raDeg = 219.375;
        double decDeg = 5.58920101510741;
        double heightDeg = 11.178402030214743;
        double widthDeg = 11.250000000000057;
        // Calls HtmUtilities.getHtmRange once with fixed values and discards the result.
        HtmUtilities.getHtmRange(raDeg, decDeg, heightDeg, widthDeg, 5, 5);
    }

    static
    public void
        main2(String[] argv)
        throws Exception
    {
        // Intersects the rectangle's domain with a level-5 index to fill range, then walks each id
        // in it and logs its center as ra/dec; setOlevel(5) matches the index level.
        Rect rect = new Rect(210, -5,
                 230, 15);
        Domain dom = rect.getDomain();
        HTMrange range = new HTMrange();
        HTMindexImp si = new HTMindexImp(5);
        dom.setOlevel(5);
        dom.intersect(si, range, true);

        Iterator it = new HTMrangeIterator(range, false);
        while(it.hasNext()){
            long htm = (Long)it.next();
            Htm htm2 = new Htm(htm);
            double[] pos = htm2.getCenterRaDec();
            JVOLogger.trace("pos= " + pos[0] + " " + pos[1]);
        }
    }

}
