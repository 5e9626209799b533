/*
 * Thread subclass with no members; run is Thread's own, unchanged.
 */
package jp.ac.calronor.jvo.infra.net;

public class QueryExecuter extends Thread {

}
