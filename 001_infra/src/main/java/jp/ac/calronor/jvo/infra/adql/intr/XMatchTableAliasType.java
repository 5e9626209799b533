/*
 * Empty interface with no supertype and no members.
 */
package jp.ac.calronor.jvo.infra.adql.intr;

public interface XMatchTableAliasType {

}
