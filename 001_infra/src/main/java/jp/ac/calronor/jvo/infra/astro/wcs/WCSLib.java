package jp.ac.calronor.jvo.infra.astro.wcs;

import jp.ac.calronor.jvo.infra.astro.FITSException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * <pre>
 * Sample java implementation of wcslib interface
 *
 * </pre>
 *
 */
public class WCSLib
{

    static int npcode = 1;

    /**
     * Projection codes accepted in CTYPE characters 5 to 7; any other code on a celestial axis is
     * rejected by setCtype.
     */
    static String[] pcodes = { "TAN", "TNX", "SIN" };

    /**
     * Threshold below which sphfwd and sphrev switch to a cancellation-free form of x;
     * CoordTransParam.set uses its own local 1e-10.
     */
    static double tol = 1.0e-5;

    private WCS wcs;

    /**
     * Same value WCSParam.flag takes when a celestial axis pair is found.
     */
    final static int WCSSET = 137;

    /**
     * 180/pi; DEG2RAD is its reciprocal.
     */
    final static double RAD2DEG = 57.29577951308232;

    final static double DEG2RAD = 0.017453292519943295;

    /**
     * constructor
     */
    public WCSLib()
    {
    }

    /**
     * constructor gets wcs parameters from specified instance
     * 
     * @param wcs
     *            user's wcs class
     */
    public WCSLib(WCS wcs)
    {
        this.wcs = wcs;
    }

    /**
     * set wcs parameters from specified instance
     * 
     * @param wcs
     *            user's wcs class
     */
    public void setWCS(WCS wcs)
    {
        this.wcs = wcs;
    }

    /**
     * 
     * celestial coordinate to pixel coordinate translation
     * 
     * @param wcscrd
     *            world coordinate (ra and dec) of the specified position
     * @return pixcrd pixel coordinate
     * @throws FITSException
     */
    public double[] wcsfwd(double[] wcscrd) throws FITSException, WCSLibException
    {
        double[] pixcrd;

        // Parameters are rebuilt from wcs on every call, so setWCS takes effect at once; wcs must
        // be set before calling.
        WCSParam wcsParam = new WCSParam(wcs);
        LinearTransParam lin = new LinearTransParam(wcs);

        double[] crd = new double[2]; // celfwd only in this sample
        // CTYPE must hold a matched longitude/latitude pair; otherwise lng and lat stay -1 and
        // this lookup fails.
        crd[0] = wcscrd[wcsParam.lng];
        crd[1] = wcscrd[wcsParam.lat];

        // celfwd; the projected coordinates go to the longitude and latitude axes
        double[] prjcrd = celfwd(wcsParam.pcode, crd);
        double[] imgcrd = new double[2];
        imgcrd[wcsParam.lng] = prjcrd[0];
        imgcrd[wcsParam.lat] = prjcrd[1];

        // linfwd
        pixcrd = lin.linfwd(imgcrd);
        return pixcrd;
    }

    /**
     * 
     * pixel coordinate to celestial coordinate translation
     * 
     * @param pixcrd
     *            pixel coordinate to be converted (assuming x,y in this sample)
     * @return world coordinate ra and dec of the specified position
     * @throws FITSException
     */
    public double[] wcsrev(double[] pixcrd) throws WCSLibException, FITSException
    {
        double[] wcscrd;
        double[] crd;
        WCSParam wcsParam = new WCSParam(wcs);
        LinearTransParam lin = new LinearTransParam(wcs);

        // linrev
        double[] imgcrd = lin.linrev(pixcrd);

        // celrev
        crd = new double[2];
        // linrev fills only elements 0 and 1; any other index reads 0.0.
        crd[0] = imgcrd[wcsParam.lng];
        crd[1] = imgcrd[wcsParam.lat];
        wcscrd = celrev(wcsParam.pcode, crd);
        // Result order is (longitude, latitude), not the CTYPE axis order.
        return wcscrd;
    }

    /**
     * celestial coordinates to intermediate world coordinates
     * 
     * @param pcode
     *            projection code "TAN" or "TNX" or "SIN"
     * @param wcscrd
     *            foward celestial coordinate (ra and dec) of the specified position
     * @return intermediate pixel coordinate
     * @throws FITSException
     */
    public double[] celfwd(String pcode, double[] wcscrd) throws WCSLibException, FITSException
    {
        // initialize ProjParam every call
        ProjParam prj = "SIN".equals(pcode) ? new ProjParamSin() : new ProjParamTan();
        // The Euler angles depend only on CRVAL and the projection's theta0, so they are
        // recomputed each call.
        CoordTransParam cel = new CoordTransParam(pcode, prj);
        double[] imgcrd;
        double[] crd;

        CelCoord coord = new CelCoord();
        coord.lng = wcscrd[0];
        coord.lat = wcscrd[1];
        // Rotates (lng, lat) into native (phi, theta) about the reference point.
        coord.sphfwd(cel.euler);
        crd = new double[2];
        crd[0] = coord.phi;
        crd[1] = coord.theta;
        // projFwd here
        imgcrd = prj.projFwd(crd);
        return imgcrd;
    }

