/*
 * Command-line entry point for this package whose main method does nothing.
 */
package jp.ac.calronor.jvo.infra.xml;

public class XMLParseTester {

	public static void main(String[] argv) throws Exception {
	}
}
