/*
 * Abstract class with no members, fields or methods of its own.
 */
package jp.ac.calronor.jvo.infra.net;

public abstract class SOAPGateway {
}
