/*
 * Checked exception for fitting failures, built with a message, a cause, both or neither, each
 * passed to Exception.
 */
package jp.ac.calronor.jvo.infra.astro.spectrum;

public class FittingException extends Exception {

    public FittingException() {
    	super();
    }

    public FittingException(String reason) {
    	super(reason);
    }

    public FittingException(Throwable t) {
    	super(t);
    }    

    public FittingException(String mes, Throwable t) {
    	super(mes, t);
    }    
}
