package jp.ac.calronor.jvo.infra;

/** 呼び出し側の指定ミスのため不正な Parameter である場合の Exception<br>
 */
public class BadParameterException extends Exception {
    
    String className;
    String method;
    Object param;
    
    public BadParameterException() {
    }

    public BadParameterException(String reason) {
        super(reason);
    }
    
    /**
     * Leaves the superclass message null, so getMessage builds the text from these fields. A null
     * clazz or method is recorded as "unknown".
     */
    public BadParameterException(Class clazz, String method, Object param){
        
        if (clazz == null)
            this.className = "unknown";
        else
            this.className = clazz.getName();
        if (method == null)
            method = "unknown";
        this.method = method;
        this.param = param;
    }

    /** The message. reason is specified as the constructor's parameter.
     *  If String reason is null, returns the message, "Bad parameter <param> for <class>.<method>()".
     *  Otherwise, returns the reason string.
     */

    public String getMessage(){
        
        String reason = super.getMessage();
        // With the no-argument or reason constructors these fields stay null, so an empty reason
        // yields "Bad parameter null for null.null()".
        if (reason == null || reason.equals(""))
            reason = "Bad parameter " + this.param + " for " + this.className + "." + this.method + "()";
        return reason;
    }
}
