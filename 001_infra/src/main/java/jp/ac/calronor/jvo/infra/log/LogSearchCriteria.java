/*
 * Holds the filter values for one log search. Callers fill it through the public setters, and
 * LogSearcherForJDBC reads it through the package-private getters to build one AND group of SQL
 * conditions. A field left null adds no condition. The single-argument string setters default to a
 * case-insensitive partial match.
 */
package jp.ac.calronor.jvo.infra.log;

import java.util.Calendar;

public class LogSearchCriteria {

    /**
     * LogSearcherForJDBC compares timeFrom with >= and timeTo with <=, so both bounds are
     * inclusive.
     */
    private Calendar timeFrom;
    private Calendar timeTo;
    /**
     * LogSearcherForJDBC matches this level and every higher one among DEBUG, INFO, WARN, ERROR
     * and FATAL. Any other value adds no level condition.
     */
    private String levelThreshold;
    private CriterionString className;
    private CriterionString methodName;
    private CriterionString hostName;
    /**
     * The array holds message conditions, and each entry must match on its own (they are ANDed).
     */
    private CriterionString[] message;

    public void setTimeFrom(Calendar timeFrom) {
        this.timeFrom = timeFrom;
    }

    /*package*/ Calendar getTimeFrom() {
        return timeFrom;
    }

    public void setTimeTo(Calendar timeTo) {
        this.timeTo = timeTo;
    }

    /*package*/ Calendar getTimeTo() {
        return timeTo;
    }

    public void setTimeRange(Calendar timeFrom, Calendar timeTo) {
        this.setTimeFrom(timeFrom);
        this.setTimeTo(timeTo);
    }

    public void setLevelThreshold(String levelThreshold) {
        this.levelThreshold = levelThreshold;
    }

    /*package*/ String getLevelThreshold() {
        return levelThreshold;
    }

    public void setClassName(String className) {
        // The defaults are ignoresCase true and isPartialMatch true, so "foo" matches "MyFooBar".
        this.setClassName(className, true, true);
    }

    public void setClassName(String className, boolean ignoresCase,
                                                        boolean isPartialMatch) {
        // A null className still produces a CriterionString; the searcher drops it because its
        // string is null.
        this.className
                = new CriterionString(className, ignoresCase, isPartialMatch);
    }

    /*package*/ CriterionString getClassName() {
        return className;
    }

    public void setMethodName(String methodName) {
        this.setMethodName(methodName, true, true);
    }

    public void setMethodName(String methodName, boolean ignoresCase,
                                                        boolean isPartialMatch) {
        this.methodName
                = new CriterionString(methodName, ignoresCase, isPartialMatch);
    }

    /*package*/ CriterionString getMethodName() {
        return methodName;
    }

    public void setHostName(String hostName) {
        this.setHostName(hostName, true, true);
    }

    public void setHostName(String hostName, boolean ignoresCase,
                                                        boolean isPartialMatch) {
        this.hostName
                = new CriterionString(hostName, ignoresCase, isPartialMatch);
    }

    /*package*/ CriterionString getHostName() {
        return hostName;
    }

    public void setMessage(String message) {
        this.setMessage(message, true, true);
    }

    public void setMessage(String message, boolean ignoresCase,
                                                        boolean isPartialMatch) {
        // This replaces any earlier message conditions with a single one.
        this.message = new CriterionString[1];
        this.message[0]
                = new CriterionString(message, ignoresCase, isPartialMatch);
    }

    public void setMessage(String[] strings) {
        this.setMessage(strings, true);
    }

    /**
     * Every entry is a partial match. A null array clears all message conditions, and a null entry
     * yields a criterion that the searcher skips.
     */
    public void setMessage(String[] strings, boolean ignoresCase) {
        if (strings == null)
            this.message = null;
        else {
            this.message = new CriterionString[strings.length];
            for (int i = 0; i < message.length; i++) {
                this.message[i]
                        = new CriterionString(strings[i], ignoresCase, true);
            }
        }
    }

    /*package*/ CriterionString[] getMessage() {
        return message;
    }

    /*package*/ class CriterionString {
        private String string;
        private boolean ignoresCase;
        private boolean isPartialMatch;
        private CriterionString(String string, boolean ignoresCase,
                                                        boolean isPartialMatch) {
            this.string = string;
            this.ignoresCase = ignoresCase;
            this.isPartialMatch = isPartialMatch;
        }
        public String getString() {
            return string;
        }
        /*package*/ boolean ignoresCase() {
            return ignoresCase;
        }
        /*package*/ boolean isPartialMatch() {
            return isPartialMatch;
        }
    }

}
