/*
 * Declares an empty public class that has no members at all.
 */
package jp.ac.calronor.jvo.infra.adql;

public class ObjectFactoryCommon {
}
