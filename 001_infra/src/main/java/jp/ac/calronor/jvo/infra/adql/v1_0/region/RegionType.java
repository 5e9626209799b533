package jp.ac.calronor.jvo.infra.adql.v1_0.region;

/**
 * Java content class for regionType complex type (STC region v1.10).
 */
public interface RegionType {

    /**
     * Gets the value of the coordSystemId property.
     */
    String getCoordSystemId();

    /**
     * Sets the value of the coordSystemId property.
     */
    void setCoordSystemId(String value);

}
