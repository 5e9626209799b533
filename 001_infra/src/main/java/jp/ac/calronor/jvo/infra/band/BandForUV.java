/*
 * Describes an ultraviolet band by a wavelength in micrometres, the unit toString labels, and
 * returns it in angstrom from getWavelength.
 */
package jp.ac.calronor.jvo.infra.band;

public class BandForUV extends WavelengthBand {



    public static BandForUV instance( double lambda ) {
	BandForUV instance = new BandForUV( lambda );
	return instance;
    }


    private double lambda;


    private BandForUV( double lambda ) {
	this.lambda = lambda;
    }


    public double getLambda() { return lambda; }


    public double getWavelength() {
	// 1 µm is 10000 angstrom, so lambda 0.25 gives 2500.
	return (lambda * 10000.0);
    }


    public int getId() {
	return 0;
    }

    public String toString() {
	return "UV_" + lambda + "um";
    }

    /**
     * Equal only when lambda matches exactly with ==.
     */
    public boolean equals( Object o ) {
	if( !( o instanceof BandForUV ) ) {
	    return false;
	}
	if( o == this ) {
	    return true;
	}

	BandForUV o2 = (BandForUV)o;
	if( this.getLambda() == o2.getLambda() ) {
	    return true;
	}
	return false;
    }
}
