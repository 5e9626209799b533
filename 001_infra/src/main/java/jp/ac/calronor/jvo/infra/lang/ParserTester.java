/*
 * Holds an empty main method, so running this class does nothing.
 */
package jp.ac.calronor.jvo.infra.lang;

/**
 * ParserのテストDriver.
 */
public class ParserTester {
    public static void main(String[] argv) throws Exception {
    }
}
