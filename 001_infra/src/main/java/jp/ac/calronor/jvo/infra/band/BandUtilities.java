/*
 * Maps either a numeric value with a unit name, or a filter name, onto a WavelengthBand. The
 * numeric form picks a band subclass by unit id and by where the value falls, converting through
 * ConverterForWavelength when a subclass needs another unit. The name form returns shared
 * constants of BandForOptical or BandForInfrared. Both throw IllegalArgumentException for input
 * they do not recognise.
 */
package jp.ac.calronor.jvo.infra.band;

import jp.ac.calronor.jvo.infra.converter.ConverterForWavelength;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.quantity.Wavelength;
import jp.ac.calronor.jvo.infra.units.UnitForWavelength;
import jp.ac.calronor.jvo.infra.units.UnitUtilities;

public class BandUtilities {


    /**
     * Ids 0 to 5 lead to length handling, 6 to 9 to frequency and 11 to 13 to energy; any id
     * without a case reaches the default and throws.
     */
    public static WavelengthBand getWavelengthBand( double value, String strUnit ) {

	UnitForWavelength unit = UnitUtilities.getUnitForWavelength( strUnit );
	WavelengthBand band = null;
	JVOLogger.debug( "value=" + value );
	JVOLogger.debug( "unit=" + strUnit );
	switch( unit.getId() ) {
	// length units fall through, scaling the value down to angstrom
	case 5:
	    // Each case applies its factor and falls into the next. So id 5 ends up multiplied by
	    // 1.0E+10, id 3 by 1.0E+7, id 2 by 1.0E+4 and id 1 by 10.
	    value *= 1000;
	case 3:
	    value *= 1000;
	case 2:
	    value *= 1000;
	case 1:
	    value *= 10;
	case 0 :
	    {
		JVOLogger.debug( "value=" + value );
		// Thresholds are in angstrom: below 100 is X-ray, below 3000 UV, below 10000 optical, and
		// the rest infrared. For example, id 2 with value 2 becomes 20000 and gives
		// BandForInfrared.instance(2.0).
		if( value < 100 ) {
		    Wavelength from = new Wavelength( value, UnitForWavelength.L_A );
		    Wavelength to   = new Wavelength( 0, UnitForWavelength.E_keV );
		    to= ConverterForWavelength.convert( from, to );

		    band = BandForXray.instance( to.getValue(), to.getValue() );
		}
		else if( value < 3000 ) {
		    Wavelength from = new Wavelength( value, UnitForWavelength.L_A );
		    Wavelength to   = new Wavelength( 0, UnitForWavelength.L_um );
		    to= ConverterForWavelength.convert( from, to );
		    JVOLogger.debug( "to = " + to );

		    band = BandForUV.instance( to.getValue() );
		}
		else if( value < 10000 ) {
		    band = BandForOptical.instance( value );
		}
		else if( value < 1000000 ) {
		    // Both remaining branches build the same band, dividing by 10000 to get the
		    // micrometres BandForInfrared expects.
		    band = BandForInfrared.instance( value / 10000 );
		}
		else {
		    band = BandForInfrared.instance( value / 10000 );
		}
	    }
	    break;
	case 6 :
	    // Divides down to the GHz figure that BandForRadio multiplies by 1E9; the int product
	    // 1000*1000*1000 fits in an int, and the division is done in double.
	    band = BandForRadio.instance( value / (1000 * 1000 * 1000) );
	    break;
	case 7 :
	    band = BandForRadio.instance( value / (1000 * 1000) );
	    break;
	case 8 :
	    band = BandForRadio.instance( value / 1000 );
	    break;
	case 9  :
	    {
		// The value is read as GHz: 30 and above becomes a millimetre band, and lower stays radio,
		// so exactly 30 is millimetre.
		if( value >= 30 ) {
        	    Wavelength from = new Wavelength( value, UnitForWavelength.F_GHz );
		    Wavelength to   = new Wavelength( 0, UnitForWavelength.L_mm );
		    to= ConverterForWavelength.convert( from, to );

		    band = BandForMillimeter.instance( to.getValue() );
		}
		else {
		    band = BandForRadio.instance( value );
		}
	    }
	    break;
	case 11 :
	    {
		// The value is read as eV: 120000 and above becomes gamma-ray in MeV, above 120 becomes
		// X-ray in keV, and 120 or less is converted to micrometres for UV.
		if( value >= 120000 ) {
		    band = BandForGammaray.instance( value / (1000 * 1000), value / (1000 * 1000) );
		}
		else if( value > 120 ) {
		    band = BandForXray.instance( value / 1000, value / 1000 );
		}
		else {
		    Wavelength from = new Wavelength( value, UnitForWavelength.E_eV );
		    Wavelength to   = new Wavelength( 0, UnitForWavelength.L_um );
		    to= ConverterForWavelength.convert( from, to );

		    band = BandForUV.instance( to.getValue() );
		}
	    }
	    break;
	case 12 :
	    {
		JVOLogger.debug( "value=" + value );
		// Passed through unchanged, so the value must already be in the keV that BandForXray
		// assumes.
		band = BandForXray.instance( value, value );
	    }
	    break;
	case 13 :
	    band = BandForGammaray.instance( value, value );
	    break;
	default:
	    {
		String msg = "unknown unit name: " + strUnit;
		throw new IllegalArgumentException( msg );
	    }
	}
	return band;
    }