    /**
     * intermediate world coordinates to celestial coordinates
     * 
     * @param pcode
     *            projection code
     * @param imgcrd
     *            intermediate world coordinates
     * @return reverse celestial coordinate of the specified position
     * @throws WCSLibException
     * @throws FITSException
     */
    public double[] celrev(String pcode, double[] imgcrd) throws WCSLibException, FITSException
    {
        double[] ang;
        CelCoord coord;
        double[] wcscrd;
        ProjParam prj = "SIN".equals(pcode) ? new ProjParamSin() : new ProjParamTan();
        CoordTransParam cel = new CoordTransParam(pcode, prj);

        // Reverse order of celfwd: deproject first, then rotate native angles back to celestial.
        ang = prj.projRev(imgcrd);
        coord = new CelCoord();
        coord.phi = ang[0];
        coord.theta = ang[1];
        coord.sphrev(cel.euler);
        wcscrd = new double[2];
        wcscrd[0] = coord.lng;
        wcscrd[1] = coord.lat;
        return wcscrd;
    }

    /**
     * handling wcs parameters about CTYPE
     */
    public class WCSParam
    {
        int flag; // 137 (WCSSET) if celestial axes are found, 999 otherwise

        /* Indices. */
        int lng; // longitude
        int lat; // latitude
        int cubeface; // cube face

        String pcode;

        String lngtype; // longitude axis type.
        String lattype; // latitude axis type.

        String[] ctype;

        /**
         * constructor
         */
        public WCSParam()
        {
        }

        /**
         * constructor
         * 
         * @param wcs
         *            instance of wcs class
         * @throws FITSException
         */
        public WCSParam(WCS wcs) throws WCSLibException, FITSException
        {
            setParam(wcs);
        }

        /**
         * constructor
         * 
         * @param ctype
         *            array of ctype of wcs
         */
        public WCSParam(String[] ctype) throws WCSLibException
        {
            setCtype(ctype);
        }

        /**
         * set wcs parameters
         * 
         * @param wcs
         *            instance of wcs class
         * @throws FITSException
         */
        public void setParam(WCS wcs) throws FITSException, WCSLibException
        {

            ctype = wcs.getCTYPE();
            /* set CTYPE */
            setCtype(ctype);
        }

        /**
         * set ctype
         * 
         * @param ctype
         *            array of ctype of wcs
         */
        public void setCtype(String[] ctype) throws WCSLibException
        {
            // Holds the exact CTYPE the partner axis must have once the first celestial axis is
            // seen; reset to empty when matched.
            String requir = "";
            int j;
            int k;
            this.ctype = ctype;
            pcode = "";
            // Index -1 means no such axis; both stay -1 when CTYPE has no celestial entry.
            lng = -1;
            lat = -1;
            cubeface = -1;
            for (j = 0; j < ctype.length; j++) {
                // Only 8-character values such as "RA---TAN" are examined; other lengths are
                // treated as non-celestial.
                if (ctype[j].length() == 8) {
                    if (isPosType(ctype[j])) {
                        /* Check that supported projection. */
                        for (k = 0; k < pcodes.length && !pcodes[k].equals(ctype[j].substring(5, 8)); k++) {
                        }
                        // Characters 5 to 7 must be one of pcodes, e.g. "TAN" from "DEC--TAN".
                        if (k == pcodes.length) {
                            throw new WCSLibException("unsupported WCS projection : " + ctype[j]);
                        }
                        /* Determine the axis types from the first celestial axis. */
                        if ("".equals(pcode)) {
                            // The first celestial axis fixes pcode and its partner's required
                            // string: "RA---SIN" requires "DEC--SIN".
                            pcode = ctype[j].substring(5, 8);

                            if (ctype[j].startsWith("RA--")) {
                                lngtype = "RA";
                                lattype = "DEC";
                                requir = "DEC--" + pcode;
                            } else if (ctype[j].startsWith("DEC-")) {
                                lngtype = "RA";
                                lattype = "DEC";
                                requir = "RA---" + pcode;
                            } else if (ctype[j].startsWith("GLON-")) {
                                lngtype = "GLON";
                                lattype = "GLAT";
                                requir = "GLAT-" + pcode;
                            } else if (ctype[j].startsWith("GLAT-")) {
                                lngtype = "GLON";
                                lattype = "GLAT";
                                requir = "GLON-" + pcode;
                            } else {
                                // isPosType also accepts other one-letter LON-/LAT- prefixes, but
                                // only RA/DEC and galactic ones are handled here.
                                throw new WCSLibException("unsupported ctype : " + ctype[j]);
                            }
                        } else if (ctype[j].substring(0, 8).equals(requir)) {
                            // A further celestial axis is then compared with the empty string and
                            // rejected, so at most one pair is accepted.
                            requir = "";
                        } else {
                            throw new WCSLibException(
                                    "inconsistent projection type : " + ctype[j] + " " + requir + " is required");
                        }
                        // Runs for both axes of the pair, in whichever order they appear.
                        if (ctype[j].startsWith("RA--")) {
                            lng = j;
                        }
                        if (ctype[j].startsWith("DEC-")) {
                            lat = j;
                        }
                        if (ctype[j].startsWith("GLON")) {
                            lng = j;
                        }
                        if (ctype[j].startsWith("GLAT")) {
                            lat = j;
                        }
                    }
                }
            }
            // A lone celestial axis without its partner is an error.
            if (!"".equals(requir)) {
                throw new WCSLibException("unmatched celestial axis");
            }
            // No celestial axis at all is not an error; flag 999 marks it.
            if ("".equals(pcode)) {
                flag = 999;
            } else {
                flag = 137;
            }
        }
    }

