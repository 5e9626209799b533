// Stand-in for the JHU HTM library (edu.jhu.htm), which no registry serves: written from the
// project's callers, only the members they use.
package edu.jhu.htm.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks every id lo..hi of every range of an HTMrange, in range order: a Long per id, or its
 * trixel name (String) when symbolic.
 */
public class HTMrangeIterator implements Iterator {

    private final HTMrange range;
    private final boolean symbolic;
    private long[] current;
    private long next;

    public HTMrangeIterator(HTMrange range, boolean symbolic) {
        this.range = range;
        this.symbolic = symbolic;
        range.reset();
        advanceRange();
    }

    private void advanceRange() {
        current = range.getNext();
        if (current[0] == 0 && current[1] == 0) {
            current = null;
        } else {
            next = current[0];
        }
    }

    public boolean hasNext() {
        return current != null;
    }

    public Object next() {
        if (current == null) {
            throw new NoSuchElementException();
        }
        long id = next;
        if (next >= current[1]) {
            advanceRange();
        } else {
            next++;
        }
        if (!symbolic) {
            return Long.valueOf(id);
        }
        try {
            return HTMfunc.idToName(id);
        } catch (HTMException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
