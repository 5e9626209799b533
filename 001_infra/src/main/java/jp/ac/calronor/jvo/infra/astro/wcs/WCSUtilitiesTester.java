/*
 * Checks three sky-coordinate conversions in WCSUtilities (fk425, gal2fk5 and fk52gal) against a
 * fixed table of positions. Row n of testDataRA and testDataDEC holds one position in three
 * frames, and the B1950, J2000 and GALACTIC indices pick the column. Each test converts the input
 * column of every row and compares both outputs with the expected column. The shared df formatter
 * rounds both sides first, so agreement to two decimal places passes.
 */
package jp.ac.calronor.jvo.infra.astro.wcs;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import junit.framework.TestCase;

public class WCSUtilitiesTester extends TestCase {


    /**
     * Column indices into each row of testDataRA and testDataDEC, shared by all three tests.
     */
    private static int B1950   = 0;
    private static int J2000   = 1;
    private static int GALACTIC = 2;

    /**
     * Shared by every assertion. The percent instance is cast to DecimalFormat and then given a
     * plain pattern, and the JAPAN locale prints '.' as decimal separator, so Double.parseDouble
     * can read the output back.
     */
    private static DecimalFormat df = 
        ((DecimalFormat) NumberFormat.getPercentInstance(Locale.JAPAN));

    static {
        // The pattern has no percent sign, so values print unscaled with at most two decimals and
        // no trailing zeros: 101.853603 gives "101.85" and 122.999998 gives "123".
        df.applyPattern("#.##");
    }

    public static double[][] testDataRA  = {
        { 101.295,     101.853603, 227.504711 },
        {  10.0,        10.649592, 119.355582 },
        { -10.0,       350.584503, 108.686086 },
        {   0.0,         0.640691,  97.742201 },
        { 360.0,       180.316337, 122.999998 }
    };

    /**
     * Declinations for the same rows as testDataRA, read with the same column constants. Both
     * tables must keep the same row count, because the loops bound the row index by
     * testDataRA.length only.
     */
    public static double[][] testDataDEC = {
        { -16.699,    -16.754852,  -8.418953 },
        {  10.0,       10.273889, -52.536467 },
        {  50.0,       50.274357, -10.116612 },
        {   0.0,        0.278409, -60.181024 },
        {  90.0,       89.721687,  27.399905 }
    };

    public WCSUtilitiesTester(String name) {
        super(name);
    }

    public void setUp() {
    }

    public void tearDown()  {
    }


    public void test_fk425() {
	double ret[];
        double ra, dec;
        int testNum;

        for (int ii=0; ii<testDataRA.length; ii++) {
            testNum = ii;
            ra  = testDataRA [testNum][B1950];
            dec = testDataDEC[testNum][B1950];
            ret = WCSUtilities.fk425( ra, dec );

            // Both sides go through format, parse and String.valueOf, so the comparison is on
            // two-decimal text; 0.6449 and 0.6451 fail because they round to "0.64" and "0.65".
            assertEquals(
                         String.valueOf(Double.parseDouble(
                                     df.format(testDataRA [testNum][J2000]))),
                         String.valueOf(Double.parseDouble(
                                     df.format(ret[0]))));

            assertEquals(
                         String.valueOf(Double.parseDouble(
                                     df.format(testDataDEC[testNum][J2000]))),
                         String.valueOf(Double.parseDouble(
                                     df.format(ret[1]))));
		    
        }
    }

    public void test_gal2fk5() {
        double ret[];
        double dtheta, dphi;
        int testNum;

        for (int ii=0; ii<testDataRA.length; ii++) {
            testNum = ii;
            dtheta = testDataRA [testNum][GALACTIC];
            dphi   = testDataDEC[testNum][GALACTIC];
            // Galactic column in, J2000 column expected: the reverse of the fk52gal check below.
            ret = WCSUtilities.gal2fk5( dtheta, dphi );

            assertEquals(
                         String.valueOf(Double.parseDouble(
                                     df.format(testDataRA [testNum][J2000]))),
                         String.valueOf(Double.parseDouble(
                                     df.format(ret[0]))));

            assertEquals(
                         String.valueOf(Double.parseDouble(
                                     df.format(testDataDEC[testNum][J2000]))),
                         String.valueOf(Double.parseDouble(
                                     df.format(ret[1]))));
        }
    }

    public void test_fk52gal() {
        double ret[];
        double dtheta, dphi;
        int testNum;

        for (int ii=0; ii<testDataRA.length; ii++) {
            testNum = ii;
            dtheta = testDataRA [testNum][J2000];
            dphi   = testDataDEC[testNum][J2000];
            ret = WCSUtilities.fk52gal( dtheta, dphi );

            assertEquals(
                         String.valueOf(Double.parseDouble(
                                     df.format(testDataRA [testNum][GALACTIC]))),
                         String.valueOf(Double.parseDouble(
                                     df.format(ret[0]))));

            assertEquals(
                         String.valueOf(Double.parseDouble(
                                     df.format(testDataDEC[testNum][GALACTIC]))),
                         String.valueOf(Double.parseDouble(
                                     df.format(ret[1]))));
        }
    }
}
