/*
 * Converts astronomical positions between sexagesimal text, decimal degrees, unit vectors and
 * image pixel positions. The two convertCoord methods mirror each other through a WCS. One goes
 * from a pixel offset to degrees, through an optional axis swap, then into a projection inverse.
 * The other runs the projection forward and then undoes those steps in reverse order. The
 * getHTMrange helpers delegate to an ADQL region object, while distance and sortClockwise build on
 * radec2xyz. Every member is static and there is no shared mutable state, so calls can happen in
 * any order.
 */
package jp.ac.calronor.jvo.infra.astro;

import edu.jhu.htm.core.HTMfunc;
import edu.jhu.htm.core.HTMrange;
import edu.jhu.htm.core.Vector3d;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Comparator;

import jp.ac.calronor.jvo.infra.InvalidFormatException;
import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceRegionType;
import jp.ac.calronor.jvo.infra.astro.wcs.WCS;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * <p>天文座標計算における便利系メソッドを定義したクラスです。
 * <p>例えば、Ra、dec等をdegからsexag，及びsexagからdegに変換する関数を定義する。
 */
public class AstroUtilities {

    /**
     * RA sexa-decimal values to deg.
     * <BR>sexag example : 12 33 44.5 or 12 33 or 12:33.3 or 12h33m14s
     * or 11h33:44.2
     */
    public static double sexag2degForRa(String sexag) throws InvalidFormatException {
        // Normalises unit letters to colons, splits the text into two or three fields and converts
        // hours, minutes and seconds to degrees at 15 degrees per hour. For example "12:33" gives
        // h=12, m2=33.0 and s=0, so (12 + 33/60)/24*360 = 188.25. Two fields mean hours plus
        // decimal minutes. Three fields mean integer hours, integer minutes and decimal seconds.
        // Anything else raises InvalidFormatException.
        double deg;

        if ((sexag == null) || "".equals(sexag)) {
            throw new InvalidFormatException(
                "Sexagecimal of RA is null or empty string");
        }

        // Built before the text is filtered, so every rejection reports the caller's original
        // input.
        String msg = "invalid format for sexag of RA: " +sexag;

        // from sexag format to double format. (filter)
        sexag = sexag.trim().replaceAll("\\s*h\\s*", ":") //$NON-NLS-1$ 
                    .replaceAll("\\s*m\\s*", ":") //$NON-NLS-1$ 
                    .replaceAll("\\s*s\\s*", "") //$NON-NLS-1$ 
                    .replaceAll("\\s*:\\s*", ":"); //$NON-NLS-1$ 

        // 12 33 44.5 or 12 33
        // 12h33m14s or 11h33:44.2
        // 12:33 or 12:33.333
        String[] l = null; // split string array

        // After the filter, "12h33m14s" has become "12:33:14" because h and m turn into colons and
        // s is dropped. Any colon therefore means colon-separated fields; otherwise the fields are
        // split on whitespace.
        if (sexag.indexOf(":") >= 0) {
            l = sexag.split(":");
        }
        else {
            l = sexag.split("\\s+");
        }

        // A single field, such as plain decimal hours, is rejected, as is anything with more than
        // three fields.
        if (l.length <= 1 || l.length > 3) {
            throw new InvalidFormatException(msg);
        }

        // Only NumberFormatException is caught below; an InvalidFormatException thrown inside this
        // block propagates unchanged. A leading '+' on the hours is blanked and trimmed before
        // parsing.
        try {
            // remove blank and plus sign
            int h = Integer.parseInt(l[0].replace('+', ' ').trim());
            
            // 12 33.3 or 12 33
            if (l[1].indexOf(".") >= 0 || l.length == 2) {
                // A decimal point in the minutes field is allowed only when there is no seconds
                // field, so "12 33.5 10" fails here.
                if (l.length != 2) {
                    throw new InvalidFormatException(msg);
                }

                // Fractional minutes are split into whole minutes and seconds. For example 33.5
                // gives m=33 and s=30.0, which recombine to the same 33.5 minutes in the formula
                // below.
                double m2 = Double.parseDouble(l[1]);
                int m = (int) Math.floor(m2);
                double s = (m2 - m) * 60.0;

                deg = ((h + (m + s / 60.0D) / 60.0D) / 24.0D) * 360.0D;

                return deg;
            }

            // 12 33 44.5
            if (l.length != 3) {
                throw new InvalidFormatException(msg);
            }
            
            // Three-field form: "12 33 44.5" gives (12 + (33 + 44.5/60)/60)/24*360, about 188.435
            // degrees. Minutes must parse as an integer here, because any minutes text containing
            // a point was already sent to the two-field branch.
            int m = Integer.parseInt(l[1]);
            double s = Double.parseDouble(l[2]);

            deg = ((h + (m + s / 60.0D) / 60.0D) / 24.0D) * 360.0D;
        }
        catch (NumberFormatException e) {
            // The parse failure is logged with its stack trace and rethrown as
            // InvalidFormatException carrying the original input.
            JVOLogger.error("*** error : " + e.getMessage(), e);
            throw new InvalidFormatException(msg);
        }

        return deg;
    }

    /**
     * Ra の DEG値 を SEXAG値 に変換する。
     * @param ra : 0～360.
     */
    public static String deg2sexagForRa(double ra) {
        // error check.
        if (Double.isNaN(ra)) {
            throw new IllegalArgumentException("RA value is NaN");
        }
        // The accepted range is 0 <= ra < 360; rejecting 360 keeps the hour field below 24.
        if (ra < 0.0) {
            throw new IllegalArgumentException("ra must be greater than zero : " + ra);
        }
        if (ra >= 360.0) {
            throw new IllegalArgumentException("ra must be less than 360. : " + ra);
        }
        
        // get sexag 
        double hour = ra / 360.0 * 24.0;
        // Degrees become hours at 15 per hour. Flooring gives whole hours and whole minutes, and
        // the remainder becomes seconds. Example: 188.25 gives hour=12.55, h=12, m=33 and s of
        // about 0, formatted as "12h33m00.000000".
        double h = Math.floor(hour);
        double m = Math.floor((hour - h) * 60.0);
        double s = ((hour - h) * 60.0 - m) * 60.0;

        // format by DecimalFormat
        DecimalFormat format1 = new DecimalFormat("00"); // h
        DecimalFormat format2 = new DecimalFormat("00"); // m
        // Seconds get six decimal places. The output has h and m markers and no s, and
        // sexag2degForRa reads it back because its filter turns h and m into colons.
        DecimalFormat format3 = new DecimalFormat("00.000000"); // s

        // sexag text
        StringBuffer sb = new StringBuffer();
        sb.append(format1.format(h)).append("h");
        sb.append(format2.format(m)).append("m");
        sb.append(format3.format(s));

        return sb.toString();
    }

