/*
 * Runs log searches as plain SQL against one table. The static initializer reads the connection
 * settings and column names and loads the driver class. Each property is required, and a missing
 * one makes class initialization fail. search builds one SELECT through createSQL: each criteria
 * object becomes an AND group, groups are joined with OR, and rows are ordered by the time column.
 * Each row is then copied into a LogInfo. Values are inlined as quoted literals after toSQL
 * doubles backslashes and quotes.
 */
package jp.ac.calronor.jvo.infra.log;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import jp.ac.calronor.jvo.infra.util.JVOProperties;

/**
 * Searches a log table through JDBC, using table and column names from properties. Each search
 * opens its own connection and statement and closes them when it ends.
 */
public class LogSearcherForJDBC extends LogSearcher {

    public static final String URL_PROPERTY
            = "log.searcher.jdbc.url";
    public static final String USER_PROPERTY
            = "log.searcher.jdbc.user";
    public static final String PASSWD_PROPERTY
            = "log.searcher.jdbc.passwd";
    public static final String DRIVER_PROPERTY
            = "log.searcher.jdbc.driver";
    public static final String TABLE_PROPERTY
            = "log.searcher.jdbc.table";
    public static final String TIME_COLUMN_PROPERTY
            = "log.searcher.jdbc.column.time";
    public static final String HOST_COLUMN_PROPERTY
            = "log.searcher.jdbc.column.host";
    public static final String CLASS_COLUMN_PROPERTY
            = "log.searcher.jdbc.column.class";
    public static final String METHOD_COLUMN_PROPERTY
            = "log.searcher.jdbc.column.method";
    public static final String FILE_COLUMN_PROPERTY
            = "log.searcher.jdbc.column.file";
    public static final String LINE_COLUMN_PROPERTY
            = "log.searcher.jdbc.column.line";
    public static final String LEVEL_COLUMN_PROPERTY
            = "log.searcher.jdbc.column.level";
    public static final String MESSAGE_COLUMN_PROPERTY
            = "log.searcher.jdbc.column.message";

    /**
     * Ordered lowest to highest; the level threshold in createSQL relies on this order.
     */
    private static final String[] LEVELS
            = new String[] {"DEBUG", "INFO", "WARN", "ERROR", "FATAL"};

    private static final String url;
    private static final String user;
    private static final String passwd;
    private static final String driver;
    private static final String table;
    private static final String timeClmn;
    private static final String hostClmn;
    private static final String classClmn;
    private static final String methodClmn;
    private static final String fileClmn;
    private static final String lineClmn;
    private static final String levelClmn;
    private static final String msgClmn;

    static {
        try {
            url = getProperty(URL_PROPERTY);
            user = getProperty(USER_PROPERTY);
            passwd = getProperty(PASSWD_PROPERTY);
            driver = getProperty(DRIVER_PROPERTY);
            table = getProperty(TABLE_PROPERTY);
            timeClmn = getProperty(TIME_COLUMN_PROPERTY);
            hostClmn = getProperty(HOST_COLUMN_PROPERTY);
            classClmn = getProperty(CLASS_COLUMN_PROPERTY);
            methodClmn = getProperty(METHOD_COLUMN_PROPERTY);
            fileClmn = getProperty(FILE_COLUMN_PROPERTY);
            lineClmn = getProperty(LINE_COLUMN_PROPERTY);
            levelClmn = getProperty(LEVEL_COLUMN_PROPERTY);
            msgClmn = getProperty(MESSAGE_COLUMN_PROPERTY);
        } catch (Exception e) {
            // A failure here leaves the class unusable; later uses get NoClassDefFoundError from
            // the JVM.
            throw new ExceptionInInitializerError(e);
        }
        try {
            // Loading the driver class lets it register itself with DriverManager before
            // getConnection is called.
            Class.forName(driver);
        } catch (ClassNotFoundException e) {
            JVOLogger.error(driver + " not found", e);
            throw new ExceptionInInitializerError(e);
        }
    }

    public LogSearcherForJDBC() throws SQLException {
    }

    /**
     * This hides LogSearcher.newInstance and builds this class directly, without reading
     * log.searcher.class.
     */
    public static LogSearcher newInstance() throws LogSearchException {
        try {
            return new LogSearcherForJDBC();
        } catch (SQLException e) {
            String msg = "failed to create an instance: " + e.getMessage();
            JVOLogger.error(msg, e);
            throw new LogSearchException(msg, e);
        }
    }

