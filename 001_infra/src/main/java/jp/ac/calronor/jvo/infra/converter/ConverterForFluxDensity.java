/*
 * Converts a flux density between units by going through Jansky: convert checks both units, then
 * calls toJy on the source and fromJy with the target's unit. Each of those two switches on the
 * unit id and applies a fixed factor, a magnitude formula, or a per-band table. For Vega
 * magnitudes the band object's class decides between the optical and infrared tables. The Ångström
 * and nanometre units also need the band's wavelength. The result is written into the target
 * FluxDensity passed in, and the source object is left unchanged.
 */
package jp.ac.calronor.jvo.infra.converter;

import jp.ac.calronor.jvo.infra.band.BandForInfrared;
import jp.ac.calronor.jvo.infra.band.BandForOptical;
import jp.ac.calronor.jvo.infra.band.WavelengthBand;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.quantity.FluxDensity;
import jp.ac.calronor.jvo.infra.units.UnitForFluxDensity;

public class ConverterForFluxDensity {

    private static final double C = 2.99792458e8;  // velocity of Light [m/s]
    private static final double H = 6.62606896e-34;                // Planck constant [Js]
    private static final double EV = 1.60217653e-19;               // Electron volt

    /* internal band name */
    private static final int OPT_U = 0;
    private static final int OPT_B = 1;
    private static final int OPT_V = 2;
    private static final int OPT_R = 3;
    private static final int OPT_I = 4;

    /**
     * Infrared ids 0 to 2 reuse the values of the optical ids, so the runtime class of the band,
     * not its id alone, picks which magnitude table applies.
     */
    private static final int IR_J = 0;
    private static final int IR_H = 1;
    private static final int IR_K = 2;

    /* unit */
    private static final int FD_Jy = 0;        // Jansky
    /**
     * These values must equal what UnitForFluxDensity.getId() returns, because toJy and fromJy
     * switch on them; the numbering does not follow declaration order.
     */
    private static final int FD_Jy_milli = 1;
    private static final int FD_Jy_micro = 2;
    private static final int FD_CGS_eV = 7;
    private static final int FD_CGS_keV = 6;
    private static final int FD_CGS_A = 8;
    private static final int FD_CGS_nm = 9;
    private static final int FD_CGS_Hz = 5;
    private static final int FD_MAG_AB = 3;    // AB magnitude
    private static final int FD_MAG_Vega = 4;  // Vega magnitude


    /**
     * Convert Flux value in FluxDensity to the value in another specified unit
     */
    public static FluxDensity convert(FluxDensity fromFlux, FluxDensity toFlux) {

        double toValue;
        // getUnit is read from both arguments before the null checks, so a missing unit is
        // rejected before any conversion is tried.
        UnitForFluxDensity fromUnit = fromFlux.getUnit();
        UnitForFluxDensity toUnit = toFlux.getUnit();

        if (fromUnit == null) {
            String msg = "Unit is not specified for fromFlux"; 
            throw new IllegalArgumentException(msg);
        }
        if (toUnit == null) {
            String msg = "Unit is not specified for toFlux"; 
            throw new IllegalArgumentException(msg);
        }

        double fromValue = fromFlux.getValue();

        JVOLogger.debug("fromUnit = " + fromUnit);
        JVOLogger.debug("toUnit = " + toUnit);

        // With equal units the value is copied as it is, and no band is consulted even for
        // magnitude units.
        if (fromUnit.equals(toUnit)) {
            JVOLogger.debug("same unit");
            toValue = fromValue;
        } else {
            // convert from the fromUnit to Jansky
            double jyValue = toJy(fromFlux);
            JVOLogger.debug( jyValue + "[Jy]");

            // convert from Jansky to the toUnit
            toValue = fromJy(jyValue, toFlux);
        }

        // The caller's toFlux object is filled in and returned, so the returned reference and the
        // argument are the same instance.
        toFlux.setValue(toValue);
        return toFlux;
    }

