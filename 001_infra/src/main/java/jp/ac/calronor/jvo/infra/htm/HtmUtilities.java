/*
 * Converts between sky positions and Hierarchical Triangular Mesh ids with the edu.jhu.htm
 * library, both as static helpers and as a command-line tool whose main dispatches on a command
 * word. Regions (circles, boxes, convex hulls or FITS-style WCS image footprints) become a Domain,
 * which is intersected against an HTMindexImp cached per level in a shared map. The resulting ids
 * are merged into {from, to} ranges re-expressed at an output level. Level arithmetic rests on the
 * id layout checked in getHtmLevel: the eight root ids are 8..15 and each level appends two bits,
 * so shifting by twice the level difference moves between an ancestor and its descendant range.
 * File commands read whitespace-separated lines, log and skip lines that fail to parse, and write
 * comma-separated rows, while createHtmCondition turns the same ranges into an SQL fragment of
 * equality and BETWEEN terms.
 */
package jp.ac.calronor.jvo.infra.htm;

import edu.jhu.htm.core.Domain;
import edu.jhu.htm.core.HTMException;
import edu.jhu.htm.core.HTMfunc;
import edu.jhu.htm.core.HTMindex;
import edu.jhu.htm.core.HTMindexImp;
import edu.jhu.htm.core.HTMrange;
import edu.jhu.htm.core.HTMrangeIterator;
import edu.jhu.htm.core.Vector3d;
import edu.jhu.htm.geometry.Chull;
import edu.jhu.htm.geometry.Circle;
import edu.jhu.htm.geometry.Rect;

import jargs.gnu.CmdLineParser;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.ObjectFactoryManager;
import jp.ac.calronor.jvo.infra.adql.intr.ObjectFactory;
import jp.ac.calronor.jvo.infra.adql.intr.SpaceCoordsType;
import jp.ac.calronor.jvo.infra.astro.wcs.WCS;
import jp.ac.calronor.jvo.infra.astro.wcs.WCSException;
import jp.ac.calronor.jvo.infra.astro.wcs.WCSImpl;
import jp.ac.calronor.jvo.infra.astro.wcs.WCSUtilities;
import jp.ac.calronor.jvo.infra.io.JVOFileReader;
import jp.ac.calronor.jvo.infra.io.JVOFileWriter;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

import nom.tam.fits.Header;
import nom.tam.fits.HeaderCardException;

public class HtmUtilities {

    /**
     * Cache of one HTMindex per level, shared by all callers in the process; it is read and filled
     * only inside the synchronized getHTMindex, so each level's index is built once and then
     * reused by every region intersection and lookupId call.
     */
    private static Map<Integer, HTMindex> htmIndexMap = new HashMap<Integer, HTMindex>();

    public static double[] htmToCenterRaDec(long htm) {
        // Returns the array from getCenterRaDec, which every caller in this class reads as [0] =
        // ra and [1] = dec in degrees.
        Htm htm2 = new Htm(htm);
        return htm2.getCenterRaDec();
    }

    public static long radecToHtm(int htmLevel, double ra, double dec)
    {
        try {
            // Uses the cached index for the level, so repeated lookups at one level share one
            // HTMindexImp; an HTMException is logged and turned into -1, which callers must treat
            // as failure because a valid id is at least 8.
            HTMindex htmImp = getHTMindex(htmLevel);
            long htm = htmImp.lookupId(ra, dec);
            return htm;
        } catch (HTMException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            return -1;
        }
    }

    /**
     * Writes every id at the given level that the circle touches as one comma-separated line, e.g.
     * ranges {{32,33},{35,35}} give "32,33,35"; the writer is closed in finally even when writing
     * throws.
     */
    public static void circle2htm(double ra, double dec, double rad, int level, String fnOut) throws IOException
    {
		PrintWriter out = null;
		try {
			out = JVOFileWriter.open(fnOut);

			// The radius arrives in degrees and is multiplied by 60 because Circle is given
			// arcminutes here, so 0.5 deg becomes 30.
			Circle circle = new Circle(ra, dec, rad*60); // arcmin

			// Intersection and output use the same level, so each {from, to} pair expands to ids
			// of exactly that level.
			long[][] range = getHtmRange(circle, level, level);
			int count = 0;
			for (int i = 0; i < range.length; i++) {
				for (long j = range[i][0]; j <= range[i][1]; j++) {
					// count only decides whether a separator goes before the id, so the line never
					// starts with a comma.
					if (count > 0) {
						out.print(",");
					}
				    out.print(j);
				    count++;
				}
			}
			out.println("");
			out.flush();
		}
		catch (IOException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            throw e;
		}
		finally {
			if (out != null)
				out.close();
		}
    }

