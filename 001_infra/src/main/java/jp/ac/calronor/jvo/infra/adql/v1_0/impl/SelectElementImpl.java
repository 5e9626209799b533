/*
 * Declares an empty class with no members beyond those inherited from Object.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

public class SelectElementImpl
{
}
