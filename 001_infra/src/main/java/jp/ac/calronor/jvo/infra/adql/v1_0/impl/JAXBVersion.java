package jp.ac.calronor.jvo.infra.adql.v1_0.impl;

public class JAXBVersion {


    /**
     * JAXB version that generated these classes
     * 
     */
    public final static String version = "1.0.5";
}
