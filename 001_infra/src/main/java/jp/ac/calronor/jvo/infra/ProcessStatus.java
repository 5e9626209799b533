/*
 * Represents a process state as one of eight shared instances, each holding an int code from 0 to
 * 7 that also indexes strValue for its display name. The constructor is private, so the constants
 * below are the only instances and == comparison works. fromInt and fromString map a code or a
 * name back to the same constant and throw BadParameterException for anything else, while value
 * and toString go the other way.
 */
package jp.ac.calronor.jvo.infra;

/** ProcessStatus<br>
 * 
 */
public final class ProcessStatus {
    
    private int value;
    /**
     * Names in code order, so strValue[_OK] is "OK"; fromString and toString both rely on this
     * order matching the int constants.
     */
    private static String[] strValue = {"Waiting", "Preparing", "Running", "Finishing", "OK", "Failed", "Canceled", "Continued"};
    
    public static final int
        _WAITING    = 0,
        _PREPARING  = 1,
        _RUNNING    = 2,
        _FINISHING  = 3,
        _OK         = 4,
        _FAILED     = 5, 
        _CANCELED   = 6,
        _CONTINUED  = 7;

    /**
     * Created once when the class loads; fromInt and fromString return these very objects.
     */
    public static final ProcessStatus WAITING   = new ProcessStatus(_WAITING);
    public static final ProcessStatus PREPARING = new ProcessStatus(_PREPARING);
    public static final ProcessStatus RUNNING   = new ProcessStatus(_RUNNING);
    public static final ProcessStatus FINISHING = new ProcessStatus(_FINISHING);
    public static final ProcessStatus OK        = new ProcessStatus(_OK);
    public static final ProcessStatus FAILED    = new ProcessStatus(_FAILED); 
    public static final ProcessStatus CANCELED  = new ProcessStatus(_CANCELED);
    public static final ProcessStatus CONTINUED = new ProcessStatus(_CONTINUED);
    
    public int value () {
        return value;
    }
    
    /**
     * Returns the shared instance, so results can be compared with ==. fromInt(8) throws with the
     * message "Bad parameter 8 for jp.ac.calronor.jvo.infra.ProcessStatus.fromInt()".
     */
    public static final ProcessStatus fromInt (int i) throws BadParameterException {
        
        switch (i) {
            
            case _WAITING:
                return WAITING;
            case _PREPARING:
                return PREPARING;
            case _RUNNING:
                return RUNNING;
            case _FINISHING:
                return FINISHING;
            case _OK:
                return OK;
            case _FAILED:
                return FAILED;
            case _CANCELED:
                return CANCELED;
            case _CONTINUED:
                return CONTINUED;
            default:
                throw new BadParameterException(ProcessStatus.class, "fromInt", new Integer(i));
        }
    }
    
    /**
     * Matching is exact and case-sensitive: "Running" returns RUNNING but "running" throws, and
     * null throws with the message "Bad parameter null for
     * jp.ac.calronor.jvo.infra.ProcessStatus.fromString()".
     */
    public static final ProcessStatus fromString (String s) throws BadParameterException {
        
        if (s == null)
            throw new BadParameterException(ProcessStatus.class, "fromString", null);
        
        if (s.equals(strValue[_WAITING]))
            return WAITING;
        else if (s.equals(strValue[_PREPARING]))
            return PREPARING;
        else if (s.equals(strValue[_RUNNING]))
            return RUNNING;
        else if (s.equals(strValue[_FINISHING]))
            return FINISHING;
        else if (s.equals(strValue[_OK]))
            return OK;
        else if (s.equals(strValue[_FAILED]))
            return FAILED;
        else if (s.equals(strValue[_CANCELED]))
            return CANCELED;
        else if (s.equals(strValue[_CONTINUED]))
            return CONTINUED;
        else
            throw new BadParameterException(ProcessStatus.class, "fromString", s);
    }
    
    /**
     * For example FAILED prints "Failed"; the index stays in range because the private constructor
     * is only called with codes 0 to 7.
     */
    public String toString () {
        return strValue[this.value];
    }

    private ProcessStatus (int _value) {
        this.value = _value;
    }
}
