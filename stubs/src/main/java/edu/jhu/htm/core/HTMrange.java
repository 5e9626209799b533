// Stand-in for the JHU HTM library (edu.jhu.htm), which no registry serves: written from the
// project's callers, only the members they use.
package edu.jhu.htm.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of id ranges {lo, hi} (both inclusive), kept in ascending order of lo, with a cursor for
 * walking them: reset() then getNext() until it returns {0, 0}.
 */
public class HTMrange {

    private final List<long[]> ranges = new ArrayList<long[]>();

    private int cursor = 0;

    public HTMrange() {
    }

    /**
     * Inserts the range at its place in the order, without joining it to others.
     */
    public void addRange(long lo, long hi) {
        ranges.add(insertionPoint(lo), new long[] {lo, hi});
    }

    /**
     * Inserts the range and joins it with every range it overlaps.
     */
    public void mergeRange(long lo, long hi) {
        int i = insertionPoint(lo);
        // an overlapping range can only start before lo at i-1
        if (i > 0 && ranges.get(i - 1)[1] >= lo) {
            i--;
            lo = ranges.get(i)[0];
            hi = Math.max(hi, ranges.get(i)[1]);
            ranges.remove(i);
        }
        while (i < ranges.size() && ranges.get(i)[0] <= hi) {
            hi = Math.max(hi, ranges.get(i)[1]);
            ranges.remove(i);
        }
        ranges.add(i, new long[] {lo, hi});
    }

    /**
     * Joins neighbouring ranges where one ends just before the next begins (or overlaps it).
     */
    public void defrag() {
        for (int i = ranges.size() - 1; i > 0; i--) {
            long[] prev = ranges.get(i - 1);
            long[] next = ranges.get(i);
            if (prev[1] + 1 >= next[0]) {
                prev[1] = Math.max(prev[1], next[1]);
                ranges.remove(i);
            }
        }
    }

    /** Rewinds the walk to the first range. */
    public void reset() {
        cursor = 0;
    }

    /**
     * @return the next {lo, hi}, or {0, 0} after the last range
     */
    public long[] getNext() {
        if (cursor >= ranges.size()) {
            return new long[] {0, 0};
        }
        long[] r = ranges.get(cursor++);
        return new long[] {r[0], r[1]};
    }

    public int nranges() {
        return ranges.size();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (long[] r : ranges) {
            sb.append(r[0]).append(' ').append(r[1]).append('\n');
        }
        return sb.toString();
    }

    /**
     * @param symbolic ranges as trixel names rather than ids
     */
    public String toString(boolean symbolic) throws HTMException {
        if (!symbolic) {
            return toString();
        }
        StringBuilder sb = new StringBuilder();
        for (long[] r : ranges) {
            sb.append(HTMfunc.idToName(r[0])).append(' ').append(HTMfunc.idToName(r[1])).append('\n');
        }
        return sb.toString();
    }

    /** index of the first range whose lo is greater than lo */
    private int insertionPoint(long lo) {
        int a = 0;
        int b = ranges.size();
        if (b > 0 && ranges.get(b - 1)[0] <= lo) {
            return b;
        }
        while (a < b) {
            int m = (a + b) >>> 1;
            if (ranges.get(m)[0] <= lo) {
                a = m + 1;
            } else {
                b = m;
            }
        }
        return a;
    }
}