    public static synchronized HTMindex getHTMindex(int htmLevel)
    {
        // Synchronized so that two threads asking for the same new level cannot both build and
        // store an index; a hit returns the shared instance, a miss constructs an HTMindexImp for
        // the level and keeps it for the life of the class.
        HTMindex index = htmIndexMap.get(htmLevel);
        if (index != null) {
            return index;
        }
        index = new HTMindexImp(htmLevel);
        htmIndexMap.put(htmLevel, index);
        return index;
    }
    /**
     * Each input line describes one image footprint as 14 whitespace-separated fields (key, NAXIS,
     * NAXIS1, NAXIS2, CRPIX1, CRPIX2, CRVAL1, CRVAL2, CD1_1, CD1_2, CD2_1, CD2_2, frame,
     * projection); for each id at the level that the image's corner quadrilateral covers, a row
     * "key,id,centreRa,centreDec,radiusArcmin" is written.
     */
    public static void wcs2htm(String fnIn, String fnOut, int level) throws IOException
    {
        LineNumberReader in = JVOFileReader.open(fnIn);
        PrintWriter out = JVOFileWriter.open(fnOut);
        try {

            HTMrange range = new HTMrange();

            HTMindex htmImp = getHTMindex(level);
            int count = 0;
            // One Header, WCS, pixel buffer and set of four corner vectors are created once and
            // reused for every line, so each line overwrites the values set by the previous one.
            Header header = new Header();
            double[] pix = new double[2];
            Vector3d tl = new Vector3d();
            Vector3d tr = new Vector3d();
            Vector3d bl = new Vector3d();
            Vector3d br = new Vector3d();
            WCS wcs = new WCSImpl();
            while (in.ready())
            {
                try {
                    String line = in.readLine();
                    // Fields are read by position 0..13, so every line must carry at least 14
                    // tokens; leading whitespace would make field 0 an empty string and shift
                    // nothing else.
                    String[] array = line.split("\\s+");

                    count++;
                    String pkey = array[0];
                    int naxis = Integer.parseInt(array[1]);
                    long naxis1 = Long.parseLong(array[2]);
                    long naxis2 = Long.parseLong(array[3]);
                    double crpix1= Double.parseDouble(array[4]);
                double crpix2= Double.parseDouble(array[5]);
                double crval1= Double.parseDouble(array[6]);
                double crval2= Double.parseDouble(array[7]);
                double cd11= Double.parseDouble(array[8]);
                double cd12= Double.parseDouble(array[9]);
                double cd21= Double.parseDouble(array[10]);
                double cd22= Double.parseDouble(array[11]);
                String frame= array[12];
                String proj= array[13];

    				// An image with a non-positive axis length has no footprint and is skipped
    				// with a warning before anything is added to the header.
    				if (naxis1 <= 0 || naxis2 <= 0) {
    					JVOLogger.warn("+++ Warning : naxis1 = " + naxis1 + ", naxis2 = " + naxis2);
    					continue;
    				}

    				// A line is skipped only when all four CD terms are zero or negative; a single
    				// positive term is enough to continue.
    				if (cd11 <= 0 && cd12 <= 0 && cd21 <= 0 && cd22 <= 0) {
    					JVOLogger.warn("+++ Warning : all cd vallues are negative");
    					continue;
    				}

    				if (frame == null || "".equals(frame)) {
    					frame = "FK5";
    				}
    				if (proj == null || "".equals(proj)) {
    					proj = "TAN";
    				}
    				header.addValue("NAXIS", naxis, null);
                    header.addValue("NAXIS1", naxis1, null);
                    header.addValue("NAXIS2", naxis2, null);
                    header.addValue("CRPIX1", crpix1, null);
                    header.addValue("CRPIX2", crpix2, null);
                    header.addValue("CRVAL1", crval1, null);
                    header.addValue("CRVAL2", crval2, null);
                    header.addValue("CD1_1", cd11, null);
                    header.addValue("CD1_2", cd12, null);
                    header.addValue("CD2_1", cd21, null);
                    header.addValue("CD2_2", cd22, null);
                    // Only four frame/projection pairs are accepted: FK5, ICRS and FK4 with TAN
                    // all give the same RA---TAN/DEC--TAN types, so the frame does not change the
                    // header, and FK5 with SIN selects the SIN projection; any other pair is
                    // logged and the line skipped.
                    if ("FK5".equals(frame) && "TAN".equals(proj)) {
                        header.addValue("CTYPE1", "RA---TAN", null);
                        header.addValue("CTYPE2", "DEC--TAN", null);
                    }
                    else if("ICRS".equals(frame) && "TAN".equals(proj)) {
                        header.addValue("CTYPE1", "RA---TAN", null);
                        header.addValue("CTYPE2", "DEC--TAN", null);
                    }
                    else if ("FK5".equals(frame) && "SIN".equals(proj)) {
                        header.addValue("CTYPE1", "RA---SIN", null);
                        header.addValue("CTYPE2", "DEC--SIN", null);
                    }
                    else if ("FK4".equals(frame) && "TAN".equals(proj)) {
                        header.addValue("CTYPE1", "RA---TAN", null);
                        header.addValue("CTYPE2", "DEC--TAN", null);
                    }
                    else {
                        JVOLogger.error("+++ Warning : invalid frame & proj: " + frame + ", " + proj);
                        continue;
                    }
                    // setHeader comes after all addValue calls so that the WCS sees this line's
                    // keys before pix2wcs is used on it.
                    wcs.setHeader(header);

                    // Corners are taken at FITS pixel coordinates: (1,1) bottom-left, (1,NAXIS2)
                    // top-left, (NAXIS1,NAXIS2) top-right and (NAXIS1,1) bottom-right, e.g. a
                    // 2048x4096 image uses (1,1), (1,4096), (2048,4096) and (2048,1).
                    pix[0] = 1.0;
    				pix[1] = 1.0;
                    double[] pos = WCSUtilities.pix2wcs(wcs, pix, 0, 0.0);
                    bl.set(pos[0], pos[1]);

                    pix[0] = 1.0;
                    pix[1] = naxis2;
                    pos = WCSUtilities.pix2wcs(wcs, pix, 0, 0.0);
                    tl.set(pos[0], pos[1]);

                    pix[0] = naxis1;
                    pix[1] = naxis2;
                    pos = WCSUtilities.pix2wcs(wcs, pix, 0, 0.0);
                    tr.set(pos[0], pos[1]);

                    pix[0] = naxis1;
                    pix[1] = 1.0;
                    pos = WCSUtilities.pix2wcs(wcs, pix, 0, 0.0);
                    br.set(pos[0], pos[1]);

                    // Rect receives the corners in the order top-left, top-right, bottom-right,
                    // bottom-left, and its domain's output level is set so the intersection yields
                    // ids at the requested level.
                    Rect rect = new Rect(tl, tr, br, bl);
                    Domain dom = rect.getDomain();
                    dom.setOlevel(level);

                    // A fresh HTMrange for each image keeps ids from earlier lines out of this
                    // line's output; reset positions it for the getNext loop.
                    range = new HTMrange();
                    // The false argument differs from getHTMrangeIterator, which passes true; this
                    // loop reads the result with getNext until the {0,0} end marker.
                    dom.intersect((HTMindexImp)htmImp, range, false);
                    range.reset();
    				while (true) {
    					long[] lohi = range.getNext();
    					// {0,0} cannot be a real range because valid ids start at 8, so it marks
    					// the end of the ranges.
    					if (lohi[0] == 0 && lohi[1] == 0) {
    						break;
    					}
    					for (long i = lohi[0]; i <= lohi[1]; i++) {
    	    					out.print(pkey);
    	    					out.print(",");
    	    					out.print(i);
    	    					out.print(",");

    						// For each covered id, the largest great-circle distance from its
    						// centre to its three corners gives the radius of a circle around the
    						// centre that reaches every corner.
    						Htm htm = new Htm(i);
    						Object[] corners = htm.getCorners();

    	                    double[] radec = htm.getCenterRaDec();
                            double[] vec0 = HTMfunc.radecToVector(radec[0], radec[1]);

                            double distMax = 0.0;
                            for (int j = 0; j < 3; j++) {
                                 double[] vec1 = (double[])corners[j];
                                 double dist = HTMfunc.distance(vec0, vec1);
                                 if (dist > distMax) {
                                     distMax = dist;
                                 }
                            }
                            // The distance is in radians; dividing by PI and multiplying by 180*60
                            // gives arcminutes, e.g. 0.001 rad becomes about 3.44 arcmin.
                            double radius = (distMax / Math.PI) * 180 * 60;
    						out.print(radec[0]);
    						out.print(",");
    						out.print(radec[1]);
    						out.print(",");
    						out.println(radius);
    					}
    				}
                }
                catch (java.lang.NumberFormatException e) {
                    JVOLogger.error("*** error : " + e.getMessage(), e);
                }
                catch (HeaderCardException e) {
                    JVOLogger.error("*** error : " + e.getMessage(), e);
                }
                catch (WCSException e) {
                    JVOLogger.error("*** error : " + e.getMessage(), e);
                }
            }
    		} finally {
    			// Both streams are closed even if the loop throws; failures while closing are
    			// swallowed so the exception from the loop is the one that propagates.
    			try {out.close();}catch(Exception e) {}
    			try {in.close();}catch(Exception e) {}
    		}
    }

