/*
 * Describes an X-ray band by a lower and an upper energy in keV and converts their midpoint to a
 * wavelength in angstrom. The inputs and the result in metres are logged at debug level.
 */
package jp.ac.calronor.jvo.infra.band;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class BandForXray extends WavelengthBand {


    private static final double C  = 2.99792458E+8;
    private static final double H  = 6.62606896E-34;
    private static final double EV = 1.60217653E-19;


    public static BandForXray instance( double elow, double eupp ) {
	BandForXray instance = new BandForXray( elow, eupp );
	return instance;
    }


    private double elow;
    private double eupp;


    private BandForXray( double elow, double eupp ) {
	this.elow = elow;
	this.eupp = eupp;
    }


    public double getElow() { return elow; }
    public double getEupp() { return eupp; }


    public double getWavelength() {
	JVOLogger.debug( "getWavelength()" );
	JVOLogger.debug( "elow (keV) = " + elow );
	JVOLogger.debug( "eupp (keV) = " + eupp );

	// When elow equals eupp, as BandUtilities builds these bands, the midpoint is that energy.
	double ene = (elow + eupp) * 0.5;

	ene *= 1000;

	ene *= EV;
	
	// 12.398 keV is 1.986e-15 J, giving 1.0e-10 m, returned as 1.0.
	double lambda = (H * C) / ene;
	JVOLogger.debug( "lambda = " + lambda );

	return (lambda * 1.0E+10);
    }


    public int getId() {
	return 0;
    }

    public String toString() {
	return "X_" + elow + "-" + eupp;
    }

    public boolean equals( Object o ) {
	if( !( o instanceof BandForXray ) ) {
	    return false;
	}
	if( o == this ) {
	    return true;
	}

	BandForXray o2 = (BandForXray)o;
	if( this.getElow() == o2.getElow() &&
	    this.getEupp() == o2.getEupp() ) {
	    return true;
	}
	return false;
    }
}