    /**
     * Called only with 8-character values; substring(1, 5) needs at least 5. Matches e.g.
     * "GLON-TAN" through characters 1 to 4.
     */
    private boolean isPosType(String ctype)
    {
        if (ctype.startsWith("RA--")) {
            return true;
        } else if (ctype.startsWith("DEC-")) {
            return true;
        } else if (ctype.substring(1, 5).equals("LON-")) {
            return true;
        } else if (ctype.substring(1, 5).equals("LAT-")) {
            return true;
        }
        return false;
    }

    /**
     * foward and reverse translation of pixel coordinate (x,y) and egquatorial coordinate (ra,dec)
     * 
     */
    public class LinearTransParam
    {

        int naxis;

        /* Initialization parameters. */
        double[] crval;
        double[] crpix;

        double[] pc;
        double[] cdelt;

        /* Derived parameters. */
        double[] cd;
        double[] dc;

        /**
         * constructor parameters are set later
         */
        public LinearTransParam()
        {
        }

        /**
         * constructor
         * 
         * @param wcs
         *            wcs instance
         * @throws FITSException
         * @throws WCSLibException
         */
        public LinearTransParam(WCS wcs) throws FITSException, WCSLibException
        {
            setParam(wcs);
        }

        /**
         * set the linear transformation parameters; falls back to PC and CDELT (or identity PC) when CD is missing
         * 
         * @param wcs
         *            instance of WCS
         * @throws FITSException
         * @throws WCSLibException
         */
        public void setParam(WCS wcs) throws FITSException, WCSLibException
        {
            naxis = wcs.getNAXIS();
            crpix = wcs.getCRPIX();
            crval = wcs.getCRVAL();
            // Fallback order: CD matrix, then PC with CDELT, then identity PC with CDELT. If CDELT
            // is also missing, the last FITSException propagates.
            try {
                cd = wcs.getCD();
                // Only the leading 2x2 block is used, stored row-major.
                dc = matinv(2, cd);
            } catch (FITSException e) {
                JVOLogger.error("*** error : " + e.getMessage());
                try {
                    pc = wcs.getPC();
                    cdelt = wcs.getCDELT();
                    setCD();
                } catch (FITSException e1) {
                    JVOLogger.error("*** error : " + e1.getMessage());
                    // Identity PC makes CD the diagonal of CDELT.
                    pc = new double[4];
                    pc[0] = 1;
                    pc[1] = 0;
                    pc[2] = 0;
                    pc[3] = 1;
                    cdelt = wcs.getCDELT();
                    setCD();
                }
            }
        }

        /**
         * compute CD from CDELT and PC, and its inverse
         */
        private void setCD() throws WCSLibException
        {
            int i, ij, j;
            int m = 4;
            int n = 2;

            cd = new double[m];
            dc = new double[m];
            // CD[i][j] = CDELT[i] * PC[i][j]. Example: CDELT (-0.001, 0.001) with identity PC
            // gives cd {-0.001, 0, 0, 0.001} and dc {-1000, 0, 0, 1000}.
            for (ij = i = 0; i < n; i++) {
                for (j = 0; j < n; j++, ij++) {
                    cd[ij] = cdelt[i] * pc[ij];
                }
            }
            dc = matinv(n, cd);
        }