    /**
     * Reads lines of "key ra dec radiusDeg" and writes one "key,id" row per id at outputLevel
     * covered by that circle, e.g. key 7 with ranges {{32,33}} gives rows 7,32 and 7,33.
     */
    public static void regionToHtmrange(String fnRegion, String fnOut, int outputLevel) throws IOException
    {
        LineNumberReader in = JVOFileReader.open(fnRegion);
        PrintWriter out = JVOFileWriter.open(fnOut);

        int count = 0;
        try {
            while (true) {
                String line = in.readLine();
                // Reading stops when readLine returns null at end of file; a malformed number is
                // not caught inside the loop, so NumberFormatException leaves the method while
                // finally still closes both files.
                if (line == null) break;
                String[] array = line.split("\\s+");

                count++;
                long pkey = Long.parseLong(array[0]);
                double ra= Double.parseDouble(array[1]);
                double dec= Double.parseDouble(array[2]);
                double rad= Double.parseDouble(array[3]);

                // Same degree-to-arcminute conversion as circle2htm: 0.1 deg becomes 6 arcmin.
                Circle circle = new Circle(ra, dec, rad*60); // arcmin

                long[][] range = getHtmRange(circle, outputLevel, outputLevel);
                for (int i = 0; i < range.length; i++) {
                    for (long j = range[i][0]; j <= range[i][1]; j++) {
                        out.print(pkey);
                        out.print(",");
                        out.println(j);
                    }
                }
    			// Flushing after each input line puts every finished region's rows on disk before
    			// the next region is processed.
    			out.flush();
            }
    	}
    	catch (IOException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            throw e;
    	}
    	finally {
    		out.close();
    		in.close();
    	}
    }

