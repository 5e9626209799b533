/*
 * Marker subtype of FunctionType that adds no members of its own.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

public interface SpaceValueExpressionType extends FunctionType {

}