        /**
         * intermediate world coordinate to pixel coordinate
         * 
         * @param imgcrd
         *            intermediate world coordinate
         * @return pixel coordinate
         */
        public double[] linfwd(double[] imgcrd)
        {
            int i, ij, j;
            int n = 2;
            double[] pixcrd;

            // Result keeps imgcrd's length; only elements 0 and 1 are set, extras stay 0.0.
            pixcrd = new double[imgcrd.length];
            // pixel = DC * imgcrd + CRPIX. With the dc above, imgcrd (0.01, 0.02) gives (-10, 20)
            // before CRPIX is added.
            for (ij = i = 0; i < n; i++) {
                pixcrd[i] = 0.0;
                for (j = 0; j < n; j++, ij++) {
                    pixcrd[i] += dc[ij] * imgcrd[j];
                }
            }

            /* Include reference pixel offset. */
            for (j = 0; j < n; j++) {
                pixcrd[j] += crpix[j];
            }

            return pixcrd;
        }

        /**
         * pixel coordinate to intermediate world coordinate
         * 
         * @param pixcrd
         *            pixel coordinate
         * @return intermediate world coordinate
         * @throws WCSLibException
         */
        public double[] linrev(double[] pixcrd) throws WCSLibException
        {
            int i, ij, j;
            double dtemp;
            int n = 2;
            double[] imgcrd;

            imgcrd = new double[pixcrd.length];
            for (i = 0; i < n; i++) {
                imgcrd[i] = 0.0;
            }

            /* Include CRPIX offset. */
            for (j = 0; j < n; j++) {
                // Inverse of linfwd: imgcrd = CD * (pixel - CRPIX); ij walks column j of the
                // row-major cd.
                dtemp = pixcrd[j] - crpix[j];
                for (i = 0, ij = j; i < n; i++, ij += n) {
                    imgcrd[i] += cd[ij] * dtemp;
                }
            }

            return imgcrd;
        }

        /**
         * Compute the inverse of a matrix using Gaussian elimination with scaled partial pivoting
         * 
         * @param n
         *            size of matrix
         * @param mat
         *            the matrix
         * @return inverse of matrix
         * @throws WCSLibException
         */
        public double[] matinv(int n, double[] mat) throws WCSLibException
        {
            int i;
            double[] inv = new double[mat.length];

            int ij;
            int ik;

            int j;
            int kj;
            int k;

            int pivot = 0;
            int pj;

            int itemp;

            double colmax;
            double dtemp;

            int[] mxl = new int[n];
            int[] lxm = new int[n];
            double[] rowmax = new double[n];
            // lu starts as a copy, so mat is left unchanged.
            double[] lu = new double[n * n];

            /* Copy the matrix elements, compute the row scaling and check for zeroes. */
            for (ij = i = 0; i < n; i++) {
                mxl[i] = i;
                rowmax[i] = 0.0;
                for (j = 0; j < n; j++, ij++) {
                    if ((dtemp = Math.abs(mat[ij])) > rowmax[i]) {
                        rowmax[i] = dtemp;
                    }
                    lu[ij] = mat[ij];
                }
                /* Check for zero rows. */
                if (rowmax[i] == 0.0) {
                    throw new WCSLibException("a singular matrix is detected");
                }
            }

            /* Use Gaussian elimination to compute L and U. */
            for (k = 0; k < n; k++) {
                /* Find the pivot. */
                pivot = k;
                // Each candidate is divided by its row's largest original magnitude, so a row does
                // not win merely by having larger entries.
                colmax = Math.abs(lu[k * n + k]) / rowmax[k];
                for (i = k + 1; i < n; i++) {
                    ik = i * n + k;
                    dtemp = Math.abs(lu[ik]) / rowmax[i];
                    if (dtemp > colmax) {
                        pivot = i;
                        colmax = dtemp;
                    }
                }

                /*
                 * Swap lines if necessary. (Note : dtemp and itemp only used to swap values)
                 */
                if (pivot > k) {
                    for (pj = pivot * n, kj = k * n, j = 0; j < n;) {
                        dtemp = lu[pj];
                        lu[pj++] = lu[kj];
                        lu[kj++] = dtemp;
                        ++j;
                    }
                    dtemp = rowmax[pivot];
                    rowmax[pivot] = rowmax[k];
                    rowmax[k] = dtemp;
                    // mxl[k] records which original row now sits at position k.
                    itemp = mxl[pivot];
                    mxl[pivot] = mxl[k];
                    mxl[k] = itemp;
                }

                /* Compute L and U; save L below the diagonal of lu. */
                for (i = k + 1; i < n; i++) {
                    ik = i * n + k;
                    // Zero multipliers skip the row update; L factors overwrite the entries below
                    // the diagonal.
                    if (lu[ik] != 0.0) {
                        lu[ik] /= lu[k * n + k];

                        for (j = k + 1; j < n; j++) {
                            lu[i * n + j] -= lu[ik] * lu[k * n + j];
                        }
                    }
                }

            }

            /* Convert mxl to lxm. */
            for (i = 0; i < n; i++) {
                // lxm is the inverse permutation: original row r sits at lu row lxm[r].
                lxm[mxl[i]] = i;
            }

            /* Now form the inverse. */
            for (ij = i = 0; i < n; i++) {
                for (j = 0; j < n; j++, ij++) {
                    inv[ij] = 0.0;
                }
            }

            for (k = 0; k < n; k++) {
                // Column k solves L U x = unit vector of original row k: forward substitution
                // starts after the unit entry because entries above it are zero, then back
                // substitution divides by U's diagonal.
                inv[lxm[k] * n + k] = 1.0;
                for (i = lxm[k] + 1; i < n; i++) {
                    for (j = lxm[k]; j < i; j++)
                        inv[i * n + k] -= lu[i * n + j] * inv[j * n + k];
                }

                for (i = n - 1; i >= 0; i--) {
                    for (j = i + 1; j < n; j++) {
                        inv[i * n + k] -= lu[i * n + j] * inv[j * n + k];
                    }
                    inv[i * n + k] /= lu[i * n + i];
                }
            }

            return inv;
        }

    }

