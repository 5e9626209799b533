/*
 * Leases pooled JDBC connections per DBMS and database name, and keeps one shared
 * CommonConnectionHolder per database, all through a singleton. getConnection hands out a
 * connection not marked as used, opens new ones up to connection.max per database, and sleeps
 * between retries when none is free. releaseConnection unmarks a connection and records when it
 * went idle. A daemon Monitor, started by a successful lease, sweeps once a minute and closes
 * pooled connections idle, and holders not requested, for over a minute. Connection settings come
 * from JVOProperties keys ending in the DBMS name.
 */
package jp.ac.calronor.jvo.infra.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.util.JVOProperties;

public class ConnectionManager {

  static {
    JVOLogger.trace("$Revision: 2808 $");
  }
  private static ConnectionManager instance = new ConnectionManager();
  private final String METADB_NAME = "metadata.db.name";
  private boolean metadbAvailable = false;
  /**
   * Limit on connections per "dbms:db" key, read from connection.max with 10 as the fallback.
   */
  private int max;
  /**
   * lock and lockForCommon refer to the same interned "" literal. Pool code and common-connection
   * code therefore also exclude each other, as does any other code that synchronizes on that
   * literal.
   */
  private String lock = "";
  //dbms:db --> vector(connection)
  private java.util.Map connectionMap = new java.util.HashMap();
  //connection-->db
  private java.util.Map used = new java.util.HashMap();
  //connection-->origin
  private java.util.Map origin = new java.util.HashMap();
  //connection-->last used(date)
  private java.util.Map last = new java.util.HashMap();
  //connection-->leased from(date)
  private java.util.Map leasedTime = new java.util.HashMap();
  //connection-->dbms:db
  private java.util.Map dbMap = new java.util.HashMap();
  private String lockForCommon = "";
  //db@dbms --> CommonConnectionHolder
  private java.util.Map commonConnMap = new java.util.HashMap();
  //db@dbms - lastAccess
  private java.util.Map commonConnLeasedTime = new java.util.HashMap();
  /**
   * Set by release so that later calls return without closing anything again.
   */
  private boolean released = false;
  private Monitor monitor = null;
  private boolean enableMonitor = true;

  /**
   * parseInt throws when connection.max is missing or not a number, and max then becomes 10. The
   * login timeout and shutdown hook come after the parse, so neither is set in that case.
   */
  private ConnectionManager() {
    try {
      max = Integer.parseInt(JVOProperties.getInstance().getProperty("connection.max"));
      DriverManager.setLoginTimeout(5);

      Runtime.getRuntime().addShutdownHook(new ShutdownHook(this));


    } catch (Exception e) {
      JVOLogger.error("### Warning: invalid connection.max in jvo.properties.", e);
      JVOLogger.debug("max = " + max);
      max = 10;
    }
  }

  private String getDriver(String dbms) {
    return JVOProperties.getInstance().getProperty("jdbc.driver." + dbms);
  }

  private String getUser(String dbms) {
    return JVOProperties.getInstance().getProperty("jdbc.user." + dbms);
  }

  private String getPasswd(String dbms) {
    return JVOProperties.getInstance().getProperty("jdbc.passwd." + dbms);
  }

  /**
   * Opens a fresh auto-commit connection outside any pool. It reads jdbc.url., jdbc.driver.,
   * jdbc.user. and jdbc.passwd. followed by dbms, so dbms "pg" reads jdbc.url.pg and so on. A null
   * argument or a missing property throws SQLException.
   */
  private Connection getConnection(String dbms, String db) throws SQLException {
    Connection conn = null;

    if (dbms == null) {
      throw new SQLException("*** Error: dbms is null");
    }
    if (db == null) {
      throw new SQLException("*** Error: db is null");
    }

    String user = getUser(dbms);
    String passwd = getPasswd(dbms);
    String url = getURL(dbms);
    String driver = getDriver(dbms);

    if (url == null) {
      throw new SQLException("*** Error: url not found for dbms = " + dbms);
    }
    if (driver == null) {
      throw new SQLException("*** Error: driver not found for dbms = " + dbms);
    }
    if (user == null) {
      throw new SQLException("*** Error: user not found for dbms = " + dbms);
    }
    if (passwd == null) {
      throw new SQLException("*** Error: passwd not found for dbms = " + dbms);
    }

    // The configured URL is passed with db through DBMSType.getURLForDB before connecting.
    url = DBMSType.getURLForDB(url, db);
    try {
      Class.forName(driver);
    } catch (ClassNotFoundException e) {
      JVOLogger.trace("driver = " + driver);
      throw new SQLException("*** Error: ClassNotFoundException: " + e.getMessage());
    }
    JVOLogger.trace("url = " + url);
    conn = DriverManager.getConnection(url, user, passwd);
    conn.setAutoCommit(true);
    return conn;
  }

