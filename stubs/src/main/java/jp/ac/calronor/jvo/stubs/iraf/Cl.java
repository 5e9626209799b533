package jp.ac.calronor.jvo.stubs.iraf;

/*
 * Stand-in for IRAF's command language cl, which no registry serves. It does only splot to an EPS:
 * it reads the cl script on standard input and, for each line
 *   splot <file> xmin=<x1> xmax=<x2> graphic=epsf
 * draws the 1-D FITS spectrum <file> (wavelength from CRVAL1, CRPIX1, CDELT1 or CD1_1) between x1
 * and x2 as sgi<pid>_<n>.eps in the working folder: a box and the spectrum as a line. Every other
 * line (noao, onedspec, logout, ...) is skipped. Run it by the launcher stubs/bin/cl.
 */

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import nom.tam.fits.BasicHDU;
import nom.tam.fits.Fits;
import nom.tam.fits.Header;
import nom.tam.util.ArrayFuncs;

public class Cl {

    public static void main(String[] args) throws Exception {
        Locale.setDefault(Locale.ROOT); // numbers in PostScript take a point
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int n = 0;
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            if (w.length < 2 || !w[0].equals("splot")) continue;
            Map<String, String> p = new HashMap<>();
            for (int i = 2; i < w.length; i++) {
                String[] kv = w[i].split("=", 2);
                if (kv.length == 2) p.put(kv[0], kv[1]);
            }
            String eps = "sgi" + ProcessHandle.current().pid() + "_" + (++n) + ".eps";
            splot(w[1], p, eps);
            System.out.println(eps);
        }
    }

    private static void splot(String file, Map<String, String> p, String eps) throws Exception {
        BasicHDU<?> hdu = new Fits(file).readHDU();
        Header h = hdu.getHeader();
        double[] y = (double[]) ArrayFuncs.convertArray(hdu.getKernel(), double.class);
        double bscale = h.getDoubleValue("BSCALE", 1), bzero = h.getDoubleValue("BZERO", 0);
        double crval = h.getDoubleValue("CRVAL1", 1), crpix = h.getDoubleValue("CRPIX1", 1);
        double cdelt = h.getDoubleValue("CDELT1", h.getDoubleValue("CD1_1", 1));
        double[] x = new double[y.length];
        for (int i = 0; i < y.length; i++) {
            x[i] = crval + (i + 1 - crpix) * cdelt;
            y[i] = bzero + bscale * y[i];
        }
        double x1 = number(p.get("xmin"), Math.min(x[0], x[x.length - 1]));
        double x2 = number(p.get("xmax"), Math.max(x[0], x[x.length - 1]));
        double y1 = Double.POSITIVE_INFINITY, y2 = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < y.length; i++) {
            if (x[i] < x1 || x[i] > x2) continue;
            y1 = Math.min(y1, y[i]);
            y2 = Math.max(y2, y[i]);
        }
        double margin = y2 > y1 ? (y2 - y1) / 10 : 1;
        y1 -= margin;
        y2 += margin;
        // the plot box in points, on a page of 576 x 432 points
        int left = 60, bottom = 40, right = 556, top = 412;
        try (PrintWriter out = new PrintWriter(eps, "US-ASCII")) {
            out.println("%!PS-Adobe-3.0 EPSF-3.0");
            out.println("%%Creator: splot of the cl stand-in"); // ImageMagick 6 misses a BoundingBox on line 2
            out.println("%%BoundingBox: 0 0 576 432");
            out.println("%%EndComments");
            out.println("1 setlinewidth /Helvetica findfont 10 scalefont setfont");
            out.printf("newpath %d %d moveto %d %d lineto %d %d lineto %d %d lineto closepath stroke%n",
                    left, bottom, right, bottom, right, top, left, top);
            out.printf("%d %d moveto (%.6g) show %d %d moveto (%.6g) show%n", left, bottom - 14, x1, right - 40, bottom - 14, x2);
            out.printf("%d %d moveto (%.6g) show %d %d moveto (%.6g) show%n", 4, bottom, y1, 4, top - 10, y2);
            String op = "moveto";
            out.println("newpath");
            for (int i = 0; i < y.length; i++) {
                if (x[i] < x1 || x[i] > x2) continue;
                out.printf("%.2f %.2f %s%n", left + (x[i] - x1) / (x2 - x1) * (right - left),
                        bottom + (y[i] - y1) / (y2 - y1) * (top - bottom), op);
                op = "lineto";
            }
            out.println("stroke");
            out.println("showpage");
            out.println("%%EOF");
        }
    }

    /** The value of a parameter, or dflt where it is absent or INDEF. */
    private static double number(String s, double dflt) {
        return s == null || s.equalsIgnoreCase("INDEF") ? dflt : Double.parseDouble(s);
    }
}