    /**
     * celestial coordinate translation
     * 
     */
    public class CoordTransParam
    {
        int flag;
        /* Initialization parameters. */
        double[] ref = new double[4];

        /* Derived parameters. */
        double[] euler = new double[5];

        /**
         * constructor
         * 
         * @throws FITSException
         */
        public CoordTransParam() throws WCSLibException, FITSException
        {
            // The reference longitude and latitude are the CRVAL of the axes that CTYPE names.
            double[] crval = WCSLib.this.wcs.getCRVAL();
            WCSParam wcsParam = new WCSParam(WCSLib.this.wcs);
            ref[0] = crval[wcsParam.lng];
            ref[1] = crval[wcsParam.lat];
            // 999.0 marks ref[2] as not given; set() replaces it with a default. ref[3] stays 0.0
            // and serves as the preferred pole latitude.
            ref[2] = 999.0;
        }

        /**
         * constructor
         * 
         * @param pcode
         *            projection code
         * @param prj
         *            inner class ProjParam instance
         * @throws WCSLibException
         * @throws FITSException
         */
        public CoordTransParam(String pcode, ProjParam prj) throws WCSLibException, FITSException
        {
            this();
            set(pcode, prj);
        }

        /**
         * set
         * 
         * @param pcode
         *            projection code
         * @param prj
         * @throws WCSLibException
         */
        public void set(String pcode, ProjParam prj) throws WCSLibException
        {
            double clat0;
            double cphip;
            double cthe0;
            double latp, latp1, latp2;
            double sphip;
            double u, v;
            double slat0;
            double x, y, z;
            boolean dophip;
            double sthe0;
            double dphi;

            double tol = 1.0e-10;

            /* Set default for ref[2]. */
            dophip = ref[2] == 999.0;

            // ProjParamTan and ProjParamSin have theta0 = 90, so this branch is taken for every
            // projection built here. Example: CRVAL (150, 2) gives euler {150, 88, 180, cos 88
            // deg, sin 88 deg}.
            if (prj.theta0 == 90.0) {
                /* Set default for ref[2]. */
                if (dophip) {
                    ref[2] = 180.0;
                }

                /* Fiducial point is the native pole. */
                latp = ref[1];
                ref[3] = latp;

                euler[0] = ref[0];
                euler[1] = 90.0 - latp;

            } else {
                /*
                 * Fiducial point is not the native pole, set default for ref[2].
                 */
                if (dophip) {
                    ref[2] = ref[1] < prj.theta0 ? 180.0 : 0.0;
                }

                clat0 = Math.cos(ref[1] * DEG2RAD);
                slat0 = Math.sin(ref[1] * DEG2RAD);
                cphip = Math.cos(ref[2] * DEG2RAD);
                sphip = Math.sin(ref[2] * DEG2RAD);
                cthe0 = Math.cos(prj.theta0 * DEG2RAD);
                sthe0 = Math.sin(prj.theta0 * DEG2RAD);

                /*
                 * Solve for the celestial latitude of the native pole.
                 */
                x = cthe0 * cphip;
                y = sthe0;
                z = Math.sqrt(x * x + y * y);

                // z is 0 only when cos(theta0)*cos(ref[2]) and sin(theta0) are both 0; the
                // latitude is then indeterminate.
                if (z == 0.0) {
                    if (slat0 != 0.0) {
                        throw new WCSLibException("slat0 != 0.0");
                    }
                    /*
                     * The latitude cannot be determined, use ref[3].
                     */
                    latp = ref[3];
                } else if (Math.abs(slat0 / z) > 1.0) {
                    throw new WCSLibException("|slat0/z| > 1.0");
                } else {
                    u = Math.atan2(y, x) * RAD2DEG;
                    v = Math.acos(slat0 / z) * RAD2DEG;

                    latp1 = u + v;
                    // Both roots are folded into [-180, 180] before comparison.
                    if (latp1 > 180.0) {
                        latp1 -= 360.0;
                    } else if (latp1 < -180.0) {
                        latp1 += 360.0;
                    }

                    latp2 = u - v;
                    if (latp2 > 180.0) {
                        latp2 -= 360.0;
                    } else if (latp2 < -180.0) {
                        latp2 += 360.0;
                    }

                    /* Choose solution closest to reference latitude. */
                    if (Math.abs(ref[3] - latp1) < Math.abs(ref[3] - latp2)) {
                        latp = Math.abs(latp1) < 90.0 + tol ? latp1 : latp2;
                    } else {
                        latp = Math.abs(latp2) < 90.0 + tol ? latp2 : latp1;
                    }
                    ref[3] = latp;
                }

                /* Set the remaining Euler angles. */
                euler[1] = 90.0 - latp;
                z = clat0 * Math.cos(latp * DEG2RAD);
                // Near-zero z means the reference point or the native pole lies at a celestial
                // pole, where the atan2 below is ill-conditioned.
                if (Math.abs(z) < tol) {
                    if (Math.abs(clat0) < tol) {
                        euler[0] = ref[0];
                        euler[1] = 90.0 - prj.theta0;
                    } else {
                        if (latp > 0.0) {
                            euler[0] = ref[0] + ref[2] - 180.0;
                            euler[1] = 0.0;
                        } else if (latp < 0.0) {
                            euler[0] = ref[0] - ref[2];
                            euler[1] = 180.0;
                        }
                    }
                } else {
                    x = (sthe0 - slat0 * Math.sin(latp * DEG2RAD)) / z;
                    y = sphip * cthe0 / clat0;
                    if (x == 0.0 && y == 0.0) {
                        throw new WCSLibException("x=0 && y=0");
                    } else {
                        dphi = Math.atan2(y, x) * RAD2DEG;
                    }
                    euler[0] = ref[0] - dphi;
                }

                /* Tweak euler[0] into range [-360,+360] if necessary. */
                if (ref[0] >= 0.0) {
                    if (euler[0] < 0.0) {
                        euler[0] += 360.0;
                    }
                } else {
                    if (euler[0] > 0.0) {
                        euler[0] -= 360.0;
                    }
                }
            }
            euler[2] = ref[2];
            // Cached cosine and sine of euler[1], used by sphfwd and sphrev.
            euler[3] = Math.cos(euler[1] * DEG2RAD);
            euler[4] = Math.sin(euler[1] * DEG2RAD);

            // Checked after euler and ref[3] are filled, so on failure they are already
            // overwritten.
            if (Math.abs(latp) > 90.0 + tol) {
                throw new WCSLibException("|latp| > 90+tol");
            }
        }

    }