  /**
   * Appends one new connection to the vector for "dbms:db", creating the vector on first use. It
   * maps the connection to that key in dbMap so close can find its vector, and leaves marking it
   * used to getConnection.
   */
  private void createConnection(String dbms, String db) throws ConnectionNotFoundException {
    try {
      String key = dbms + ":" + db;
      java.util.Vector conns = (java.util.Vector) connectionMap.get(key);
      if (conns == null) {
        conns = new java.util.Vector();
        connectionMap.put(key, conns);
      }
      // At max no more connections are opened, and getConnection treats this as having no free
      // connection.
      if (conns.size() >= max) {
        String msg = "### could not create a connection for " + db;
        JVOLogger.debug(msg);
        JVOLogger.trace("conns=" + conns);
        throw new ConnectionNotFoundException(msg);
      }
      Connection connection = (Connection) getConnection(dbms, db);
      conns.add(connection);
      dbMap.put(connection, key);
    } catch (SQLException e) {
      JVOLogger.error("sql exception", e);
      throw new ConnectionNotFoundException(e.getMessage());
    }
  }

  /**
   * use for common access method
   */
  private void createCommonConn(String key, String dbms, String db)
  throws ConnectionNotFoundException {

    // Reached only from getCommonConnection while lockForCommon is held, and an existing holder is
    // left untouched. Keys here have the form "db@dbms", unlike the pool's "dbms:db".
    if (commonConnMap.get(key) == null) {
      try {
        Connection conn = getConnection(dbms, db);
        CommonConnectionHolder com = new CommonConnectionHolder();
        com.setConnection(conn);
        commonConnMap.put(key, com);
      } catch (SQLException e) {
        JVOLogger.error("*** Error: " + e.getMessage(), e);
        throw new ConnectionNotFoundException(e.getMessage());
      }
    } else {
      JVOLogger.debug("### common connection for " + db + " already exists.");
    }
  }

  /**
   * Finds the frame recorded as a lease's origin. Frames 0 and 1 are this method and its caller,
   * so the scan starts at 2 and skips methods with the listed names, whatever their class. For a
   * stack of this method, getConnection(dbms, db, count), a DAO's getConnection and then run,
   * run's frame is returned. If every frame matches, frame 2 is used; shorter stacks fall back to
   * the last frame, or to null when empty.
   */
  private static StackTraceElement getStackTraceElement() {
    java.lang.Throwable t = new java.lang.Throwable();
    StackTraceElement elm[] = t.getStackTrace();
    if (elm.length > 2) {
      // skip frames belonging to the connection access methods themselves
      for (int i = 2; i < elm.length; i++) {
        if (!elm[i].getMethodName().equals("getConnection") &&
                !elm[i].getMethodName().equals("executeQuery") &&
                !elm[i].getMethodName().equals("getStatement") &&
                !elm[i].getMethodName().equals("getColumns") &&
                !elm[i].getMethodName().equals("execute") &&
                !elm[i].getMethodName().equals("<init>")) {
          return elm[i];
        }
      }
      return elm[2];
    } else if (elm.length == 0) {
      return null;
    } else {
      return elm[elm.length - 1];
    }
  }

  /**
   * Called only by Monitor under lock, for connections that have a release time in last.
   * releaseConnection sets that time only after removing them from used, so used, origin and
   * leasedTime need no cleanup here. The bookkeeping is removed before closing, so a close failure
   * is only logged.
   */
  private void close(Connection conn) {
    JVOLogger.trace("closing connection: " + conn);
    synchronized (last) {
      last.remove(conn);
    }
    String db = (String) dbMap.get(conn);
    dbMap.remove(conn);
    JVOLogger.trace("db: " + db);
    java.util.Vector conns = (java.util.Vector) connectionMap.get(db);
    conns.remove(conn);
    try {
      conn.close();
    } catch (SQLException e) {
      JVOLogger.error("*** Error: connection close error. " + e.getMessage(), e);
    }
  }

