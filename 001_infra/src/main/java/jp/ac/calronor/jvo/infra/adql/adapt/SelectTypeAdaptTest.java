/*
 * Builds two select query strings, one with TOP 2 that is then upper-cased and one without; an
 * exception in either block prints its stack trace and fails the test.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import junit.framework.TestCase;

public class SelectTypeAdaptTest extends TestCase {

    public void testGetParamQueryForTAP() {
        try {
            String jvoql = "select TOP 2 * from CAOM_SIAV1 AS JVO_T0 where JVO_T0.test > 1";
            jvoql = jvoql.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }

        try {
            String jvoql = "select * from CAOM_SIAV1 AS JVO_T0 where JVO_T0.test > 1";
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }
}