    /**
     * translate between world coordinates and the intermediate world coordinates
     */
    abstract public class ProjParam
    {

        /* Initialization parameters (to be supplied). */

        String code;

        int flag;
        double phi0; // [deg]
        double theta0; // [deg]

        double r0; // [deg]

        double[] p = new double[10];

        /* Set automatically. */
        double[] w = new double[20];

        int n;

        public final static int TAN = 103;

        public abstract double[] projFwd(double[] ang) throws WCSLibException;

        public abstract double[] projRev(double[] ang) throws WCSLibException;
    }

    /**
     * gnomonic (TAN) implementation of ProjParam
     * 
     */
    public class ProjParamTan extends ProjParam
    {
        public ProjParamTan()
        {
            super();
            code = "TAN";
            flag = 103;
            phi0 = 0.0;
            theta0 = 90.0;
            // r0 = 180/pi makes projected coordinates come out in degrees.
            r0 = RAD2DEG;
        }

        /**
         * Computes the foward translation from native spherical coordinates
         * 
         * @param ang
         *            double[2] of native coordinates (phi, theta)
         * @return transfored coordinates in double[2]
         * @throws WCSLibException
         */
        @Override
        public double[] projFwd(double[] ang) throws WCSLibException
        {
            double phi;
            double r;
            double s;
            double theta;

            phi = ang[0];
            theta = ang[1];

            /* Trap unrepresentable projections. */
            if ((s = Math.sin(theta * DEG2RAD)) <= 0) {
                throw new WCSLibException("invalid parameter: theta = " + theta);
            }

            // Example: theta = 45, phi = 0 gives r = 57.2958 and x = (0, -57.2958).
            r = r0 * Math.cos(theta * DEG2RAD) / s;
            double[] x = new double[2];
            x[0] = r * Math.sin(phi * DEG2RAD);
            x[1] = -r * Math.cos(phi * DEG2RAD);

            if (flag > 0 && s < 0) {
                throw new WCSLibException("flag=" + flag + ", s=" + s);
            }
            return x;
        }