    /**
     * Convert Flux value in the above unit to the value in Jansky
     */
    public static double toJy(FluxDensity flux) {

        UnitForFluxDensity unit = flux.getUnit();

        double lambda;  // wavelength
        double value = flux.getValue();

        // The unit id selects the path to Jansky; any id outside the listed constants reaches the
        // default branch.
        switch(flux.getUnit().getId()) {
            case FD_Jy:
                return value;
            case FD_Jy_milli:
                // Example: 250 mJy gives 250/1000 = 0.25 Jy.
                return value/1000;
            case FD_Jy_micro:
                return value/1000000;

            case FD_MAG_AB:
                return toJy_from_MagAB(value);

            case FD_MAG_Vega:
                WavelengthBand band = flux.getBand();
                return toJy_from_MagVega(value, band);

            case FD_CGS_Hz:
                return toJy_from_CGSHz(value);

            // A density per keV is 1000 times one per eV, so the per-eV result is divided by 1000.
            case FD_CGS_keV:
                return toJy_from_CGSeV(value)/1000;
            case FD_CGS_eV:
                return toJy_from_CGSeV(value);

            // Converting per-Å density to per-Hz density needs a wavelength, so this case needs a
            // band on the flux.
            case FD_CGS_A:
                lambda = flux.getBand().getWavelength();
                return toJy_from_CGSA(value, lambda);

            case FD_CGS_nm:
                lambda = flux.getBand().getWavelength();
                // A per-nm density is ten times the per-Å density at the same wavelength, so the
                // per-Å result is divided by 10.
                return (toJy_from_CGSA(value, lambda))/10;

            default:
                JVOLogger.error("unit=[" + unit + "] is unsupported."); 
                throw new UnsupportedOperationException("unit=[" + unit + "] is unsupported."); 

        }
    }

    /**
     * Convert Flux value in Jansky to the value in the specified unit 
     */
    public static double fromJy(double value, FluxDensity flux) {

        UnitForFluxDensity unit = flux.getUnit();
        double lambda;  // wavelength

        // This mirrors toJy case by case, and each factor is the inverse of the one used there.
        switch(unit.getId()) {
            case FD_Jy:
                return value;
            case FD_Jy_milli:
                return value*1000;
            case FD_Jy_micro:
                return value*1000000;

            case FD_MAG_AB:
                return fromJy_to_MagAB(value);

            case FD_MAG_Vega:
                WavelengthBand band = flux.getBand();
                return fromJy_to_MagVega(value, band);

            case FD_CGS_Hz:
                return fromJy_to_CGSHz(value);

            case FD_CGS_keV:
                // Per-eV density times 1000 gives per-keV density.
                return fromJy_to_CGSeV(value)*1000;
            case FD_CGS_eV:
                return fromJy_to_CGSeV(value);

            case FD_CGS_A:
                lambda = flux.getBand().getWavelength();
                return fromJy_to_CGSA(value, lambda);

            case FD_CGS_nm:
                lambda = flux.getBand().getWavelength();
                // Per-Å density times 10 gives per-nm density.
                return fromJy_to_CGSA(value, lambda)*10;

            default:
                JVOLogger.error("unit=[" + unit + "] is unsupported."); 
                throw new UnsupportedOperationException("unit=[" + unit + "] is unsupported."); 
        }
    }

    /**
     * Convert [CGS: erg/sec/cm^2/eV] to [Jy]
     */
    public static double toJy_from_CGSeV(double value) {
        // F_nu = F_E * dE/dnu = F_E * h, with h in eV·s; dividing by 1e-23 then gives Jy. Example:
        // 1 erg/s/cm²/eV gives 4.1357e-15/1e-23 ≈ 4.14e8 Jy.
        final double h_erg = 4.135667222637445e-15; // [eV*s]
        return value/1.e-23 * h_erg;
    }

    /**
     * Convert [Jy] to [CGS: erg/sec/cm^2/eV]
     */
    private static double fromJy_to_CGSeV(double value) {
        final double h_erg = 4.135667222637445e-15; // [eV*s]
        return value * 1.e-23 / h_erg;
    }
    
