// Stand-in for the JHU HTM library (edu.jhu.htm), which no registry serves: written from the
// project's callers, only the members they use.
package edu.jhu.htm.core;

/**
 * Checked error of the HTM functions: a bad trixel id or name, or a bad position.
 */
public class HTMException extends Exception {

    public HTMException(int code, String msg) {
        super(msg);
    }
}
