/*
 * Keeps a set of HTM id ranges in an HTMrange and converts the set between levels. Ranges come
 * from Htm objects, from ids rescaled to the list's level, or from names; levelto rebuilds the
 * whole set at a new level.
 */
package jp.ac.calronor.jvo.infra.htm;

import edu.jhu.htm.core.HTMException;
import edu.jhu.htm.core.HTMfunc;
import edu.jhu.htm.core.HTMrange;

import java.util.List;

public class HtmRangeList
{
    HTMrange ranges = new HTMrange();
    /**
     * Target level for mergeRange(long, long); -1 until setLevel is called.
     */
    int level = -1;
    public static final int IDSIZE =  64;
    public static final long IDHIGHBIT = Long.MIN_VALUE;

    /**
     * Adds each Htm as a one-id range and calls defrag once, after all additions.
     */
    public void setHtmList(List htmList)
        throws HTMException
    {
        for(int i = 0; i < htmList.size(); i++) {
            addRange((Htm)htmList.get(i));
        }
        ranges.defrag();
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    /**
     * reset puts iteration at the start; getNext pairs are read until 0, 0 appears. Each pair is
     * rescaled by its low bound's level, as in HtmRange.levelto, and merged into a fresh HTMrange
     * that replaces the old one.
     */
    public void levelto(int newLevel)
    {
        ranges.reset();

        HTMrange newRanges = new HTMrange();
        while(true){
            long[] lohi = ranges.getNext();
            if (lohi[0] == 0 && lohi[1] == 0) break;

            int level = HTMfunc.idLevel(lohi[0]);
            if (newLevel == level){
            }
            else if (newLevel < level){
                lohi[0] >>>= ((level - newLevel) * 2);
                lohi[1] >>>= ((level - newLevel) * 2);
            }
            else {
                lohi[0] <<= ((newLevel - level) * 2);
                lohi[1] <<= ((newLevel - level) * 2);
                final long mask = (-1L) >>> (64 - ((newLevel - level) * 2));
                lohi[1] |= mask;
            }
            newRanges.mergeRange(lohi[0], lohi[1]);
        }
        newRanges.defrag();
        ranges = newRanges;
    }

    public HTMrange getRangeList()
    {
        return ranges;
    }

    public int getCountRanges()
    {
        return ranges.nranges();
    }

    public void addRange(final Htm htm)
        throws HTMException
    {
        ranges.addRange(htm.getId(), htm.getId());
    }

    public void mergeRange(long lo, long hi)
        throws HTMException
    {
        Htm htmLo = new Htm(lo);
        Htm htmHi = new Htm(hi);
        // Both ends pass through Htm.toLevel to the level from setLevel, so when moved to a finer
        // level each end becomes its last descendant.
        ranges.mergeRange(htmLo.toLevel(level), htmHi.toLevel(level));
    }

    public void mergeRange(String lo, String hi)
        throws HTMException
    {
        // Names are converted to ids with no level change.
        ranges.mergeRange(HTMfunc.nameToId(lo), HTMfunc.nameToId(hi));
    }

    public String toString()
    {
        return ranges.toString();
    }

    public String toString(boolean binaryOutput)
        throws HTMException
    {
        return ranges.toString(binaryOutput);
    }

    /**
     * Merges the sibling names N100 to N103, moves the set to level 1, where they share one parent
     * id, and then to level 3, printing the ranges and count each time.
     */
    static
    public void main(String[] argv)
        throws HTMException
    {
        HtmRangeList ranges = new HtmRangeList();
        ranges.mergeRange("N100", "N100");
        ranges.mergeRange("N101", "N101");
        ranges.mergeRange("N102", "N102");
        ranges.mergeRange("N103", "N103");
        System.out.println(ranges.toString(true));
        System.out.println(ranges.getCountRanges());
        ranges.levelto(1);
        System.out.println(ranges.toString(true));
        System.out.println(ranges.getCountRanges());
        ranges.levelto(3);
        System.out.println(ranges.toString(true));
        System.out.println(ranges.getCountRanges());
    }
}