  /**
   * Called by Monitor under lockForCommon, so the next getCommonConnection for this key opens a
   * new connection and holder.
   */
  private void closeCommon(String db) {
    JVOLogger.trace("closing common connection: " + db);
    CommonConnectionHolder com = (CommonConnectionHolder) commonConnMap.get(db);
    try {
      com.getConnection().close();
    } catch (SQLException e) {
      JVOLogger.warn("### Warning: connection close error. " + e.getMessage());
    }
    commonConnMap.remove(db);
    synchronized (commonConnLeasedTime) {
      commonConnLeasedTime.remove(db);
    }
  }

  private String getURL(String dbms) {
    return JVOProperties.getInstance().getProperty("jdbc.url." + dbms);
  }

  private void closeAllConnection() {
    Connection[] conns = (Connection[]) (Connection[]) used.keySet().toArray(new Connection[0]);
    for (int i = 0; i < conns.length; i++) {
      try {
        JVOLogger.trace(conns[i]);
        conns[i].close();
      } catch (SQLException e) {
        JVOLogger.error("*** error : " + e.getMessage(), e);
      }
    }
  }

  private void printUsedConnection() {
    JVOLogger.trace("used connections are: ");
    Connection[] conns = (Connection[]) (Connection[]) used.keySet().toArray(new Connection[0]);

    for (int i = 0; i < conns.length; i++) {
      String db = (String) used.get(conns[i]);
      java.util.Date ltime = (java.util.Date) leasedTime.get(conns[i]);
      int dt = -1;
      if (ltime != null) {
        java.util.Date ctime = new java.util.Date();
        dt = (int) ((ctime.getTime() - ltime.getTime()) / 1000.0);
      }
      JVOLogger.trace("Used Connection[" + i + "][" + db + "] --> " + conns[i] + "(" + dt + " [sec])");
      JVOLogger.trace("Origin[" + i + "][" + db + "] --> " + origin.get(conns[i]));
    }
  }

  /* (non-Javadoc)
   * @see java.lang.Object#finalize()
   */
  public void finalize() throws Throwable {
    release();
    super.finalize();
  }

  public static void classFinalize() throws Throwable {
    getInstance().release();
  }

  public static ConnectionManager getInstance() {

    if (instance != null) {
      return instance;
    }
    synchronized (ConnectionManager.class) {
      if (instance == null) {
        instance = new ConnectionManager();
      }
    }
    return instance;
  }

  public void enableMonitor() {
    enableMonitor = true;
  }

  /**
   * Interrupting ends the Monitor's sleep, and its loop then sees the interrupt or the cleared
   * flag and exits.
   */
  public void disableMonitor() {
    enableMonitor = false;
    if (monitor != null) {
      synchronized (ConnectionManager.class) {
        if (monitor != null) {
          monitor.interrupt();
        }
      }
    }
  }

  /**
   * <p>getConnection.</p>
   *
   * @param dbms a {@link java.lang.String} object.
   * @param db a {@link java.lang.String} object.
   * @param count a int.
   * @return a {@link java.sql.Connection} object.
   * @throws jp.ac.calronor.jvo.infra.db.ConnectionNotFoundException if any.
   */
  public Connection getConnection(String dbms, String db, int count)
  throws ConnectionNotFoundException {
    // count is the number of attempts left. Each failed attempt sleeps 10 seconds and recurses
    // with count - 1. Count 3 therefore means three attempts and 30 seconds of sleep before
    // ConnectionNotFoundException is thrown at count 0.
    JVOLogger.trace("dbms = " + dbms + ", db = " + db + ", count = " + count);
    if (count < 1) {
      JVOLogger.trace("CONNECTION NOT FOUND");
      throw new ConnectionNotFoundException("Could not find a connection.");
    }
    String key = dbms + ":" + db;
    Connection connection = null;
    // Lookup, creation and marking all happen under lock so that two threads cannot lease the same
    // connection.
    synchronized (lock) {
    java.util.Vector conns = (java.util.Vector) connectionMap.get(key);
    if (conns == null || conns.size() == 0) {
      try {
        createConnection(dbms, db);
      } catch (ConnectionNotFoundException e) {
        JVOLogger.warn("connection not found exception");
      }
      conns = (java.util.Vector) connectionMap.get(key);
    }
    if (conns != null && conns.size() > 0) {
      for (int i = 0; i < conns.size(); i++) {
        connection = (Connection) conns.get(i);
        if (used.get(connection) == null) {
          break;
        } else {
          connection = null;
        }
      }
      // Every pooled connection is leased, so one more is added if the pool is under max.
      // createConnection appends to this same vector, so the rescan sees the new connection, while
      // at max the rescan finds nothing.
      if (connection == null) {
        try {
          createConnection(dbms, db);
        } catch (ConnectionNotFoundException e) {
        }
        for (int i = 0; i < conns.size(); i++) {
          connection = (Connection) conns.get(i);
          if (used.get(connection) == null) {
            break;
          } else {
            connection = null;
          }
        }
      }
    }

    if (connection != null) {
      // A null entry keeps the connection among the Monitor's keys but exempts it from idle
      // closing.
      used.put(connection, db);
      synchronized (last) {
        last.put(connection, null);
      }
    }
    }

    // Sleeping outside lock lets other threads release connections meanwhile. An interrupt
    // restores the thread's flag and ends the retries with an exception.
    if (connection == null) {
      try {
        JVOLogger.debug("WAIT 10 sec");
        Thread.sleep(10000);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        throw new ConnectionNotFoundException("Interrupted while waiting for a connection.");
      }
      JVOLogger.debug("try again");
      return getConnection(dbms, db, count - 1);
    } else {
      // Rechecked under the class lock so that concurrent leases start only one Monitor. As a
      // daemon thread it does not keep the JVM alive.
      if (enableMonitor && (monitor == null || !monitor.isRunning())) {
        synchronized (ConnectionManager.class) {
          if (enableMonitor && (monitor == null || !monitor.isRunning())) {
            monitor = new Monitor();
            monitor.setDaemon(true);
            JVOLogger.trace("monitor start");
            monitor.start();
          }
        }
      }
      String org = getStackTraceElement().toString();
      synchronized (lock) {
        origin.put(connection, getStackTraceElement());
        JVOLogger.trace(connection + " --> " + org);
        leasedTime.put(connection, new java.util.Date());
      }
      return connection;
    }
  }

