/*
 * Another member-less BooleanValueFunctionType, distinct from XMatchByChi2Type.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

public interface XMatchByDistanceType extends BooleanValueFunctionType {

}
