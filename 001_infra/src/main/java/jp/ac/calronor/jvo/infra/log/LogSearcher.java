/*
 * The abstract base for log searches. Its static initializer picks the implementation class name
 * from the log.searcher.class property, falling back to LogSearcherForJDBC with a warning when the
 * property is empty. newInstance then creates that class by reflection.
 */
package jp.ac.calronor.jvo.infra.log;

import jp.ac.calronor.jvo.infra.util.JVOProperties;

public abstract class LogSearcher {

    /**
      *   - 検索に使用するクラス
      */
    public static final String IMPL_CLASS_PROPERTY = "log.searcher.class";
    public static final String IMPL_CLASS_DEFAULT
            = "jp.ac.calronor.jvo.infra.log.LogSearcherForJDBC";
    public static final String IMPL_CLASS;

    static {
        String searcher
                = JVOProperties.getInstance().getProperty(IMPL_CLASS_PROPERTY);
        if (searcher == null || searcher.length() <= 0) {
            JVOLogger.warn(IMPL_CLASS_PROPERTY + " property not set");
            searcher = IMPL_CLASS_DEFAULT;
        }
        IMPL_CLASS = searcher;
        JVOLogger.info("LogSearcher implementation is " + IMPL_CLASS);
    }

    public static LogSearcher newInstance() throws LogSearchException {
        LogSearcher searcher = null;
        try {
            // The class must extend LogSearcher and have a public no-argument constructor. Any
            // failure, including a failed cast or a constructor exception, becomes a
            // LogSearchException that carries only the cause's message.
            searcher = (LogSearcher)Class.forName(IMPL_CLASS).newInstance();
            JVOLogger.debug(IMPL_CLASS + " instance created");
        } catch (Exception e) {
            String msg = "failed to create " + IMPL_CLASS + " instance";
            JVOLogger.error(msg, e);
            throw new LogSearchException(msg + ": " + e.getMessage());
        }
        return searcher;
    }

    /**
     * Searches with a single criteria object.
     */
    public abstract LogInfo[] search(LogSearchCriteria criteria)
                                                throws LogSearchException;

    /**
      * 複数の検索条件が与えられ、それらの検索条件のOR検索を行います。
      * @return マッチするログ
      * @param criteria 検索条件
      */
    public abstract LogInfo[] search(LogSearchCriteria[] criteria)
                                                throws LogSearchException;

}