    public LogInfo[] search(LogSearchCriteria criteria)
                                            throws LogSearchException {
        // A null criteria becomes {null}. createSQL skips the null entry, so every row is
        // returned.
        return search(new LogSearchCriteria[] {criteria});
    }

    public LogInfo[] search(LogSearchCriteria[] criteria)
                                            throws LogSearchException {
        ArrayList infoList = new ArrayList();

        // create SQL
        String sql = null;
        try {
            sql = createSQL(criteria);
        } catch (Exception e) {
            String msg = "failed to create SQL: " + e.getMessage();
            JVOLogger.error(msg, e);
            throw new LogSearchException(msg, e);
        }
        JVOLogger.debug("SQL: " + sql);

        // search
        try (Connection connection = DriverManager.getConnection(url, user, passwd);
             Statement statement = connection.createStatement()) {
            ResultSet rs = statement.executeQuery(sql);
            while (rs.next()) {
                LogInfo info = new LogInfo();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(rs.getTimestamp(timeClmn));
                info.setTime(calendar);
                info.setHostName(rs.getString(hostClmn));
                info.setClassName(rs.getString(classClmn));
                info.setMethodName(rs.getString(methodClmn));
                info.setFileName(rs.getString(fileClmn));
                // getInt returns 0 when the line column is SQL NULL.
                info.setLineNum(rs.getInt(lineClmn));
                info.setLevel(rs.getString(levelClmn));
                info.setMessage(rs.getString(msgClmn));
                infoList.add(info);
            }
        } catch (SQLException e) {
            String msg = "failed to search (" + sql + "): " + e.getMessage();
            JVOLogger.error(msg, e);
            throw new LogSearchException(msg, e);
        }
        JVOLogger.debug(infoList.size() + " rows selected");

        // No matching rows gives an empty array, not null.
        return (LogInfo[])infoList.toArray(new LogInfo[0]);
    }

    /**
     * Example: timeFrom set, level "WARN", className "Foo" with the defaults, and columns t, lv,
     * cls. The WHERE part becomes "(t>='<from>' AND (lv='WARN' OR lv='ERROR' OR lv='FATAL') AND
     * UPPER(cls) LIKE '%FOO%')".
     */
    private String createSQL(LogSearchCriteria[] criteria) throws Exception {
        // select clause
        String columns
                = timeClmn + "," + hostClmn + "," + classClmn + ","
                                + methodClmn + "," + fileClmn + "," + lineClmn
                                + "," + levelClmn + "," + msgClmn;
        String selectFrom = "SELECT " + columns + " FROM " + table;

        // sort clause
        String orderBy = " ORDER BY " + timeClmn;

        // where clause
        if (criteria == null || criteria.length <= 0)
            return selectFrom + orderBy;

        ArrayList orList = new ArrayList();
        // 入力 criteria に対するループ
        for (int i = 0; i < criteria.length; i++) {
          // A null entry adds no OR group.
          if (criteria[i] != null) {
            ArrayList andList = new ArrayList();
            Calendar timeFrom = criteria[i].getTimeFrom();
            if (timeFrom != null)
                andList.add(timeClmn + ">='" + timestampStr(timeFrom) + "'");
            Calendar timeTo = criteria[i].getTimeTo();
            if (timeTo != null)
                andList.add(timeClmn + "<='" + timestampStr(timeTo) + "'");
            String level = criteria[i].getLevelThreshold();
            if (level != null) {
                // matches the threshold level and all levels above it, joined by OR
                String levelCr = "(";
                for (int j = 0; j < LEVELS.length; j++) {
                    if (levelCr.length() > 1
                                        || level.equals(LEVELS[j])) {
                        levelCr += levelClmn+"='"+LEVELS[j]+"'";
                        if (j != LEVELS.length-1)
                            levelCr += " OR ";
                        else {
                            levelCr += ")";
                            andList.add(levelCr);
                        }
                    }
                }
            }
            LogSearchCriteria.CriterionString[] message = criteria[i].getMessage();
            if (message != null) {
                // Each message string is a separate condition that must hold on its own.
                for (int j = 0; j < message.length; j++)
                    andList.add(toSQL(msgClmn, message[j]));
            }
            andList.add(toSQL(classClmn, criteria[i].getClassName()));
            andList.add(toSQL(methodClmn, criteria[i].getMethodName()));
            andList.add(toSQL(hostClmn, criteria[i].getHostName()));

            // remove null
            while (andList.remove(null));
            // create and expr
            String criteriaStr = "";
            // Criteria whose conditions are all absent produce no group at all, rather than a
            // match-all branch. If every group is empty, the WHERE clause is omitted.
            for (Iterator it = andList.iterator(); it.hasNext(); ) {
                if (criteriaStr.length() <= 0)
                    criteriaStr = "(";
                criteriaStr += (String) it.next();
                if (it.hasNext())
                    criteriaStr += " AND ";
                else {
                    criteriaStr += ")";
                    orList.add(criteriaStr);
                }
            }
          }
        }
        // create where expr
        String where = "";
        // remove null
        while (orList.remove(null));
        // The AND groups from the different criteria objects are joined with OR.
        for (Iterator it = orList.iterator(); it.hasNext(); ) {
            if (where.length() <= 0)
                where = " WHERE ";
            where += (String) it.next();
            if (it.hasNext())
                where += " OR ";
        }

        return selectFrom + where + orderBy;
    }