    /**
     * DEC sexa-decimal values to deg.
     * <BR>sexag exmple : +45 23 55.3 or -03 12 44
     * @exception InvalidFormatException
     *                        <UL>
     *                        <LI>if decimal format. </LI>
     *                        <LI>if null. </LI>
     *                        </UL>
     */
    public static double sexag2degForDec(String sexag) throws InvalidFormatException {
        // Same parsing scheme as the RA parser, with 'd' as the degree marker and no factor of 15:
        // the result is degrees + minutes/60 + seconds/3600. The 9999 start value is replaced on
        // both successful paths before returning.
        double deg = 9999.0D;

        if ((sexag == null) || "".equals(sexag)) {
            throw new InvalidFormatException(
                "Sexagecimal of DEC is null or empty string");
        }

        String msg = "invalid format for sexag of DEC: " +sexag;

        // from sexag format to double format. (filter)
        sexag = sexag.trim().replaceAll("\\s*d\\s*", ":") //$NON-NLS-1$
            .replaceAll("\\s*m\\s*", ":") //$NON-NLS-1$
            .replaceAll("\\s*s\\s*", "") //$NON-NLS-1$
            .replaceAll("\\s*:\\s*", ":"); //$NON-NLS-1$

        // -03 12.8.... or -03 12 44.xxx or -03:12 or
        // -03:12.xxx or
        // -03d12m44.5 or ...
        String[] l = null; // split string array

        // After the filter, "-03d12m44.5" reads "-03:12:44.5", and colons decide the separator as
        // in the RA parser.
        if (sexag.indexOf(":") >= 0) {
            l = sexag.split(":");
        }
        else {
            l = sexag.split("\\s+");
        }

        if ((l.length <= 1) || (l.length > 3)) {
            throw new InvalidFormatException(msg);
        }

        try {
            // remove blank and plus sign
            int d = Integer.parseInt(l[0].replace('+', ' ').trim());
            // 45 23.3 or -03 12.99
            if ((l[1].indexOf(".") >= 0) || (l.length == 2)) {
                if (l.length != 2) {
                    throw new InvalidFormatException(msg);
                }

                double m2 = Double.parseDouble(l[1]);
                int m = (int) Math.floor(m2);
                double s = (double) (m2 - m) * 60.0D;
                deg = Math.abs(d) + (double) ((m + (s / 60.0D)) / 60.0D);
                // The sign is read from the text, not from d, because "-00 30" parses d as 0 and
                // would otherwise lose its minus. The magnitude 0 + 30/60 = 0.5 is built from
                // Math.abs(d) and then negated to -0.5.
                if (l[0].startsWith("-")) {
                    deg = -deg;
                }

                return deg;
            }

            // +45 23 12
            if (l.length != 3) {
                throw new InvalidFormatException(msg);
            }

            int m = Integer.parseInt(l[1]);
            double s = Double.parseDouble(l[2]);
            // Three-field form: "-03 12 44" gives 3 + (12 + 44/60)/60 = about 3.2122, which is
            // then negated to -3.2122.
            deg = Math.abs(d) + ((m + (s / 60.0D)) / 60.0D);
            if (l[0].startsWith("-")) {
                deg = -deg;
            }
        }
        catch (NumberFormatException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            throw new InvalidFormatException(msg);
        }

        return deg;
    }

    /**
     * @param  dec : -90.0<=dec<=90.0
     */
    public static String deg2sexagForDec(double dec) {
        // error check.
        if (Double.isNaN(dec)) {
            throw new IllegalArgumentException("DEC value is NaN");
        }
        // Both ends of the range are accepted, so -90 and +90 each produce text.
        if (dec < -90.0) {
            throw new IllegalArgumentException("dec must be greater than -90.");
        }
        if (dec > 90.0) {
            throw new IllegalArgumentException("dec must be less than 90.");
        }
        
        boolean pluse;
        
        // pluse or minus
        if (dec < 0.0) {
            pluse = false;
            dec = -dec;
        }
        else {
            pluse = true;
        }
        
        // get sexag 
        double deg = dec;
        double d = Math.floor(deg);
        double m = Math.floor((deg - d) * 60.0);
        double s = (((deg - d) * 60.0) - m) * 60.0;

        // format by DecimalFormat
        DecimalFormat format1 = new DecimalFormat("00"); // d
        DecimalFormat format2 = new DecimalFormat("00"); // m
        DecimalFormat format3 = new DecimalFormat("00.00000"); // s

        // sexag text
        StringBuffer sb = new StringBuffer();
        // A sign is always written, '+' for zero as well, giving text such as "+45d23m55.30000".
        // sexag2degForDec parses this back because 'd' and 'm' turn into colons.
        if (pluse) {
            sb.append("+");
        }
        else {
            sb.append("-");
        }
        sb.append(format1.format(d)).append("d");
        sb.append(format2.format(m)).append("m");
        sb.append(format3.format(s));

        return sb.toString();
    }

