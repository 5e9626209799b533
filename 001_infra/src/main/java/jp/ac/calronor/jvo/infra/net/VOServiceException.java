package jp.ac.calronor.jvo.infra.net;

/**
 * thrown from VOServiceProxy objects
 */

public class VOServiceException extends Exception{
    
    ///error codes
    /** connection time out */
    public static final int CONNECTION_TIMEOUT = 0;
    /** read time out */
    public static final int READ_TIMEOUT = 1;
    /** I/O error */
    public static final int IO_ERROR = 2;
    /**
     * Used for failures outside the codes above, such as protocol errors or malformed VOTables.
     */
    public static final int OTHER = 99;
    /**
     * Both constructors overwrite this, so -1 is never seen.
     */
    private int code = -1;
    
    public VOServiceException(int code){
        this.code = code;
    }
    
    public VOServiceException(int code, String detail){
        super(detail);
        this.code = code;
    }
    
    /**
     * returns error code of this exception object
     */
    public int getErrorCode(){
        return code;
    }
    
    /**
     * returns error nature by String
     * @return error type.
     */
    public String getErrorType(){
        // Codes with no text here, OTHER included, report "unknown".
        switch(code){
            case CONNECTION_TIMEOUT: return "connection time out";
            case READ_TIMEOUT:       return "read time out";
            case IO_ERROR:           return "I/O error";
            default :                return "unknown";
        }
    }
}