    private String timestampStr(Calendar calendar) {
        // Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.fffffffff form in the JVM's default
        // time zone, which is inlined as a string literal.
        return new Timestamp(calendar.getTimeInMillis()).toString();
    }

    /**
     * Returns null when the criterion or its string is absent, so the caller can drop that
     * condition.
     */
    private String toSQL(String column, LogSearchCriteria.CriterionString criterion)
                                                throws Exception {
        if (criterion == null)
            return null;
        String value = criterion.getString();
        if (value == null)
            return null;
        // "\" -> "\\"
        value = value.replaceAll("\\\\", "\\\\\\\\");
        // "'" -> "''"
        value = value.replaceAll("'", "''");
        String operator = "=";
        String escape = "";
        if (criterion.isPartialMatch()) {
            operator = " LIKE ";
            // When the value holds LIKE wildcards, the first alphanumeric character not in the
            // value becomes the escape character.
            if (value.indexOf('%') >= 0 || value.indexOf('_') >= 0) {
                char escChar = 0;
                // The loop scans '0'–'9', then 'A'–'Z', then 'a'–'z'. After '9', c is set to '@'
                // so the increment lands on 'A'; after 'Z', it is set to '`' so the increment
                // lands on 'a'.
                for (char c = '0'; c <= 'z'; c++) {
                    if (value.indexOf(c) < 0) {
                        escChar = c;
                        break;
                    }
                    if (c == '9')
                        c = '@';
                    else if (c == 'Z')
                        c = '`';
                }
                // escChar stays 0 only if the value contains all 62 alphanumerics.
                if (escChar == 0)
                    throw new Exception("can't select escape charcter");
                // escape "%" and "_" with escChar
                // (the first alphanumeric character not contained in value)
                value = value.replaceAll("%", ""+escChar+"%");
                // Example: for "50%_0", '0' is present and '1' is not, so escChar is '1'. The
                // value becomes "501%1_0" and escape becomes " ESCAPE '1'".
                value = value.replaceAll("_", ""+escChar+"_");
                escape = " ESCAPE '" + escChar + "'";
            }
            // Surrounding % makes the partial match a substring match anywhere in the column.
            value = "%" + value + "%";
        }
        if (criterion.ignoresCase()) {
            // Both sides are uppercased, so "foo" on class gives "UPPER(class) LIKE '%FOO%'".
            column = "UPPER(" + column + ")";
            value = value.toUpperCase();
        }
        return column + operator + "'" + value + "'" + escape;
    }

    /**
     * Each property value is logged at DEBUG with the password masked. A missing or empty value
     * throws, and the static initializer turns that into ExceptionInInitializerError.
     */
    private static String getProperty(String propName) throws Exception {
        String value = JVOProperties.getInstance().getProperty(propName);
        JVOLogger.debug(propName + ": "
                + (PASSWD_PROPERTY.equals(propName) ? "********" : value));
        if (value == null || value.length() <= 0) {
            String msg = propName + " property not set";
            JVOLogger.error(msg);
            throw new Exception(msg);
        }
        return value;
    }

}
