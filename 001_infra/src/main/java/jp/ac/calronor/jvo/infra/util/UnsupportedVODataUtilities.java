/*
 * Declares an empty public class with no fields or methods.
 */
package jp.ac.calronor.jvo.infra.util;

public class UnsupportedVODataUtilities {
}
