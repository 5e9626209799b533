/*
 * Describes a radio band by a frequency in GHz and converts it to a wavelength in angstrom as C
 * divided by the frequency.
 */
package jp.ac.calronor.jvo.infra.band;

public class BandForRadio extends WavelengthBand {


    private static final double C  = 2.99792458E+8;


    public static BandForRadio instance( double frequency ) {
	BandForRadio instance = new BandForRadio( frequency );
	return instance;
    }


    private double freq;


    private BandForRadio( double frequency ) {
	this.freq = frequency;
    }


    public double getFrequency() { return freq; }


    public double getWavelength() {
	// freq is scaled by 1E9 to hertz: 1 GHz gives 0.2998 m, returned as about 3.0E+9 after the
	// ×1e10. A zero frequency yields Infinity.
	double lambda = C / (freq * 1E9);

	return (lambda * 1.0E+10);
    }


    public int getId() {
	return 0;
    }

    public String toString() {
	return "R_" + freq + "GHz";
    }

    public boolean equals( Object o ) {
	if( !( o instanceof BandForRadio ) ) {
	    return false;
	}
	if( o == this ) {
	    return true;
	}

	BandForRadio o2 = (BandForRadio)o;
	if( this.getFrequency() == o2.getFrequency() ) {
	    return true;
	}
	return false;
    }
}
