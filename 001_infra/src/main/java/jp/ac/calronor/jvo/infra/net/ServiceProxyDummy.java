/*
 * Empty class with no fields, methods or behavior of its own.
 */
package jp.ac.calronor.jvo.infra.net;

public class ServiceProxyDummy {

}