        /**
         * Computes the reverse translation to native spherical coordinates
         * 
         * @param ang
         *            double[2] of intermediate world coordinates
         * @return transfored coordinates in double[2]
         */
        @Override
        public double[] projRev(double[] ang) throws WCSLibException
        {
            double r;
            double phi;
            double theta;
            double x = ang[0];
            double y = ang[1];

            r = Math.sqrt(x * x + y * y);
            // Explicit 0 at the origin, where atan2(0.0, -0.0) could give 180.
            if (r == 0) {
                phi = 0;
            } else {
                phi = Math.atan2(x, -y) * RAD2DEG;
            }

            // r = 0 gives theta = 90; r = 57.2958 gives 45, inverting projFwd.
            theta = Math.atan2(r0, r) * RAD2DEG;
            double[] ret = new double[2];
            ret[0] = phi;
            ret[1] = theta;
            return ret;
        }
    }

    /**
     * orthographic (SIN) implementation of ProjParam, without the slant parameters
     * 
     */
    public class ProjParamSin extends ProjParam
    {
        public ProjParamSin()
        {
            super();
            code = "SIN";
            flag = 105;
            phi0 = 0.0;
            theta0 = 90.0;
            r0 = RAD2DEG;
        }

        /**
         * Computes the foward translation from native spherical coordinates
         * 
         * @param ang
         *            double[2] of native coordinates (phi, theta)
         * @return transfored coordinates in double[2]
         * @throws WCSLibException
         */
        @Override
        public double[] projFwd(double[] ang) throws WCSLibException
        {
            double phi = ang[0];
            double theta = ang[1];

            /* Trap the far hemisphere, which is not projected. */
            if (Math.sin(theta * DEG2RAD) < 0) {
                throw new WCSLibException("invalid parameter: theta = " + theta);
            }

            // Example: theta = 30, phi = 0 gives r = 49.6192 and x = (0, -49.6192).
            double r = r0 * Math.cos(theta * DEG2RAD);
            double[] x = new double[2];
            x[0] = r * Math.sin(phi * DEG2RAD);
            x[1] = -r * Math.cos(phi * DEG2RAD);
            return x;
        }

        /**
         * Computes the reverse translation to native spherical coordinates
         * 
         * @param ang
         *            double[2] of intermediate world coordinates
         * @return transfored coordinates in double[2]
         * @throws WCSLibException
         */
        @Override
        public double[] projRev(double[] ang) throws WCSLibException
        {
            double phi;
            double x = ang[0];
            double y = ang[1];

            double r = Math.sqrt(x * x + y * y) / r0;
            if (r > 1.0) {
                throw new WCSLibException("invalid parameter: r = " + r);
            }
            if (r == 0) {
                phi = 0;
            } else {
                phi = Math.atan2(x, -y) * RAD2DEG;
            }
            double[] ret = new double[2];
            ret[0] = phi;
            ret[1] = Math.acos(r) * RAD2DEG;
            return ret;
        }
    }

    /**
     * intermediate structure of coordinate
     * 
     */
    public class CelCoord
    {
        double phi;
        double theta;
        double lng;
        double lat;

