/*
 * Marker subtype of StringType shared by the coordinate and region literals.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

public interface SpaceType extends StringType {

}
