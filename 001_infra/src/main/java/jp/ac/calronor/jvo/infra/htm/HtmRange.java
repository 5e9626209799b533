/*
 * Holds one inclusive range of HTM ids at a single level. setLoHi stores the bounds both as
 * originals and as current values; levelto always rescales from the originals, so repeated level
 * changes don't compound.
 */
package jp.ac.calronor.jvo.infra.htm;

import edu.jhu.htm.core.HTMException;
import edu.jhu.htm.core.HTMfunc;
import edu.jhu.htm.core.HTMrange;

public class HtmRange
{
    int levelOrg = -1;

    long lowOrg;

    long highOrg;

    int level;

    long low;

    long high;

    public HtmRange()
    {
    }

    public HtmRange(long low, long high)
        throws HTMException
    {
        setLoHi(low, high);
    }

    /**
     * Both ends must share a level, otherwise an HTMException is thrown after the fields are
     * already overwritten.
     */
    public void setLoHi(long low, long high)
        throws HTMException
    {
        lowOrg = low; highOrg = high;
        this.low = low; this.high = high;

        int l = HTMfunc.idLevel(low);
        int h = HTMfunc.idLevel(high);
        if (l != h ){
            throw new HTMException(0, "Low and high range must have the same level.");
        }
        level = l;
        levelOrg = l;
    }

    public long getLow()
    {
        return low;
    }

    public long getHigh()
    {
        return high;
    }

    public int getLevel()
        throws HTMException
    {
        if (level < 0) {
            level = HTMfunc.idLevel(low);
        }
        return level;
    }

    public HTMrange getHTMrange()
    {
        HTMrange range = new HTMrange();
        range.addRange(getLow(), getHigh());
        return range;
    }

    /**
     * Needs setLoHi to have run first. Coarser levels shift both ends right; finer ones shift left
     * and fill the new bits of high with ones. Example: 8 to 9 at level 0 becomes 32 to 39.
     */
    public void levelto(int newLevel)
    {
        level = newLevel;

        int d = ((levelOrg - newLevel) * 2);
        if (newLevel == levelOrg){
            low = lowOrg;
            high = highOrg;
        }
        else if (newLevel < levelOrg){
            low = lowOrg >>> (d);
            high = highOrg >>> (d);
        }
        else {
            d = -d;
            low = lowOrg << (d);
            high = highOrg << (d);
            final long mask = (-1L) >>> (Long.SIZE - (d));
            high |= mask;
        }
    }
}
