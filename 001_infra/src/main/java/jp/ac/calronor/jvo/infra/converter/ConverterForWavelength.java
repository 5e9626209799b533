package jp.ac.calronor.jvo.infra.converter;

import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.quantity.Wavelength;
import jp.ac.calronor.jvo.infra.units.UnitForWavelength;

/**
 * Converts between length, frequency and photon energy units by passing through Å. For every id,
 * toA and fromA must stay exact inverses.
 */
public class ConverterForWavelength {

    private static final double C = 2.99792458e8;                  // velocity of light [m/s]
    private static final double H = 6.62606896e-34;                // Planck constant [Js]
    private static final double EV = 1.60217653e-19;               // Electron volt

    /**
     * Convert Wavelength value in Wavelength to the value in another specified unit
     */
    public static Wavelength convert(Wavelength fromWL, Wavelength toWL) {

        // Only the objects are checked. A null unit inside fromWL throws NullPointerException at
        // equals.
        if (fromWL == null) {
            String msg = "Unit is not specified for fromFlux"; 
            throw new IllegalArgumentException(msg);
        }

        if (toWL == null) {
            String msg = "Unit is not specified for toFlux"; 
            throw new IllegalArgumentException(msg);
        }

        UnitForWavelength fromUnit = fromWL.getUnit();
        UnitForWavelength toUnit = toWL.getUnit();

        // Equal units copy the value as is. Otherwise a zero frequency or energy divides to
        // Infinity.
        if (fromUnit.equals(toUnit)) {
            toWL.setValue(fromWL.getValue());
            return toWL;
        } else {
            // convert from the fromWL to [A]
            double lambda = toA(fromWL);
        
            // convert from [A] to the toUnit
            toWL.setValue(fromA(lambda, toUnit));
        }

        return toWL;
    }

    /**
     *  convert from the fromWL to [A]
     *
     * @param from : the unit is specified
     * @return the value in [A]
     */
    private static double toA(Wavelength from) {

        double fromValue = from.getValue();
        UnitForWavelength fromUnit = from.getUnit();

        // Case numbers must match UnitForWavelength.getId(), and fromA uses the same numbering.
        switch(fromUnit.getId()) {
            case 0:
                // [A]
                return fromValue;

            case 1:
                // [nm] -> [A]
                return fromValue*10;

            case 2:
                // [mum] -> [A]
                return fromValue*10000;

            case 3:
                // [mm] -> [A]
                return fromValue*10000000;

            case 4:
                // [cm] -> [A]
                return fromValue*100000000;

            // The L suffix is needed because 10^10 does not fit an int literal; the product is
            // then taken in double.
            case 5:
                // [m] -> [A]
                return fromValue*10000000000L;

            // lambda[m] = C/nu, times 1e10 for Å. The kHz to THz cases fold the prefix into the
            // factor, so kHz is C/(nu*1e3)*1e10 = C/nu*1e7.
            case 6:
                // [Hz] -> [A]
                return C/fromValue*10000000000L;

            case 7:
                // [kHz] -> [A]
                return C/fromValue*10000000;

            case 8:
                // [MHz] -> [A] 
                return C/fromValue*10000;

            case 9:
                // [GHz] -> [A]
                return C/fromValue*10;

            case 10:
                // [THz] -> [A]
                return C/fromValue*0.01;

            // lambda = hc/E with E converted to joules. 1 eV gives about 1.24e-6 m, which is 12398
            // A.
            case 11:
                // [eV] -> [A]
                return (H*C/(fromValue*EV))*10000000000L;

            case 12:
                // [keV] -> [A]
                return (H*C/(fromValue*EV))*10000000;

            case 13:
                // [MeV] -> [A]
                return (H*C/(fromValue*EV))*10000;

            case 14:
                // [GeV] -> [A]
                return (H*C/(fromValue*EV))*10;

            case 15:
                // [TeV] -> [A]
                return (H*C/(fromValue*EV))*0.01;

            default:
                JVOLogger.error("unit=[" + fromUnit + "] is unsupported."); 
                throw new UnsupportedOperationException("unit=[" + fromUnit + "] is unsupported."); 
        }

    }

    /**
     * convert from [A] to another unit
     *
     * @param fromValue : the value in [Angstrom]
     * @return the value in the specified unit
     */
    private static double fromA(double fromValue, UnitForWavelength toUnit) {

        switch(toUnit.getId()) {
            case 0:
                // [A]
                return fromValue;

            case 1:
                // [A] -> [nm]
                return fromValue/10;

            case 2:
                // [A] -> [mum]
                return fromValue/10000;

            case 3:
                // [A] -> [mm] 
                return fromValue/10000000;

            case 4:
                // [A] -> [cm]
                return fromValue/100000000;

            case 5:
                // [A] -> [m]
                return fromValue/10000000000L;

            // Å are turned back into metres before nu = C/lambda. 10 A (1 nm) gives about 3.00e17
            // Hz.
            case 6:
                // [A] -> [Hz]
                return C/(fromValue/10000000000L);

            case 7:
                // [A] -> [kHz]
                return (C/(fromValue/10000000000L))/1000;

            case 8:
                // [A] -> [MHz]
                return (C/(fromValue/10000000000L))/1000000;

            case 9:
                // [A] -> [GHz]
                return (C/(fromValue/10000000000L))/1000000000;

            case 10:
                // [A] -> [THz]
                return (C/(fromValue/10000000000L))/1000000000000L;

            // E = hc/lambda in joules, divided by EV to get eV. 12398 A gives about 1 eV.
            case 11:
                // [A] -> [eV]
                return (H*C/(fromValue/10000000000L))/EV;

            case 12:
                // [A] -> [keV]
                return ((H*C/(fromValue/10000000000L))/EV)/1000;

            case 13:
                // [A] -> [MeV]
                return ((H*C/(fromValue/10000000000L))/EV)/1000000;

            case 14:
                // [A] -> [GeV]
                return ((H*C/(fromValue/10000000000L))/EV)/1000000000;

            case 15:
                // [A] -> [TeV]
                return ((H*C/(fromValue/10000000000L))/EV)/1000000000000L;

            default:
                JVOLogger.error("unit=[" + toUnit + "] is unsupported."); 
                throw new UnsupportedOperationException("unit=[" + toUnit + "] is unsupported."); 
        }

    }


    // for test use ------------------------------------------------------
    public static void main(String[] argv) throws Exception {
        UnitForWavelength unit1 = UnitForWavelength.L_nm; 
        Wavelength wlen1 = new Wavelength(1, unit1);
        UnitForWavelength unit2 = UnitForWavelength.F_Hz; 
        Wavelength wlen2 = new Wavelength(0, unit2);
        wlen2 = convert(wlen1, wlen2);
        JVOLogger.trace("wlen2 = " + wlen2);
    }

	

}