  /**
   * Returns the shared holder for "db@dbms", opening its connection on first request. Every call
   * stamps the key's access time, and Monitor compares that time, not statement use, with its
   * one-minute limit. Null or empty names throw.
   */
  public CommonConnectionHolder getCommonConnection(String dbms, String db)
  throws ConnectionNotFoundException {
    if (dbms == null || "".equals(dbms)) {
      JVOLogger.error("*** DBMS name is not specified.");
      throw new ConnectionNotFoundException("DBMS name is not specified.");
    }
    if (db == null || "".equals(db)) {
      JVOLogger.error("*** db name is not specified.");
      throw new ConnectionNotFoundException("db name is not specified.");
    }
    String key = db + "@" + dbms;
    synchronized (lockForCommon) {
      CommonConnectionHolder connection = (CommonConnectionHolder) commonConnMap.get(key);
      if (connection != null) {
        synchronized (commonConnLeasedTime) {
          commonConnLeasedTime.put(key, new java.util.Date());
        }
        return connection;
      }
    }

    // Rechecked because another thread may have created the holder between the two locked blocks.
    synchronized (lockForCommon) {
      if (commonConnMap.get(key) == null) {
        JVOLogger.trace("create common connection for " + key);
        createCommonConn(key, dbms, db);
      } else {
        JVOLogger.trace("common connection extists for " + key);
      }
    }
    synchronized (commonConnLeasedTime) {
      commonConnLeasedTime.put(key, new java.util.Date());
    }
    return (CommonConnectionHolder) commonConnMap.get(key);
  }

  public void release(Connection connection) {
    releaseConnection(connection);
  }

  /**
   * Unknown or already released connections are only logged. Otherwise the lease records are
   * removed and last gets the release time, which starts the Monitor's idle clock. The connection
   * stays open in its pool vector for the next lease.
   */
  public void releaseConnection(Connection connection) {
    if (commonConnMap.containsValue(connection)) {
      return;
    }

    String db = (String) used.get(connection);
    if (db == null) {
      JVOLogger.trace(connection + " is not used.");
      return;
    }
    used.remove(connection);

    origin.remove(connection);
    synchronized (last) {
      last.put(connection, new java.util.Date());
    }
    leasedTime.remove(connection);

  }

  /**
   * Closes every pooled and common connection, leased or not, and leaves all map entries in place;
   * close failures only log a warning. The released flag then makes further calls return at once.
   */
  public void release() {
    if (released) {
      return;
    }
    java.util.Iterator it = connectionMap.keySet().iterator();
    while (it.hasNext()) {
      String db = (String) it.next();
      java.util.Vector conns = (java.util.Vector) connectionMap.get(db);
      for (int i = 0; i < conns.size(); i++) {
        try {
          ((Connection) conns.get(i)).close();
        } catch (SQLException e) {
          JVOLogger.warn("### Warning: connection close error");
        }
      }
    }
    it = commonConnMap.keySet().iterator();
    while (it.hasNext()) {
      String db = (String) it.next();
      Connection conn = ((CommonConnectionHolder) commonConnMap.get(db)).getConnection();
      try {
        conn.close();
      } catch (SQLException e) {
        JVOLogger.warn("### Warning: connection close error");
      }
    }
    released = true;
  }