    public static long[][] getHtmRange(Circle circle, int outputLevel, int intersectLevel)
    {
        try {
            // Intersects at intersectLevel and re-expresses the merged runs at outputLevel; an
            // HTMException is logged and rethrown as IllegalArgumentException, so callers handle
            // no checked exception.
            Domain dom = circle.getDomain();
            Iterator it = getHTMrangeIterator(dom, intersectLevel);
            long[][] range = getHtmRange(it, outputLevel);
            return range;
        } catch (HTMException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    public static long[][] getHtmRange(Chull region, int level)
    {
        // Shorthand for the case where the intersection and output levels are the same.
        return getHtmRange(region, level, level);
    }

    public static long[][] getHtmRange(Chull region, int outputLevel, int intersectLevel)
    {
        try {
            Domain dom = region.getDomain();
            Iterator it = getHTMrangeIterator(dom, intersectLevel);
            long[][] range = getHtmRange(it, outputLevel);
            return range;
        } catch (HTMException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    public static long[][] getHtmRange(Chull region, long htm, int outputLevel, int intersectLevel)
    {
        try {
            // Like the two-level form, but each merged run is clipped to the id range that htm
            // covers at outputLevel, and runs entirely outside it are dropped; htm must be
            // positive for the clipping to apply.
            Domain dom = region.getDomain();
            Iterator it = getHTMrangeIterator(dom, intersectLevel);
            long[][] range = getHtmRange(it, htm, outputLevel);
            return range;
        } catch (HTMException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    public static long[][] getHtmRange(Circle region, long htm, int outputLevel, int intersectLevel)
    {
        try {
            Domain dom = region.getDomain();
            Iterator it = getHTMrangeIterator(dom, intersectLevel);
            long[][] range = getHtmRange(it, htm, outputLevel);
            return range;
        } catch (HTMException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    public static long[][] getHtmRange(Domain dom, int outputLevel, int intersectLevel)
    {
        try {
            // getHTMrangeIterator sets the domain's output level to intersectLevel, so the
            // caller's Domain object is changed by this call.
            Iterator it = getHTMrangeIterator(dom, intersectLevel);
            long[][] range = getHtmRange(it, outputLevel);
            return range;
        } catch (HTMException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            throw new IllegalArgumentException(e.getMessage());
        }

    }

    /**
     * Flood fill over neighbouring triangles: each neighbour not yet in done that overlaps the
     * circle is added to both lists and then explored recursively, and because done is shared
     * across the recursion and checked first, a triangle already in it (as judged by Htm's equals)
     * is not added again.
     */
    private static List<Htm> getHtmListNeighbors(Htm htm, Circle circle, List<Htm> done)
    {
        try {
            List<Htm> ok = new ArrayList<Htm>();
            List<Htm> list = htm.getNeighbors();
            for (int i = 0; i < list.size(); i++) {
                if ( !done.contains(list.get(i)) && list.get(i).isOverlappedWith(circle)) {
                    ok.add(list.get(i));
                    done.add(list.get(i));
                    ok.addAll(getHtmListNeighbors(list.get(i), circle, done));
                }
            }
            return ok;
        } catch (HTMException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    public static void radec2htm(String fnIn, String fnOut, int level) throws IOException
    {
         LineNumberReader in = JVOFileReader.open(fnIn);
         PrintWriter out = JVOFileWriter.open(fnOut);

        try
        {
            // A failure to create the factory is caught by the outer ADQLException handler, which
            // logs it and reads no lines; per-line ADQL and number errors are logged and only that
            // line is skipped.
            ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory();
            int count = 0;
            while (in.ready())
            {
                try {
                    // The line is trimmed first so leading spaces do not produce an empty first
                    // field.
                    String line = in.readLine().trim();
                    String[] array = line.split("\\s+");

                    count++;
                    long pkey = Long.parseLong(array[0]);
                    double ra = Double.parseDouble(array[1]);
                    double dec = Double.parseDouble(array[2]);

                    // Each id is computed through an ADQL SpaceCoordsType at the requested level
                    // rather than through getHTMindex.
                    SpaceCoordsType x = factory.createSpaceCoordsType();
                    x.setCoords( new double[]{ra, dec} );

                    long index = x.getHTM(level);
                    out.print(pkey);
                    out.print(",");
                    out.println(index);

                }
                catch (java.lang.NumberFormatException e) {
                    JVOLogger.error("*** error : " + e.getMessage(), e);
                }
                catch (ADQLException e) {
                    JVOLogger.error("*** error : " + e.getMessage(), e);
                }
            }
        }
        catch (ADQLException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
        }
        finally {
                try {out.close();}catch(Exception e) {}
                try {in.close();}catch(Exception e) {}
        }
    }

    /**
     * Reads "key id" lines and writes "key,centreRa,centreDec" rows using the centre of each id's
     * triangle.
     */
    public static void htm2radec(String fnIn, String fnOut) throws IOException
    {
         LineNumberReader in = JVOFileReader.open(fnIn);
         PrintWriter out = JVOFileWriter.open(fnOut);

        try
        {
            // If the factory cannot be created, the outer handler logs the ADQLException and the
            // files are closed without reading any line.
            ObjectFactory factory = ObjectFactoryManager.getInstance().createFactory();
            int count = 0;
            while (in.ready())
            {
                try {
                    String line = in.readLine();
                    // This line is not trimmed, so leading whitespace yields an empty first field
                    // and a NumberFormatException, which is logged and the line skipped.
                    String[] array = line.split("\\s+");

                    count++;
                    long pkey = Long.parseLong(array[0]);
                    long htm = Long.parseLong(array[1]);

                    Htm htm2 = new Htm(htm);
                    double[] radec = htm2.getCenterRaDec();
                    out.print(pkey);
                    out.print(",");
                    out.print(radec[0]);
                    out.print(",");
                    out.println(radec[1]);

                }
                catch (java.lang.NumberFormatException e) {
                    JVOLogger.error("*** error : " + e.getMessage(), e);
                }
            }
        }
        catch (ADQLException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
        }
        finally {
                try {out.close();}catch(Exception e) {}
                try {in.close();}catch(Exception e) {}
        }
    }

    public static void outerCircleRadius(long htm, String fnOut) throws IOException
    {
        // Writes to fnOut, or to standard output when fnOut is null; either way the output goes
        // through a PrintWriter that finally closes.
        PrintWriter out = null;
        if (fnOut != null) {
            out = JVOFileWriter.open(fnOut);
        }
        else {
            out = new PrintWriter(System.out);
        }
        try {

            Htm htm2 = new Htm(htm);
            // The largest centre-to-corner distance over the triangle's three corners is the
            // radius of the smallest circle around the centre that contains all corners.
            Object[] corners = htm2.getCorners();

            double[] radec = htm2.getCenterRaDec();
            double[] vec0 = HTMfunc.radecToVector(radec[0], radec[1]);

            double distMax = 0.0;
            for (int j = 0; j < 3; j++) {
                 double[] vec1 = (double[])corners[j];
                 double dist = HTMfunc.distance(vec0, vec1);
                 if (dist > distMax) {
                     distMax = dist;
                 }
            }
            // Here the radians are converted to arcseconds (an extra factor of 60), then printed
            // again divided by 60 and by 3600, e.g. 0.001 rad prints about 206.26, 3.44 and
            // 0.0573.
            double radius = (distMax / Math.PI) * 180.0 * 60.0 * 60.0;
            out.println("# (ra, dec) (" + radec[0] + ", " + radec[1] + ")" );
            out.println("# level = " + htm2.getLevel() );
            out.println("# radius (arcsec)");
            out.println(radius);
            out.println("# radius (arcmin)");
            out.println(radius / 60);
            out.println("# radius (deg)");
            out.println(radius / 60 / 60);
        }
        catch(Exception e) {
            // Any exception is only logged, so callers, including main, see normal completion.
            JVOLogger.error("*** error : " + e.getMessage());
        }
        finally {
            try{out.close();}catch(Exception e){}
        }
    }

    /**
     * print usage
     */
    private static void printUsage()
    {
        // Printed to standard error; main exits with status 2 after calling this for a parse
        // error, --help or a missing command.
        System.err.println("Usage: jp.ac.calronor.jvo.infra.htm.htmUtilities <command> [OPTIONS]");
        System.err.println("");
        System.err.println("Commands are: ");
        System.err.println("   wcs2htm    -i <wcs file>   -l <level>");
        System.err.println("   radec2htm  -i <radec file> -l <level>");
        System.err.println("   circle2htm -r <ra> -d <dec> -s <rad> -l <level> -o <output>");
        System.err.println("   htm2radec  -i <htm file>             ");
        System.err.println("   htmList    -i < file>       -l <level>");
        System.err.println("   htm-info   --htm <htm>");
        System.err.println("   htm-contains --htm <htm> --htm2 <htm>");
        System.err.println("   htm-condition -r <ra> -d <dec> -s <size>");
        System.err.println("   outerCircleRadius --htm <htm>");
        System.err.println("");
        System.err.println("Options are: ");
        System.err.println("   -h,   --help                    this help");
        System.err.println("   -o,   --output <file-name>      output file name");
        System.err.println("   -i,   --input  <file-name>      input file name");
        System.err.println("   -l,   --level <htm-level>       HTM Level 1-20");
        System.err.println("   -r,   --ra                      RA (deg)");
        System.err.println("   -d,   --dec                     Dec (deg)");
        System.err.println("   -s,   --size                    Radius (deg)");
        System.err.println("     ,   --htm                     HTM index");
    }

    /**
     * get HTM ranges from Search point area. <br>
     * search area is defined as circular. With [ra], [dec] and [sr]. <br>
     * Return HTM range whichst all HTM fragments included in search area.
     *
     * @param ra search point ra. degree unit. (e.g. 83)
     * @param dec search point dec degree unit. (e.g. 83)
     * @param sr search point search radius. degree unit.
     * @param searchHtmIdLevel HTM level for search. 0 (raw) -20 (fine).<br>
     *        This value must be equal or smaller than [outHtmIdLevel].
     * @param outHtmIdLevel HTM level for output. 0 (raw) -20 (fine).<br>
     * @return long [][] array of {from, to} HTM id ranges at outHtmIdLevel.
     *         e.g. {{1,2},{3,3},{5,6}}
     *          It is means, <br>
     *          From(1) To(2)<br>
     *          From(3) To(3)<br>
     *          From(5) To(6)<br>
     *
     * @throws HTMException
     */
    public static long[][] getHtmRange(double ra,
                                        double dec,
                                        double sr,
                                        int searchHtmIdLevel,
                                        int outHtmIdLevel)
    throws HTMException
    {

        // Arguments are validated before any HTM work; each failure is logged and thrown as
        // IllegalArgumentException, e.g. ra 361, dec -91, sr 0 or a level outside 0..20.
        if ((ra < 0) || (ra > 360)) {
            JVOLogger.error("RA value is out of range (0--360): " + ra);
            throw new IllegalArgumentException("RA value is out of range (0--360): " + ra);
        }
        if ((dec < -90) || (dec > 90)) {
            JVOLogger.error("DEC value is out of range (-90 -- +90): " + dec);
            throw new IllegalArgumentException("DEC value is out of range (-90 -- +90): " + dec);
        }
        if (sr <= 0) {
            JVOLogger.error("sr value larger than 0: " + sr);
            throw new IllegalArgumentException("sr value larger than 0: " + sr);
        }
        if ( outHtmIdLevel < 0 || outHtmIdLevel > 20) {
            JVOLogger.error("outHtmIdLevel value is out of range (0--20): " + outHtmIdLevel);
            throw new IllegalArgumentException("outHtmLevel value is out of range (0--20): " + outHtmIdLevel);
        }
        if (searchHtmIdLevel < 0 || searchHtmIdLevel > 20) {
            JVOLogger.error("searchHtmIdLevel value is out of range (0--20): " + searchHtmIdLevel);
            throw new IllegalArgumentException("searchHtmIdLevel value is out of range (0--20): " + searchHtmIdLevel);
        }
        // searchHtmIdLevel may not exceed outHtmIdLevel because the loop below only shifts ids
        // left, towards finer levels.
        if (searchHtmIdLevel > outHtmIdLevel) {
            JVOLogger.error("searchHtmIdLevel value smaller than outHtmIdLevel: "
                            + "searchHtmIdLevel=" + searchHtmIdLevel
                            + ", ouhHtmIdLevel=" + outHtmIdLevel);
            throw new IllegalArgumentException("searchHtmIdLevel value smaller than outHtmIdLevel: "
                            + "searchHtmIdLevel=" + searchHtmIdLevel
                            + ", ouhHtmIdLevel=" + outHtmIdLevel);
        }

        Iterator iter = getHTMrangeIterator(ra, dec, sr, searchHtmIdLevel);
        List<long[]> retList = new ArrayList<long[]>();
        // Unlike the other overloads, each id becomes its own pair here, without merging adjacent
        // ids.
        while (iter.hasNext()) {
            long v = ((Long)iter.next()).longValue();
            int lev = getHtmLevel(v);

            long w = v;
            // Shifting left by two bits per level gives the first descendant; for id 33 at level 1
            // and output level 2, from = 33<<2 = 132.
            v = v << (outHtmIdLevel-lev)*2; // from
            // Adding one before the shift and subtracting one after gives the last descendant:
            // (34<<2)-1 = 135, so 33 covers 132..135.
            w = w + 1; // convert clous w to open w.
            w = w << (outHtmIdLevel-lev)*2;
            w = w - 1;  // to
            retList.add(new long[] {v,w});

        }
        return (long[][])retList.toArray(new long[0][]);
    }

    /**
     * get HTM ranges from Search point area. <br>
     * search area is defined as rectangular. With [ra], [dec], [height] and [width]. <br>
     * Return HTM range whichst all HTM fragments included in search area.
     *
     * @param ra search point ra. degree unit. (e.g. 83)
     * @param dec search point dec degree unit. (e.g. 83)
     * @param height search box height. degree unit.
     * @param width search box width. degree unit.
     * @param searchHtmIdLevel HTM level for search. 0 (raw) -20 (fine).<br>
     *        This value must be equal or smaller than [outHtmIdLevel].
     * @param outHtmIdLevel HTM level for output. 0 (raw) -20 (fine).<br>
     * @return long [][] array of {from, to} HTM id ranges at outHtmIdLevel.
     *         e.g. {{1,2},{3,3},{5,6}}
     *          It is means, <br>
     *          From(1) To(2)<br>
     *          From(3) To(3)<br>
     *          From(5) To(6)<br>
     *
     * @throws HTMException
     */
    public static long[][] getHtmRange(double ra,
                                        double dec,
                                        double height,
                                        double width,
                                        int searchHtmIdLevel,
                                        int outHtmIdLevel)
    throws HTMException
    {

        // Same checks as the circular form, with height and width in place of the radius; both
        // must be positive.
        if ((ra < 0) || (ra > 360)) {
            JVOLogger.error("RA value is out of range (0--360): " + ra);
            throw new IllegalArgumentException("RA value is out of range (0--360): " + ra);
        }
        if ((dec < -90) || (dec > 90)) {
            JVOLogger.error("DEC value is out of range (-90 -- +90): " + dec);
            throw new IllegalArgumentException("DEC value is out of range (-90 -- +90): " + dec);
        }
        if (height <= 0) {
            JVOLogger.error("height value must be larger than 0: " + height);
            throw new IllegalArgumentException("height value must be larger than 0: " + height);
        }
        if (width <= 0) {
            JVOLogger.error("width value must be larger than 0: " + width);
            throw new IllegalArgumentException("width value must be larger than 0: " + width);
        }
        if ( outHtmIdLevel < 0 || outHtmIdLevel > 20) {
            JVOLogger.error("outHtmIdLevel value is out of range (0--20): " + outHtmIdLevel);
            throw new IllegalArgumentException("outHtmLevel value is out of range (0--20): " + outHtmIdLevel);
        }
        if (searchHtmIdLevel < 0 || searchHtmIdLevel > 20) {
            JVOLogger.error("searchHtmIdLevel value is out of range (0--20): " + searchHtmIdLevel);
            throw new IllegalArgumentException("searchHtmIdLevel value is out of range (0--20): " + searchHtmIdLevel);
        }
        if (searchHtmIdLevel > outHtmIdLevel) {
            JVOLogger.error("searchHtmIdLevel value smaller than outHtmIdLevel: "
                            + "searchHtmIdLevel=" + searchHtmIdLevel
                            + ", ouhHtmIdLevel=" + outHtmIdLevel);
            throw new IllegalArgumentException("searchHtmIdLevel value smaller than outHtmIdLevel: "
                            + "searchHtmIdLevel=" + searchHtmIdLevel
                            + ", ouhHtmIdLevel=" + outHtmIdLevel);
        }

        // Unlike the circular overload, these ranges go through the merging getHtmRange, so
        // adjacent ids collapse into one pair.
        Iterator iter = getHTMrangeIterator(ra, dec, height, width, searchHtmIdLevel);
        return getHtmRange(iter, outHtmIdLevel);
    }

    /**
     *
     * @param it HTM Range Iterator (returns HTM ids)
     * @param outHtmIdLevel HTM id level for output.
     * @return long[][] HTM range array {{1,2},{3,3},{5,6}}. 1-2,3,5-6.
     * @throws HTMException
     */
    private static long[][] getHtmRange(Iterator it, int outHtmIdLevel) throws HTMException
    {
        // A negative htm0 turns off clipping in the three-argument form.
        return getHtmRange(it, -1, outHtmIdLevel);
    }

    /**
     * convert a HTM id to the {from, to} range of ids at another level.
     *
     * @param htm HTM id
     * @param outLevel HTM level of the returned range
     * @return {from, to}
     */
    private static long[] getHtmRange(long htm, int outLevel)
    {
        // A positive shift gives the descendant range, e.g. id 8 at level 0 becomes {32,35} at
        // level 1; a zero or negative shift gives the ancestor as a single-id range, e.g. 35 at
        // level 0 becomes {8,8}.
        int lev = getHtmLevel(htm);
        int shift = (outLevel-lev)*2;
        long[] range = new long[2];
        if (shift <= 0) {
            range[0] = htm >> -shift;
            range[1] = range[0];
        }
        else {
            range[0] = htm << shift;
            range[1] = (((htm+1) << shift) - 1);
        }
        return range;
    }


    /**
     * convert htm_id level and rage.
     *
     * @param it Iterator HTMrange to convert
     * @param htm0 HTM ID. only ranges inside htm0 will be output; not used unless positive.
     * @param outHtmIdLevel level for output.
     * @return ranges.
     * @throws HTMException configuration error of HTM.
     */
    private static long[][] getHtmRange(Iterator it, long htm0, int outHtmIdLevel) throws HTMException
    {
        long[] range = null;
        // The clipping range is computed only for a positive htm0; otherwise range stays null and
        // every run is emitted unchanged.
        if (htm0 > 0) {
            range = getHtmRange(htm0, outHtmIdLevel);
        }

        try {
            List<long[]> retList = new ArrayList<long[]>();
            // prevHtm and from start at -1, so the first id, which is at least 8, takes the gap
            // branch with from < 0 and opens the first run without emitting anything.
            long prevHtm = -1;
            long from = -1;
            long to = -1;
            while(it.hasNext()) {
                long htm = ((Long)it.next()).longValue();
                // The level is recomputed for each id, so ids of mixed levels from the iterator
                // are each mapped to outHtmIdLevel with their own shift.
                int lev = getHtmLevel(htm);
                int shift = (outHtmIdLevel-lev)*2;
                // A non-increasing id, duplicate or out of order, closes the current run and
                // starts a new one at this id.
                if (htm - prevHtm < 1) {
                    if (range == null) {
                        retList.add(new long[]{from,to});
                    }
                    else {
                        // Runs wholly outside htm0's range are dropped; overlapping runs are
                        // trimmed to its bounds before they are added.
                        if (from > range[1] || to < range[0]) {
                            // outside htm0: skipped
                        }
                        else {
                            if (from < range[0]) {
                                from = range[0];
                            }
                            if (to > range[1]) {
                                to = range[1];
                            }
                            retList.add(new long[]{from,to});
                        }
                    }
                    from = htm << shift;
                    to = (((htm+1) << shift) - 1);
                }
                else if (htm - prevHtm > 1) {
                    if (from < 0) {
                        from = htm << shift;
                        to = (((htm+1) << shift) - 1);
                    }
                    else {
                        if (range == null) {
                            retList.add(new long[]{from,to});
                        }
                        else {
                            if (from > range[1] || to < range[0]) {
                                // outside htm0: skipped
                            }
                            else {
                                if (from < range[0]) {
                                    from = range[0];
                                }
                                if (to > range[1]) {
                                    to = range[1];
                                }
                                retList.add(new long[]{from,to});
                            }
                        }
                        from = htm << shift;
                        to = (((htm+1) << shift) - 1);
                    }
                }
                else if (htm - prevHtm == 1) {
                    to = (((htm+1) << shift) - 1);
                }

                prevHtm = htm;
            }
            // The last open run is emitted after the loop; an empty iterator leaves from at -1 and
            // returns an empty array. Example: ids 32, 33, 35 with shift 2 produce {128,135} and
            // {140,143}.
            if (from >= 0) {
                if (range == null) {
                    retList.add(new long[]{from,to});
                }
                else {
                    if (from > range[1] || to < range[0]) {
                        // outside htm0: skipped
                    }
                    else {
                        if (from < range[0]) {
                            from = range[0];
                        }
                        if (to > range[1]) {
                            to = range[1];
                        }
                        retList.add(new long[]{from,to});
                    }
                }
            }

            long[][] retVal = (long[][])retList.toArray(new long[0][]);
            return retVal;
        }
        finally {
        }
    }

    /**
     * calucurate HTM Level from HTM id.
     *
     * @param htmId HTM id.
     * @return htm level
     */
    public static int getHtmLevel(long htmId)
    {
        // Shifts two bits at a time until the value is below 16; a valid id ends in 8..15 and the
        // number of shifts is its level, e.g. 8 is level 0, 35 >> 2 = 8 is level 1, and 140 -> 35
        // -> 8 is level 2.
        int lev = 0;
        long x = htmId;
        while (x >= 16) {
            x = x >> 2;
            lev++;
        }
        // A remainder below 8 means the id has no root prefix, as for 4, 0 or any negative id, and
        // it is rejected.
        if (x < 8) {
            throw new IllegalArgumentException("htmid=["+htmId+"] value range is illegal.");
        }
        return lev;
    }


    /**
     * get HTM range iterator.
     * @param ra position in degree.
     * @param dec position in degree
     * @param sr search radius in degree
     * @param htmIdLevel HTM ID level
     * @return Iterator of long htm ranges
     * @throws HTMException configuration error
     */
    private static Iterator getHTMrangeIterator(double ra, double dec, double sr, int htmIdLevel)
    throws HTMException
    {
        // sr is in degrees and Circle is given arcminutes here, so 0.01 deg becomes 0.6.
        Circle circle = new Circle(ra, dec, sr*60); // arcmin
        Domain dom = circle.getDomain();
        return getHTMrangeIterator(dom, htmIdLevel);
    }

    /**
     * get HTM range iterator.
     * @param ra position in degree.
     * @param dec position in degree
     * @param height box height degree
     * @param width box width degree
     * @param htmIdLevel HTM ID level
     * @return Iterator of long htm ranges
     * @throws HTMException configuration error
     */
    private static Iterator getHTMrangeIterator(double ra, double dec, double height, double width,
                                                int htmIdLevel)
    throws HTMException
    {
        // The box is centred on (ra, dec), with width applied directly to RA and height to Dec in
        // degrees; ra 10, dec 20, width 4, height 2 gives RA 8..12 and Dec 19..21.
        double ra1 = ra - width * 0.5;
        double ra2 = ra + width * 0.5;
        double dec1 = dec - height* 0.5;
        double dec2 = dec + height* 0.5;

        Rect box = new Rect(ra1, dec1,
                             ra2, dec2);
        Domain dom = box.getDomain();
        return getHTMrangeIterator(dom, htmIdLevel);
    }

    private static Iterator getHTMrangeIterator(Domain dom, int htmIdLevel)
    throws HTMException
    {
        // setOlevel changes the given Domain itself before the intersection; true is passed to
        // intersect, and callers cast each element the iterator returns to Long and treat it as an
        // id.
        HTMindex si = getHTMindex(htmIdLevel);
        dom.setOlevel(htmIdLevel);
        HTMrange range = new HTMrange();
        dom.intersect((HTMindexImp)si, range, true);
        Iterator it = new HTMrangeIterator(range, false);
        return it;
    }

    /**
     * get convert htm id level
     * @param htmId input htm-id
     * @param afterHtmIdLevel htm-id-level in output.
     * @return htm-id
     */
    public static long getHtmId(long htmId, int afterHtmIdLevel)
    {
        // A negative target level returns 0, which getHtmLevel would reject as an id.
        if (afterHtmIdLevel < 0) {
            return 0;
        }
        int beforeHTmIDLevel = HtmUtilities.getHtmLevel(htmId);
        // A positive diff moves to the ancestor by dropping two bits per level; a negative diff
        // moves to the first descendant by appending zero bits, e.g. 35 to level 0 gives 8 and 8
        // to level 2 gives 128.
        int diff = beforeHTmIDLevel - afterHtmIdLevel;
        long retHtmId = htmId;
        for(int ii=0; ii<Math.abs(diff); ii++) {
            if (diff > 0) {
                retHtmId = retHtmId >> 2;
            }
            else {
                retHtmId = retHtmId << 2;
            }
        }
        return retHtmId;
    }

    /**
     * return whether fromHtmId is included in toHtmId.
     *
     * @param fromHtmId
     * @param toHtmId
     * @return   true if fromHtmId is included in toHtmId, false otherwise
     */
    public static boolean contains(long fromHtmId, long toHtmId)
    {
        int fromHtmIDLevel = 0;
        try {
            // An invalid fromHtmId returns false, whereas an invalid toHtmId throws
            // IllegalArgumentException from the unguarded getHtmLevel call below.
            fromHtmIDLevel = getHtmLevel(fromHtmId);
        }
        catch (IllegalArgumentException e) {
            return false;
        }
        int toHtmIDLevel = HtmUtilities.getHtmLevel(toHtmId);
        // A coarser id cannot lie inside a finer one; otherwise fromHtmId is inside toHtmId
        // exactly when its ancestor at toHtmId's level equals it, e.g. contains(35, 8) is true but
        // contains(36, 8) is false because 36>>2 = 9.
        if (fromHtmIDLevel < toHtmIDLevel) {
            return false;
        }
        if (getHtmId(fromHtmId, toHtmIDLevel) == toHtmId) {
            return true;
        }
        return false;
    }

    /**
     * count number of HTM fragments in HTM arrray.
     *
     * @param htmIds HTM number
     * @param htmIdLevel HTM Level e.g. 11
     * @return total number of HTM fragments.
     */
    public static long count(long[] htmIds, int htmIdLevel)
    {
        // A null or empty array is an error rather than a count of zero; each id's level is
        // checked against htmIdLevel in the single-id form.
        if (htmIds == null || htmIds.length==0) {
            JVOLogger.error("htmIds is null or 0.");
            throw new IllegalArgumentException("htmIds is null or 0.");
        }
        long count = 0;
        for(long htmId : htmIds) {
            count += count(htmId, htmIdLevel);
        }
        return count;
    }

    /**
     * count number of HTM fragments in under HTM Level with this [htmId].
     *
     * @param htmId HTM number
     * @param htmIdLevel HTM Level e.g. 11
     * @return total number of HTM fragments.
     */
    public static long count(long htmId, int htmIdLevel)
    {
        if (htmIdLevel < 0) {
            JVOLogger.error("htmIdLevel >= 0. value=["+htmIdLevel+"]");
            throw new IllegalArgumentException("htmIdLevel >= 0. value=["+htmIdLevel+"]");
        }
        // Asking for a level coarser than the id's own is rejected, since the shift below would
        // otherwise be negative.
        int tmpHtmIdLevel = getHtmLevel(htmId);
        if (htmIdLevel < tmpHtmIdLevel) {
            JVOLogger.error("[htmId] level <= [htmIdLevel]. htmId ["+htmId+"] level=["+tmpHtmIdLevel+"], htmIdLevel=["+htmIdLevel+"]");
            throw new IllegalArgumentException("[htmId] level <= [htmIdLevel]. htmId ["+htmId+"] level=["
                                                        +tmpHtmIdLevel+"], htmIdLevel=["+htmIdLevel+"]");
        }
        // Each level splits a triangle into four, so the count is 4 to the power of the level
        // difference, computed as a shift: id 8 at level 2 gives 1<<4 = 16.
        long ret = 1l << ((htmIdLevel - tmpHtmIdLevel)*2l);
        return ret;
    }

    /**
     * count number of HTM fragments in under HTM Level.
     * total number of fragments of 8 region is returned.
     *
     * @param htmIdLevel HTM Level.
     * @return total number of HTM fragments.
     */
    public static long count(int htmIdLevel)
    {
        long count = 0;
        // The eight root ids 8..15 together cover the sphere, so the total is 8 * 4^level, e.g. 8
        // at level 0, 32 at level 1 and 8388608 at level 10.
        long[] htmIds = new long[]{8,9,10,11,12,13,14,15};
        for(long htmId : htmIds) {
            count += count(htmId, htmIdLevel);
        }
        return count;
    }


    /**
     * choose an HTM level for intersection from the search radius.
     *
     * @param sr search radius in degree
     * @return HTM level
     */
    public static int getHtmLevelFromSearchRadius(double sr)
    {
        // The thresholds roughly halve at each step while the level rises by one, so a radius of
        // 0.1 deg lies between 0.0655 and 0.131 and gives level 11; anything from 2.1 deg up gives
        // 6 and anything below 0.00819 gives 15.
        if (sr >= 2.1) {
            return 6;
        }
        else if (sr >= 1.05) {
            return 7;
        }
        else if (sr >= 0.524) {
            return 8;
        }
        else if (sr >= 0.262) {
            return 9;
        }
        else if (sr >= 0.131) {
            return 10;
        }
        else if (sr >= 0.0655) {
            return 11;
        }
        else if (sr >= 0.0328) {
            return 12;
        }
        else if (sr >= 0.0164) {
            return 13;
        }
        else if (sr >= 0.00819) {
            return 14;
        }
        else {
            return 15;
        }
    }



    /**
     * create search condition from position and radius.
     *
     * @param tableAlias table alias. this string is used in condition
     * @param htmColumnName
     * @param ra position in degree
     * @param dec position in degree
     * @param sr search radius in degree
     * @param htmIndexIntersect HTM level for intersection. chosen from sr if not positive.
     * @param htmIndexOutput HTM level of the ids in the condition.
     * @return condition
     * @throws SQLException
     */
    public static String createHtmCondition(String tableAlias, String htmColumnName,
                                            double ra, double dec, double sr,
                                            int htmIndexIntersect, int htmIndexOutput)
    throws SQLException
    {
        // Radii above 1.1 deg are refused before any HTM work is done.
        if (sr > 1.1) {
            JVOLogger.error("search radius is too wide. less than 1 degree. sr=[" + sr +"]");
            throw new IllegalArgumentException("search radius is too wide. less than 1 degree. sr=[" + sr +"]");
        }
        try {
            // A non-positive intersection level means the level is chosen from the radius; main
            // relies on this by passing -1.
            if (htmIndexIntersect <= 0) {
                htmIndexIntersect = getHtmLevelFromSearchRadius(sr);
            }
            Map<Integer, HTMindex> imap = new HashMap<Integer, HTMindex>();
            Map<Domain, HTMrange> rmap = new HashMap<Domain, HTMrange>();
            Iterator iter = getHTMrangeIterator(ra, dec, sr, htmIndexIntersect);
            StringBuffer sb = new StringBuffer();
            long prevStart = -1;
            long prevEnd = -1;
            while (iter.hasNext()) {
                long v = ((Long)iter.next()).longValue();
                int lev = getHtmLevel(v);
                long w = v;
                // When the output level is finer, each id expands to its descendant range;
                // otherwise it is replaced by its ancestor at the output level and from equals to.
                if (htmIndexOutput > lev) {
                    v = v << (htmIndexOutput-lev)*2;
                    w ++;
                    w = w << (htmIndexOutput-lev)*2;
                    w --;
                }
                else {
                    v = v >> (lev-htmIndexOutput)*2;
                    w = v;
                }
                JVOLogger.trace("v="+v +" w="+w);

                // Runs are merged when the next range starts right after the previous end, e.g.
                // 128..131 followed by 132..135 becomes 128..135; a gap writes out the finished
                // run.
                if (prevStart < 0) {
                    prevStart = v;
                    prevEnd = w;
                }
                else if (prevEnd + 1 == v) {
                    prevEnd = w;
                }
                else {
                    // Terms are joined with OR and prefixed by the alias and a dot when one is
                    // given; a single-id run becomes "= id" and a longer one "BETWEEN from AND
                    // to", e.g. "t.htm BETWEEN 128 AND 135 OR t.htm = 140".
                    if (sb.length() > 0)
                        sb.append(" OR ");
                    if (tableAlias != null && !"".equals(tableAlias))
                        sb.append(tableAlias).append(".");
                    sb.append(htmColumnName);
                    if (prevStart == prevEnd) {
                        sb.append(" = ").append(prevStart);
                    }
                    else {
                        sb.append(" BETWEEN ").append(prevStart).append(" AND ").append(prevEnd);
                    }
                    prevStart = v;
                    prevEnd = w;
                }
            }
            // The last run is written after the loop; when the iterator yields no ids, prevStart
            // stays -1 and an empty string is returned.
            if (prevStart > 0 && prevEnd > 0) {
                if (sb.length() > 0)
                    sb.append(" OR ");
                    if (tableAlias != null && !"".equals(tableAlias))
                        sb.append(tableAlias).append(".");
                sb.append(htmColumnName);
                if (prevStart == prevEnd) {
                    sb.append(" = ").append(prevStart);
                }
                else {
                    sb.append(" BETWEEN ").append(prevStart).append(" AND ").append(prevEnd);
                }
            }
            return sb.toString();
        }
        catch (HTMException e) {
            // The HTMException is logged and surfaced as SQLException, the one checked exception
            // this method declares.
            JVOLogger.error("*** error",e);
            throw new SQLException("internal error : HTMException " + e.getMessage());
        }
    }

    /**
     * main
     * @param argv
     * @throws Exception
     */
    public static void main(String[] argv) throws Exception
    {
        // All options are declared once for every command; each command branch reads only the ones
        // it uses.
        CmdLineParser parser = new CmdLineParser();

        CmdLineParser.Option opt_h = parser.addBooleanOption('h', "help");
        CmdLineParser.Option opt_l = parser.addIntegerOption('l', "level");
        CmdLineParser.Option opt_w = parser.addStringOption('w', "wcs-file");
        CmdLineParser.Option opt_i = parser.addStringOption('i', "input");
        CmdLineParser.Option opt_o = parser.addStringOption('o', "output");
        CmdLineParser.Option opt_r = parser.addDoubleOption('r',  "ra");
        CmdLineParser.Option opt_d = parser.addDoubleOption('d',  "dec");
        CmdLineParser.Option opt_s = parser.addDoubleOption('s',  "size");
        // The htm options have no short form ('\0'), so they are given only as --htm and --htm2.
        CmdLineParser.Option opt_htm = parser.addLongOption('\0',  "htm");
        CmdLineParser.Option opt_htm2 = parser.addLongOption('\0',  "htm2");

        try {
            // An unknown or malformed option prints the parser's message and the usage text, then
            // exits with status 2.
            parser.parse(argv);
        }
        catch (CmdLineParser.OptionException e) {
            System.err.println(e.getMessage());
            printUsage();
            System.exit(2);
        }

        // -- help
        Boolean h = (Boolean)parser.getOptionValue(opt_h);
        if (h != null) {
            printUsage();
            System.exit(2);
        }

        // The non-option arguments hold the command word; only the first one is used.
        String[] command = parser.getRemainingArgs();
        if (command == null || command.length == 0) {
            System.err.println("command is not specified");
            printUsage();
            System.exit(2);
        }
        String c = command[0];
        if ("wcs2htm".equals(c)) {
            String fnWCS = (String)parser.getOptionValue(opt_i);
            String fnOut = (String)parser.getOptionValue(opt_o);
            // Options are unboxed directly, so running a command without a required option such as
            // -l fails with NullPointerException; only htm-condition checks for missing values
            // first.
            int level = ((Integer)parser.getOptionValue(opt_l)).intValue();
            wcs2htm(fnWCS, fnOut, level);
        }
        else if ("radec2htm".equals(c)) {
            String fnRadec = (String)parser.getOptionValue(opt_i);
            String fnOut = (String)parser.getOptionValue(opt_o);
            int level = ((Integer)parser.getOptionValue(opt_l)).intValue();
            radec2htm(fnRadec, fnOut, level);
        }
        else if ("circle2htm".equals(c)) {
            Double ra = (Double)parser.getOptionValue(opt_r);
            Double dec = (Double)parser.getOptionValue(opt_d);
            Double rad = (Double)parser.getOptionValue(opt_s);
            Integer level = (Integer)parser.getOptionValue(opt_l);
            String fnOut = (String)parser.getOptionValue(opt_o);
            circle2htm(ra, dec, rad, level, fnOut);
        }
        else if ("htm2radec".equals(c)) {
            String fnHtm = (String)parser.getOptionValue(opt_i);
            String fnOut = (String)parser.getOptionValue(opt_o);
            htm2radec(fnHtm, fnOut);
        }
        else if ("htm-info".equals(c)) {
            // Prints the id's level, its name from HTMfunc.idToName, and the centre and three
            // corners in degrees.
            long htm = ((Long)parser.getOptionValue(opt_htm)).longValue();
            System.out.println("htmLevel= "+HtmUtilities.getHtmLevel(htm));
            System.out.println("htmString= "+ HTMfunc.idToName(htm));

            Htm htm2 = new Htm(htm);
            double[] corner0 = htm2.getCornerRaDec(0);
            double[] corner1 = htm2.getCornerRaDec(1);
            double[] corner2 = htm2.getCornerRaDec(2);
            double[] center = htm2.getCenterRaDec();
            System.out.println("center= "+center[0]+" "+center[1]);
            System.out.println("corner0= "+corner0[0]+" "+corner0[1]);
            System.out.println("corner1= "+corner1[0]+" "+corner1[1]);
            System.out.println("corner2= "+corner2[0]+" "+corner2[1]);
        }
        else if ("htm-contains".equals(c)) {
            long htm1 = ((Long)parser.getOptionValue(opt_htm)).longValue();
            long htm2 = ((Long)parser.getOptionValue(opt_htm2)).longValue();
            System.out.println("htmLevel= "+HtmUtilities.getHtmLevel(htm1));
            System.out.println("htmLeve2= "+HtmUtilities.getHtmLevel(htm2));
            System.out.println("htmString1= "+ HTMfunc.idToName(htm1));
            System.out.println("htmString2= "+ HTMfunc.idToName(htm2));
            // contains takes the inner id first, so passing (htm2, htm1) tests whether htm2 lies
            // inside htm1, which is what the label states.
            System.out.println("htm1 contains htm2= "+HtmUtilities.contains(htm2, htm1));
        }
        else if ("htmList".equals(c)) {
            String fnRegion = (String)parser.getOptionValue(opt_i);
            String fnOut = (String)parser.getOptionValue(opt_o);
            int level = ((Integer)parser.getOptionValue(opt_l)).intValue();
            JVOLogger.debug("start");
            regionToHtmrange(fnRegion, fnOut, level);
            JVOLogger.debug("end");
        }
        else if ("htm-condition".equals(c)) {
            Double ra = (Double)parser.getOptionValue(opt_r);
            Double dec = (Double)parser.getOptionValue(opt_d);
            Double rad = (Double)parser.getOptionValue(opt_s);
            Integer level = (Integer)parser.getOptionValue(opt_l);

            boolean error = false;
            if (ra == null) {
                JVOLogger.error("*** error : ra is not specified");
                error = true;
            }
            if (dec == null) {
                JVOLogger.error("*** error : dec is not specified");
                error = true;
            }
            if (rad == null) {
                JVOLogger.error("*** error : size is not specified");
                error = true;
            }
            if (level == null) {
                JVOLogger.error("*** error : level is not specified");
                error = true;
            }
            if (error) {
                System.exit(1);
            }
            // An empty alias leaves the column name unqualified, and -1 makes createHtmCondition
            // pick the intersection level from the radius, while -l gives the output level.
            String condition = createHtmCondition("", "htm", ra, dec, rad, -1, level);
            System.out.println("condition is : " + condition );
        }
        else if ("outerCircleRadius".equals(c)) {
            // outerCircleRadius writes to standard output when -o is absent.
            long htm = ((Long)parser.getOptionValue(opt_htm)).longValue();
            String fnOut = (String)parser.getOptionValue(opt_o);
            JVOLogger.debug("start");
            outerCircleRadius(htm, fnOut);
            JVOLogger.debug("end");
        }
    }
}
