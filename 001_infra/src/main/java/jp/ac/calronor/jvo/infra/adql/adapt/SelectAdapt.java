/*
 * Declares an empty class in the adapter package, with no members.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

public class SelectAdapt {
}