  public static void main(String[] argv) throws Exception {
    java.util.List l = new java.util.ArrayList();
    ConnectionManager mann = ConnectionManager.getInstance();
    for (int i = 0; i < 1; i++) {
      Connection conn = mann.getConnection(argv[0], argv[1], 10);
      JVOLogger.trace("conn = " + conn);
      JVOLogger.trace("st = " + conn.createStatement());
      mann.releaseConnection(conn);
    }
  }

  private static class ShutdownHook extends Thread {
    ConnectionManager op;

    public ShutdownHook(ConnectionManager op) {
      JVOLogger.trace("shutdown hook for connection");
      this.op = op;
    }

    public void run() {
    }
  }

  /**
   * Inner thread that uses the manager's maps and locks directly. Its max is an idle limit in
   * minutes and shadows the manager's pool size.
   */
  public class Monitor extends Thread {

    private double max = 1.0;
    private int period = 1;
    private boolean running = false;

    public Monitor() {
      JVOLogger.trace("init");
    }

    public synchronized boolean isRunning() {
      return running;
    }

    private synchronized void setRunning(boolean b) {
      running = b;
    }

    /**
     * Sweeps while last holds any connection that has been leased and not yet closed by a sweep,
     * so common holders alone do not keep the loop going. On any exit, including by interrupt or
     * disable, finally clears running so the next lease starts a new Monitor.
     */
    public void run() {
      JVOLogger.trace("start : " + currentThread().getName());
      try {
        setRunning(true);
        while (last.size() > 0) {
          JVOLogger.trace("monitoring");
          Object[] conns = last.keySet().toArray();
          java.util.Date ctime = new java.util.Date();
          for (int i = 0; i < conns.length; i++) {
            // A null value marks a leased connection. A connection released 90 seconds before
            // ctime gives 1.5 minutes, which is above the 1.0 limit, so it is closed.
            if (last.get(conns[i]) != null) {
              java.util.Date ltime = (java.util.Date) last.get(conns[i]);
              double min = (ctime.getTime() - ltime.getTime()) / 1000.0 / 60.0;
              JVOLogger.trace(conns[i] + " (" + min + " [min])");
              if (min > max) {
                // Rechecked under lock because getConnection may have leased the connection since
                // the snapshot was taken.
                synchronized (lock) {
                  java.util.Date ltime2 = (java.util.Date) last.get(conns[i]);
                  if (ltime2 != null && (ctime.getTime() - ltime2.getTime()) / 1000.0 / 60.0 > max) {
                    JVOLogger.trace("close " + conns[i]);
                    close((Connection) conns[i]);
                  }
                }
              }
            }
          }

          // Holders not requested for over a minute are closed, rechecking under lockForCommon in
          // case a request refreshed the time meanwhile.
          Object[] key = commonConnLeasedTime.keySet().toArray();
          JVOLogger.trace("conns.length=" + conns.length + "  key.length=" + key.length);
          java.util.Date ctime2 = new java.util.Date();
          for (int i = 0; i < key.length; i++) {
            if (commonConnLeasedTime.get(key[i]) != null) {
              double min = (ctime2.getTime() - ((java.util.Date) commonConnLeasedTime.get(key[i])).getTime()) / 1000.0 / 60.0;
              if (min > max) {
                synchronized (lockForCommon) {
                  java.util.Date atime = (java.util.Date) commonConnLeasedTime.get(key[i]);
                  if (atime != null && (ctime2.getTime() - atime.getTime()) / 1000.0 / 60.0 > max) {
                    closeCommon((String) key[i]);
                  }
                }
              }
            }
          }
          // One sweep runs per minute, so an idle connection closes about one to two minutes after
          // release. Re-setting the interrupt flag lets the check below end the loop.
          try {
            Thread.sleep(60000);
          } catch (InterruptedException e) {
            JVOLogger.trace("interrupted");
            currentThread().interrupt();
          }
          if (currentThread().isInterrupted() || !enableMonitor) {
            break;
          }
        }
      } finally {
        setRunning(false);
        JVOLogger.trace("Thread finished : " + currentThread().getName());
      }
    }
  }
}