    /**
     * Convert [CGS: erg/sec/cm^2/Hz] to [Jy]
     */
    private static double toJy_from_CGSHz(double value) {
        // 1 Jy is 1e-23 erg/s/cm²/Hz, so multiplying by 1e23 gives Jy.
        return value * 1.e+23;
    }

    /**
     * Convert [Jy] to [CGS: erg/sec/cm^2/Hz]
     */
    private static double fromJy_to_CGSHz(double value) {
        // Inverse of toJy_from_CGSHz: 2 Jy gives 2e-23 erg/s/cm²/Hz.
        return value * 1.e-23;
    }
    
    /**
     * Convert [CGS: erg/sec/cm^2/A] to [Jy]
     */
    private static double toJy_from_CGSA(double value, double lambda) {
        // 2.99792458e18 : velocity of light [A/s]
        return (value / 2.99792458e18 * (lambda * lambda))/1.e-23;
    }

    /**
     * Convert [Jy] to [CGS: erg/sec/cm^2/A]
     */
    private static double fromJy_to_CGSA(double value, double lambda) {
        // 2.99792458e18 : velocity of light [A/s]
        return (value * 2.99792458e18 / (lambda * lambda))*1.e-23;
    }

    /**
     * Convert [AB magnitude] to [Jy]
     */
    private static double toJy_from_MagAB(double value) {
        // 10^(-(m+48.6)/2.5) is the flux in erg/s/cm²/Hz, which is then scaled to Jy. Example: m =
        // 0 gives 10^-19.44 ≈ 3.631e-20, which is about 3631 Jy.
        return Math.pow(10, (-(value + 48.6)/2.5))/1.e-23;
    }

    /**
     * Convert [Jy] to [AB magnitude]
     */
    private static double fromJy_to_MagAB(double value) {
        // Dividing natural logs by ln 10 gives log10. A flux of 0 Jy yields +Infinity and a
        // negative flux yields NaN rather than an exception.
        return -2.5 * Math.log((value*1.e-23)) / Math.log(10) - 48.6;
    }

    /**
     * Convert [Vega magnitude] to [Jy] for optical bands, like [BandForOptical.UBVRI].
     */
    private static double toJy_from_MagVega(double value, BandForOptical band) {
        // which band
        switch(band.getId()) {
            // The band constant times 1e23 is the Jy value at magnitude 0, for example V at 0
            // gives 3.68e-20*1e23 = 3680 Jy. Each extra magnitude divides the result by 10^0.4 ≈
            // 2.512.
            case OPT_U:
                return Math.pow(10, (-value)/2.5) * 1.86e-20 * 1.e+23;
            case OPT_B:
                return Math.pow(10, (-value)/2.5) * 4.18e-20 * 1.e+23;
            case OPT_V:
                return Math.pow(10, (-value)/2.5) * 3.68e-20 * 1.e+23;
            case OPT_R:
                return Math.pow(10, (-value)/2.5) * 3.1e-20 * 1.e+23;
            case OPT_I:
                return Math.pow(10, (-value)/2.5) * 2.46e-20 * 1.e+23;
            // An optical band whose id is not one of the five listed ids is rejected here.
            default:
                throw new IllegalArgumentException("unsupported conversion: " 
                                                   + "bandName id = " + band.getId());
        }
    }

    /**
     * Convert [Jy] to [Vega magnitude] for both optical bands and infrared bands  
     */
    private static double fromJy_to_MagVega(double value, WavelengthBand band) {
        // The casts give the arguments a more specific static type, so these calls resolve to the
        // BandForOptical or BandForInfrared overloads instead of calling this method again. Any
        // other band class is rejected.
        if (band instanceof BandForOptical) {
            return fromJy_to_MagVega(value, (BandForOptical)band);
        } else if (band instanceof BandForInfrared) {
            return fromJy_to_MagVega(value, (BandForInfrared)band);
        } else {
            throw new IllegalArgumentException("unsupported conversion: " 
                                               + "band = " + band.getClass().getName());
        }
    }

