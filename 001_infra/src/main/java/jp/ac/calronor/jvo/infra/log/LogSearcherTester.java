/*
 * Checks LogSearcher against log entries written during the run itself. outLogForTest logs four
 * messages from this class and four from the inner Supporter, and records in testLogs the host,
 * file, class, method, line, level and message each entry should carry. It brackets those messages
 * with the times timeFrom, timeMid and timeTo. The remaining tests build LogSearchCriteria, call
 * searcher.search and use find to decide which expected entries came back. suite() fixes the
 * order: the logs are written first, the searcher is created second, and every later test reads
 * the static searcher and times those steps leave behind. DEBUG entries are never checked for
 * presence or absence.
 */
package jp.ac.calronor.jvo.infra.log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class LogSearcherTester extends TestCase {
  /**
   * Expected entries, indexed [row][level]. Row IDX_THIS holds the messages logged by
   * outLogForTest and row IDX_SPRT those from Supporter.ol4t. The static block fills host, file,
   * level and message; line, class and method are filled in only when the logs are written.
   */
  private static LogInfo[][] testLogs = new LogInfo[2][4];
  /**
   * Row indexes into testLogs.
   */
  private static final int IDX_THIS = 0;
  private static final int IDX_SPRT = 1;
  /**
   * Column indexes into testLogs in ascending severity. testSrchWithLevelCriteria relies on this
   * order when it treats every column below the threshold's index as excluded.
   */
  private static final int IDX_DEBUG = 0;
  private static final int IDX_INFO = 1;
  private static final int IDX_WARN = 2;
  private static final int IDX_ERROR = 3;
  static {
    // Kept only if the local host name cannot be resolved. Every entry gets the same host, so the
    // host criteria must accept both rows at once.
    String host = "xxx";
    try {
      host = InetAddress.getLocalHost().getHostName();
    } catch(UnknownHostException e) {
      e.printStackTrace();
    }
    // The top stack frame of a Throwable made here gives this source file's name. Supporter is
    // nested in the same file, so both rows expect the same file name.
    String file = new Throwable().getStackTrace()[0].getFileName();
    for(int i=0;i<testLogs.length;i++) {
      for(int j=0;j<testLogs[i].length;j++) {
        testLogs[i][j] = new LogInfo();
        testLogs[i][j].setHostName(host);
        testLogs[i][j].setFileName(file);
        // Each row and level gets distinct text, and the "[THIS]" and "[SPRT]" prefixes let
        // message keywords tell the rows apart. For example, row IDX_THIS at IDX_ERROR gets
        // "[THIS] c d E f g", the only one of the eight messages that contains "HIS] c".
        switch(j) {
        case IDX_DEBUG:
          testLogs[i][j].setLevel("DEBUG");
          testLogs[i][j].setMessage(i==IDX_THIS?"[THIS] b c D e f":"[SPRT] d d D d d");
          break;
        case IDX_INFO:
          testLogs[i][j].setLevel("INFO");
          testLogs[i][j].setMessage(i==IDX_THIS?"[THIS] g h I j k":"[SPRT] i i I i i");
          break;
        case IDX_WARN:
          testLogs[i][j].setLevel("WARN");
          testLogs[i][j].setMessage(i==IDX_THIS?"[THIS] u v W x y":"[SPRT] w w W w w");
          break;
        case IDX_ERROR:
          testLogs[i][j].setLevel("ERROR");
          testLogs[i][j].setMessage(i==IDX_THIS?"[THIS] c d E f g":"[SPRT] e e E e e");
          break;
        }
      }
    }
  }

  /**
   * These fields are static because JUnit 3 builds a new TestCase instance for each test method.
   * searcher is set by testCreateSearcher and the three times by outLogForTest, so a test run out
   * of suite() order finds them null.
   */
  private static LogSearcher searcher;
  /**
   * timeFrom is taken before the IDX_THIS logs, timeMid between them and the IDX_SPRT logs, and
   * timeTo after both.
   */
  private static Calendar timeFrom,timeMid,timeTo;

  public LogSearcherTester() {
    super();
  }

  /**
   * The name selects the test method that JUnit runs by reflection.
   */
  public LogSearcherTester(String name) {
    super(name);
  }

  /**
   * Lists the tests by name. outLogForTest lacks the "test" prefix that reflection-built suites
   * look for, so it runs only because it is listed here, and it must be listed first.
   * testCreateSearcher must come second, because every search test asserts that the static
   * searcher is set.
   */
  public static Test suite() {
    TestSuite suite = new TestSuite();

    suite.addTest(new LogSearcherTester("outLogForTest"));
    suite.addTest(new LogSearcherTester("testCreateSearcher"));
    suite.addTest(new LogSearcherTester("testSrchWithNoCriteria"));
    suite.addTest(new LogSearcherTester("testSrchWithTimeCriteria"));
    suite.addTest(new LogSearcherTester("testSrchWithLevelCriteria"));
    suite.addTest(new LogSearcherTester("testSrchWithClassCriteria"));
    suite.addTest(new LogSearcherTester("testSrchWithMethodCriteria"));
    suite.addTest(new LogSearcherTester("testSrchWithHostCriteria"));
    suite.addTest(new LogSearcherTester("testSrchWithMessageCriteria"));
    suite.addTest(new LogSearcherTester("testSrchWithFullCriteria"));
    suite.addTest(new LogSearcherTester("testSrchSpecialChar"));

    return suite;
  }

  /**
   * No per-test setup: the fixture lives in static fields that the first two tests fill.
   */
  protected void setUp() {
  }

  protected void tearDown() {
  }

  /**
   * Writes the IDX_THIS row from this method and the IDX_SPRT row through Supporter. Each expected
   * entry is completed with the line, class and method of its log call.
   */
  public void outLogForTest() throws Exception {
    timeFrom = Calendar.getInstance();
    // The sleep leaves a gap, so no entry shares timeFrom's millisecond and a window starting at
    // timeFrom cleanly includes all of them.
    Thread.sleep(100);
    
    for(int i=0;i<testLogs[IDX_THIS].length;i++) {
      LogInfo log = testLogs[IDX_THIS][i];
      String msg = log.getMessage();
      Throwable th = null;
      // The Throwable is built in this method, so its top frame gives this class and method. It
      // is created on the line below the log call, and find() compares the line exactly.
      switch(i) {
      case IDX_DEBUG:
        JVOLogger.debug(msg);
        th = new Throwable();
        break;
      case IDX_INFO:
        JVOLogger.info(msg);
        th = new Throwable();
        break;
      case IDX_WARN:
        JVOLogger.warn(msg);
        th = new Throwable();
        break;
      case IDX_ERROR:
        JVOLogger.error(msg);
        th = new Throwable();
        break;
      }
      log.setLineNum(th.getStackTrace()[0].getLineNumber() - 1);
      // Class and method come from the same frame, so this row records this class and
      // outLogForTest, which the class and method tests search for.
      log.setClassName(th.getStackTrace()[0].getClassName());
      log.setMethodName(th.getStackTrace()[0].getMethodName());
    }
    
    Thread.sleep(100);
    // timeMid has 100 ms of slack on both sides, so windows that end or start here separate the
    // two rows without a shared millisecond.
    timeMid = Calendar.getInstance();
    Thread.sleep(100);
    (new Supporter()).outLogForTest();
    // timeTo follows the last Supporter log and closes the window that find applies to every
    // check.
    Thread.sleep(100);
    
    timeTo = Calendar.getInstance();
  }

  public void testCreateSearcher() throws Exception {
    try {
      // A LogSearchException fails this test and leaves searcher null, so every later search test
      // then fails on its first assertion.
      searcher = LogSearcher.newInstance();
    } catch(LogSearchException e) {
      e.printStackTrace();
      fail(e.getClass().getName()+" thrown: "+e.getMessage());
    }
    assertNotNull("newInstance() returns null", searcher);
  }

  public void testSrchWithNoCriteria() throws Exception {
    assertNotNull("searcher not initialized", searcher);
    
    // Nine ways of asking for no filter must each return every non-DEBUG entry of both rows: a
    // single empty criteria, arrays of empty or null criteria, a null criteria, a null array, and
    // criteria with an unknown level and null keywords.
    for(int i=0;i<9;i++) {
      LogInfo[] result = null;
      switch(i) {
      case 0:
        result = searcher.search(new LogSearchCriteria());
        break;
      case 1:
        result = searcher.search(new LogSearchCriteria[]{new LogSearchCriteria()});
        break;
      case 2:
        result = searcher.search(new LogSearchCriteria[]{null});
        break;
      case 3:
        result = searcher.search(new LogSearchCriteria[]{new LogSearchCriteria(), new LogSearchCriteria(), new LogSearchCriteria()});
        break;
      case 4:
        result = searcher.search(new LogSearchCriteria[]{null, null, null});
        break;
      case 5:
        result = searcher.search(new LogSearchCriteria[]{new LogSearchCriteria(), null, new LogSearchCriteria()});
        break;
      case 6:
        result = searcher.search((LogSearchCriteria) null);
        break;
      case 7:
        result = searcher.search((LogSearchCriteria[]) null);
        break;
      case 8:
        LogSearchCriteria criteria8 = new LogSearchCriteria();
        // An unrecognised threshold and null keywords, whatever their flags, are expected to
        // impose no restriction.
        criteria8.setLevelThreshold("DUMMY");
        criteria8.setClassName(null, true, true);
        criteria8.setMethodName(null, true, true);
        criteria8.setHostName(null, true, true);
        criteria8.setMessage((String) null, true, true);
        result = searcher.search(criteria8);
        break;
      }
      assertNotNull("result is null (i="+i+")", result);
      for(int j=0;j<testLogs.length;j++) {
        for(int k=0;k<testLogs[j].length;k++) {
          if(k!=IDX_DEBUG) assertTrue("not found in the result (i="+i+"): "+testLogs[j][k], find(testLogs[j][k], result));
        }
      }
    }
  }

  public void testSrchWithTimeCriteria() throws Exception {
    assertNotNull("searcher not initialized", searcher);

    // Every case has some criterion that covers the whole timeFrom to timeTo span, and all six
    // checked entries must appear. The other criteria in an array match nothing, so the array is
    // expected to return an entry when any one criterion matches it, with null elements ignored.
    for(int i=0;i<10;i++) {
      LogInfo[] result = null;
      LogSearchCriteria[] criteria;
      switch(i) {
      case 0:
        criteria = new LogSearchCriteria[1];
        criteria[0] = new LogSearchCriteria();
        criteria[0].setTimeFrom(timeFrom);
        result = searcher.search(criteria[0]);
        break;
      case 1:
        criteria = new LogSearchCriteria[1];
        criteria[0] = new LogSearchCriteria();
        criteria[0].setTimeTo(timeTo);
        result = searcher.search(criteria[0]);
        break;
      case 2:
        criteria = new LogSearchCriteria[1];
        criteria[0] = new LogSearchCriteria();
        criteria[0].setTimeFrom(timeFrom);
        criteria[0].setTimeTo(timeTo);
        result = searcher.search(criteria[0]);
        break;
      case 3:
        criteria = new LogSearchCriteria[1];
        criteria[0] = new LogSearchCriteria();
        criteria[0].setTimeRange(timeFrom, timeTo);
        result = searcher.search(criteria[0]);
        break;
      case 4:
        criteria = new LogSearchCriteria[]{new LogSearchCriteria(),new LogSearchCriteria(),null};
        criteria[0].setTimeFrom(timeFrom);
        // timeTo lies after every entry, so criteria[1] alone matches none of them; the entries
        // must still arrive through criteria[0].
        criteria[1].setTimeFrom(timeTo);
        result = searcher.search(criteria);
        break;
      case 5:
        criteria = new LogSearchCriteria[]{new LogSearchCriteria(),new LogSearchCriteria(),null};
        criteria[0].setTimeTo(timeFrom);
        criteria[1].setTimeTo(timeTo);
        result = searcher.search(criteria);
        break;
      case 6:
        criteria = new LogSearchCriteria[]{new LogSearchCriteria(),new LogSearchCriteria(),null};
        criteria[0].setTimeRange(timeFrom, timeTo);
        // A reversed range, from a later time to an earlier one, must not break the search; the
        // entries still come through criteria[0].
        criteria[1].setTimeRange(timeTo, timeFrom);
        result = searcher.search(criteria);
        break;
      case 7:
        criteria = new LogSearchCriteria[]{new LogSearchCriteria(),new LogSearchCriteria(),new LogSearchCriteria()};
        criteria[0].setTimeFrom(timeFrom);
        criteria[1].setTimeTo(timeFrom);
        // A range whose ends are both timeFrom spans no entry, because the sleep put every log
        // after it.
        criteria[2].setTimeRange(timeFrom, timeFrom);
        result = searcher.search(criteria);
        break;
      case 8:
        criteria = new LogSearchCriteria[]{new LogSearchCriteria(),new LogSearchCriteria(),new LogSearchCriteria()};
        criteria[0].setTimeFrom(timeTo);
        criteria[1].setTimeTo(timeTo);
        criteria[2].setTimeRange(timeTo, timeTo);
        result = searcher.search(criteria);
        break;
      case 9:
        criteria = new LogSearchCriteria[]{new LogSearchCriteria(),new LogSearchCriteria(),new LogSearchCriteria()};
        criteria[0].setTimeFrom(timeTo);
        criteria[1].setTimeTo(timeFrom);
        criteria[2].setTimeRange(timeFrom, timeTo);
        result = searcher.search(criteria);
        break;
      }
      assertNotNull("result is null (i="+i+")", result);
      for(int j=0;j<testLogs.length;j++) {
        for(int k=0;k<testLogs[j].length;k++) {
          if(k!=IDX_DEBUG) assertTrue("not found in the result (i="+i+"): "+testLogs[j][k], find(testLogs[j][k], result));
        }
      }
    }
  
    // Windows that end at timeMid must include the IDX_THIS entries and exclude the IDX_SPRT ones,
    // which were logged after timeMid.
    for(int i=0;i<7;i++) {
      LogInfo[] result = null;
      LogSearchCriteria[] criteria;
      switch(i) {
      case 0:
        criteria = new LogSearchCriteria[1];
        criteria[0] = new LogSearchCriteria();
        criteria[0].setTimeTo(timeMid);
        result = searcher.search(criteria[0]);
        break;
      case 1:
        criteria = new LogSearchCriteria[1];
        criteria[0] = new LogSearchCriteria();
        criteria[0].setTimeFrom(timeFrom);
        criteria[0].setTimeTo(timeMid);
        result = searcher.search(criteria[0]);
        break;
      case 2:
        criteria = new LogSearchCriteria[1];
        criteria[0] = new LogSearchCriteria();
        criteria[0].setTimeRange(timeFrom, timeMid);
        result = searcher.search(criteria[0]);
        break;
      case 3:
        criteria = new LogSearchCriteria[]{new LogSearchCriteria(),new LogSearchCriteria(),null};
        criteria[0].setTimeTo(timeFrom);
        criteria[1].setTimeTo(timeMid);
        result = searcher.search(criteria);
        break;
      case 4:
        criteria = new LogSearchCriteria[]{new LogSearchCriteria(),new LogSearchCriteria(),null};
        criteria[0].setTimeRange(timeFrom, timeMid);
        // The reversed range from timeMid back to timeFrom must not bring in the IDX_SPRT entries.
        criteria[1].setTimeRange(timeMid, timeFrom);
        result = searcher.search(criteria);
        break;
      case 5:
        criteria = new LogSearchCriteria[]{new LogSearchCriteria(),new LogSearchCriteria(),new LogSearchCriteria()};
        criteria[0].setTimeFrom(timeTo);
        criteria[1].setTimeTo(timeMid);
        criteria[2].setTimeRange(timeTo, timeTo);
        result = searcher.search(criteria);
        break;
      case 6:
        criteria = new LogSearchCriteria[]{new LogSearchCriteria(),new LogSearchCriteria(),new LogSearchCriteria()};
        criteria[0].setTimeFrom(timeTo);
        criteria[1].setTimeTo(timeFrom);
        criteria[2].setTimeRange(timeFrom, timeMid);
        result = searcher.search(criteria);
        break;
      }
      assertNotNull("result is null i="+i+")", result);
      for(int k=0;k<testLogs[IDX_THIS].length;k++) {
        if(k!=IDX_DEBUG) assertTrue("not found in the result (i="+i+"): "+testLogs[IDX_THIS][k], find(testLogs[IDX_THIS][k], result));
      }
      for(int k=0;k<testLogs[IDX_SPRT].length;k++) {
        if(k!=IDX_DEBUG) assertTrue("unexpectedly found in the result (i="+i+"): "+testLogs[IDX_SPRT][k], !find(testLogs[IDX_SPRT][k], result));
      }
    }

    // The reverse split: windows that start at timeMid return only the IDX_SPRT entries.
    for(int i=0;i<7;i++) {
      LogInfo[] result = null;
      LogSearchCriteria[] criteria;
      switch(i) {
      case 0:
        criteria = new LogSearchCriteria[1];
        criteria[0] = new LogSearchCriteria();
        criteria[0].setTimeFrom(timeMid);
        result = searcher.search(criteria[0]);
        break;
      case 1:
        criteria = new LogSearchCriteria[1];
        criteria[0] = new LogSearchCriteria();
        criteria[0].setTimeFrom(timeMid);
        criteria[0].setTimeTo(timeTo);
        result = searcher.search(criteria[0]);
        break;
      case 2:
        criteria = new LogSearchCriteria[1];
        criteria[0] = new LogSearchCriteria();
        criteria[0].setTimeRange(timeMid, timeTo);
        result = searcher.search(criteria[0]);
        break;
      case 3:
        criteria = new LogSearchCriteria[]{new LogSearchCriteria(),new LogSearchCriteria(),null};
        criteria[0].setTimeFrom(timeMid);
        criteria[1].setTimeFrom(timeTo);
        result = searcher.search(criteria);
        break;
      case 4:
        criteria = new LogSearchCriteria[]{new LogSearchCriteria(),new LogSearchCriteria(),null};
        criteria[0].setTimeRange(timeMid, timeTo);
        criteria[1].setTimeRange(timeTo, timeFrom);
        result = searcher.search(criteria);
        break;
      case 5:
        criteria = new LogSearchCriteria[]{new LogSearchCriteria(),new LogSearchCriteria(),new LogSearchCriteria()};
        criteria[0].setTimeFrom(timeMid);
        criteria[1].setTimeTo(timeFrom);
        criteria[2].setTimeRange(timeFrom, timeFrom);
        result = searcher.search(criteria);
        break;
      case 6:
        criteria = new LogSearchCriteria[]{new LogSearchCriteria(),new LogSearchCriteria(),new LogSearchCriteria()};
        criteria[0].setTimeFrom(timeTo);
        criteria[1].setTimeTo(timeFrom);
        criteria[2].setTimeRange(timeMid, timeTo);
        result = searcher.search(criteria);
        break;
      }
      assertNotNull("result is null i="+i+")", result);
      for(int k=0;k<testLogs[IDX_SPRT].length;k++) {
        if(k!=IDX_DEBUG) assertTrue("not found in the result (i="+i+"): "+testLogs[IDX_SPRT][k], find(testLogs[IDX_SPRT][k], result));
      }
      for(int k=0;k<testLogs[IDX_THIS].length;k++) {
        if(k!=IDX_DEBUG) assertTrue("unexpectedly found in the result (i="+i+"): "+testLogs[IDX_THIS][k], !find(testLogs[IDX_THIS][k], result));
      }
    }
  }

  public void testSrchWithLevelCriteria() throws Exception {
    assertNotNull("searcher not initialized", searcher);

    for(int i=0;i<5;i++) {
      // l is the column of the threshold: columns below l must be absent and columns from l up
      // must be present. For i=2 (WARN), the INFO entries of both rows must be missing while WARN
      // and ERROR are found. Because DEBUG is skipped, i=0 and i=1 check the same entries.
      int l=i;
      String level;
      switch(i) {
      case 0: level = "DEBUG"; break;
      case 1: level = "INFO"; break;
      case 2: level = "WARN"; break;
      case 3: level = "ERROR"; break;
      default:
        level = "DUMMY";
        l=0;// an unknown level is expected to match every log
      }
      LogSearchCriteria criteria = new LogSearchCriteria();
      criteria.setLevelThreshold(level);
      LogInfo[] result = searcher.search(criteria);
      assertNotNull("result is null i="+i+")", result);
      for(int j=0;j<2;j++) {
        for(int k=0;k<l;k++) {
          if(k!=IDX_DEBUG) assertTrue("unexpectedly found in the result (i="+i+"): "+testLogs[j][k], !find(testLogs[j][k], result));
        }
        for(int k=l;k<testLogs[j].length;k++) {
          if(k!=IDX_DEBUG) assertTrue("not found in the result (i="+i+"): "+testLogs[j][k], find(testLogs[j][k], result));
        }
      }
    }
  }
  
  public void testSrchWithClassCriteria() throws Exception {
    assertNotNull("searcher not initialized", searcher);

    testLogs[IDX_THIS][0].getClassName();
    // Supporter is an inner class, so its frames report the binary name ending in "$Supporter",
    // which the IDX_THIS class name lacks. Every keyword below is cut from that suffix or from the
    // whole name.
    String classOfSprt=testLogs[IDX_SPRT][0].getClassName();
    
    // Each case must return the IDX_SPRT entries and none from IDX_THIS. The expected outcomes
    // treat the two flags as ignore-case and partial-match, in that order, and the one-argument
    // form must behave like both set.
    for(int i=0;i<5;i++) {
      LogSearchCriteria criteria = new LogSearchCriteria();
      String keyword;
      switch(i) {
      case 0:
        // From "$Supporter", the first three characters upper-cased and the next two lower-cased
        // give "$SUpp", a fragment that only an ignore-case partial match finds.
        keyword = classOfSprt.substring(classOfSprt.lastIndexOf("$"));
        keyword = keyword.substring(0, 3).toUpperCase()+keyword.substring(3, 5).toLowerCase();
        criteria.setClassName(keyword);
        break;
      case 1:
        keyword = classOfSprt.substring(classOfSprt.lastIndexOf("$"));
        keyword = keyword.substring(0, 3).toUpperCase()+keyword.substring(3, 5).toLowerCase();
        criteria.setClassName(keyword, true, true);
        break;
      case 2:
        keyword = classOfSprt.substring(classOfSprt.lastIndexOf("$"));
        // "$Supp" keeps its case, so a case-sensitive partial match must still find it.
        keyword = keyword.substring(0, 5);
        criteria.setClassName(keyword, false, true);
        break;
      case 3:
        // The full name with its case altered, e.g. "jp.ac.calronor..." becomes "JP.AC.nao...". Only an
        // ignore-case full match should accept it.
        keyword = classOfSprt.substring(0, 5).toUpperCase()+classOfSprt.substring(5).toLowerCase();
        criteria.setClassName(keyword, true, false);
        break;
      case 4:
        keyword = classOfSprt;
        criteria.setClassName(keyword, false, false);
        break;
      }
      LogInfo[] result = searcher.search(criteria);
      assertNotNull("result is null i="+i+")", result);
      for(int k=0;k<testLogs[IDX_SPRT].length;k++) {
        if(k!=IDX_DEBUG) assertTrue("not found in the result (i="+i+"): "+testLogs[IDX_SPRT][k], find(testLogs[IDX_SPRT][k], result));
      }
      for(int k=0;k<testLogs[IDX_THIS].length;k++) {
        if(k!=IDX_DEBUG) assertTrue("unexpectedly found in the result (i="+i+"): "+testLogs[IDX_THIS][k], !find(testLogs[IDX_THIS][k], result));
      }
    }
    // Near misses that must match nothing in either row. find returns false for a null array, so a
    // null result also passes these checks.
    for(int i=0;i<5;i++) {
      LogSearchCriteria criteria = new LogSearchCriteria();
      String keyword;
      switch(i) {
      case 0:
        // With "DUMMY" prefixed, the first five characters become "DUMmy", which appears in
        // neither class name.
        keyword = "DUMMY"+classOfSprt.substring(classOfSprt.lastIndexOf("$"));
        keyword = keyword.substring(0, 3).toUpperCase()+keyword.substring(3, 5).toLowerCase();
        criteria.setClassName(keyword);
        break;
      case 1:
        keyword = "DUMMY"+classOfSprt.substring(classOfSprt.lastIndexOf("$"));
        keyword = keyword.substring(0, 3).toUpperCase()+keyword.substring(3, 5).toLowerCase();
        criteria.setClassName(keyword, true, true);
        break;
      case 2:
        keyword = classOfSprt.substring(classOfSprt.lastIndexOf("$"));
        keyword = keyword.substring(0, 5);
        // "$SUPP" differs in case from the name, so a case-sensitive partial match must reject it.
        keyword = keyword.toUpperCase();
        criteria.setClassName(keyword, false, true);
        break;
      case 3:
        // Dropping the first two characters leaves only a fragment, which a full match must reject
        // even when case is ignored.
        keyword = classOfSprt.substring(2, 5).toUpperCase()+classOfSprt.substring(5).toLowerCase();
        criteria.setClassName(keyword, true, false);
        break;
      case 4:
        // A trailing space is enough to defeat a case-sensitive full match.
        keyword = classOfSprt+" ";
        criteria.setClassName(keyword, false, false);
        break;
      }
      LogInfo[] result = searcher.search(criteria);
      for(int j=0;j<2;j++) {
        for(int k=0;k<testLogs[j].length;k++) {
          if(k!=IDX_DEBUG) assertTrue("unexpectedly found in the result (i="+i+"): "+testLogs[j][k], !find(testLogs[j][k], result));
        }
      }
    }
  }
  
  public void testSrchWithMethodCriteria() throws Exception {
    assertNotNull("searcher not initialized", searcher);

    // The method names differ by row, outLogForTest for IDX_THIS and ol4t for IDX_SPRT, so
    // fragments of the first can match only IDX_THIS.
    String methodOfThis=testLogs[IDX_THIS][0].getMethodName();
    testLogs[IDX_SPRT][0].getMethodName();
    
    for(int i=0;i<5;i++) {
      LogSearchCriteria criteria = new LogSearchCriteria();
      String keyword;
      switch(i) {
      case 0:
        // "ut" upper-cased plus "LogF" lower-cased gives "UTlogf", which outLogForTest contains
        // only when case is ignored.
        keyword = methodOfThis.substring(1, 3).toUpperCase()+methodOfThis.substring(3, 7).toLowerCase();
        criteria.setMethodName(keyword);
        break;
      case 1:
        // "utL" upper-cased plus "ogFo" lower-cased gives "UTLogfo".
        keyword = methodOfThis.substring(1, 4).toUpperCase()+methodOfThis.substring(4, 8).toLowerCase();
        criteria.setMethodName(keyword, true, true);
        break;
      case 2:
        // "tLog" in its own case, for the case-sensitive partial match.
        keyword = methodOfThis.substring(2, 6);
        criteria.setMethodName(keyword, false, true);
        break;
      case 3:
        // "outLOGFORTEST" equals the name apart from case, so only an ignore-case full match
        // accepts it.
        keyword = methodOfThis.substring(0, 3).toLowerCase()+methodOfThis.substring(3).toUpperCase();
        criteria.setMethodName(keyword, true, false);
        break;
      case 4:
        keyword = methodOfThis;
        criteria.setMethodName(keyword, false, false);
        break;
      }
      LogInfo[] result = searcher.search(criteria);
      assertNotNull("result is null (i="+i+")", result);
      for(int k=0;k<testLogs[IDX_THIS].length;k++) {
        if(k!=IDX_DEBUG) assertTrue("not found in the result (i="+i+"): "+testLogs[IDX_THIS][k], find(testLogs[IDX_THIS][k], result));
      }
      for(int k=0;k<testLogs[IDX_SPRT].length;k++) {
        if(k!=IDX_DEBUG) assertTrue("unexpectedly found in the result (i="+i+"): "+testLogs[IDX_SPRT][k], !find(testLogs[IDX_SPRT][k], result));
      }
    }
    // Each keyword here carries a '_' or '%', or is off by case or by one character, and each must
    // match nothing.
    for(int i=0;i<5;i++) {
      LogSearchCriteria criteria = new LogSearchCriteria();
      String keyword;
      switch(i) {
      case 0:
        keyword = methodOfThis.substring(1, 3).toUpperCase()+"_"+methodOfThis.substring(3, 7).toLowerCase();
        criteria.setMethodName(keyword);
        break;
      case 1:
        // "UTL%ogfo" would match "utLogFo" if '%' stood for any run of characters, including none,
        // so this case requires '%' to be taken literally.
        keyword = methodOfThis.substring(1, 4).toUpperCase()+"%"+methodOfThis.substring(4, 8).toLowerCase();
        criteria.setMethodName(keyword, true, true);
        break;
      case 2:
        keyword = methodOfThis.substring(2, 6).toUpperCase();
        criteria.setMethodName(keyword, false, true);
        break;
      case 3:
        // "utLOGFORTEST" lacks the leading 'o', so a full match fails even with case ignored.
        keyword = methodOfThis.substring(1, 3).toLowerCase()+methodOfThis.substring(3).toUpperCase();
        criteria.setMethodName(keyword, true, false);
        break;
      case 4:
        // A leading '%' read as a wildcard would let the full match succeed; read literally, the
        // keyword is one character longer than the name.
        keyword = "%"+methodOfThis;
        criteria.setMethodName(keyword, false, false);
        break;
      }
      LogInfo[] result = searcher.search(criteria);
      for(int j=0;j<2;j++) {
        for(int k=0;k<testLogs[j].length;k++) {
          if(k!=IDX_DEBUG) assertTrue("unexpectedly found in the result (i="+i+"): "+testLogs[j][k], !find(testLogs[j][k], result));
        }
      }
    }
  }
  
  public void testSrchWithHostCriteria() throws Exception {
    assertNotNull("searcher not initialized", searcher);

    // Both rows share this host name, so every match must include both rows.
    String host = testLogs[IDX_THIS][0].getHostName();
    
    for(int i=0;i<5;i++) {
      LogSearchCriteria criteria = new LogSearchCriteria();
      String keyword;
      switch(i) {
      case 0:
        // The keywords cut up to the fourth character, so these substring calls need a host name
        // of at least four characters.
        keyword = host.substring(1, 3).toUpperCase()+host.substring(3, 4).toLowerCase();
        criteria.setHostName(keyword);
        break;
      case 1:
        keyword = host.substring(1, 3).toUpperCase()+host.substring(3, 4).toLowerCase();
        criteria.setHostName(keyword, true, true);
        break;
      case 2:
        keyword = host.substring(1, 3);
        criteria.setHostName(keyword, false, true);
        break;
      case 3:
        keyword = host.substring(0, 3).toLowerCase()+host.substring(3).toUpperCase();
        criteria.setHostName(keyword, true, false);
        break;
      case 4:
        keyword = host;
        criteria.setHostName(keyword, false, false);
        break;
      }
      LogInfo[] result = searcher.search(criteria);
      assertNotNull("result is null (i="+i+")", result);
      for(int j=0;j<testLogs.length;j++) {
        for(int k=0;k<testLogs[j].length;k++) {
          if(k!=IDX_DEBUG) assertTrue("not found in the result (i="+i+"): "+testLogs[j][k], find(testLogs[j][k], result));
        }
      }
    }
    // Near misses must return no entry. Some keywords carry two backslash characters or a single
    // quote between fragments of the host name.
    for(int i=0;i<5;i++) {
      LogSearchCriteria criteria = new LogSearchCriteria();
      String keyword;
      switch(i) {
      case 0:
        keyword = host.substring(1, 3).toUpperCase()+"\\\\"+host.substring(3, 4).toLowerCase();
        criteria.setHostName(keyword);
        break;
      case 1:
        keyword = host.substring(1, 3).toUpperCase()+"'"+host.substring(3, 4).toLowerCase();
        criteria.setHostName(keyword, true, true);
        break;
      case 2:
        // Only the first character changes, upper-cased, and the match stays case-sensitive.
        keyword = host.substring(0, 1).toUpperCase()+host.substring(1, 3);
        criteria.setHostName(keyword, false, true);
        break;
      case 3:
        keyword = host.substring(0, 3).toLowerCase();
        criteria.setHostName(keyword, true, false);
        break;
      case 4:
        // The trailing space defeats the case-sensitive full match.
        keyword = host+" ";
        criteria.setHostName(keyword, false, false);
        break;
      }
      LogInfo[] result = searcher.search(criteria);
      for(int j=0;j<2;j++) {
        for(int k=0;k<testLogs[j].length;k++) {
          if(k!=IDX_DEBUG) assertTrue("unexpectedly found in the result (i="+i+"): "+testLogs[j][k], !find(testLogs[j][k], result));
        }
      }
    }
  }

  public void testSrchWithMessageCriteria() throws Exception {
    assertNotNull("searcher not initialized", searcher);

    // The target is the IDX_THIS ERROR entry, "[THIS] c d E f g".
    LogInfo log = testLogs[IDX_THIS][IDX_ERROR];
    String msg = log.getMessage();
    
    for(int i=0;i<12;i++) {
      LogSearchCriteria criteria = new LogSearchCriteria();
      String keyword,kw1,kw2,kw3;
      switch(i) {
      case 0:
        // Characters 2 to 4, "HIS", lower-cased and characters 5 to 7, "] c", upper-cased give
        // "his] C", found only when case is ignored.
        keyword = msg.substring(2, 5).toLowerCase()+msg.substring(5, 8).toUpperCase();
        criteria.setMessage(keyword);
        break;
      case 1:
        keyword = msg.substring(2, 5).toLowerCase()+msg.substring(5, 8).toUpperCase();
        criteria.setMessage(keyword, true, true);
        break;
      case 2:
        keyword = msg.substring(2, 8);
        criteria.setMessage(keyword, false, true);
        break;
      case 3:
        // "[thIS] C D E F G" equals the message apart from case.
        keyword = msg.substring(0, 3).toLowerCase()+msg.substring(3).toUpperCase();
        criteria.setMessage(keyword, true, false);
        break;
      case 4:
        keyword = msg;
        criteria.setMessage(keyword, false, false);
        break;
      case 5:
        keyword = msg.substring(2, 5).toLowerCase()+msg.substring(5, 8).toUpperCase();
        criteria.setMessage(new String[]{keyword});
        break;
      case 6:
        keyword = msg.substring(2, 5).toLowerCase()+msg.substring(5, 8).toUpperCase();
        // Null entries in the keyword array are expected to be skipped.
        criteria.setMessage(new String[]{null,keyword,null});
        break;
      case 7:
        keyword = msg.substring(2, 8);
        // With an array, the boolean acts as the ignore-case flag; it is false here, so the
        // exact-case "HIS] c" is used.
        criteria.setMessage(new String[]{keyword}, false);
        break;
      case 8:
        keyword = msg.substring(2, 8);
        criteria.setMessage(new String[]{keyword,null}, false);
        break;
      case 9:
        // The overlapping keywords "[th", "HIS" and "IS] c d E f g" must each occur somewhere in
        // the message. The array form without a flag ignores case, like the true flag.
        kw1 = msg.substring(0, 3).toLowerCase();
        kw2 = msg.substring(2, 5).toUpperCase();
        kw3 = msg.substring(3);
        criteria.setMessage(new String[]{kw1,kw2,null,kw3});
        break;
      case 10:
        kw1 = msg.substring(0, 3).toLowerCase();
        kw2 = msg.substring(2, 5).toUpperCase();
        kw3 = msg.substring(3);
        criteria.setMessage(new String[]{kw1,kw2,kw3}, true);
        break;
      case 11:
        kw1 = msg.substring(0, 3);
        kw2 = msg.substring(2, 5);
        kw3 = msg.substring(3);
        criteria.setMessage(new String[]{kw1,kw2,kw3}, false);
        break;
      }
      LogInfo[] result = searcher.search(criteria);
      assertNotNull("result is null (i="+i+")", result);
      for(int j=0;j<testLogs.length;j++) {
        for(int k=0;k<testLogs[j].length;k++) {
          if(k!=IDX_DEBUG) {
            if(j==IDX_THIS && k==IDX_ERROR) assertTrue("not found in the result (i="+i+"): "+testLogs[j][k], find(testLogs[j][k], result));
            else assertTrue("unexpectedly found in the result (i="+i+"): "+testLogs[j][k], !find(testLogs[j][k], result));
          }
        }
      }
    }

    // Each case changes one thing so that the target no longer matches. Cases 9 to 11 keep two
    // valid keywords and spoil one, so all keywords in an array are expected to be required
    // together.
    for(int i=0;i<12;i++) {
      LogSearchCriteria criteria = new LogSearchCriteria();
      String keyword,kw1,kw2,kw3;
      switch(i) {
      case 0:
        // '?' and '%' inserted into the fragment must be matched as plain characters.
        keyword = msg.substring(2, 5).toLowerCase()+"?"+msg.substring(5, 8).toUpperCase();
        criteria.setMessage(keyword);
        break;
      case 1:
        keyword = msg.substring(2, 5).toLowerCase()+"%"+msg.substring(5, 8).toUpperCase();
        criteria.setMessage(keyword, true, true);
        break;
      case 2:
        // "his] c" differs in case from the message, and the match is case-sensitive.
        keyword = msg.substring(2, 8).toLowerCase();
        criteria.setMessage(keyword, false, true);
        break;
      case 3:
        // "thIS] C D E F G" lacks the leading '[', so the full match fails.
        keyword = msg.substring(1, 3).toLowerCase()+msg.substring(3).toUpperCase();
        criteria.setMessage(keyword, true, false);
        break;
      case 4:
        keyword = " "+msg;
        criteria.setMessage(keyword, false, false);
        break;
      case 5:
        // "his C" leaves out the ']'.
        keyword = msg.substring(2, 5).toLowerCase()+msg.substring(6, 8).toUpperCase();
        criteria.setMessage(new String[]{keyword});
        break;
      case 6:
        // "hi] C" leaves out the 'S'.
        keyword = msg.substring(2, 4).toLowerCase()+msg.substring(5, 8).toUpperCase();
        criteria.setMessage(new String[]{null,keyword,null});
        break;
      case 7:
        keyword = msg.substring(2, 8).toLowerCase();
        criteria.setMessage(new String[]{keyword}, false);
        break;
      case 8:
        // "HIS] C" has an upper-case 'C', where the message has a lower-case 'c'.
        keyword = msg.substring(2, 8).toUpperCase();
        criteria.setMessage(new String[]{keyword,null}, false);
        break;
      case 9:
        kw1 = msg.substring(0, 3).toLowerCase();
        // The middle keyword is "HITHI", which the message does not contain.
        kw2 = msg.substring(2, 4).toUpperCase()+msg.substring(1, 4);
        kw3 = msg.substring(3);
        criteria.setMessage(new String[]{kw1,kw2,null,kw3});
        break;
      case 10:
        kw1 = msg.substring(0, 3).toLowerCase();
        // The middle keyword is "HISJJJ".
        kw2 = msg.substring(2, 5).toUpperCase()+"JJJ";
        kw3 = msg.substring(3);
        criteria.setMessage(new String[]{kw1,kw2,kw3}, true);
        break;
      case 11:
        kw1 = msg.substring(0, 3);
        // The middle keyword is "HISHIS] c d E f g".
        kw2 = msg.substring(2, 5)+msg.substring(2);
        kw3 = msg.substring(3);
        criteria.setMessage(new String[]{kw1,kw2,kw3}, false);
        break;
      }
      LogInfo[] result = searcher.search(criteria);
      for(int j=0;j<testLogs.length;j++) {
        for(int k=0;k<testLogs[j].length;k++) {
          if(k!=IDX_DEBUG) assertTrue("unexpectedly found in the result (i="+i+"): "+testLogs[j][k], !find(testLogs[j][k], result));
        }
      }
    }
  }

  public void testSrchWithFullCriteria() throws Exception {
    assertNotNull("searcher not initialized", searcher);

    // log1 is the IDX_SPRT WARN entry and log2 the IDX_THIS INFO entry.
    LogInfo log1 = testLogs[IDX_SPRT][IDX_WARN];
    LogInfo log2 = testLogs[IDX_THIS][IDX_INFO];
    
    for(int i=0;i<2;i++) {
      LogInfo[] result = null;
      LogSearchCriteria[] criteria;
      switch(i) {
      case 0:
        criteria = new LogSearchCriteria[1];
        criteria[0] = new LogSearchCriteria();
        criteria[0].setTimeRange(timeMid, timeTo);
        // Every field of log1 narrows the search. The WARN threshold alone would also admit ERROR,
        // but the message keyword rules that out, so exactly one row may come back.
        criteria[0].setLevelThreshold(log1.getLevel());
        criteria[0].setClassName(log1.getClassName());
        criteria[0].setMethodName(log1.getMethodName());
        criteria[0].setHostName(log1.getHostName());
        criteria[0].setMessage(log1.getMessage());
        result = searcher.search(criteria[0]);
        break;
      case 1:
        criteria = new LogSearchCriteria[2];
        // criteria[0] starts at timeTo and matches nothing, so the one expected row must come from
        // criteria[1]. That criterion mixes flag combinations and a keyword array holding a null
        // and an empty string, neither of which may prevent the match.
        criteria[0] = new LogSearchCriteria();
        criteria[0].setTimeFrom(timeTo);
        criteria[0].setLevelThreshold(log2.getLevel());
        criteria[0].setClassName("XXX");
        criteria[0].setMethodName("XXX");
        criteria[0].setHostName("XXX");
        criteria[0].setMessage("XXX");
        criteria[1] = new LogSearchCriteria();
        criteria[1].setTimeFrom(timeFrom);
        criteria[1].setLevelThreshold("INFO");
        criteria[1].setClassName(log1.getClassName(), false, false);
        criteria[1].setMethodName(log1.getMethodName(), false, true);
        criteria[1].setHostName(log1.getHostName(), true, false);
        criteria[1].setMessage(new String[]{null,log1.getMessage(),""});
        result = searcher.search(criteria);
        break;
      }
      assertNotNull("result is null (i="+i+")", result);
      for(int j=0;j<testLogs.length;j++) {
        for(int k=0;k<testLogs[j].length;k++) {
          if(k!=IDX_DEBUG) {
            if(j==IDX_SPRT && k==IDX_WARN) assertTrue("not found in the result (i="+i+"): "+testLogs[j][k], find(testLogs[j][k], result));
            else assertTrue("unexpectedly found in the result (i="+i+"): "+testLogs[j][k], !find(testLogs[j][k], result));
          }
        }
      }
      
      // The count also excludes any other row in the window, not just the seven other expected
      // entries.
      assertEquals("more than one rows matched", 1, result.length);
    }
    
    for(int i=0;i<1;i++) {
      LogInfo[] result = null;
      LogSearchCriteria[] criteria;
      switch(i) {
      case 0:
        // Two full criteria each pick one entry, so the result must hold log1 and log2 and nothing
        // else.
        criteria = new LogSearchCriteria[4];
        criteria[0] = new LogSearchCriteria();
        criteria[0].setTimeRange(timeMid, timeTo);
        criteria[0].setLevelThreshold(log1.getLevel());
        criteria[0].setClassName(log1.getClassName());
        criteria[0].setMethodName(log1.getMethodName());
        criteria[0].setHostName(log1.getHostName());
        criteria[0].setMessage(log1.getMessage());
        criteria[0].setMessage(log1.getMessage());
        criteria[1] = new LogSearchCriteria();
        criteria[2] = new LogSearchCriteria();
        criteria[2].setTimeFrom(timeFrom);
        criteria[2].setTimeTo(timeTo);
        criteria[2].setLevelThreshold("DEBUG");
        criteria[2].setClassName(log2.getClassName(), false, false);
        criteria[2].setMethodName(log2.getMethodName(), false, true);
        criteria[2].setHostName(log2.getHostName(), true, false);
        criteria[2].setMessage(new String[]{null,log2.getMessage(),""});
        criteria[3] = null;
        result = searcher.search(criteria);
        break;
      }
      for(int j=0;j<testLogs.length;j++) {
        for(int k=0;k<testLogs[j].length;k++) {
          if(k!=IDX_DEBUG) {
            if((j==IDX_SPRT && k==IDX_WARN) || (j==IDX_THIS && k==IDX_INFO)) assertTrue("not found in the result (i="+i+"): "+testLogs[j][k], find(testLogs[j][k], result));
            else assertTrue("unexpectedly found in the result (i="+i+"): "+testLogs[j][k], !find(testLogs[j][k], result));
          }
        }
      }
      
      assertEquals("more than two rows matched", 2, result.length);
    }
  }
  
  /**
   * Logs short messages built from each punctuation or whitespace character, placed alone, at the
   * end or at the start. Each one is searched back by a case-sensitive full match on the message,
   * restricted to this method's class, method and host.
   */
  public void testSrchSpecialChar() throws Exception {
    assertNotNull("searcher not initialized", searcher);

    // 36 characters times three placements make 108 rounds, each sleeping 200 ms, so the test runs
    // for more than 21 seconds.
    char[] specChars = new char[]{'\t','\n','\r',' ','!','"','#','$','%','&','\'','(',')','*','+',',','-','.','/',':',';','<','=','>','?','@','[','\\',']','^','_','`','{','|','}','~'};
    LogSearchCriteria criteria = new LogSearchCriteria();
    // A Throwable made here reports this class and testSrchSpecialChar, which only the messages
    // logged in this loop carry.
    criteria.setClassName(new Throwable().getStackTrace()[0].getClassName());
    criteria.setMethodName(new Throwable().getStackTrace()[0].getMethodName());
    criteria.setHostName(testLogs[IDX_THIS][0].getHostName());
    for(int i=0;i<specChars.length;i++) {
      for(int j=0;j<3;j++) {
        String msg = null;
        switch(j) {
        case 0: msg = specChars[i]+""; break;
        case 1: msg = "aaa"+specChars[i]; break;
        case 2: msg = specChars[i]+"aaa"; break;
        }
        // These locals shadow the static timeFrom and timeTo, so the window set by outLogForTest
        // stays intact for find.
        Calendar timeFrom = Calendar.getInstance();
        Thread.sleep(100);
        JVOLogger.info(msg);new Throwable();
        Thread.sleep(100);
        Calendar timeTo = Calendar.getInstance();
        // Each window brackets a single log call, so with class, method and host fixed, at most
        // this message can fall inside it.
        criteria.setTimeRange(timeFrom,timeTo);
        for(int k=1;k<2;k++) {
          switch(k) {
          case 0:
            criteria.setMessage(msg);
          case 1:
            criteria.setMessage(msg,false,false);
            break;
          }
          LogInfo result[] = searcher.search(criteria);
          assertNotNull("result is null", result);
          if((specChars[i]=='\'')||(specChars[i]=='\\')) assertEquals("# of selected rows is not 0", 0, result.length);
          else assertEquals("# of selected rows is not 1", 1, result.length);
        }
      }
    }
  }

  /**
   * Returns true when some returned entry equals wanted in host, class, method, file, line, level
   * and message, and its time lies within the static timeFrom to timeTo window, ends included. The
   * time check needs outLogForTest to have run, since wanted carries no time of its own. A null
   * crowd counts as not found.
   */
  private boolean find(LogInfo wanted, LogInfo crowd[]) {
    if(crowd==null) return false;
    for(int i=0;i<crowd.length;i++) {
      long timeOfSuspect = crowd[i].getTime().getTimeInMillis();
      if(timeOfSuspect>=timeFrom.getTimeInMillis() && timeOfSuspect<=timeTo.getTimeInMillis()
          && crowd[i].getHostName().equals(wanted.getHostName())
          && crowd[i].getClassName().equals(wanted.getClassName())
          && crowd[i].getMethodName().equals(wanted.getMethodName())
          && crowd[i].getFileName().equals(wanted.getFileName())
          && crowd[i].getLineNum()==wanted.getLineNum()
          && crowd[i].getLevel().equals(wanted.getLevel())
          && crowd[i].getMessage().equals(wanted.getMessage())) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Logs the IDX_SPRT row from a different class and method than outLogForTest, so class and
   * method criteria can tell the two rows apart.
   */
  private class Supporter {
    private Supporter() {
    }
    /**
     * Only forwards to ol4t, so each frame records ol4t. The name outLogForTest would otherwise
     * match the IDX_THIS method keywords.
     */
    private void outLogForTest() {
      ol4t();
    }
    private void ol4t() { // out log for testing
      for(int i=0;i<testLogs[IDX_SPRT].length;i++) {
        LogInfo log = testLogs[IDX_SPRT][i];
        String msg = log.getMessage();
        Throwable th = null;
        switch(i) {
        case IDX_DEBUG:
          JVOLogger.debug(msg);
          th = new Throwable();
          break;
        case IDX_INFO:
          JVOLogger.info(msg);
          th = new Throwable();
          break;
        case IDX_WARN:
          JVOLogger.warn(msg);
          th = new Throwable();
          break;
        case IDX_ERROR:
          JVOLogger.error(msg);
          th = new Throwable();
          break;
        }
        // As in the outer method, the line above the Throwable is the logging call, and the frame
        // reports this inner class and ol4t.
        log.setLineNum(th.getStackTrace()[0].getLineNumber() - 1);
        log.setClassName(th.getStackTrace()[0].getClassName());
        log.setMethodName(th.getStackTrace()[0].getMethodName());
      }
    }
  }
}