    /**
     * 座標を変換する。（イメージ上の座標を天体の座標にする）
     */
    public static Coord convertCoord(CoordPix pix, WCS wcs) throws FITSException{
        // error check.
        if (pix == null) {
            throw new IllegalArgumentException("pix is null");
        }
        if (wcs == null) {
            throw new IllegalArgumentException("wcs is null");
        }
        
        // Pixel to sky. The offset from the reference pixel is turned into degrees, either by the
        // CD matrix or by increments plus rotation. The axes are swapped if flipped. For projected
        // types the offsets are then inverted through the projection selected by the code from
        // wcs. deps is the tolerance used below for near-zero divisors and mismatches.
        final double cond2r = 1.745329252e-2;
        final double twopi = 6.28318530717959;
        final double deps = 1.e-5;
        
        Coord coord = new Coord();

        // Zero or a negative code means a linear mapping that stops after adding offsets to the
        // references; positive codes select a case in the switch below.
        int itype = wcs.getPrjcode();

        double xref = wcs.getXref(); // 天球上の座標
        double yref = wcs.getYref();
        double xrefpix = wcs.getXrefpix(); // 画像上の座標
        double yrefpix = wcs.getYrefpix();
        double xinc = wcs.getXinc();
        double yinc = wcs.getYinc();
        double rot = degrad(wcs.getRot());
        double cosr = Math.cos(rot);
        double sinr = Math.sin(rot);
        double dx = pix.getXpix() - xrefpix;
        double dy = pix.getYpix() - yrefpix;

        // On the matrix path the CD coefficients already combine scale and rotation, so the
        // increments and rot are not used. [0] and [1] build the new x from x and y, and [2] and
        // [3] build the new y.
        if (wcs.isRotmat()) {
            double tx = dx * wcs.getCD()[0] + dy * wcs.getCD()[1];
            dy = dx * wcs.getCD()[2] + dy * wcs.getCD()[3];
            dx = tx;
        }
        else {
            // Without a matrix, a zero increment cannot scale pixel offsets into degrees, so it is
            // refused.
            if (xinc == 0. || yinc == 0.) {
                throw new FITSException("");
            }

            dx = dx * xinc;
            dy = dy * yinc;

            // Rotation by rot radians: with rot at 90 degrees an offset of (1,0) becomes (0,1).
            if (rot != 0.) {
                double tx = dx * cosr - dy * sinr;
                dy = dx * sinr + dy * cosr;
                dx = tx;
            }
        }

        // X軸とY軸の入れ替え
        if (wcs.isCoorflip()) {
            double tx = dx;
            dx = dy;
            dy = tx;
        }

        // RA、decに戻す
        coord.setRa(xref + dx);
        coord.setDec(yref + dy);

        if (itype <= 0) { // 投影なし（linear）
            return coord;
        }

        // RA、decのrad値
        double dec0, ra0;
        // With flipped axes, the first reference value is taken as Dec and the second as RA,
        // matching the swap above.
        if (wcs.isCoorflip()) {
            dec0 = degrad(xref);
            ra0 = degrad(yref);
        }
        else {
            ra0 = degrad(xref);
            dec0 = degrad(yref);
        }

        //座標を天体座標（赤経・赤緯など）に戻す
        double l = degrad(dx);
        double m = degrad(dy);
        double sins = l * l + m * m;
        double decout = 0.0;
        double raout = 0.0;
        double cos0 = Math.cos(dec0);
        double sin0 = Math.sin(dec0);
        double rat = 9999., dect = 9999.;
        double coss, dt, da, dz;
        double geo1, geo2, geo3;

        switch (itype) {
            // Inverse gnomonic. At l=m=0, dect=cos0 and rat=ra0, so Dec = atan(sin0/cos0) = dec0
            // and the reference pixel maps back onto the reference point. A zero denominator is
            // refused before the division.
            case 3 : // TAN gnomonic projection
            case 31 :
                if (sins > 1.) {
                    throw new FITSException();
                }

                dect = cos0 - m * sin0;

                if (dect == 0.) {
                    throw new FITSException();
                }

                rat = ra0 + Math.atan2(l, dect);
                dect = Math.atan(Math.cos(rat - ra0)* (m * cos0 + sin0) / dect);

                break;
            // A squared offset above 1 lies outside the unit disc this case accepts. At l=m=0,
            // coss=1 and dt=sin0, so Dec=dec0. The check below refuses the case where both atan2
            // arguments are zero.
            case 4 : // SIN orthographic projection
                if (sins > 1.) {
                    throw new FITSException();
                }

                coss = Math.sqrt(1.0 - sins);
                dt = sin0 * coss + cos0 * m;

                if ((dt > 1.) || (dt < -1.)) {
                    throw new FITSException();
                }

                dect = Math.asin(dt);
                rat = cos0 * coss - sin0 * m; // calc in rad.

                if ((rat == 0.) && (l == 0.)) {
                    throw new FITSException();
                }

                rat = Math.atan2(l, rat) + ra0; // return dec and ra in value.

                break;
            case 5 : // STG stereographic projection
                {
                    // dz = (4 - s)/(4 + s), where s is the squared offset. Each asin below is
                    // guarded so its argument stays within -1..1, and each division is guarded
                    // against a denominator near zero.
                    double gs = 4. - sins;
                    double gs1 = Math.abs(gs);
                    double gsq = 4. + sins;
                    double gsr = gs1 / gsq;

                    if (gsr > 1.) {
                        throw new FITSException();
                    }

                    dz = gs / gsq;
                    dect = dz * sin0 + m * cos0 * (1. + dz) / 2.;

                    if (Math.abs(dect) > 1.) {
                        throw new FITSException();
                    }

                    dect = Math.asin(dect);
                    rat = Math.cos(dect);

                    if (Math.abs(rat) < deps) {
                        throw new FITSException();
                    }

                    rat = l * (1. + dz) / (2. * rat);

                    if (Math.abs(rat) > 1.) {
                        throw new FITSException();
                    }

                    rat = Math.asin(rat);
                    dt = 1
                            + Math.sin(dect) * sin0
                            + Math.cos(dect) * cos0 * Math.cos(rat); // calc. mg
                    if (Math.abs(dt) < deps) {
                        throw new FITSException();
                    }

                    dt = 2.
                            * (Math.sin(dect) * cos0 - Math.cos(dect)
                                    * sin0 * Math.cos(rat)) / dt; // check dec.

                    // asin only returns angles in -pi/2..pi/2. So the y offset is recomputed from
                    // the candidate answer and compared with m. A mismatch beyond deps means the
                    // RA offset lies on the other side, and pi - rat is used instead.
                    if (Math.abs(dt - m) > deps) {
                        rat = twopi / 2. - rat; // alpha has no sign so flip
                        // it.
                    }

                    rat = ra0 + rat;

                    break;
                }
            case 6 : // ARC zenithal equidistant projection
                // twopi²/4 is pi², so the radial distance r = sqrt(sins) must stay below pi. sins
                // is then replaced by sin(r)/r, with the limit value 1 at r=0 to avoid dividing by
                // zero.
                if (sins >= (twopi * twopi / 4.0)) {
                    throw new FITSException();
                }

                sins = Math.sqrt(sins);
                coss = Math.cos(sins);

                if (sins != 0.) {
                    sins = Math.sin(sins) / sins;
                }
                else {
                    sins = 1.0D;
                }

                dt = m * cos0 * sins + sin0 * coss;

                if ((dt > 1.) || (dt < -1.)) {
                    throw new FITSException();
                }

                dect = Math.asin(dt);
                da = coss - dt * sin0;
                dt = l * sins * cos0;

                if ((da == 0.) && (dt == 0.)) {
                    throw new FITSException();
                }

                rat = ra0 + Math.atan2(dt, da);

                break;
            case 11 : // CAR Cartesian projection
                // Cartesian: the offsets are added directly to the reference in radians.
                rat = ra0 + l;
                dect = dec0 + m;

                break;
            case 12 : // MER Mercator projection.
                // dt is the y scale in degrees per pixel, set to 1 when zero. geo2 is chosen so
                // that dt degrees of Dec near yref match the log-tan difference, geo3 is the
                // log-tan value at yref scaled by geo2, and geo1=cos(yref) scales RA. At m=0, Dec
                // = 2·atan(tan(yref/2 + 45°)) - 90° = yref.
                dt = yinc * cosr + xinc * sinr;

                if (dt == 0.) {
                    dt = 1.;
                }

                dy = degrad(yref / 2. + 45.);
                dx = dy + dt / 2. * cond2r;
                dy = Math.log(Math.tan(dy));
                dx = Math.log(Math.tan(dx));
                geo2 = degrad(dt) / (dx - dy);
                geo3 = geo2 * dy;
                geo1 = Math.cos(degrad(yref));

                // geo1 is zero or negative only when |yref| is 90 degrees or more; 1 is used
                // instead to keep the RA division finite.
                if (geo1 <= 0.) {
                    geo1 = 1.;
                }

                rat = l / geo1 + ra0;

                if (Math.abs(rat - ra0) > twopi) {
                    throw new FITSException();
                }

                dt = 0.;

                if (geo2 != 0.) {
                    dt = (m + geo3) / geo2;
                }

                dt = Math.exp(dt);
                dect = 2. * Math.atan(dt) - twopi / 4.;

                break;
            case 16 : // conic projection
                // y0 = 1/tan(dec0) is the apex distance along y, and a is the angle of the point
                // about that apex, taken with the sign convention of the reference hemisphere. RA
                // follows as ra0 - a/sin0, and Dec comes from the squared radius r2.
                double td = Math.tan(dec0);
                double y0 = 1.0 / td;
                double mt = y0 - m;
                double a;

                if (dec0 < 0.) {
                    a = Math.atan2(l, -mt);
                }
                else {
                    a = Math.atan2(l, mt);
                }

                rat = ra0 - a / sin0;
                double r2 = l * l + mt * mt;
                dect = Math.asin(1. / (sin0 * 2.)
                        * (1. + sin0 * sin0 * (1. - r2)));

                break;
            case 20 : // global sinusoidal projection
            case 28 :
                // Dec is dec0 + m and must stay within ±pi/2, and |l| may not exceed pi·cos(Dec).
                // When the cosine is at or below deps, RA stays at ra0 instead of dividing by it.
                dect = dec0 + m;

                if (Math.abs(dect) > twopi / 4.) {
                    throw new FITSException();
                }

                coss = Math.cos(dect);

                if (Math.abs(l) > twopi * coss / 2.) {
                    throw new FITSException();
                }

                rat = ra0;

                if (coss > deps) {
                    rat = rat + l / coss;
                }

                break;
            case 22 : // AIT Hammer-Aitoff projection
                // geo1, geo2 and geo3 are the same scale factors the sky-to-pixel method computes
                // from the increments, rotation and yref. Each zero intermediate falls back to 1
                // to avoid dividing by zero.
                dt = yinc * cosr + xinc * sinr;

                if (dt == 0.) {
                    dt = 1.;
                }

                dt = degrad(dt);
                dy = degrad(yref);
                dx = (Math.sin(dy + dt) / Math.sqrt((1. + Math.cos(dy + dt))
                        / 2.))
                        - (Math.sin(dy) / Math.sqrt((1. + Math.cos(dy)) / 2.));

                if (dx == 0.) {
                    dx = 1.;
                }

                geo2 = dt / dx;
                dt = xinc * cosr - yinc * sinr;

                if (dt == 0.) {
                    dt = 1.;
                }

                dt = degrad(dt);
                dx = 2. * Math.cos(dy) * Math.sin(dt / 2.);

                if (dx == 0.) {
                    dx = 1.;
                }

                geo1 = dt * Math.sqrt((1. + Math.cos(dy) * Math.cos(dt / 2.))
                        / 2.)
                        / dx;
                geo3 = geo2 * Math.sin(dy) / Math.sqrt((1. + Math.cos(dy)) / 2.);
                rat = ra0;
                dect = dec0;

                // The reference pixel maps straight to (ra0, dec0) without running the inversion.
                if ((l == 0.) && (m == 0.)) {
                    break;
                }

                dz = 4. - (l * l / (4. * geo1 * geo1))
                        - ((m + geo3) / geo2 * ((m + geo3) / geo2));

                // dz outside 2..4 is refused before its square root and the asin steps that
                // follow.
                if ((dz > 4.) || (dz < 2.)) {
                    throw new FITSException();
                }

                dz = 0.5 * Math.sqrt(dz);

                double dd = (m + geo3) * dz / geo2;

                if (Math.abs(dd) > 1.) {
                    throw new FITSException();
                }

                dd = Math.asin(dd);

                if (Math.abs(Math.cos(dd)) < deps) {
                    throw new FITSException();
                }

                da = l * dz / (2. * geo1 * Math.cos(dd));

                if (Math.abs(da) > 1.) {
                    throw new FITSException();
                }

                da = Math.asin(da);
                // The forward mapping works on half the RA difference, so the recovered angle is
                // doubled.
                rat = ra0 + 2. * da;
                dect = dd;

                break;
            case 27 : // NCP projection (nearly identical with SIN)
                // RA is found as in the TAN case. Dec comes from acos of (cos0 - m·sin0)/cos(ΔRA),
                // which loses the sign, so the result is negated when the reference Dec is
                // southern.
                dect = cos0 - m * sin0;

                if (dect == 0.) {
                    throw new FITSException();
                }

                rat = ra0 + Math.atan2(l, dect);
                dt = Math.cos(rat - ra0);

                if (dt == 0.) {
                    throw new FITSException();
                }

                dect = dect / dt;

                if ((dect > 1.) || (dect < -1.)) {
                    throw new FITSException();
                }

                dect = Math.acos(dect);

                if (dec0 < 0.0) {
                    dect = -dect;
                }

                break;
            default :
                break;
        }

        // RA を ra0 の前後 pi 以内、かつ 0 以上に正規化する
        raout = rat;
        decout = dect;

        if ((raout - ra0) > (twopi / 2.)) {
            raout -= twopi;
        }

        if ((raout - ra0) < (-twopi / 2.)) {
            raout += twopi;
        }

        if (raout < 0.) {
            raout += twopi;
        }

        // degに戻す
        coord.setRa(raddeg(raout));
        coord.setDec(raddeg(decout));

        return coord;
    }

