package jp.ac.calronor.jvo.infra.adql.v1_0.region;

import java.util.List;

/**
 * Java content class for circleType complex type (STC region v1.10).
 */
public interface CircleType extends RegionType {

    /**
     * Gets the value of the Center property: the two coordinates, as java.lang.Double.
     */
    List getCenter();

    /**
     * Gets the value of the radius property.
     */
    double getRadius();

    /**
     * Sets the value of the radius property.
     */
    void setRadius(double value);

}
