/*
 * Holds a fixed version string; CircleTypeImpl refers to this class through its version field.
 */
package jp.ac.calronor.jvo.infra.adql.v1_0.region.impl;

public class JAXBVersion
{

    /**
     * A version number.
     */
    public static final String version = "1.0.5";

}
