/*
 * Checked exception for a failed VOTable read, with or without a reason message.
 */
package jp.ac.calronor.jvo.infra.data.votable;

/**
 * <p>
 * Exception of VOTableReader.
 * </p>
 */
public class VOTableReaderException extends Exception {
    
    public VOTableReaderException() {
        super();
    }
    
    public VOTableReaderException(String reason) {
        super(reason);
    }
    
}
