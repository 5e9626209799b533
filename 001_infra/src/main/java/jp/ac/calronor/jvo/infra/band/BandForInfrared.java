/*
 * Represents an infrared band either as one of the fixed J, H and K constants or as a free
 * wavelength from instance, which gets id _IR. The id picks both the toString label, through
 * strValue, and the fixed wavelength that getWavelength returns.
 */
package jp.ac.calronor.jvo.infra.band;

public class BandForInfrared extends WavelengthBand {


    /**
     * Indexed by id, so the order must match _J through _IR.
     */
    private static String[] strValue = { "J", "H", "K", "IR" };

    public final static int _J  = 0;
    public final static int _H  = 1;
    public final static int _K  = 2;
    public final static int _IR = 3;

    public final static BandForInfrared J = new BandForInfrared( _J );
    public final static BandForInfrared H = new BandForInfrared( _H );
    public final static BandForInfrared K = new BandForInfrared( _K );



    private int value;
    private double lambda;


    private BandForInfrared( int value ) {
        this.value = value;
    }

    private BandForInfrared( double lambda ) {
        this.lambda = lambda;
        this.value  = BandForInfrared._IR;
    }


    /**
     * lambda is in micrometres: getWavelength multiplies it by 1.0E+4, so instance(2.2) gives
     * 22000, the same value as K.
     */
    public static BandForInfrared instance( double lambda ) {
        BandForInfrared instance = new BandForInfrared( lambda );
        return instance;
    }


    public int getId() {
        return value;
    }

    public String toString() {

        if( this.value == BandForInfrared._IR )
            return ( "IR_" + this.lambda + "um" );

        return( BandForInfrared.strValue[this.value] );
    }


    public double getWavelength() {
        switch( value ) {
        case _J:
            return 1.26E4;
        case _H:
            return 1.60E4;
        case _K:
            return 2.20E4;
        case _IR:
            return this.lambda * 1.0E+4;
        default:
            throw new IllegalStateException( "unexpected band id: " + value );
        }
    }
}
