/*
 * Describes a gamma-ray band by a lower and an upper energy and turns their midpoint into a
 * wavelength in angstrom. getWavelength treats the energies as MeV, scaling them by 1.0E+6 before
 * converting to joules.
 */
package jp.ac.calronor.jvo.infra.band;

public class BandForGammaray extends WavelengthBand {


    private static final double C  = 2.99792458E+8;
    private static final double H  = 6.62606896E-34;
    private static final double EV = 1.60217653E-19;


    public static BandForGammaray instance( double elow, double eupp ) {
	BandForGammaray instance = new BandForGammaray( elow, eupp );
	return instance;
    }


    private double elow;
    private double eupp;


    private BandForGammaray( double elow, double eupp ) {
	this.elow = elow;
	this.eupp = eupp;
    }


    public double getElow() { return elow; }
    public double getEupp() { return eupp; }


    public double getWavelength() {
	double ene = (elow + eupp) * 0.5;

	ene *= 1.0E+6;

	ene *= EV;
	
	// H*C/E gives metres when E is in joules. For elow = eupp = 1, E is 1.602e-13 J and lambda is
	// 1.24e-12 m, so the ×1e10 returns about 0.0124.
	double lambda = (H * C) / ene;

	return (lambda * 1.0E+10);
    }


    public int getId() {
	return 0;
    }

    public String toString() {
	return "G_" + elow + "-" + eupp;
    }

    public boolean equals( Object o ) {
	if( !( o instanceof BandForGammaray ) ) {
	    return false;
	}
	if( o == this ) {
	    return true;
	}

	BandForGammaray o2 = (BandForGammaray)o;
	if( this.getElow() == o2.getElow() &&
	    this.getEupp() == o2.getEupp() ) {
	    return true;
	}
	return false;
    }
}