    /**
     * Sky to pixel, the inverse of the method above. RA is first wrapped toward the reference. The
     * projection turns (RA, Dec) into offsets l and dy in radians, which become degrees and are
     * swapped if flipped. They are then mapped to pixel offsets by the DC matrix, or by removing
     * rotation and dividing by increments, and finally shifted by the reference pixel.
     */
    public static CoordPix convertCoord(Coord radec, WCS wcs) throws FITSException {
        // error check.
        if (radec == null) {
            throw new IllegalArgumentException("radec is null");
        }
        if (wcs == null) {
            throw new IllegalArgumentException("wcs is null");
        }
        
        final double cond2r = 1.745329252e-2;
        final double deps = 1.e-5;
        final double twopi = 6.28318530717959;

        double dx = 0., dy = 0.;

        double xref = wcs.getXref(); // in degree
        double yref = wcs.getYref();
        double xrefpix = wcs.getXrefpix();
        double yrefpix = wcs.getYrefpix();
        double xinc = wcs.getXinc();
        double yinc = wcs.getYinc();
        double rot = degrad(wcs.getRot());
        double cosr = Math.cos(rot);
        double sinr = Math.sin(rot);
        double xpos = radec.getRa();
        double ypos = radec.getDec();
        double a, mg, da;
        CoordPix pix = new CoordPix();
        int itype = wcs.getPrjcode();

        if (itype > 0) {
            double dec0, ra0;
            double dt;

            // 参照座標のrad値
            if (wcs.isCoorflip()) {
                dec0 = degrad(xref);
                ra0 = degrad(yref);

                // dt is the RA distance from the reference RA in degrees; it is used only to pick
                // a 360-degree wrap.
                dt = xpos - yref;
            }
            else {
                ra0 = degrad(xref);
                dec0 = degrad(yref);

                dt = xpos - xref;
            }

            // When the reference pixel times the increment exceeds 180 degrees in magnitude, RA is
            // wrapped toward ref..ref+360 instead of ref±180. Example on the other branch:
            // xref=350 and xpos=5 give dt=-345, so xpos becomes 365 and the offset is +15 degrees
            // instead of -345.
            if (((xrefpix * xinc) > 180.0D) || ((xrefpix * xinc) < (-180.0D))) {
                if (dt > 360.0D) {
                    xpos = xpos - 360.0D;
                }

                if (dt < 0.0D) {
                    xpos = xpos + 360.0D;
                }
            }
            else {
                if (dt > 180.0D) {
                    xpos = xpos - 360.0D;
                }

                if (dt < (-180.0D)) {
                    xpos = xpos + 360.0D;
                }
            }

            double ra = degrad(xpos);
            double dec = degrad(ypos);
            double coss = Math.cos(dec);
            double sins = Math.sin(dec);
            // l is the x offset several cases keep; the SIN and NCP cases use it unchanged. sint
            // is the cosine of the angular distance from the reference point, positive only on the
            // near hemisphere.
            double l = Math.sin(ra - ra0) * coss;
            double sint = (sins * Math.sin(dec0)) + (coss * Math.cos(dec0) * Math.cos(ra - ra0));

            double geo1 = 0.;
            double geo2 = 0.;
            double geo3 = 0.;

            switch (itype) {
                case 3 : // TAN gnomonic projection
                    // Points at or beyond 90 degrees from the reference have sint <= 0 and are
                    // refused. mg repeats the sint formula and divides both offsets, so the
                    // reference point gives l=0 and dy=0.
                    if (sint <= 0.) {
                        throw new FITSException();
                    }

                    mg = (sins * Math.sin(dec0))
                            + (coss * Math.cos(dec0) * Math.cos(ra - ra0));
                    l = l / mg;
                    dy = ((sins * Math.cos(dec0)) - (coss * Math.sin(dec0)* Math.cos(ra - ra0)))/ mg;

                    break;
                case 4 : // SIN orthographic projection
                    // Only the far hemisphere (sint < 0) is refused here; l is used exactly as
                    // computed above.
                    if (sint < 0.0D) {
                        throw new FITSException();
                    }

                    dy = (sins * Math.cos(dec0))
                            - (coss * Math.sin(dec0) * Math.cos(ra - ra0));

                    break;
                case 5 : // STG stereographic projection
                    {
                        // Both offsets are scaled by 2/(1 + cos distance). A denominator near
                        // zero, at the point opposite the reference, is refused.
                        da = ra - ra0;

                        if (Math.abs(dec) > (twopi / 4.)) {
                            throw new FITSException();
                        }

                        double dd = 1. + sins * Math.sin(dec0)
                                + (coss * Math.cos(dec0) * Math.cos(da));

                        if (Math.abs(dd) < deps) {
                            throw new FITSException();
                        }

                        dd = 2. / dd;
                        l = l * dd;
                        dy = dd
                                * (sins * Math.cos(dec0) - (coss
                                        * Math.sin(dec0) * Math.cos(da)));

                        break;
                    }
                case 6 : // ARC zenithal equidistant projection
                    // mg is the cosine of the angular distance. It is clamped because rounding can
                    // push it just past ±1, where acos would return NaN. The scale is
                    // angle/sin(angle), with the limit 1 at zero distance; a distance of pi/2
                    // gives a scale of about 1.571.
                    mg = sins * Math.sin(dec0) + coss * Math.cos(dec0) * Math.cos (ra - ra0);
                    
                    if (mg < -1.0) {
                        mg = -1.0;
                    }  
                    // cos^-1 only -1<= x<=1 
                    if (mg > 1.0) {
                        mg = 1.0;
                    }

                    mg = Math.acos(mg);
                    
                    if (mg != 0.0D) {
                        mg = mg / Math.sin(mg);
                    }
                    else {
                        mg = 1.0D;
                    }

                    l = l * mg;
                    dy = (sins * Math.cos(dec0)) - (coss * Math.sin(dec0) * Math.cos(ra - ra0));
                    dy = dy * mg;

                    break;
                case 11 : // CAR Cartesian projection
                    // Cartesian: plain differences in radians.
                    l = ra - ra0;
                    dy = dec - dec0;

                    break;
                case 12 : // MER Mercator projection.
                    // Uses the same geo1..geo3 as the pixel-to-sky case. At dec = yref, dt =
                    // tan(yref/2 + pi/4), so dy = geo2·log(dt) - geo3 = 0. A tangent below deps,
                    // meaning Dec at or near -90, is refused before the logarithm.
                    dt = yinc * cosr + xinc * sinr;

                    if (dt == 0.) {
                        dt = 1.;
                    }

                    dy = degrad(yref / 2. + 45.);
                    dx = dy + (dt / 2) * cond2r;
                    dy = Math.log(Math.tan(dy));
                    dx = Math.log(Math.tan(dx));
                    geo2 = degrad(dt) / (dx - dy);
                    geo3 = geo2 * dy;
                    geo1 = Math.cos(degrad(yref));

                    if (geo1 <= 0.) {
                        geo1 = 1.;
                    }

                    dt = ra - ra0;
                    l = geo1 * dt; //for now, just do RA

                    dt = dec / 2. + twopi / 8.;
                    dt = Math.tan(dt);

                    if (dt < (deps)) {
                        throw new FITSException();
                    }

                    dy = (geo2 * Math.log(dt)) - geo3;

                    break;
                case 16 : // conic projection
                {
                    // Offsets come from a polynomial in v = dec - dec0 whose coefficients co1..co4
                    // are built from tan(dec0). The x offset is multiplied by the sign of CD[0] on
                    // the matrix path, or by the sign of xinc otherwise.
                    double gamby2 = (double) Math.sin(dec0);
                    double tthea = (double) Math.tan(dec0);
                    double rthea = (double) 1.0 / tthea;
                    a = -2. * tthea;

                    double b = tthea * tthea;
                    double c = tthea / 3.;
                    double a2 = a * a;
                    double a3 = a2 * a;
                    double a4 = a2 * a2;
                    double co1 = a / 2.;
                    double co2 = (-0.125 * a2) + (b / 2.);
                    double co3 = (-0.25 * a * b) + (0.0625 * a3) + (c / 2.);
                    double co4 = (-0.125 * b * b) - (0.25 * a * c)
                            + (0.1875 * b * a2) - (0.0390625 * a4);
                    double phi = ra0 - ra;
                    double an = phi * gamby2;
                    double v = dec - dec0;
                    double rap = rthea * (1. + v * (co1 + v * (co2 + v * (co3 + v * co4))));
                    double ansq = an * an;

                    if (wcs.isRotmat()) {
                        l = rap * an * (1. - (ansq / 6.)) * (wcs.getCD()[0] / Math.abs(wcs.getCD()[0]));
                    }
                    else {
                        l = rap * an * (1. - (ansq / 6.)) * (xinc / Math.abs(xinc));
                    }

                    dy = rthea - (rap * (1. - (ansq / 2.)));

                    break;
                }
                case 20 : // global sinusoidal projection
                case 28 :

                    // |DEC| > 90 or |DEC0| > 90 is an error
                    dt = ra - ra0;

                    if (Math.abs(dec) > (twopi / 4.)) {
                        throw new FITSException();
                    }

                    if (Math.abs(dec0) > (twopi / 4.)) {
                        throw new FITSException();
                    }

                    dy = dec - dec0;
                    l = dt * coss;

                    break;
                case 22 : // AIT Hammer-Aitoff projection
                    l = 0.0;
                    dy = 0.0;

                    // The RA difference is halved and must lie within ±pi/2. geo1..geo3 repeat the
                    // scale computation used in the pixel-to-sky direction.
                    da = (ra - ra0) / 2.;

                    if (Math.abs(da) > (twopi / 4.)) {
                        throw new FITSException();
                    }

                    dt = yinc * cosr + xinc * sinr;

                    if (dt == 0.) {
                        dt = 1.;
                    }

                    dt = degrad(dt);
                    dy = degrad(yref);
                    dx = Math.sin(dy + dt) / Math.sqrt((1. + Math.cos(dy + dt))/ 2.)
                          - Math.sin(dy) / Math.sqrt((1. + Math.cos(dy)) / 2.);

                    if (dx == 0.) {
                        dx = 1.;
                    }

                    geo2 = dt / dx;
                    dt = xinc * cosr - yinc * sinr;

                    if (dt == 0.) {
                        dt = 1.;
                    }

                    dt = degrad(dt);
                    dx = 2. * Math.cos(dy) * Math.sin(dt / 2.);

                    if (dx == 0.) {
                        dx = 1.;
                    }

                    geo1 = dt * Math.sqrt((1. + Math.cos(dy) * Math.cos(dt / 2.))/ 2.) / dx;
                    geo3 = geo2 * Math.sin(dy) / Math.sqrt((1. + Math.cos(dy))/ 2.);

                    dt = Math.sqrt((1. + Math.cos(dec) * Math.cos(da)) / 2.);

                    if (Math.abs(dt) < deps) {
                        throw new FITSException();
                    }

                    l = 2. * geo1 * Math.cos(dec) * Math.sin(da) / dt;
                    dy = (geo2 * Math.sin(dec) / dt) - geo3;

                    break;
                case 27 : // NCP projection
                    // A zero dec0 would make the division by sin(dec0) below undefined.
                    if (dec0 == 0.) {
                        throw new FITSException();
                    }

                    dy = (Math.cos(dec0) - (coss * Math.cos(ra - ra0)))/ Math.sin(dec0);

                    break;
                default :
                    // Any positive projection code not listed above throws.
                    throw new FITSException();
            } // -- end of case projection --

            // ラジアンから度に戻す
            dx = raddeg(l);
            dy = raddeg(dy);
        }
        else {
            dx = xpos - xref;
            dy = ypos - yref;
        }

        // Flip X and Y axes, if necessary.
        if (wcs.isCoorflip()) {
            double tx = dx;
            dx = dy;
            dy = tx;
        }

        // DC is applied with the same index layout as CD in the pixel-to-sky method.
        if (wcs.isRotmat()) { //独自の変換式がある場合
            double tx = dx * wcs.getDC()[0] + dy * wcs.getDC()[1];
            dy = dx * wcs.getDC()[2] + dy * wcs.getDC()[3];
            dx = tx;
        }
        else { //通常の計算式による変換
            // Remove rotation, if necessary.
            if (rot != 0.) {
                // Rotation is undone with the transposed rotation: with rot at 90 degrees, (0,1)
                // returns to (1,0).
                double tx = dx * cosr + dy * sinr;
                dy = dy * cosr - dx * sinr;
                dx = tx;
            }

            // ピクセルあたりの増分（度）で割り、画像上の座標に変換
            if (xinc != 0.0D) { //0 suppress
                dx = dx / xinc;
            }
            if (yinc != 0.0D) {
                dy = dy / yinc;
            }
        }
        // 参照ピクセルを加え、相対的位置から絶対的位置に変換
        pix.setXpix(dx + xrefpix);

        // CAR: 画像外にはみ出した場合は 360 度分ずらして画像内に戻す
        if (itype == 11) {
            // Cartesian only: an x outside 0..nxpix is moved by one full turn (360/xinc pixels),
            // but only when the moved value lands on the valid side. For example xinc=1, nxpix=400
            // and x=450 give 90, which is accepted.
            if (pix.getXpix() > wcs.getNxpix()) {
                double x = pix.getXpix() - (360.0D / xinc);

                if (x > 0.0D) {
                    pix.setXpix(x);
                }
            }
            else if (pix.getXpix() < 0.0D) {
                double x = pix.getXpix() + (360.0D / xinc);

                if (x <= wcs.getNxpix()) {
                    pix.setXpix(x);
                }
            }
        }

        // y is set after the wrap, so the Cartesian adjustment only ever touches x.
        pix.setYpix(dy + yrefpix);

        return pix;
    }
    
