/*
 * Integration tests that send SQL-like queries to a remote TAP sync endpoint through the TAP
 * service proxy and check the VOTable that comes back. Each test builds a query against DummyTable
 * and calls the private execute helper. The helper parses the query into a SelectSQLImpl and
 * renames the first table of its FROM list unless the new name is null. It then obtains the TAP
 * proxy from ServiceProxyManager, sets the endpoint URL and runs executeQuery. The tests check
 * record counts under different TOP limits, an INFO with value "ERROR" for rejected queries, and a
 * VOException for an unreachable host, so their outcome depends on the remote service and its
 * data.
 */
package jp.ac.calronor.jvo.infra.net;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URL;

import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.SelectSQL;
import jp.ac.calronor.jvo.infra.adql.SelectSQLImpl;
import jp.ac.calronor.jvo.infra.adql.v1_0.impl.TableTypeImpl;
import jp.ac.calronor.jvo.infra.lang.ParseException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.INFO;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.RESOURCE;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.VOTABLE;
import jp.ac.calronor.jvo.infra.util.VODataUtilities;

import junit.framework.TestCase;

public class TAPTest extends TestCase {

    /**
     * With no TOP limit, both collection IDs in the OR match, so two records are expected; the
     * serialized table is printed before counting.
     */
    public void testTAP1() {
        try {
            String jvoql =
                "select * from DummyTable where " +
                "collectionID = '739546' or collectionID = '739534'";
                
            String newTable = "caom.SIAv1";
            String url = "http://cadcwww.dao.nrc.ca/caom/sync";

            VOTABLE vot = (VOTABLE) execute(jvoql, newTable, url);

            System.out.println(VODataUtilities.serialize(vot));

            assertEquals(VODataUtilities.countRecords(vot), 2);
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

    /**
     * TOP 0 must still yield a parseable VOTable, just one with zero records, rather than an
     * error.
     */
    public void testTAP2() {
        try {
            String jvoql =
                "select TOP 0 * from DummyTable where " +
                "collectionID = '739546'";
                
            String newTable = "caom.SIAv1";
            String url = "http://cadcwww.dao.nrc.ca/caom/sync";

            VOTABLE vot = (VOTABLE) execute(jvoql, newTable, url);

            assertEquals(VODataUtilities.countRecords(vot), 0);
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

    /**
     * TOP 1 must cap the two matching records to one.
     */
    public void testTAP3() {
        try {
            String jvoql =
                "select TOP 1 * from DummyTable where " +
                "collectionID = '739546' or collectionID = '739534'";
                
            String newTable = "caom.SIAv1";
            String url = "http://cadcwww.dao.nrc.ca/caom/sync";

            VOTABLE vot = (VOTABLE) execute(jvoql, newTable, url);

            assertEquals(VODataUtilities.countRecords(vot), 1);
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

    /**
     * A TOP far above the match count must not change the result: still the two matching records.
     */
    public void testTAP4() {
        try {
            String jvoql =
                "select TOP 100000 * from DummyTable where " +
                "collectionID = '739546' or collectionID = '739534'";
                
            String newTable = "caom.SIAv1";
            String url = "http://cadcwww.dao.nrc.ca/caom/sync";

            VOTABLE vot = (VOTABLE) execute(jvoql, newTable, url);

            assertEquals(VODataUtilities.countRecords(vot), 2);
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

    public void testTAP5() {
        try {
            String jvoql =
                "select TOP 1 * from DummyTable where " +
                "collectionID = '739546' or collectionID = '739534'";
                
            // Leaving the name null sends DummyTable unchanged; the test expects the service to
            // report this inside the VOTable rather than raise an exception.
            String newTable = null;
            String url = "http://cadcwww.dao.nrc.ca/caom/sync";

            VOTABLE vot = (VOTABLE) execute(jvoql, newTable, url);

            // The error is checked in-band: the first child of the first RESOURCE must be an INFO,
            // otherwise the cast or get(0) throws and the catch below fails the test.
            RESOURCE r = (RESOURCE) vot.getRESOURCE().get(0);
            INFO info = (INFO) r.getINFOOrCOOSYSOrPARAM().get(0);
            assertEquals(info.getInfoValue(), "ERROR");

            System.out.println(info.getValue());
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

    public void testTAP6() {
        try {
            String jvoql =
                "select TOP 1 * from DummyTable where " +
                "UNKNOWN = '739546'";
                
            String newTable = "caom.SIAv1";
            String url = "http://cadcwww.dao.nrc.ca/caom/sync";

            VOTABLE vot = (VOTABLE) execute(jvoql, newTable, url);

            RESOURCE r = (RESOURCE) vot.getRESOURCE().get(0);
            INFO info = (INFO) r.getINFOOrCOOSYSOrPARAM().get(0);
            assertEquals(info.getInfoValue(), "ERROR");

            System.out.println(info.getValue());
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

    public void testTAP7() {
        try {
            String jvoql =
                "select TOP 1 * from DummyTable where " +
                "UNKNOWN = '739546'";
                
            String newTable = "caom.SIAv1";
            // The test passes only if execute throws VOException for this host; a normal return or
            // any other exception fails it.
            String url = "http://dummy/sync";

            execute(jvoql, newTable, url);

            fail();
        } catch (VOException e) {
            e.printStackTrace();

            assertTrue(true);
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }
    
    /**
     * Returns the proxy's result as Object, which callers cast to the JAXB VOTABLE class.
     */
    private Object execute(String jvoql, String newTable, String url)
        throws VOException, ADQLException, SocketTimeoutException, IOException {

        try {
            SelectSQL selectForNode = new SelectSQLImpl(jvoql);

            if (newTable != null) {
                // Assumes the parser builds TableTypeImpl entries; index 0 is the first table
                // named after FROM.
                TableTypeImpl table = 
                    (TableTypeImpl)selectForNode.getSelectType().getTableList().get(0);
                table.setName(newTable);
            }

            final Object[] param = new Object[2];
            param[0] = selectForNode;

            ServiceProxy proxy =
                ServiceProxyManager.getInstance().getProxy(VOStandard.TAP);

            // The URL must be set before executeQuery, since the proxy comes from a shared manager
            // rather than being built with an endpoint.
            proxy.setURL(new URL(url));

            return proxy.executeQuery(selectForNode);

        } catch (ParseException e) {
            // A parse failure is rethrown as VOException so callers see a single error type for
            // bad queries.
            JVOLogger.error("*** error", e);
            throw new VOException(e.getMessage());
        }
    }
}
