/*
 * Describes a millimetre band by its wavelength in millimetres, as toString labels it, and reports
 * that wavelength in angstrom through getWavelength.
 */
package jp.ac.calronor.jvo.infra.band;

public class BandForMillimeter extends WavelengthBand {



    public static BandForMillimeter instance( double lambda ) {
	BandForMillimeter instance = new BandForMillimeter( lambda );
	return instance;
    }


    private double lambda;


    private BandForMillimeter( double lambda ) {
	this.lambda = lambda;
    }


    public double getWavelength() {
	// 1 mm is 1.0E+7 angstrom, so lambda 3.0 gives 3.0E+7.
	return (lambda * 1.0E+7);
    }


    public double getLambda() { return lambda; }


    public int getId() {
	return 0;
    }

    public String toString() {
	return "M_" + lambda + "mm";
    }

    /**
     * Equality compares lambda with ==, so 3.0 and 3.0000001 are different bands.
     */
    public boolean equals( Object o ) {
	if( !( o instanceof BandForMillimeter ) ) {
	    return false;
	}
	if( o == this ) {
	    return true;
	}

	BandForMillimeter o2 = (BandForMillimeter)o;
	if( this.getLambda() == o2.getLambda() ) {
	    return true;
	}
	return false;
    }
}