    /**
     * <p>RA,DEC の位置情報から HTM index を算出します。
     * 
     * @param ra : position in degree
     * @param dec : position in degree
     * @param radius : radius in degree
     * @param level : HTM level
     * @param calLevel : calculation level
     */
    public static HTMrange getHTMrange(
                                double ra, double dec, double radius, int level, int calLevel) {
        try {
            // Builds a CIRCLE region centred on (ra, dec) with the given radius through the ADQL
            // object factory, and lets the region compute HTM ranges at the two levels. An
            // ADQLException is logged and reported as null, so callers must check for null.
            SpaceRegionType circle = ObjectFactoryManager.getInstance().createFactory().createSpaceRegionType();
            circle.setRegion("CIRCLE", new double[] {ra, dec}, new double[] {radius});
            
            return circle.getHTMrange(level, calLevel);
        }
        catch (ADQLException e) {
            JVOLogger.error("*** Error: " + e.getMessage(), e);
            return null;
        }
    }
    
    /**
     * <p>RA,DEC の位置情報から HTM index を算出します。
     * 
     * @param ra : position in degree
     * @param dec : position in degree
     * @param size1 : size in degree
     * @param size2 : size in degree
     * @param level : HTM level
     * @param calLevel : calculation level
     */
    public static HTMrange getHTMrange(
                        double ra, double dec, double size1, double size2, int level, int calLevel) {
        try {
            // Same as the circle form, but with a BOX region whose two size values are passed
            // through as given; failures likewise return null.
            SpaceRegionType box = ObjectFactoryManager.getInstance().createFactory().createSpaceRegionType();
            box.setRegion("BOX", new double[] {ra, dec}, new double[] {size1, size2});
            
            return box.getHTMrange(level, calLevel);
        }
        catch (ADQLException e) {
            JVOLogger.error("*** Error: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * 2点情報から距離(deg)を計算しします。
     * 
     * @param pos1 : 位置1 (ra, dec) [deg]
     * @param pos2 : 位置2 (ra, dec) [deg]
     */
    public static double distance(double[] pos1, double[] pos2) {
        // error check.
        if (pos1 == null) {
            throw new IllegalArgumentException("pos1 is null");
        }
        if (pos2 == null) {
            throw new IllegalArgumentException("pos2 is null");
        }
        
        // same position?
        if ((pos1[0] == pos2[0]) && (pos1[1] == pos2[1])) {
            return 0.0D;
        }
        
        // radec -> xyz
        double[] xyz1 = radec2xyz(pos1);
        double[] xyz2 = radec2xyz(pos2);
        
        // The dot product of two unit vectors is the cosine of their separation. Rounding can push
        // it to 1 or slightly above for nearly equal points, which returns 0 instead of the NaN
        // acos would give. Example: (0,0) and (90,0) give a dot product of about 0 and a distance
        // of 90 degrees.
        double tmp = (xyz1[0] * xyz2[0]) + (xyz1[1] * xyz2[1]) + (xyz1[2] * xyz2[2]);
        
        if (tmp >= 1.0D) {
            return 0.0D;
        }
        
        double th = (Math.acos(tmp) / Math.PI) * 180.0D;

        return (th);
    }

    /**
     * 座標データを(x, y, z)ベクトルに変換します。
     * 
     * @param pos : [deg]
     */
    public static double[] radec2xyz(double[] pos) {
        // error check.
        if (pos == null) {
            throw new IllegalArgumentException("pos is null");
        }
        
        // dec to th (rad)
        double th = ((90.00D - pos[1]) / 180.0D) * Math.PI;
        // ra to phi (rad)
        double ph = (pos[0] / 180.0D) * Math.PI;

        // th is the angle from the +z pole (90 minus Dec) and ph is the RA. So Dec=90 gives
        // (0,0,1), (RA,Dec)=(0,0) gives (1,0,0), and every result has unit length.
        double[] xyz = new double[3];

        xyz[0] = Math.sin(th) * Math.cos(ph);
        xyz[1] = Math.sin(th) * Math.sin(ph);
        xyz[2] = Math.cos(th);

        return xyz;
    }

    /**
     * (x, y, z) ベクトルの座標データ から RA, DEC へ変換します。
     * 
     * @return : [deg]
     */
    public static double[] xyz2radec(double[] xyz) {
        // error check.
        if (xyz == null) {
            throw new IllegalArgumentException("xyz is null");
        }
        
        // vec to phi, th (rad)
        double th = Math.acos(xyz[2]);
        // Expects a unit vector, since acos needs z within -1..1 and z alone sets Dec.
        double ph = Math.atan2(xyz[1], xyz[0]);

        double[] pos = new double[2];

        // phi, th to ra, dec (degrees)
        pos[0] = (ph / Math.PI) * 180.0D;
        pos[1] = 90.0D - (th / Math.PI) * 180.0D;

        // atan2 gives RA in (-180, 180], so negative values are shifted up by 360; for example -90
        // becomes 270.
        if (pos[0] < 0.0D) {
            pos[0] = pos[0] + 360.0D;
        }
        else if (pos[0] >= 360.0D) {
            pos[0] = pos[0] - 360.0D;
        }

        return pos;
    }

    /**
     * Pairs an input position, which is the caller's own array rather than a copy, with its
     * azimuth around the sort centre.
     */
    private static class Coords {
        double[] pos;
        double phi;
    }

    /**
     * Orders by phi in decreasing order; equal phi compares as 0.
     */
    private static class ComparatorForCoord implements Comparator<Coords> {
        /**
         * return  1 if c2 large 
         * return -1 if c1 large 
         * return  0 if c1=c2 
         */
        @Override
        public int compare(Coords c1, Coords c2) {
            if (c1.phi < c2.phi) {
                return 1;
            }
            else if (c1.phi > c2.phi) {
                return -1;
            }
            else {
                return 0;
            }
        }
    }

    /**
     * 時計回りの順番に並び替える。
     *
     * @param center : 中心座標 (ra, dec) [deg]
     * @param coord : 座標リスト (ra, dec) [deg]
     * @return 並び替えた座標リスト。
     * 
     * @code
     *        center[0] = 16.139;
     *        center[1] = -72.1205;
     *        corner[0][0] = 15.4715;
     *        corner[0][1] = -72.1764;
     *        corner[1][0] = 15.9553;
     *        corner[1][1] = -71.9161;
     *        corner[2][0] = 16.8024;
     *        corner[2][1] = -72.0624;
     *        corner[3][0] = 16.3268;
     *        corner[3][1] = -72.3247;
     * @endcode
     */
    public static double[][] sortClockwise(double[] center, double[][] coord) {
        // error check.
        if (center == null) {
            throw new IllegalArgumentException("center is null");
        }
        if (coord == null) {
            throw new IllegalArgumentException("coord is null");
        }
        // Each entry of coord must also hold at least two values. An empty coord yields an empty
        // result.
        if (center.length < 2) {
            throw new IllegalArgumentException("center.length must be 2");
        }
        
        // center
        double ra = center[0];
        double dec = center[1];

        // The two matrices rotate the sphere so the centre lands on the +z pole. rot_z turns by
        // minus the RA, bringing the centre into the x-z plane, then rot_y tilts it by its polar
        // angle th. With the centre at the pole, atan2(y, x) of each rotated point is its azimuth
        // around the centre.
        double th_rad = ((90.00D - dec) / 180.0D) * Math.PI;
        double ph_rad = (ra / 180.0D) * Math.PI;
        double[][] rot_y = new double[3][3];
        double[][] rot_z = new double[3][3];// 回転行列

        // 行列作成
        rot_y[0][0] = Math.cos(-th_rad);
        rot_y[0][1] = 0.0D;
        rot_y[0][2] = Math.sin(-th_rad);
        rot_y[1][0] = 0.0D;
        rot_y[1][1] = 1.0D;
        rot_y[1][2] = 0.0D;
        rot_y[2][0] = -Math.sin(-th_rad);
        rot_y[2][1] = 0.0D;
        rot_y[2][2] = Math.cos(-th_rad);
        rot_z[0][0] = Math.cos(-ph_rad);
        rot_z[0][1] = -Math.sin(-ph_rad);
        rot_z[0][2] = 0.0D;
        rot_z[1][0] = Math.sin(-ph_rad);
        rot_z[1][1] = Math.cos(-ph_rad);
        rot_z[1][2] = 0.0D;
        rot_z[2][0] = 0.0D;
        rot_z[2][1] = 0.0D;
        rot_z[2][2] = 1.0D;

        // 座標変換
        Coords[] coordArray = new Coords[coord.length];
        
        for (int n = 0; n < coord.length; n++) {
            double[] vec1 = radec2xyz(coord[n]);
            double[] vec2 = new double[3];

            // The triple loop computes rot_y · (rot_z · vec1) without building the product matrix.
            for (int i = 0; i < 3; i++) {
                vec2[i] = 0.0D;

                for (int j = 0; j < 3; j++) {
                    for (int k = 0; k < 3; k++) {
                        vec2[i] = vec2[i] + (rot_y[i][j] * rot_z[j][k] * vec1[k]);
                    }
                }
            }

            coordArray[n] = new Coords();

            coordArray[n].pos = coord[n];
            // xy平面上の偏角（角度）を取得
            coordArray[n].phi = Math.atan2(vec2[1], vec2[0]);
        }

        // The output follows descending azimuth. Arrays.sort on objects is stable, so points with
        // equal azimuth keep their input order.
        Arrays.sort(coordArray, new ComparatorForCoord());

        // 再度、配列に戻す
        double[][] coord2 = new double[coord.length][2];
        
        for (int i = 0; i < coordArray.length; i++) {
            coord2[i][0] = coordArray[i].pos[0];
            coord2[i][1] = coordArray[i].pos[1];
        }

        return coord2;
    }

    private static double degrad(double x) {
        return ((x / 180.0D) * Math.PI);
    }

    private static double raddeg(double x) {
        return ((x * 180.0D) / Math.PI);
    }


    //--------------------------------------------------
    public static void main(String[] argv) throws Exception {
        // Sample run: the filter turns "12h 33m 44.2s" into "12:33:44.2", and about 188.434
        // degrees is logged.
        double ra = sexag2degForRa("12h 33m 44.2s");

        JVOLogger.trace("ra = " + ra);
    }

    public static void main3(String[] argv) throws Exception {
        double[] center = new double[2];
        // Sorts the four corners from the sortClockwise example plus a fifth point, and logs each
        // in the resulting order.
        double[][] corner = new double[5][2];

        center[0] = 16.139D;
        center[1] = -72.1205D;
        corner[0][0] = 15.4715D;
        corner[0][1] = -72.1764D;
        corner[1][0] = 15.9553D;
        corner[1][1] = -71.9161D;
        corner[2][0] = 16.8024D;
        corner[2][1] = -72.0624D;
        corner[3][0] = 16.3268D;
        corner[3][1] = -72.3247D;
        corner[4][0] = 16.5D;
        corner[4][1] = -72.3D;

        double[][] coord2 = sortClockwise(center, corner);

        for (int i = 0; i < 5; i++) {
            JVOLogger.debug(coord2[i][0] + " " + coord2[i][1]);
        }
    }

    public static void main2(String[] argv) throws Exception {
        // A 30-degree circle at HTM level 8 with calculation level 5. reset is called before
        // getNext, and a (0,0) pair ends the loop.
        HTMrange range = getHTMrange(163.0, 57.3, 30.0, 8, 5);

        range.reset();

        while (true) {
            long[] htmLH = range.getNext();

            if ((htmLH[0] == 0) && (htmLH[1] == 0)) {
                break;
            }

            // Each pair is an inclusive id range; each id is turned into a point vector and logged
            // as RA and Dec.
            for (long i = htmLH[0]; i <= htmLH[1]; i++) {
                double[] pos = HTMfunc.idToPoint(i);
                Vector3d vec = new Vector3d(pos[0], pos[1], pos[2]);

                JVOLogger.trace("pos = " + vec.ra() + " " + vec.dec());
            }
        }
    }

}
