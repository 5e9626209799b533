/*
 * Represents an optical band either as one of ten fixed filter constants or as a free wavelength
 * built by instance with id _X. The integer id drives everything: it indexes strValue for toString
 * and selects a fixed angstrom value in getWavelength. Only _X bands use the stored lambda.
 * BandUtilities returns these constants for band names, and uses instance for values from 3000 up
 * to 10000 angstrom.
 */
package jp.ac.calronor.jvo.infra.band;

public class BandForOptical extends WavelengthBand {


    /**
     * Labels by id: ids 3 and 4 print as "Rc" and "Ic", and the order must stay aligned with the
     * _U through _X constants.
     */
    private static String[] strValue = {
	"U", "B", "V", "Rc", "Ic",
        "u'", "g'", "r'", "i'", "z'",
	"OPT"
    };

    public final static int _U = 0;
    public final static int _B = 1;
    public final static int _V = 2;
    public final static int _R = 3;
    public final static int _I = 4;

    public final static int _u = 5;
    public final static int _g = 6;
    public final static int _r = 7;
    public final static int _i = 8;
    public final static int _z = 9;

    public final static int _X = 10;

    public final static BandForOptical U = new BandForOptical( _U );
    public final static BandForOptical B = new BandForOptical( _B );
    public final static BandForOptical V = new BandForOptical( _V );
    public final static BandForOptical R = new BandForOptical( _R );
    public final static BandForOptical I = new BandForOptical( _I );

    /**
     * The lowercase constants are the primed filters and differ from the uppercase ones only by
     * case, e.g. u (3551) versus U (3650).
     */
    public final static BandForOptical u = new BandForOptical( _u );
    public final static BandForOptical g = new BandForOptical( _g );
    public final static BandForOptical r = new BandForOptical( _r );
    public final static BandForOptical i = new BandForOptical( _i );
    public final static BandForOptical z = new BandForOptical( _z );



    private int value;
    private double lambda;


    private BandForOptical( int value ) {
        this.value = value;
    }

    private BandForOptical( double lambda ) {
        this.lambda = lambda;
        this.value  = BandForOptical._X;
    }


    /**
     * lambda is taken in angstrom and returned unchanged by getWavelength.
     */
    public static BandForOptical instance( double lambda ) {
        BandForOptical instance = new BandForOptical( lambda );
        return instance;
    }


    public int getId() {
        return value;
    }

    public String toString() {

        if( this.value == BandForOptical._X )
            return ( "OPT_" + this.lambda + "A" );

        return( BandForOptical.strValue[this.value] );
    }


    public double getWavelength() {
        switch( value ) {
        case _U:
	    return 3650.;
        case _B:
            return 4400.;
        case _V:
            return 5500.;
        case _R:
            return 7600.;
        case _I:
            return 8000.;
        case _u:
            return 3551.;
        case _g:
            return 4686.;
        case _r:
            return 6165.;
        case _i:
            return 7481.;
        case _z:
            return 8931.;
        case _X:
            return this.lambda;
        default:
            throw new IllegalStateException( "unexpected band id: " + value );
        }
    }
}
