/*
 * Holds an extreme-ultraviolet band given by a single wavelength, which instance stores and
 * getWavelength returns unchanged, in the unit that toString labels "A".
 */
package jp.ac.calronor.jvo.infra.band;

public class BandForEUV extends WavelengthBand {



    public static BandForEUV instance( double lambda ) {
	BandForEUV instance = new BandForEUV( lambda );
	return instance;
    }


    private double lambda;


    private BandForEUV( double lambda ) {
	this.lambda = lambda;
    }


    public double getLambda() { return lambda; }


    public double getWavelength() {
	return lambda;
    }


    public int getId() {
	return 0;
    }

    public String toString() {
	return "EUV_" + lambda + "A";
    }

    /**
     * Two bands are equal when their lambda values compare equal with ==, so a NaN lambda equals
     * only the same object.
     */
    public boolean equals( Object o ) {
	if( !( o instanceof BandForEUV ) ) {
	    return false;
	}
	if( o == this ) {
	    return true;
	}

	BandForEUV o2 = (BandForEUV)o;
	if( this.getLambda() == o2.getLambda() ) {
	    return true;
	}
	return false;
    }
}
