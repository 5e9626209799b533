/*
 * Base type for bands; subclasses such as BandForRadio report getWavelength in angstrom.
 */
package jp.ac.calronor.jvo.infra.band;

public abstract class WavelengthBand {

    public abstract double getWavelength();

}