    /**
     * Convert [Vega magnitude] to [Jy] for both optical bands and infrared bands
     */
    private static double toJy_from_MagVega(double value, WavelengthBand band) {
        // Same dispatch as for fromJy_to_MagVega: the cast selects the specific overload at
        // compile time, using the runtime class of the band.
        if (band instanceof BandForOptical) {
            return toJy_from_MagVega(value, (BandForOptical)band);
        } else if (band instanceof BandForInfrared) {
            return toJy_from_MagVega(value, (BandForInfrared)band);
        } else {
            throw new IllegalArgumentException("unsupported conversion: " 
                                               + "band = " + band.getClass().getName());
        }
    }

    /**
     * Convert [Jy] to [Vega magnitude] for optical bands, like [BandForOptical.UBVRI].
     */
    private static double fromJy_to_MagVega(double value, BandForOptical band) {
        // which band
        switch(band.getId()) {
            case OPT_U:
                // The Jy value is first turned into CGS per-Hz flux with 1e-23, so it can be
                // divided by the same band constants used in the optical toJy_from_MagVega.
                return -2.5 * Math.log((value * 1.e-23)/1.86e-20) / Math.log(10);
            case OPT_B:
                return -2.5 * Math.log((value * 1.e-23)/4.18e-20) / Math.log(10);
            case OPT_V:
                return -2.5 * Math.log((value * 1.e-23)/3.68e-20) / Math.log(10);
            case OPT_R:
                return -2.5 * Math.log((value * 1.e-23)/3.1e-20) / Math.log(10);
            case OPT_I:
                return -2.5 * Math.log((value * 1.e-23)/2.46e-20) / Math.log(10);
            default:
                throw new IllegalArgumentException("unsupported conversion: " 
                                                   + "bandName id = " + band.getId());
        }
    }

    /**
     * Convert [Vega magnitude] to [Jy] for infrared bands, like [BandForInfrared.JHK].
     */
    private static double toJy_from_MagVega(double value, BandForInfrared band) {
        // which band
        switch(band.getId()) {
            case IR_J:
                // These constants are already in Jy at magnitude 0, so no 1e23 factor is applied.
                // Example: K at 18.4 gives 10^-7.36 * 667 ≈ 2.91e-5 Jy.
                return Math.pow(10, (-value)/2.5) * 1630;
            case IR_H:
                return Math.pow(10, (-value)/2.5) * 1050;
            case IR_K:
                return Math.pow(10, (-value)/2.5) * 667;
            default:
                throw new IllegalArgumentException("unsupported conversion: " 
                                                   + "bandName id = " + band.getId());
        }
    }

    /**
     * Convert [Jy] to [Vega magnitude] for infrared bands, like [BandForInfrared.JHK].
     */
    private static double fromJy_to_MagVega(double value, BandForInfrared band) {
        // which band
        switch(band.getId()) {
            case IR_J:
                // Inverse of the infrared table above. As with the other logarithm forms, a zero
                // flux gives +Infinity and a negative flux gives NaN.
                return -2.5 * Math.log(value/1630) / Math.log(10);
            case IR_H:
                return -2.5 * Math.log(value/1050) / Math.log(10);
            case IR_K:
                return -2.5 * Math.log(value/667) / Math.log(10);
            default:
                throw new IllegalArgumentException("unsupported conversion: " 
                                                   + "bandName id = " + band.getId());
        }
    }

    // for test use ------------------------------------------------------
    public static void main(String[] argv) throws Exception {
        // Traced through convert: K = 18.4 Vega becomes about 2.91e-5 Jy. fromJy_to_MagAB then
        // gives -2.5*log10(2.91e-28) - 48.6 ≈ 20.24 AB.
        FluxDensity fromFlux = new FluxDensity(18.4, 
                                               UnitForFluxDensity.MagVega, 
                                               BandForInfrared.K);
        FluxDensity toFlux = new FluxDensity(0.0, 
                                             UnitForFluxDensity.MagAB, 
                                             BandForInfrared.K);
        // The return value is ignored because convert writes the result into toFlux, which is the
        // object logged below.
        convert(fromFlux, toFlux);
        JVOLogger.debug("from " + fromFlux.toString());
        JVOLogger.debug("to " + toFlux.toString());
    }




}