        /**
         * spherical forward coordinate rotation
         * 
         * @param eul
         * @throws WCSLibException
         */
        public void sphfwd(double[] eul) throws WCSLibException
        {
            double coslat;
            double coslng;
            double dlng;
            double dphi;
            double sinlat;
            double sinlng;
            double x;
            double y;
            double z;

            coslat = Math.cos(lat * DEG2RAD);
            sinlat = Math.sin(lat * DEG2RAD);
            dlng = lng - eul[0];
            coslng = Math.cos(dlng * DEG2RAD);
            sinlng = Math.sin(dlng * DEG2RAD);

            // x, y, z are components of the rotated unit vector: z is sin(theta) and sqrt(x*x +
            // y*y) is cos(theta).
            x = sinlat * eul[4] - coslat * eul[3] * coslng;
            if (Math.abs(x) < WCSLib.tol) {
                // Algebraically equal to the x above, but avoids cancellation when the two terms
                // nearly cancel.
                x = -Math.cos((lat + eul[1]) * DEG2RAD) + coslat * eul[3] * (1 - coslng);
            }
            y = -coslat * sinlng;

            // Point on the rotation axis: atan2 is undefined, so phi is taken from the longitude
            // difference.
            if (x == 0.0 && y == 0.0) {
                dphi = dlng - 180;
            } else {
                dphi = Math.atan2(y, x) * RAD2DEG;
            }

            phi = eul[2] + dphi;
            // phi is folded into [-180, 180].
            if (phi > 180) {
                phi -= 360;
            } else if (phi < -180) {
                phi += 360;
            }

            // On the meridian through the pole coslng is exactly +1 or -1, so theta follows by
            // addition, folded back into [-90, 90]. Example: lat 80, eul[1] 20, coslng 1 gives
            // 100, folded to 80.
            if (dlng % 180 == 0) {
                theta = lat + coslng * eul[1];

                if (theta > 90) {
                    theta = 180 - theta;
                }
                if (theta < -90) {
                    theta = -180 - theta;
                }
            } else {
                z = sinlat * eul[3] + coslat * eul[4] * coslng;
                // asin loses precision near +1 or -1, so theta comes from acos of the horizontal
                // component instead.
                if (Math.abs(z) > 0.99) {
                    if (z < 0) {
                        theta = -Math.acos(Math.sqrt(x * x + y * y)) * RAD2DEG;
                    } else {
                        theta = Math.acos(Math.sqrt(x * x + y * y)) * RAD2DEG;
                    }
                } else {
                    theta = Math.asin(z) * RAD2DEG;
                }
            }
        }

        /**
         * spherical reverse coordinate rotation
         * 
         * @param eul
         * @throws WCSLibException
         */
        public void sphrev(double[] eul) throws WCSLibException
        {
            double costhe;
            double sinthe;
            double cosphi;
            double sinphi;
            double x;
            double y;

            costhe = Math.cos(theta * DEG2RAD);
            sinthe = Math.sin(theta * DEG2RAD);
            double dphi = phi - eul[2];
            cosphi = Math.cos(dphi * DEG2RAD);
            sinphi = Math.sin(dphi * DEG2RAD);

            x = sinthe * eul[4] - costhe * eul[3] * cosphi;
            if (Math.abs(x) < WCSLib.tol) {
                x = -Math.cos((theta + eul[1]) * DEG2RAD) + costhe * eul[3] * (1 - cosphi);
            }
            y = -costhe * sinphi;
            double dlng;
            if (x == 0.0 && y == 0.0) {
                // Mirror of sphfwd's fallback, with the opposite 180 offset.
                dlng = dphi + 180;
            } else {
                dlng = Math.atan2(y, x) * RAD2DEG;
            }

            double lng = eul[0] + dlng;
            // lng takes the sign of eul[0] and is then kept within [-360, 360]; e.g. eul[0] = 10,
            // dlng = -30 gives 340.
            if (eul[0] >= 0) {
                if (lng < 0) {
                    lng += 360;
                }
            } else {
                if (lng > 0) {
                    lng -= 360;
                }
            }
            if (lng > 360) {
                lng -= 360;
            } else if (lng < -360) {
                lng += 360;
            }

            double lat;
            // Same meridian and near-pole handling as sphfwd.
            if (dphi % 180 == 0) {
                lat = theta + cosphi * eul[1];
                if (lat > 90) {
                    lat = 180 - lat;
                }
                if (lat < -90) {
                    lat = -180 - lat;
                }
            } else {
                double z = sinthe * eul[3] + costhe * eul[4] * cosphi;
                if (Math.abs(z) > 0.99) {
                    if (z < 0) {
                        lat = -Math.acos(Math.sqrt(x * x + y * y)) * RAD2DEG;
                    } else {
                        lat = Math.acos(Math.sqrt(x * x + y * y)) * RAD2DEG;
                    }
                } else {
                    lat = Math.asin(z) * RAD2DEG;
                }
            }
            this.lng = lng;
            this.lat = lat;
        }
    }

}
