/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package jp.ac.calronor.jvo.infra;

public class AllJVOTests {
}