    /**
     * Matching ignores case and the first match wins, so the order matters. Only R and I are
     * matched in upper case, so that "r" and "i" give the SDSS bands. A null name matches
     * nothing and ends in the exception.
     */
    public static WavelengthBand getWavelengthBand( String bandName )
	throws IllegalArgumentException {

	// Because "U" ignores case, "u" returns the Johnson U constant; only "u'" reaches
	// BandForOptical.u.
	if( "U".equalsIgnoreCase( bandName ) )
	    return BandForOptical.U;

	if( "B".equalsIgnoreCase( bandName ))
	    return BandForOptical.B;

	if( "V".equalsIgnoreCase( bandName ))
	    return BandForOptical.V;

	if( "R".equals( bandName ))
	    return BandForOptical.R;

	if( "I".equals( bandName ))
	    return BandForOptical.I;

	if( "Uc".equalsIgnoreCase( bandName ))
	    return BandForOptical.U;

	if( "Bc".equalsIgnoreCase( bandName ))
	    return BandForOptical.B;

	if( "Vc".equalsIgnoreCase( bandName ))
	    return BandForOptical.V;

	if( "Rc".equalsIgnoreCase( bandName ))
	    return BandForOptical.R;

	if( "Ic".equalsIgnoreCase( bandName ))
	    return BandForOptical.I;

	if( "g".equalsIgnoreCase( bandName ))
	    return BandForOptical.g;

	if( "r".equalsIgnoreCase( bandName ))
	    return BandForOptical.r;

	if( "i".equalsIgnoreCase( bandName ))
	    return BandForOptical.i;

	if( "z".equalsIgnoreCase( bandName ))
	    return BandForOptical.z;

	if( "u'".equalsIgnoreCase( bandName ))
	    return BandForOptical.u;

	if( "g'".equalsIgnoreCase( bandName ))
	    return BandForOptical.g;

	if( "r'".equalsIgnoreCase( bandName ))
	    return BandForOptical.r;

	if( "i'".equalsIgnoreCase( bandName ))
	    return BandForOptical.i;

	if( "z'".equalsIgnoreCase( bandName ))
	    return BandForOptical.z;

	if( "J".equalsIgnoreCase( bandName ))
	    return BandForInfrared.J;

	if( "H".equalsIgnoreCase( bandName ))
	    return BandForInfrared.H;

	if( "K".equalsIgnoreCase( bandName ))
	    return BandForInfrared.K;

	if( "Ks".equalsIgnoreCase( bandName ))
	    return BandForInfrared.K;

	String msg = "unknown band name: " + bandName;
	throw new IllegalArgumentException( msg );
    }
}
