/*
 * Reads rectangular blocks of the primary image HDU of a FITS file with the nom.tam library and
 * derives new data from them: binned cubes, channel-averaged images, box-averaged spectra, cutouts
 * and periodically repeated cubes. Most readers open the file by path, check the header, and fetch
 * tiles through the private getCubeFloat(int[], int[], ImageHDU), which reverses header axis order
 * for the tiler and wraps the float[] result in a CubeFloat. The writing commands (binning,
 * saveAsImage, cutoutCube, repeateCube) build a new header from the input one, attach the new
 * float data as a single image HDU and write it to the output path. Library FitsException and
 * IOException are logged through JVOLogger and rethrown as FITSException carrying only the
 * message. main parses options with the shared static parser and dispatches the binning, image and
 * cutout commands.
 */
package jp.ac.calronor.jvo.infra.astro;

import jargs.gnu.CmdLineParser;

import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.ac.calronor.jvo.infra.astro.wcs.WCS;
import jp.ac.calronor.jvo.infra.astro.wcs.WCSImpl;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

import nom.tam.fits.Fits;
import nom.tam.fits.FitsException;
import nom.tam.fits.Header;
import nom.tam.fits.HeaderCard;
import nom.tam.fits.HeaderCardException;
import nom.tam.fits.ImageData;
import nom.tam.fits.ImageHDU;
import nom.tam.util.Cursor;

/**
 * Static-only utility class; the one mutable shared member is the CmdLineParser that main fills
 * with options and then reads back through getInt.
 */
public class FitsCubeUtilities
{
    // ----------------------------------------------------------------------
    //
    //          static
    //
    // ----------------------------------------------------------------------

    private static CmdLineParser parser = new CmdLineParser();

    /**
     * Lower cutoff used by each averaging loop below: a sample is counted only when it is not NaN
     * and strictly greater than this value, so values equal to or below it stay out of both sums
     * and counts.
     */
    private static final float MIN_FLOAT = -32768.0F;

    // ----------------------------------------------------------------------
    //
    //          methods
    //
    // ----------------------------------------------------------------------
    
    public static int[] getNaxes(String filename) throws FITSException
    {
        // Declared outside the try so the finally block can close whatever stream the constructor
        // opened; it stays null if the constructor throws, a case closeQuietly ignores.
        Fits fits = null;
        try {
            fits = new Fits(filename);
            // Only HDU 0 is examined; if it is not an image HDU the cast throws
            // ClassCastException, which is not caught here and so is not turned into
            // FITSException.
            ImageHDU hdu = (ImageHDU)fits.getHDU(0);
            Header h = hdu.getHeader();
            return getNaxes(h);
        } catch(FitsException e){
            // Library errors are logged and rewrapped with their message only, so callers see
            // FITSException whether the cause was bad FITS content or an I/O failure.
            JVOLogger.error("*** fits error", e);
            throw new FITSException(e.getMessage());
        } catch(IOException e){
            JVOLogger.error("*** io error", e);
            throw new FITSException(e.getMessage());
        } finally {
            closeQuietly(fits);
        }
    }

    /**
     * Returns every card of the primary header as key to value text. LinkedHashMap keeps card
     * order, and a key that appears more than once keeps the position of its first card but the
     * value of its last one.
     */
    public static Map<String, String> getHeader(String path) throws FITSException
    {
        Fits fits = null;
        try {
            fits = new Fits(path);
            ImageHDU hdu = (ImageHDU)fits.getHDU(0);
            Header h = hdu.getHeader();
            Map<String, String> map = new LinkedHashMap<String, String>();
            Cursor iter = h.iterator();
            while(iter.hasNext()){
                HeaderCard hcard = (HeaderCard)iter.next();
                String key = hcard.getKey();
                String value = hcard.getValue();
                map.put(key, value);
            }
            return map;
        } catch(FitsException e){
            JVOLogger.error("*** fits error", e);
            throw new FITSException(e.getMessage());
        } catch(IOException e){
            JVOLogger.error("*** io error", e);
            throw new FITSException(e.getMessage());
        } finally {
            closeQuietly(fits);
        }
    }

    //------------------------------------------------------------------
    //  private methods
    //------------------------------------------------------------------

    private static int[] getNaxes(Header h) throws FITSException
    {
        try {
            // NAXIS gives the axis count; anything below 3 is rejected, so every caller that goes
            // through this method needs at least a 3-D image.
            int naxis = h.getIntValue("NAXIS");
            if (naxis < 3){
                throw new FITSException("naxis is less than 3 : " + naxis);
            }
            int[] naxes = new int[naxis];
            // Header keywords are 1-based while the array is 0-based, so NAXIS1 lands in naxes[0];
            // e.g. NAXIS=4 with NAXIS1=512 gives naxes[0]=512 and naxes[3]=NAXIS4.
            for (int i=1; i<=naxis; i++){
                naxes[i-1] = h.getIntValue("NAXIS" + i);
            }
            return naxes;
        } finally {
        }
    }

    /**
     * Closes the input stream of fits, if any, logging a failure instead of throwing it.
     */
    private static void closeQuietly(Fits fits)
    {
        // Nothing to close when the constructor failed (fits is null) or the object holds no
        // stream.
        if (fits == null || fits.getStream() == null){
            return;
        }
        try {
            fits.getStream().close();
        } catch(IOException e){
            JVOLogger.error("*** io error", e);
        }
    }

    /**
     * Reads the whole cube: null corner and length make the tile reader start at pixel 0 on every
     * axis and take the full NAXISn extent of each.
     */
    public static CubeFloat getCubeFloat(String filename) throws FITSException
    {
        try {
            int[] corner = null;
            int[] length = null;

            CubeFloat cube = getCubeFloat(corner, length, filename);

            return cube;
        } finally {
        }
    }

    /**
     * Reads one block of the primary HDU; corner and length are given in header order (axis 1
     * first), 0-based, and must have NAXIS entries each, or be null for the defaults.
     */
    public static CubeFloat getCubeFloat(int[] corner, int[] length,
                                         String filename) throws FITSException
    {
        Fits fits = null;
        try {
            fits = new Fits(filename);
            CubeFloat cube = getCubeFloat(corner, length, (ImageHDU)fits.getHDU(0));
            // Closes the stream once the tile has been read; closeQuietly in finally covers the
            // paths that throw before this line.
            fits.getStream().close();
            return cube;
        } catch(FitsException e){
            JVOLogger.error("*** fits error", e);
            throw new FITSException(e.getMessage());
        } catch(IOException e){
            JVOLogger.error("*** io error", e);
            throw new FITSException(e.getMessage());
        } finally {
            closeQuietly(fits);
        }
    }
    
    /**
     * Tile reader shared by every read path: checks BITPIX and the shape of the arguments,
     * reverses corner and length into the order the tiler takes, and wraps the returned float[]
     * together with the header CRPIX values.
     */
    private static CubeFloat getCubeFloat(int[] cornerOrg, int[] lengthOrg,
                                          ImageHDU hdu)
        throws FITSException
    {
        try {
            // BITPIX -32, -64, 8, 16 and 32 pass this check; any other value raises FitsException,
            // which the catch below turns into FITSException. Passing it does not ensure float
            // data, which is tested separately on the tile.
            if (hdu.getBitPix() != -32 && hdu.getBitPix() != 32 &&
                hdu.getBitPix() != 16  && hdu.getBitPix() != 8  &&
                hdu.getBitPix() != -64){
                throw new FitsException("invalid bitPix: " + hdu.getBitPix());
            }

            Header h = hdu.getHeader();
        
            int naxis = h.getIntValue("NAXIS");
            // Null corner means start at pixel 0 on every axis.
            if (cornerOrg == null){
                cornerOrg = new int[naxis];
                for (int i=0; i<naxis; i++){
                    cornerOrg[i] = 0;
                }
            }
            // Null length means the full NAXISn extent of each axis, so (null, null) reads the
            // entire image.
            if (lengthOrg == null){
                lengthOrg = new int[naxis];
                for (int i=0; i<naxis; i++){
                    lengthOrg[i] = h.getIntValue("NAXIS" + (i + 1));
                }
            }

            // Shape errors and fewer than 3 axes raise IllegalArgumentException, which none of the
            // catches below handles, so it reaches the caller unwrapped.
            if (naxis != cornerOrg.length){
                String msg = "inconsistent cornerOrg length : " + cornerOrg.length;
                msg += " (naxis = " + naxis + ")";
                throw new IllegalArgumentException(msg);
            }
            if (naxis != lengthOrg.length){
                String msg = "inconsistent lengthOrg length : " + lengthOrg.length;
                msg += " (naxis = " + naxis + ")";
                throw new IllegalArgumentException(msg);
            }
            if (naxis < 3){
                String msg = "naxis is less than 3 : " + naxis;
                throw new IllegalArgumentException(msg);
            }
        
            
            //---------------------------------
            // reversing the order of element
            //---------------------------------
            
            // length
            int[] length = new int[naxis];
            // FITS lists the fastest-varying axis first, while the tiler takes Java array order
            // with the slowest axis first, so both arrays are reversed: header corner {10, 20, 5}
            // becomes {5, 20, 10}.
            for (int i=0; i<naxis; i++){
                length[naxis - i  - 1] = lengthOrg[i];
            }
            // corner
            int[] corner = new int[naxis];
            for (int i=0; i<naxis; i++){
                corner[naxis - i  - 1] = cornerOrg[i];
            }
            // crpix
            double[] crpix = new double[naxis];
            // CRPIX is read in header order and is not reversed, and it is taken from the header
            // unchanged whatever corner is requested.
            for (int i=0; i<naxis; i++){
                crpix[i] = h.getDoubleValue("CRPIX" + (i + 1));
            }
            
            float[] array = null;
            // getTile returns the block as one flat primitive array, x fastest; only a float[]
            // result is accepted, any other array type raises FitsException.
            Object tile = hdu.getTiler().getTile(corner, length);
            if ( !(tile instanceof float[])){
                throw new FitsException("cube is not float : "
                                        + tile.getClass().getName());
            }
            array = (float[])tile;
            
            // The cube gets the reversed length as its axis sizes (slowest first), while its crpix
            // stays in header order, so callers index the two arrays differently.
            CubeFloat cube = new CubeFloat(length.length, length, array, crpix);
            
            return cube;
        } catch(IOException e){
            JVOLogger.error(e.getMessage(), e);
            throw new FITSException(e.getMessage());
        } catch(FitsException e){
            JVOLogger.error(e.getMessage(), e);
            throw new FITSException(e.getMessage());
        } finally {
        }
    }

    
    /** 
     * データのイメージページのplane平均画像を作成
     * 
     * @param binning 
     * @param filename 
     * 
     * @return cube
     */
    public static CubeFloat getCubeFloat(int[] binning, String filename)
        throws FITSException
    {
        // Bins the primary image by an integer factor per axis and returns the mean of valid
        // samples per bin, scaled by the x, y and 4th-axis factors. binning is in header order and
        // needs NAXIS entries, each from 1 to the axis size. Planes are read one at a time along
        // axes 3 and 4, so only one plane plus the binned result is held in memory.
        Fits fits = null;
        try {

            //---------------------------------------------
            //  Extract header information
            //----------------------------------------------

            fits = new Fits(filename);
            ImageHDU hdu = (ImageHDU)fits.getHDU(0);
            Header h = hdu.getHeader();

            // The axis count is checked here and again by getNaxes below; both reject fewer than 3
            // axes.
            int naxis = h.getIntValue("NAXIS");
            if (naxis < 3){
                throw new FITSException("naxis is less than 3 : " + naxis);
            }
            if (binning == null){
                String msg = "binning is null";
                throw new IllegalArgumentException(msg);
            }
            if (naxis != binning.length){
                String msg = new StringBuilder()
                    .append("array size of binning (").append(binning.length)
                    .append(")")
                    .append(" is inconsistenet with naxis (").append(naxis).append(").")
                    .toString();
                throw new IllegalArgumentException(msg);
            }

            int[]naxes = getNaxes(h);

            // Each factor must lie in 1..naxes[i]; a factor of 1 leaves that axis at its original
            // size with no trimming.
            for (int i=0; i < naxis; i++){
                if (binning[i] > naxes[i]){
                    String msg = "binning size is largar than the data size.";
                    throw new IllegalArgumentException(msg);
                } else if (binning[i] <= 0){
                    String msg = "binning size is less than or equals to 0.";
                    throw new IllegalArgumentException(msg);
                } 
            }

            //-----------------------------------------------------------
            // plane平均画像作成のためのデータキューブの corner値決定
            //-----------------------------------------------------------
            // margin is 1 if NAXESn is not divisible by binning size,
                // 0 otherwise
            // residue = NAXESn mod binning
            // lengh = binning*int(NAXESn/binning)
            // corner = int(residue/2)

            int[] naxes2 = new int[naxes.length];
            int[] margin = new int[naxes.length];
            int[] corner = new int[naxis];
            int[] residue = new int[naxes.length];
            int[] length = new int[naxis];

            int size2 = 1;
            // Worked example: naxes=100, binning=3 gives 33 full bins and residue 1, so 99 pixels
            // are used from corner 0, margin is 1 and the output axis holds 33+2=35 cells;
            // naxes=99 gives residue 0, 33 cells, margin 0 and all 99 pixels used.
            for (int i=0; i < naxes.length; i++){
                naxes2[i] = naxes[i] / binning[i];
                residue[i] = naxes[i] % binning[i];
                // When the axis does not divide evenly, one padding cell is added at each end
                // (margin 1), so the output axis is two cells longer than the number of full bins.
                if (residue[i] > 0){
                    length[i] = binning[i] * naxes2[i];
                    margin[i] = 1;
                    naxes2[i] += 2*margin[i];
                    // Half the leftover pixels are skipped at the low end and the rest at the high
                    // end; e.g. residue 5 gives corner 2, leaving 3 pixels unused after the last
                    // bin.
                    corner[i] = residue[i]/2;
                }else{
                    length[i] = naxes[i];
                    corner[i] = 0;
                    margin[i] = 0;
                }
                // size2 is the product of the output axis lengths and sizes the flat result; the
                // product is computed in int and must fit in one.
                size2 *= naxes2[i];
            }

            // crpix for averaged data

            double[] crpix2 = new double[naxis];
            for (int i=0; i < naxis; i++){
                double crpix = h.getDoubleValue("CRPIX" + (i+1));

                // Maps the reference pixel into binned coordinates: subtract the skipped corner,
                // move from the 1-based pixel centre to its edge (-0.5), divide by the factor,
                // move back to a centre (+0.5) and add the padding cell. E.g. CRPIX=50.5, corner
                // 0, binning 3, margin 1 gives 50/3+0.5+1 = 18.167.
                crpix2[i] = (crpix - corner[i] - 0.5)/binning[i]
                    + 0.5 + margin[i];
            }


            //-----------------------------------------------------
            // データの読み込み、バイナリング、平均
            //-------------------------------------------------------
            // data2[x][y][spec] に対し
            // plane n=[0...NAXES3] の平均

            JVOLogger.trace("size2="+size2);
            float[] data2 = new float[size2];
            boolean[] flag2 = new boolean[size2];

            // Sums and counts start at zero; a cell whose count is still 0 after all planes
            // becomes NaN in the averaging pass.
            int[] count2 = new int[size2];
            for (int i=0; i < size2; i++){
                data2[i] = 0;
                count2[i] = 0;
                flag2[i] = true;
            }

            // corner2/length2 describe one trimmed x-y plane; axes 1 and 2 take the trimmed range
            // once, while axes 3 and 4 are set to a single index inside the loops.
            int[] corner2 = new int[naxis];
            int[] length2 = new int[naxis];
            corner2[0] = corner[0];
            corner2[1] = corner[1];
            length2[0] = length[0];
            length2[1] = length[1];

            // For a 3-axis cube the outer loop runs exactly once (index0 0, length0 1) and l2
            // stays 0, so only the axis-3 loop does real work.
            int index0 = 0;
            int length0 = 1;
            if (naxis >= 4){
                index0 = corner[3];
                length0 = length[3];
            }

            for (int l=index0; l < index0 + length0; l++){
                int l2 = 0;
                if (naxis >= 4){
                    // Output index along axis 4: offset from the trimmed start divided by the
                    // factor, plus the padding cell; e.g. factor 2, margin 0, offsets 0..5 give
                    // 0,0,1,1,2,2.
                    l2 = (l - index0)/binning[3] + margin[3];
                    corner2[3] = l;
                    length2[3] = 1;
                }

                for (int k=corner[2]; k < corner[2] + length[2]; k++){
                    // Same mapping for axis 3; every input plane k adds into output plane k2, so
                    // bins along this axis are accumulated across iterations.
                    int k2 = (k - corner[2])/binning[2] + margin[2];
                    corner2[2] = k;
                    length2[2] = 1;

                    // Prints a progress dot to standard output whenever the plane index is a
                    // multiple of 10.
                    if (k % 10==0){
                        System.out.print(".");
                    }

                    // Reads exactly one plane; data0 is laid out x fastest, so column i of row j
                    // is at j*length2[0]+i.
                    CubeFloat cube = getCubeFloat(corner2, length2 , hdu);
                    float[] data0 = cube.getDataArray();

                    //
                    // zaxis offset
                    //
                    int offset2 = l2*naxes2[0]*naxes2[1]*naxes2[2] + k2*naxes2[0]*naxes2[1];

                    //
                    //  y-axis binning
                    //
                    for (int j=0; j < length2[1]; j++){
                        // The output uses the same layout as the input, x fastest, then y, axis 3
                        // and axis 4; offset2 selects the (l2, k2) plane of naxes2[0]*naxes2[1]
                        // cells.
                        int j2 = j/binning[1] + margin[1];

                        for (int i=0; i < length2[0]; i++){
                            int i2 = i/binning[0] + margin[0];

                            int n1 = j*length2[0] + i;
                            // Several input pixels share one output cell; e.g. factor 4 on x with
                            // margin 1 sends i=0..3 to i2=1 and i=4..7 to i2=2.
                            int n2 = j2*naxes2[0] + i2 + offset2;

                            // NaN and values at or below MIN_FLOAT are left out of both sum and
                            // count, so masked pixels do not pull the mean down.
                            if (!Float.isNaN(data0[n1])
                                && data0[n1] > MIN_FLOAT){
                                data2[n2] += data0[n1];
                                count2[n2]++;
                            }
                        }
                    }

                }// plane end
            }// binning3 end

            // Ends the line of progress dots.
            System.out.println("");

            //--------------------------------------
            //  average
            //--------------------------------------

            for (int i=0; i < size2; i++){
                // A cell with no valid samples becomes NaN; padding cells never receive data, so
                // each of them ends up NaN.
                if (count2[i] == 0){
                    data2[i] = Float.NaN;
                } else {
                    // Mean of valid samples in double, then multiplied by the x and y factors (and
                    // the axis-4 factor when present) but not by the axis-3 factor; e.g. binning
                    // {2,2,5} with mean 1.5 stores 1.5*4 = 6.0.
                    data2[i] = (float)((double)data2[i]/(double)count2[i]);

                    if (binning.length >= 4){
                        data2[i] *= binning[0]*binning[1]*binning[3];
                    }else{
                        data2[i] *= binning[0]*binning[1];
                    }
                }
            }

            // naxes2 and crpix2 are both in header order (axis 1 first), unlike the slowest-first
            // sizes the tile reader produces.
            CubeFloat cube = new CubeFloat(naxis, naxes2, data2, crpix2);
            return cube;
        } catch(IOException e){
            JVOLogger.error(e.getMessage(), e);
            throw new FITSException(e.getMessage());
        } catch(FitsException e){
            JVOLogger.error(e.getMessage(), e);
            throw new FITSException(e.getMessage());
        } finally {
            closeQuietly(fits);
        }
    }

    /**
     * Fills each invalid pixel (NaN or at or below MIN_FLOAT) of an nx by ny image, x fastest,
     * with the neighbour mean from the single-pixel overload; valid pixels are copied unchanged
     * into a new array.
     */
    private static float[] interpolate(int nx, int ny, float[] data, int maxPix)
    {
        try {
            boolean[] flag = new boolean[data.length];

            //------------------------------------------
            //  initialize flag
            //------------------------------------------
        
            for (int i=0; i < nx; i++){
                for (int j=0; j < ny; j++){
                    int n1 = j*nx + i;
                
                    // Validity uses the same test as the averaging loops, so "valid" means the
                    // same thing everywhere in this class.
                    if (!Float.isNaN(data[n1]) && data[n1] > MIN_FLOAT){
                        flag[n1] = true;
                    }else{
                        flag[n1] = false;
                    }
                }
            }

            //---------------------------------------------
            //  interpolation
            //---------------------------------------------
            float[] data2 = new float[data.length];
        
            for (int i=0; i < nx; i++){
                for (int j=0; j < ny; j++){
                    int n1 = j*nx + i;
                
                    // Neighbours are looked up in the original data with the original flags, so
                    // filled values never feed later fills and the result does not depend on scan
                    // order.
                    if (flag[n1] == false){
                        JVOLogger.trace("interpolate at "+ i +" "+ j);
                        data2[n1] = interpolate(i, j, nx, ny, data, flag, maxPix);
                    }else{
                        data2[n1] = data[n1];
                    }
                }
            }

            return data2;
        } finally {
        }
        
    }//interpolate

    /**
     * Searches squares of growing half-width k=1..maxPix around (ix, iy), clipped to the image,
     * and returns the mean of the valid pixels in the first square that holds any; NaN if none is
     * found within maxPix. E.g. maxPix 2 and a 3x3 block whose only valid values are 4 and 6 gives
     * 5.
     */
    private static float interpolate(int ix, int iy, int nx, int ny, float[] data,
                                    boolean[] flag, int maxPix)

    {
        try {
            int count = 0;
            double s = 0;
            for (int k=1; k <= maxPix; k++){
                for (int i=ix-k; i <= ix+k; i++){
                    if (i < 0 || i >= nx){ continue; }
                    for (int j=iy-k; j <= iy+k; j++){
                        if (j < 0 || j >= ny){ continue; }
                    
                        int n = j*nx + i;
                        if (flag[n] == true){
                            s += data[n];
                            count++;
                        }
                    }
                }
                // s and count carry over between k, but they are still 0 whenever a larger square
                // is tried, because a non-zero count returns at once.
                if (count > 0){
                    return (float)(s / count);
                }
            }
            return Float.NaN;
        } finally {
        }
    }
        
    /**
     * Builds a 2-D image, x fastest, where each spatial pixel is the mean of valid samples along
     * axis 3 from spmin to spmax inclusive (and all of any later axes), reading one 1x1 column per
     * pixel; an empty tile gives 0 and a column with no valid samples gives NaN.
     */
    public static float[] getImageFloatOLD(int spmin, int spmax, String filename)
        throws FITSException
    {
        Fits fits = null;
        try {
            // ----------------------------------
            // open huge fits file
            // ----------------------------------
            fits = new Fits(filename);
            ImageHDU hdu = (ImageHDU)fits.getHDU(0);
            Header h = hdu.getHeader();
        
            int naxis = h.getIntValue("NAXIS");
            if (naxis < 3){
                throw new FITSException("naxis is less than 3 : " + naxis);
            }
            int[]naxes = getNaxes(h);
        
            int[] corner = new int[naxis];
            corner[0] = 0;
            corner[1] = 0;
            corner[2] = spmin;
            // Axes past the third are read over their full extent, so their samples join the same
            // average.
            for (int i=3; i<naxis; i++){
                corner[i] = 0;
            }
        
            int[] length = new int[naxis];
            length[0] = 1;
            length[1] = 1;
            // Inclusive range: spmin 1, spmax 2 reads two channels.
            length[2] = spmax - spmin + 1;
            for (int i=3; i<naxis; i++){
                length[i] = naxes[i];
            }
        
            float[] data2 = new float[naxes[0] * naxes[1]];
        
            for (int j=0; j<naxes[1]; j++){
                corner[1] = j;
                for (int i=0; i<naxes[0]; i++){
                    corner[0] = i;
                
                    // One tile per spatial pixel: corner moves over x and y while the spatial
                    // length stays 1x1, so the number of reads equals naxes[0]*naxes[1].
                    CubeFloat cube = getCubeFloat(corner, length, hdu);
                    float[] data = cube.getDataArray();
                
                    if (data == null || data.length == 0){
                        data2[j*naxes[0] + i] = 0;
                    } else {
                        double s = 0;
                        int count = 0;
                        for (int k=0; k<data.length; k++){
                            if (!Float.isNaN(data[k])
                                && data[k] > MIN_FLOAT){
                                s += data[k];
                                count++;
                            }
                        }
                        if (count == 0){
                            data2[j*naxes[0] + i] = Float.NaN;
                        } else {
                            data2[j*naxes[0] + i] = (float)(s / count);
                        }
                    }
                }
            }
        
            return data2;
        } catch(IOException e){
            JVOLogger.error(e.getMessage(), e);
            throw new FITSException(e.getMessage());
        } catch(FitsException e){
            JVOLogger.error(e.getMessage(), e);
            throw new FITSException(e.getMessage());
        } finally {
            closeQuietly(fits);
        }
    }// getImageFloatOLD

    /**
     * Same kind of channel-averaged image as the per-pixel variant, but reading whole blocks of
     * rows with one spectral channel per tile. Axis roles come from CTYPE: axes 1 and 2 must be
     * RA/DEC, and axis 3 or 4 must be FREQ or VRAD. Samples from every Stokes plane are averaged
     * together.
     */
    public static float[] getImageFloat(int spmin, int spmax, String filename)
        throws FITSException
    {
        Fits fits = null;
        try {
            // ----------------------------------
            // open huge fits file
            // ----------------------------------
            fits = new Fits(filename);
            ImageHDU hdu = (ImageHDU)fits.getHDU(0);
            Header h = hdu.getHeader();
        
            int naxis = h.getIntValue("NAXIS");

            // Only 3- and 4-axis cubes are handled.
            if (naxis != 4 && naxis != 3){
                String msg = "Unexpected NAXIS value : " + naxis;
                throw new FITSException(msg);
            }

            String ctype1 = h.getStringValue("CTYPE1");
            String ctype2 = h.getStringValue("CTYPE2");
            String ctype3 = h.getStringValue("CTYPE3");
            String ctype4 = h.getStringValue("CTYPE4");

            // CTYPE1 must begin with RA- and CTYPE2 with DEC-; any other value raises
            // FITSException.
            if (! ctype1.startsWith("RA-")){
                String msg = "Unexpected value for CTYPE1 : " + ctype1;
                throw new FITSException(msg);
            }
            if (! ctype2.startsWith("DEC-")){
                String msg = "Unexpected value for CTYPE2 : " + ctype2;
                throw new FITSException(msg);
            }

            int faxis = -1;
            int paxis = -1;
            // CTYPE3 and CTYPE4 pick the spectral axis (faxis) and the Stokes axis (paxis); CTYPE4
            // is checked second, so if both name a spectral type axis 4 is used. An absent CTYPE4
            // is skipped by the null check.
            if (ctype3.startsWith("FREQ") || ctype3.startsWith("VRAD")){
                faxis = 2;
            } else if (ctype3.startsWith("STOKES")){
                paxis = 2;
            }

            if (ctype4 != null){
                if (ctype4.startsWith("FREQ") || ctype4.startsWith("VRAD")){
                    faxis = 3;
                } else if (ctype4.startsWith("STOKES")){
                    paxis = 3;
                }
            }
            // A cube with no FREQ or VRAD axis among axes 3 and 4 is rejected.
            if (faxis == -1){
                String msg = "Unexpected CTYPE3/4 value : "
                    + ctype3 + "/" + ctype4;
                throw new FITSException(msg);
            }
            int[]naxes = getNaxes(h);

            // number of image rows read per chunk
            int nline = naxes[1];

            // corner starts at pixel 0 on x and on the Stokes axis; the spectral index is set per
            // channel inside the loop.
            int[] corner = new int[naxis];
            corner[0] = 0;
            if (paxis >= 0){
                corner[paxis] = 0;
            }

            // Each tile spans all x, nline rows, one spectral channel and every Stokes plane;
            // nline equals the full row count, so the loop below runs one chunk.
            int[] length = new int[naxis];
            length[0] = naxes[0];
            length[1] = nline;
            length[faxis] = 1;
            if (paxis >= 0){
                length[paxis] = naxes[paxis];
            }

            float[] data2 = new float[naxes[0] * naxes[1]];

            // The end test shortens the final chunk so it never runs past naxes[1]; e.g. 100 rows
            // in chunks of 40 would give 40, 40, 20.
            for (int j=0; j<naxes[1]; j+=nline){
                corner[1] = j;
                length[1] = nline;

                int end = corner[1] + nline - 1;
                if (end >= naxes[1]){
                    length[1] = naxes[1] - corner[1];
                }

                // num and s hold per-pixel counts and sums for the current chunk, x fastest within
                // the chunk.
                int[] num = new int[length[0] * length[1]];
                double[] s = new double[length[0] * length[1]];
            
                for (int ind=0; ind<num.length; ind++){
                    num[ind] = 0;
                    s[ind] = 0;
                }
        
                // Channels spmin..spmax inclusive are read one per tile and accumulated; both
                // bounds are 0-based pixel indices on the spectral axis.
                for (int k=spmin; k<=spmax; k++){
                    corner[faxis] = k;
                    length[faxis] = 1;
        
                    CubeFloat cube = getCubeFloat(corner, length, hdu);
                    float[] data = cube.getDataArray();

                    if (data == null || data.length == 0){
                        continue;
                    } else {
                        for (int ind=0; ind<data.length; ind++){
                            if (!Float.isNaN(data[ind])
                                && data[ind] > MIN_FLOAT){
                                // The tile holds its Stokes planes one after another, so ind %
                                // s.length folds every plane onto the same spatial pixel; with a
                                // single plane the modulo has no effect.
                                s[ind % s.length] += data[ind];
                                num[ind % num.length]++;
                            }
                        }
                    }
                }// for (int k=spmin; ...

                //--------------------------------------
                // average
                //--------------------------------------
                for (int ind=0; ind<num.length; ind++){
                    // Chunk pixel ind goes to row corner[1] plus its own row offset, i.e. index
                    // corner[1]*naxes[0]+ind in the full x-fastest image.
                    int ind2 = corner[1]*naxes[0] + ind;
                    // A pixel with no valid sample in any channel or plane becomes NaN.
                    if (num[ind] == 0){
                        data2[ind2] = Float.NaN;
                    } else {
                        data2[ind2] = (float)(s[ind] / num[ind]);
                    }
                }

            }// for (int j=0;

        
            return data2;
        } catch(IOException e){
            JVOLogger.error(e.getMessage(), e);
            throw new FITSException(e.getMessage());
        } catch(FitsException e){
            JVOLogger.error(e.getMessage(), e);
            throw new FITSException(e.getMessage());
        } finally {
            closeQuietly(fits);
        }
        
    }// getImageFloat

    /**
     * Returns one value per spectral channel: the mean of valid samples over the inclusive pixel
     * box xmin..xmax by ymin..ymax and every Stokes plane, or NaN for a channel where none is
     * valid. Axis roles are checked with the same CTYPE rules as getImageFloat.
     */
    public static float[] getSpectrumFloat(int xmin, int xmax, int ymin, int ymax,
                                           String filename)
        throws FITSException
    {
        Fits fits = null;
        try {
            // ----------------------------------
            // open huge fits file
            // ----------------------------------
            fits = new Fits(filename);
            ImageHDU hdu = (ImageHDU)fits.getHDU(0);
            Header h = hdu.getHeader();
        
            int naxis = h.getIntValue("NAXIS");

            if (naxis != 4 && naxis != 3){
                String msg = "Unexpected NAXIS value : " + naxis;
                throw new FITSException(msg);
            }

            String ctype1 = h.getStringValue("CTYPE1");
            String ctype2 = h.getStringValue("CTYPE2");
            String ctype3 = h.getStringValue("CTYPE3");
            String ctype4 = h.getStringValue("CTYPE4");

            if (! ctype1.startsWith("RA-")){
                String msg = "Unexpected value for CTYPE1 : " + ctype1;
                throw new FITSException(msg);
            }
            if (! ctype2.startsWith("DEC-")){
                String msg = "Unexpected value for CTYPE2 : " + ctype2;
                throw new FITSException(msg);
            }

            int faxis = -1;
            int paxis = -1;
            if (ctype3.startsWith("FREQ") || ctype3.startsWith("VRAD")){
                faxis = 2;
            } else if (ctype3.startsWith("STOKES")){
                paxis = 2;
            }

            if (ctype4 != null){
                if (ctype4.startsWith("FREQ") || ctype4.startsWith("VRAD")){
                    faxis = 3;
                } else if (ctype4.startsWith("STOKES")){
                    paxis = 3;
                }
            }
            if (faxis == -1){
                String msg = "Unexpected CTYPE3/4 value : "
                    + ctype3 + "/" + ctype4;
                throw new FITSException(msg);
            }
            int[]naxes = getNaxes(h);

            // The box corner is fixed; axes 3 and 4 start at 0 and the spectral index is
            // overwritten for each channel.
            int[] corner = new int[naxis];
            corner[0] = xmin;
            corner[1] = ymin;
            corner[2] = 0;
            if (naxis == 4){
                corner[3] = 0;
            }

            int[] length = new int[naxis];
            // Inclusive bounds: xmin 10, xmax 12 gives a width of 3 pixels.
            length[0] = xmax - xmin + 1;
            length[1] = ymax - ymin + 1;
            length[faxis] = 1;
            if (paxis >= 0){
                length[paxis] = naxes[paxis];
            }

            // The spectrum has one entry per channel of the whole cube; no spectral sub-range is
            // applied.
            float[] data2 = new float[naxes[faxis]];

            int ind = 0;
            for (int i=0; i<naxes[faxis]; i++){
                corner[faxis] = i;
        
                CubeFloat cube = getCubeFloat(corner, length, hdu);
                double s = 0;
                int count = 0;
                // The tile holds the box for one channel across all Stokes planes, so every valid
                // sample in it goes into one mean.
                for (int j=0; j<cube.getDataLength(); j++){
                    if (!Float.isNaN(cube.getData(j))
                        && cube.getData(j) > MIN_FLOAT){
                        s += cube.getData(j);
                        count++;
                    }
                }
                if (count == 0){
                    data2[i] = Float.NaN;
                } else {
                    data2[i] = (float)(s / count);
                }
            }

            return data2;

        } catch(IOException e){
            JVOLogger.error(e.getMessage(), e);
            throw new FITSException(e.getMessage());
        } catch(FitsException e){
            JVOLogger.error(e.getMessage(), e);
            throw new FITSException(e.getMessage());
        } finally {
            closeQuietly(fits);
        }

    }// getSpectrumFloat

    /**
     * Advances a multi-axis block position like an odometer: axis idx moves by its length, and
     * once past the end it resets to 0 and carries into the next axis. It returns false when the
     * last axis overflows. E.g. naxes {4,3}, length {2,3}, corner {2,0}: axis 0 wraps to 0, axis 1
     * reaches 3, wraps as well, and false is returned.
     */
    private static boolean increment(int idx, int[] naxes, int[] corner, int[] length)
    {
        corner[idx] += length[idx];
        if (corner[idx] >= naxes[idx]){
            corner[idx] = 0;
            if (idx < naxes.length-1){
                return increment(idx+1, naxes, corner, length);
            } else {
                return false;
            }
        }
        return true;
    }// increment

    /**
     * Writes a binned copy of pathIn to pathOut. The data come from getCubeFloat(binning, path);
     * the header is a copy of the input with NAXISn, and CDELTn/CRPIXn of binned axes, updated and
     * one J_BINFn card added per axis.
     */
    public static void binning(int[] binning, String pathIn, String pathOut)
        throws FITSException
    {
        try {
            for (int i=0; i<binning.length; i++){
                JVOLogger.trace("binning[" + i + "] = " + binning[i]);
            }

            JVOLogger.trace("pathIn  = " + pathIn);
            JVOLogger.trace("pathOut = " + pathOut);

            //--------------------------------------
            // 元ファイル情報のThis read
            //--------------------------------------

            Fits fits1 = new Fits(pathIn);
            // Only the header is needed here; the stream is closed at once and the binning reader
            // opens the file again for the data.
            ImageHDU hdu1 = (ImageHDU)fits1.getHDU(0);
            Header h1 = hdu1.getHeader();
            closeQuietly(fits1);
            int[]naxes1 = getNaxes(h1);

            //--------------------------------------
            // 新しいデータを作成
            //--------------------------------------

            CubeFloat cube2 = getCubeFloat(binning, pathIn);
            JVOLogger.trace("data2.length = " + cube2.getDataLength());

            //--------------------------------------
            // ヘッダー生成
            //--------------------------------------
            Header h2 = new Header();
            Cursor iter = h1.iterator();
            while(iter.hasNext()){
                HeaderCard hcard = (HeaderCard)iter.next();
                String key = hcard.getKey();
                String value = hcard.getValue();
                String comment = hcard.getComment();

                // Cards with no key or no value are not copied.
                if (key == null || "".equals(key) || value == null){
                    continue;
                }
                
                //--------------------------------------
                // naxis
                //--------------------------------------
                if (key.startsWith("NAXIS") && key.length() == 6){
                    // Only single-digit NAXISn keys match (key length 6), and the axis number
                    // picks the binned size; e.g. NAXIS3 takes cube2.getNaxes(2).
                    int n = Integer.parseInt(key.charAt(5)+"");
                    if (n >= 1 && n <= naxes1.length){
                        value = String.valueOf(cube2.getNaxes(n-1));
                    }
                }

                //--------------------------------------
                // add
                //--------------------------------------
                if (hcard.isStringValue()){
                    // String cards keep their text. Other values are re-typed by trying long, then
                    // double, then boolean, so the new card is written as an integer, a real or a
                    // logical value.
                    h2.addValue(key, value, comment);
                } else {
                    try {
                        long v = Long.parseLong(value);
                        h2.addValue(key, v, comment);
                    } catch (NumberFormatException e1){
                        try {
                            double v = Double.parseDouble(value);
                            h2.addValue(key, v, comment);
                        } catch (NumberFormatException e2){
                            try {
                                // "T", or a value Boolean.parseBoolean reads as true, gives true
                                // and any other text gives false; parseBoolean does not throw, so
                                // the string fallback runs only if addValue itself throws.
                                boolean v = "T".equals(value.trim()) || Boolean.parseBoolean(value);
                                h2.addValue(key, v, comment);
                            } catch (Exception e3){
                                h2.addValue(key, value, comment);
                            }
                        }
                    }
                }
            }

            //--------------------------------------
            //  cdelt / crpix of binned axes
            //--------------------------------------
            
            for (int i=0; i<naxes1.length; i++){
                // Only binned axes are changed: CDELT grows by the factor (0.5 with factor 4 gives
                // 2.0) and CRPIX takes the value the binning reader computed.
                if (binning[i] > 1){
                    String key1 = "CDELT" + (i+1);
                    String key2 = "CRPIX" + (i+1);

                    double cdelt = h2.getDoubleValue(key1);
                    double crpix = h2.getDoubleValue(key2);

                    cdelt *= binning[i];
                    crpix = cube2.getCrpix(i);

                    // The comment of the existing card, found with findCard, is carried over to
                    // the new value.
                    h2.addValue(key1, cdelt, h2.findCard(key1).getComment());
                    h2.addValue(key2, crpix, h2.findCard(key2).getComment());
                }
            }

            //--------------------------------------
            //  binning info
            //--------------------------------------
            
            for (int i=0; i<naxes1.length; i++){
                // J_BINFn records each axis's factor, one card per input axis, factor 1 included.
                h2.addValue("J_BINF" + (i+1), binning[i],
                            "binning factor for axis " + (i+1));
            }

            //--------------------------------------
            // fits生成
            //--------------------------------------

            Fits fits2 = new Fits();

            // The flat float array of the binned cube becomes the data of the one image HDU.
            ImageData d2 = new ImageData(cube2.getDataArray());
            ImageHDU hdu2 = new ImageHDU(h2, d2);
            fits2.addHDU(hdu2);

            //--------------------------------------
            // 上書き保存
            //--------------------------------------

            DataOutputStream out2 = new DataOutputStream
                (new FileOutputStream(pathOut));
            try {
                // FileOutputStream truncates any existing file at pathOut; the finally closes the
                // stream even when the write throws.
                fits2.write(out2);
            } finally {
                out2.close();
            }
        }
        catch(HeaderCardException e){
            JVOLogger.error("*** fits error", e);
            throw new FITSException(e.getMessage());
        }
        catch(FitsException e){
            JVOLogger.error("*** fits error", e);
            throw new FITSException(e.getMessage());
        }
        catch(IOException e){
            JVOLogger.error("*** io error", e);
            throw new FITSException(e.getMessage());
        } finally {
        }

    }// binning
    
    /**
     * Writes a 2-D image averaged over channels spmin..spmax (computed by getImageFloat) under a
     * header built from scratch: a few basic keys copied from the input plus the reference values,
     * reference pixels and CD matrix of axes 1 and 2, obtained through WCSImpl.
     */
    public static void saveAsImage(int spmin, int spmax, String pathIn, String pathOut)
        throws FITSException
    {
        try {
            //--------------------------------------
            // 元ファイル情報のThis read
            //--------------------------------------

            Fits fits1 = new Fits(pathIn);
            ImageHDU hdu1 = (ImageHDU)fits1.getHDU(0);
            Header h1 = hdu1.getHeader();
            // The input header is kept after its stream is closed; getImageFloat opens the file
            // again for the data.
            closeQuietly(fits1);
            int[]naxes1 = getNaxes(h1);

            //--------------------------------------
            // ヘッダー生成
            //--------------------------------------
            Header h2 = new Header();

            // SIMPLE, BITPIX, NAXIS and NAXISn are added first, in the order the FITS standard
            // requires at the start of a primary header.
            h2.addValue("SIMPLE", true, null);
            h2.addValue("BITPIX", h1.getIntValue("BITPIX"), null);
            h2.addValue("NAXIS", 2L, null);
            h2.addValue("NAXIS1", h1.getIntValue("NAXIS1"), null);
            h2.addValue("NAXIS2", h1.getIntValue("NAXIS2"), null);
            h2.addValue("EXTEND", true, null);
            h2.addValue("OBJECT", h1.getStringValue("OBJECT"), null);
            h2.addValue("TELESCOP", h1.getStringValue("TELESCOP"), null);
            
            // WCSImpl derives the WCS from the input header; only entries 0 and 1 of its CTYPE,
            // CRVAL and CRPIX arrays are written, covering axes 1 and 2.
            WCS wcs = new WCSImpl(h1);

            double[] cd = wcs.getCD();
            String[] ctype = wcs.getCTYPE();
            double[] crval = wcs.getCRVAL();
            double[] crpix = wcs.getCRPIX();
            
            h2.addValue("EQUINOX", h1.getFloatValue("EQUINOX"), null);
            h2.addValue("CTYPE1", ctype[0], null);
            h2.addValue("CRVAL1", crval[0], null);
            h2.addValue("CRPIX1", crpix[0], null);
            h2.addValue("CTYPE2", ctype[1], null);
            h2.addValue("CRVAL2", crval[1], null);
            h2.addValue("CRPIX2", crpix[1], null);
            // The first four entries of the CD array are written as CD1_1, CD1_2, CD2_1 and CD2_2,
            // in that order.
            h2.addValue("CD1_1", cd[0], null);
            h2.addValue("CD1_2", cd[1], null);
            h2.addValue("CD2_1", cd[2], null);
            h2.addValue("CD2_2", cd[3], null);

            //--------------------------------------
            // 新しいデータを作成
            //--------------------------------------

            float[] data2 = getImageFloat(spmin, spmax, pathIn);
            JVOLogger.trace("data2.length = " + data2.length);
            
            //--------------------------------------
            // fits生成
            //--------------------------------------

            Fits fits2 = new Fits();

            // data2 has NAXIS1*NAXIS2 entries, x fastest, matching the two axis sizes written
            // above.
            ImageData d2 = new ImageData(data2);
            ImageHDU hdu2 = new ImageHDU(h2, d2);
            fits2.addHDU(hdu2);

            //--------------------------------------
            // 上書き保存
            //--------------------------------------

            DataOutputStream out2 = new DataOutputStream
                (new FileOutputStream(pathOut));
            try {
                // Writes header and data to pathOut, replacing any existing file; the finally
                // closes the stream even if the write fails.
                fits2.write(out2);
            } finally {
                out2.close();
            }
        }
        catch(HeaderCardException e){
            JVOLogger.error("*** fits error", e);
            throw new FITSException(e.getMessage());
        }
        catch(FitsException e){
            JVOLogger.error("*** fits error", e);
            throw new FITSException(e.getMessage());
        }
        catch(IOException e){
            JVOLogger.error("*** io error", e);
            throw new FITSException(e.getMessage());
        } finally {
        }

    }// saveAsImage

    /**
     * Writes the sub-cube that starts at corner with size length (header order, 0-based pixels)
     * and records the cut in J_ cards and a derived FRAMEID. Argument problems are gathered into
     * one message before anything is thrown.
     */
    public static void cutoutCube(int[] corner, int[] length,
                                  String pathIn, String pathOut)
        throws FITSException
    {
        try {
            //--------------------------------------
            //  argument check
            //--------------------------------------

            StringBuffer err = new StringBuffer();
            // Null or empty arguments are gathered in err so one IllegalArgumentException lists
            // all of them.
            if (corner == null){
                err.append("corner is null; ");
            }
            if (length == null){
                err.append("length is null; ");
            }
            if (pathIn == null || "".equals(pathIn)){
                err.append("pathIn is null; ");
            }
            if (pathOut == null || "".equals(pathOut)){
                err.append("pathOut is null; ");
            }

            if (err.length() > 0){
                throw new IllegalArgumentException(err.toString());
            }

            //--------------------------------------
            // 元ファイル情報のThis read
            //--------------------------------------

            Fits fits1 = new Fits(pathIn);
            File file1 = new File(pathIn);
            // A missing input file is reported as IllegalArgumentException.
            if (! file1.exists()){
                throw new IllegalArgumentException(pathIn + " does not exist");
            }
            ImageHDU hdu1 = (ImageHDU)fits1.getHDU(0);
            Header h1 = hdu1.getHeader();
            
            closeQuietly(fits1);
            // The axis count comes from corner, not from the header, so the length of corner
            // decides between the 3- and 4-axis handling and the ranges checked below.
            int naxis = corner.length;
            
            if (naxis != 4 && naxis != 3){
                String msg = "Unexpected NAXIS value : " + naxis;
                throw new FITSException(msg);
            }
            String ctype1 = h1.getStringValue("CTYPE1");
            String ctype2 = h1.getStringValue("CTYPE2");
            String ctype3 = h1.getStringValue("CTYPE3");
            String ctype4 = h1.getStringValue("CTYPE4");

            if (! ctype1.startsWith("RA-")){
                String msg = "Unexpected value for CTYPE1 : " + ctype1;
                throw new FITSException(msg);
            }
            if (! ctype2.startsWith("DEC-")){
                String msg = "Unexpected value for CTYPE2 : " + ctype2;
                throw new FITSException(msg);
            }

            int faxis = -1;
            int paxis = -1;
            if (ctype3.startsWith("FREQ") || ctype3.startsWith("VRAD")){
                faxis = 2;
            } else if (ctype3.startsWith("STOKES")){
                paxis = 2;
            }

            if (ctype4 != null){
                if (ctype4.startsWith("FREQ") || ctype4.startsWith("VRAD")){
                    faxis = 3;
                } else if (ctype4.startsWith("STOKES")){
                    paxis = 3;
                }
            }

            if (faxis == -1){
                String msg = "Unexpected CTYPE3/4 value : "
                    + ctype3 + "/" + ctype4;
                throw new FITSException(msg);
            }

            //------------------------------------------------
            //  naxes check
            //------------------------------------------------
            int[]naxes1 = getNaxes(h1);
            for (int i=0; i<naxis; i++){
                JVOLogger.trace("naxes1[" + i +"] = " + naxes1[i]);
                // Each axis must start inside 0..naxes-1 and end (corner+length-1) inside the same
                // range; e.g. naxes 100, corner 90, length 20 gives end 109 and is reported.
                if (corner[i] < 0 || corner[i] >= naxes1[i]){
                    err.append("out of range corner[" + i +"] : ")
                        .append(corner[i])
                        .append("; ");
                }
                int end = corner[i] + length[i] - 1;
                if (end < 0 || end >= naxes1[i]){
                    err.append("out of range end : ").append(end).append("; ");
                }
            }

            if (err.length() > 0){
                throw new IllegalArgumentException(err.toString());
            }
            
            //--------------------------------------
            // ヘッダー生成
            //--------------------------------------
            int naxis2 = corner.length;
            
            Header h2 = new Header();
            Cursor it = h1.iterator();
            while(it.hasNext()){
                HeaderCard hcard = (HeaderCard)it.next();
                String key = hcard.getKey();
                String value = hcard.getValue();
                String comment = hcard.getComment();

                // Cards with no key, no value or an empty value are not copied.
                if (key == null || "".equals(key)
                    || value == null || "".equals(value)
                    ){
                    continue;
                }
                
                //--------------------------------------

                if (hcard.isStringValue()){
                    // Values are re-typed as in binning: string cards stay strings, others become
                    // long, double or boolean in that order of attempts.
                    h2.addValue(key, value, comment);
                } else {
                    try {
                        long v = Long.parseLong(value);
                        h2.addValue(key, v, comment);
                    } catch (NumberFormatException e1){
                        try {
                            double v = Double.parseDouble(value);
                            h2.addValue(key, v, comment);
                        } catch (NumberFormatException e2){
                            try {
                                boolean v = "T".equals(value.trim()) || Boolean.parseBoolean(value);
                                h2.addValue(key, v, comment);
                            } catch (Exception e3){
                                h2.addValue(key, value, comment);
                            }
                        }
                    }
                }
            }

            //--------------------------------------
            //  naxisN / crvalN / crpixN
            //--------------------------------------
            for (int i=0; i<naxis2; i++){
                // NAXISn becomes the cut length and CRPIXn shifts by the corner, so the same pixel
                // keeps its world coordinate; e.g. CRPIX1 128.5 with corner[0] 100 gives 28.5.
                // CRVALn is written back unchanged.
                int j = i+1;
                int naxis1 = h1.getIntValue("NAXIS" + j);
                double crpix1 = h1.getDoubleValue("CRPIX" + j);
                double crval1 = h1.getDoubleValue("CRVAL" + j);

                int naxes2 = length[i];
                double crpix2 = crpix1 - corner[i];
                double crval2 = crval1;
                
                h2.addValue("NAXIS" + j, naxes2, null);
                h2.addValue("CRVAL" + j, crval2, null);
                h2.addValue("CRPIX" + j, crpix2, null);
            }

            //--------------------------------------
            // information
            //--------------------------------------
            int xmin = corner[0];
            // Inclusive 0-based pixel ranges of the cut along x, y, the spectral axis and the
            // Stokes axis; polmin and polmax stay -1 when there is no Stokes axis.
            int ymin = corner[1];
            int xmax = corner[0] + length[0] - 1;
            int ymax = corner[1] + length[1] - 1;
            int spmin = corner[faxis];
            int spmax = corner[faxis] + length[faxis] - 1;
            int polmin = -1;
            int polmax = -1;

            if (paxis >= 0){
                polmin = corner[paxis];
                polmax = corner[paxis] + length[paxis] - 1;
            }

            // J_ORGFID keeps the input FRAMEID; the new FRAMEID appends bracketed [min:max] ranges
            // to it.
            h2.addValue("J_ORGFID", h1.getStringValue("FRAMEID"),
                        "original frame id");
            h2.addValue("J_XMIN", xmin, "cutout range for image x-pix (low)");
            h2.addValue("J_XMAX", xmax, "cutout range for image x-pix (upp)");
            h2.addValue("J_YMIN", ymin, "cutout range for image y-pix (low)");
            h2.addValue("J_YMAX", ymax, "cutout range for image y-pix (upp)");
            h2.addValue("J_SPMIN", spmin,
                        "cutout range for spectrum pix (low)");
            h2.addValue("J_SPMAX", spmax,
                        "cutout range for spectrum pix (upp)");

            if (paxis >= 0){
                h2.addValue("J_POLMIN", polmin,
                            "cutout range for polarization pix (low)");
                h2.addValue("J_POLMAX", polmax,
                            "cutout range for polarization pix (upp)");
            }
            
            String fid2 =
                new StringBuilder().append(h1.getStringValue("FRAMEID"))
                .append("[").append(xmin).append(":").append(xmax).append("]")
                .append("[").append(ymin).append(":").append(ymax).append("]")
                .toString();

            // Ranges follow axis order: spectral then Stokes when axis 3 is spectral, Stokes then
            // spectral when axis 3 is Stokes. E.g. FRAMEID A, x 0..9, y 0..9, channels 5..7 and no
            // Stokes axis gives A[0:9][0:9][5:7][-1:-1].
            if (faxis == 2){
                fid2 = new StringBuilder(fid2)
                    .append("[").append(spmin).append(":").append(spmax).append("]")
                    .append("[").append(polmin).append(":").append(polmax).append("]")
                    .toString();
            } else if (paxis == 2){
                fid2 = new StringBuilder(fid2)
                    .append("[").append(polmin).append(":").append(polmax).append("]")
                    .append("[").append(spmin).append(":").append(spmax).append("]")
                    .toString();
            }
            h2.addValue("FRAMEID", fid2, null);

            //--------------------------------------
            // 新しいデータを作成
            //--------------------------------------

            CubeFloat cube2 = getCubeFloat(corner, length, pathIn);
            
            //--------------------------------------
            // fits生成
            //--------------------------------------
            Fits fits2 = new Fits();

            // The data come from the path-based tile reader with the same corner and length, which
            // opens the input again.
            ImageData d2 = new ImageData(cube2.getDataArray());
            ImageHDU hdu2 = new ImageHDU(h2, d2);
            fits2.addHDU(hdu2);

            //--------------------------------------
            // 上書き保存
            //--------------------------------------

            DataOutputStream out2 = new DataOutputStream
                (new FileOutputStream(pathOut));
            try {
                fits2.write(out2);
            } finally {
                // Closing in finally releases the file even when the write throws.
                out2.close();
            }
        }
        catch(HeaderCardException e){
            JVOLogger.error("*** fits error", e);
            throw new FITSException(e.getMessage());
        }
        catch(FitsException e){
            JVOLogger.error("*** fits error", e);
            throw new FITSException(e.getMessage());
        }
        catch(IOException e){
            JVOLogger.error("*** io error", e);
            throw new FITSException(e.getMessage());
        } finally {
        }

    }// cutoutCube

    /**
     * Writes a copy of pathIn in which NAXIS1..NAXIS3 are each n times larger and the data are
     * tiled periodically to fill them; other cards are copied with the same re-typing rules as
     * cutoutCube.
     */
    public static void repeateCube(int n, String pathIn, String pathOut)
        throws FITSException
    {
        try {
            //--------------------------------------
            //  argument check
            //--------------------------------------

            StringBuffer err = new StringBuffer();
            if (pathIn == null || "".equals(pathIn)){
                err.append("pathIn is null; ");
            }
            if (pathOut == null || "".equals(pathOut)){
                err.append("pathOut is null; ");
            }

            if (err.length() > 0){
                throw new IllegalArgumentException(err.toString());
            }

            //--------------------------------------
            // 元ファイル情報のThis read
            //--------------------------------------

            Fits fits1 = new Fits(pathIn);
            File file1 = new File(pathIn);
            if (! file1.exists()){
                throw new IllegalArgumentException(pathIn + " does not exist");
            }
            ImageHDU hdu1 = (ImageHDU)fits1.getHDU(0);
            Header h1 = hdu1.getHeader();
            closeQuietly(fits1);
            
            int naxis = 3;
            
            //--------------------------------------
            // ヘッダー生成
            //--------------------------------------
            Header h2 = new Header();
            Cursor it = h1.iterator();
            while(it.hasNext()){
                HeaderCard hcard = (HeaderCard)it.next();
                String key = hcard.getKey();
                String value = hcard.getValue();
                String comment = hcard.getComment();

                if (key == null || "".equals(key)
                    || value == null || "".equals(value)
                    ){
                    continue;
                }
                
                //--------------------------------------

                if (hcard.isStringValue()){
                    h2.addValue(key, value, comment);
                } else {
                    try {
                        long v = Long.parseLong(value);
                        h2.addValue(key, v, comment);
                    } catch (NumberFormatException e1){
                        try {
                            double v = Double.parseDouble(value);
                            h2.addValue(key, v, comment);
                        } catch (NumberFormatException e2){
                            try {
                                boolean v = "T".equals(value.trim()) || Boolean.parseBoolean(value);
                                h2.addValue(key, v, comment);
                            } catch (Exception e3){
                                h2.addValue(key, value, comment);
                            }
                        }
                    }
                }
            }

            //--------------------------------------
            //  naxis1,2,3
            //--------------------------------------
            for (int i=0; i<3; i++){
                // e.g. NAXIS1 64 with n 2 becomes 128; NAXIS4 and every other card keep their
                // input values.
                int j = i+1;
                int naxis1 = h1.getIntValue("NAXIS" + j);
                int naxis2 = naxis1 * n;
                JVOLogger.trace("naxis1="+naxis1 + " --> " + "naxis2="+naxis2);
                h2.addValue("NAXIS" + j, naxis2, null);
            }

            //--------------------------------------
            // 新しいデータを作成
            //--------------------------------------

            CubeFloat cube1 = getCubeFloat(pathIn);
            // The whole cube is read into memory and then tiled by the private overload, which
            // accepts only 4-axis cubes.
            CubeFloat cube2 = repeateCube(n, cube1);
            
            //--------------------------------------
            // fits生成
            //--------------------------------------
            Fits fits2 = new Fits();

            ImageData d2 = new ImageData(cube2.getDataArray());
            ImageHDU hdu2 = new ImageHDU(h2, d2);
            fits2.addHDU(hdu2);

            //--------------------------------------
            // 上書き保存
            //--------------------------------------

            DataOutputStream out2 = new DataOutputStream
                (new FileOutputStream(pathOut));
            try {
                fits2.write(out2);
            } finally {
                out2.close();
            }
        }
        catch(HeaderCardException e){
            JVOLogger.error("*** fits error", e);
            throw new FITSException(e.getMessage());
        }
        catch(FitsException e){
            JVOLogger.error("*** fits error", e);
            throw new FITSException(e.getMessage());
        }
        catch(IOException e){
            JVOLogger.error("*** io error", e);
            throw new FITSException(e.getMessage());
        } finally {
        }
    }// repeateCube

    /**
     * Cube sizes are slowest-first, as the tile reader gives them, so getNaxes(0) is the 4th
     * header axis and getNaxes(3) is x; the 4th axis keeps its size while the other three are
     * repeated n times.
     */
    private static CubeFloat repeateCube(int n, CubeFloat cube1) {
        try {
            // Only 4-axis cubes are accepted; any other count raises IllegalArgumentException.
            if (cube1.getNaxis() != 4) {
                String msg = "invalid cube dimention : " + cube1.getNaxis();
                throw new IllegalArgumentException(msg);
            }
            int np = cube1.getNaxes(0);
            int nz = cube1.getNaxes(1);
            int ny = cube1.getNaxes(2);
            int nx = cube1.getNaxes(3);
    
            int nx2 = nx * n;
            int ny2 = ny * n;
            int nz2 = nz * n;
            int np2 = np * 1;
    
            // The output grows by n^3 (x, y and axis 3 each times n); the size is computed in int.
            int nsize2 = nx2*ny2*nz2*np2;
            float[] data2 = new float[nsize2];
    
            JVOLogger.trace("nx=" + nx);
            JVOLogger.trace("ny=" + ny);
            JVOLogger.trace("nz=" + nz);
            JVOLogger.trace("np=" + np);
    
            // Trace output of the x-y plane at flat plane index 36, guarded so it only runs when
            // the cube has more than 36 planes.
            for (int i=0; nz*np > 36 && i<nx; i++) {
                for (int j=0; j<ny; j++) {
                    int k = 36;
                    int ind = i + j*nx + k*nx*ny;
                    JVOLogger.trace(i + " " + j + " " + cube1.getData(ind));
                }
            }
    
            for (int i2=0; i2<nx2; i2++) {
                for (int j2=0; j2<ny2; j2++) {
                    for (int k2=0; k2<nz2; k2++) {
                        for (int l2=0; l2<np2; l2++) {
                            // Each output index wraps with modulo, so the input repeats along each
                            // axis: nx 3, n 2, i2 0..5 reads i 0,1,2,0,1,2.
                            int i = i2 % nx;
                            int j = j2 % ny;
                            int k = k2 % nz;
                            int l = l2 % np;
        
                            int ind1 = i + j*nx + k*nx*ny + l*nx*ny*nz;
                            int ind2 = i2 + j2*nx2 + k2*nx2*ny2 + l2*nx2*ny2*nz2;
        
                            data2[ind2] = cube1.getData(ind1);
                        }
                    }
                }
            }
            
            int naxis2 = 4;
            int[] naxes2 = new int[4];
            double[] crpix2 = new double[4];
            for (int i=0; i<4; i++) {
                // Index 0 (the slowest axis) keeps its size and the others are scaled by n; crpix
                // is copied unchanged for all four.
                if (i > 0) {
                    naxes2[i] = cube1.getNaxes(i) * n;
                } else {
                    naxes2[i] = cube1.getNaxes(i);
                }
                crpix2[i] = cube1.getCrpix(i);
            }
    
            CubeFloat cube2 = new CubeFloat(naxis2, naxes2, data2, crpix2);
    
            return cube2;
        } finally {
        }
    }// repeateCube


    //------------------------------------------------------------------
    //
    //  main
    //
    //------------------------------------------------------------------

    /** 
     * test
     * 
     * @param argv 
     * 
     * @throws Exception 
     */
    public static void main2(String[] argv) throws Exception
    {
        try {
            try {
                // Manual check: reads the axis sizes and a 1x1x1x1 block at pixel (250, 250, 0, 0)
                // of the file named by argv[0]; any exception is logged rather than thrown.
                int[] naxes = FitsCubeUtilities.getNaxes(argv[0]);
                int[] index = new int[naxes.length];
                int[] corner = new int[4];
                int[] length = new int[4];
        
                corner[0] = 250;
                corner[1] = 250;
                corner[2] = 0;
                corner[3] = 0;
                length[0] = 1;
                length[1] = 1;
                length[2] = 1;
                length[3] = 1;
        
                CubeFloat cube = getCubeFloat(corner, length, argv[0]);
        
                for (int i = 0; i < index.length; i++) {
                    index[i] = 0;
                }
            } catch (Exception e) {
                JVOLogger.error("*** error : " + e.getMessage(), e);
            }
        } finally {
        }
    }

    /** 
     * test
     * 
     * @param argv 
     * 
     * @throws Exception 
     */
    public static void main3(String[] argv) throws Exception
    {
        try {
            try {
                // Manual check that reads only the axis sizes of argv[0]; any exception is logged.
                int[] naxes = FitsCubeUtilities.getNaxes(argv[0]);
                int[] index = new int[naxes.length];
                int[] corner = new int[4];
                int[] length = new int[4];
                int[] binning = new int[4];
        
                corner[0] = 250;
                corner[1] = 250;
                corner[2] = 0;
                corner[3] = 0;
                length[0] = 1;
                length[1] = 1;
                length[2] = 1;
                length[3] = 1;
                binning[0] = 4;
                binning[1] = 4;
                binning[2] = 70;
                binning[3] = 1;
        
            } catch (Exception e) {
                JVOLogger.error("*** error : " + e.getMessage(), e);
            }
        } finally {
        }
    }

                
    /** 
     * test
     * 
     * @param argv 
     * 
     * @throws Exception 
     */
    public static void main5(String[] argv) throws Exception
    {
        try {
            try {
                // Arguments: spatial factor, axis-3 factor, input path, output path. Axis 4 gets
                // factor 1, and the 4-entry array means only 4-axis inputs pass the length check
                // in the binning reader.
                int binningImg = Integer.parseInt(argv[0]);
                int binningSpe = Integer.parseInt(argv[1]);
                String pathIn = argv[2];
                String pathOut = argv[3];

                int[] binning = new int[4];
                binning[0] = binningImg;
                binning[1] = binningImg;
                binning[2] = binningSpe;
                binning[3] = 1;
                
                binning(binning, pathIn, pathOut);
            } catch (Exception e) {
                JVOLogger.error("*** error : " + e.getMessage(), e);
            }
        } finally {
        }
    }//main5

    /**
     * An absent option yields Integer.MIN_VALUE, which main's "< 0" tests treat as not given.
     */
    private static int getInt(CmdLineParser.Option opt)
    {
        Integer x = (Integer)parser.getOptionValue(opt);
        if (x == null) return Integer.MIN_VALUE;
        return x.intValue();
    }
    
    /**
     * Usage text goes to standard error.
     */
    private static void printUsage()
    {
        System.err.println("Usage: FitsCubeUtilities <command> [OPTIONs] ");
        System.err.println("");
        System.err.println("Commands are: ");
        System.err.println("   binning");
        System.err.println("   image");
        System.err.println("   cutout");
        System.err.println("");
        System.err.println("Options are: ");
        System.err.println("     ,   --bin1      <int>     binning factor for 1st axis");
        System.err.println("     ,   --bin2      <int>     binning factor for 2nd axis");
        System.err.println("     ,   --bin3      <int>     binning factor for 3rd axis");
        System.err.println("     ,   --bin4      <int>     binning factor for 4th axis");
        System.err.println("     ,   --spmin     <int>     lower bound of spectrum pix");
        System.err.println("     ,   --spmax     <int>     upper bound of spectrum pix");
        System.err.println("     ,   --xmin      <int>     lower bound of image x-pix");
        System.err.println("     ,   --xmax      <int>     upper bound of image x-pix");
        System.err.println("     ,   --ymin      <int>     lower bound of image y-pix");
        System.err.println("     ,   --ymax      <int>     upper bound of image y-pix");
        System.err.println("     ,   --polmin    <int>     upper bound of polarization pix");
        System.err.println("     ,   --polmax    <int>     upper bound of polarization pix");
        System.err.println("   -i,   --in        <String>  input fits path");
        System.err.println("   -o,   --out       <String>  output fits path");
        System.err.println("   -h,   --help                show this help");
    }

    public static void main4(String[] argv) throws Exception
    {
        // argv[0] is the repetition factor n, argv[1] the input path and argv[2] the output path.
        int n = Integer.parseInt(argv[0]);
        repeateCube(n, argv[1], argv[2]);
    }
    
    //  jp.ac.calronor.jvo.infra.astro.FitsCubeUtilities binning --bin1 2 --bin2 2 --bin3 1 --bin4 1 -i test/test.fits -o test3.fits
    //  jp.ac.calronor.jvo.infra.astro.FitsCubeUtilities image --spmin 1 --spmax 2 -i test/test.fits -o test3.fits
    public static void main(String[] argv) throws Exception
    {
        try {
            try {
                int errCount = 0;
                // Options are registered on the shared static parser each time main runs, and
                // their values are read back after parse.
                CmdLineParser.Option opt_bin1    = parser.addIntegerOption('\0', "bin1");
                CmdLineParser.Option opt_bin2    = parser.addIntegerOption('\0', "bin2");
                CmdLineParser.Option opt_bin3    = parser.addIntegerOption('\0', "bin3");
                CmdLineParser.Option opt_bin4    = parser.addIntegerOption('\0', "bin4");
                CmdLineParser.Option opt_spmin   = parser.addIntegerOption('\0', "spmin");
                CmdLineParser.Option opt_spmax   = parser.addIntegerOption('\0', "spmax");
                CmdLineParser.Option opt_xmin    = parser.addIntegerOption('\0', "xmin");
                CmdLineParser.Option opt_xmax    = parser.addIntegerOption('\0', "xmax");
                CmdLineParser.Option opt_ymin    = parser.addIntegerOption('\0', "ymin");
                CmdLineParser.Option opt_ymax    = parser.addIntegerOption('\0', "ymax");
                CmdLineParser.Option opt_polmin  = parser.addIntegerOption('\0', "polmin");
                CmdLineParser.Option opt_polmax  = parser.addIntegerOption('\0', "polmax");
                CmdLineParser.Option opt_i    = parser.addStringOption  ('i', "in");
                CmdLineParser.Option opt_o    = parser.addStringOption  ('o', "out");
                CmdLineParser.Option opt_h    = parser.addBooleanOption ('h', "help");
                try {
                    // A parse error prints the message and the usage text and exits with status 2.
                    parser.parse(argv);
                }
                catch (CmdLineParser.OptionException e) {
                    System.err.println(e.getMessage());
                    printUsage();
                    System.exit(2);
                }
    
                int bin1    = getInt(opt_bin1);
                int bin2    = getInt(opt_bin2);
                int bin3    = getInt(opt_bin3);
                int bin4    = getInt(opt_bin4);

                // Checked for every command, so unequal --bin1 and --bin2 is an error even for
                // image or cutout; when neither is given both are MIN_VALUE and the check passes.
                if (bin1 != bin2) {
                    String msg = "bin1 and bin2 must be equal";
                    errCount++;
                    System.err.println("*** error : " + msg);
                }
                int spmin   = getInt(opt_spmin);
                int spmax   = getInt(opt_spmax);
                int xmin    = getInt(opt_xmin);
                int xmax    = getInt(opt_xmax);
                int ymin    = getInt(opt_ymin);
                int ymax    = getInt(opt_ymax);
                int polmin  = getInt(opt_polmin);
                int polmax  = getInt(opt_polmax);
    
                String fitsIn  = (String)parser.getOptionValue(opt_i);
                String fitsOut = (String)parser.getOptionValue(opt_o);
    
                Boolean help  = (Boolean)parser.getOptionValue(opt_h);

                JVOLogger.trace("bin1 = " + bin1);
                JVOLogger.trace("bin2 = " + bin2);
                JVOLogger.trace("bin3 = " + bin3);
                JVOLogger.trace("bin4 = " + bin4);
                JVOLogger.trace("fitsIn  = " + fitsIn);
                JVOLogger.trace("fitsOut = " + fitsOut);
    
                // --help prints usage and exits with status 2 before any command runs.
                if (help != null) {
                    printUsage();
                    System.exit(2);
                }
    
                // The first argument left over after the options is the command name.
                String[] command = parser.getRemainingArgs();
                if (command == null || command.length == 0) {
                    System.err.println("command is not specified");
                    printUsage();
                    System.exit(2);
                } // --- if
    
                if ("binning".equals(command[0])) {
                    // binning needs all four factors plus --in and --out; each missing one is
                    // reported before exiting with status 1.
                    if (bin1 < 0) {
                        errCount++;
                        System.err.println("*** error : --bin1 not specified");
                    }
                    if (bin2 < 0) {
                        errCount++;
                        System.err.println("*** error : --bin2 not specified");
                    }
                    if (bin3 < 0) {
                        errCount++;
                        System.err.println("*** error : --bin3 not specified");
                    }
                    if (bin4 < 0) {
                        errCount++;
                        System.err.println("*** error : --bin4 not specified");
                    }
                    if (fitsIn == null) {
                        errCount++;
                        System.err.println("*** error : --in not specified");
                    }
                    if (fitsOut == null) {
                        errCount++;
                        System.err.println("*** error : --out not specified");
                    }
                    if (errCount > 0) {
                        System.exit(1);
                    }

                    // The factor array follows the input's axis count; for a 3-axis input --bin4
                    // is still required but its value is not used.
                    int[] naxes = getNaxes(fitsIn);
                    int[] binning = new int[naxes.length];

                    if (naxes.length != 4 && naxes.length !=3) {
                        errCount++;
                        System.err.println("*** error : NAXES doesn't equal to 4 or 3 : " + naxes.length);
                    }

                    binning[0] = bin1;
                    binning[1] = bin2;
                    binning[2] = bin3;
                    if (naxes.length == 4) {
                        binning[3] = bin4;
                    }

                    binning(binning, fitsIn, fitsOut);
                } // --- if "binning" ---

                // saveAsImage(spmin, spmax, pathIn, pathOut)
                else if ("image".equals(command[0])) {
                    // image needs --spmin, --spmax, --in and --out; the spectral range is
                    // inclusive and 0-based.
                    if (spmin < 0) {
                        errCount++;
                        System.err.println("*** error : --spmin not specified");
                    }
                    if (spmax < 0) {
                        errCount++;
                        System.err.println("*** error : --spmax not specified");
                    }
                    if (fitsIn == null) {
                        errCount++;
                        System.err.println("*** error : --in not specified");
                    }
                    if (fitsOut == null) {
                        errCount++;
                        System.err.println("*** error : --out not specified");
                    }
                    if (errCount > 0) {
                        System.exit(1);
                    }
                    saveAsImage(spmin, spmax, fitsIn, fitsOut);

                } // --- if "image" ---

                // cutoutCube(corner, length, pathIn, pathOut)
                else if ("cutout".equals(command[0])) {
                    if (fitsIn == null) {
                        errCount++;
                        System.err.println("*** error : --in not specified");
                    }
                    if (fitsOut == null) {
                        errCount++;
                        System.err.println("*** error : --out not specified");
                    }
                    if (errCount > 0) {
                        System.exit(1);
                    }
                    int[] naxes = getNaxes(fitsIn);
                    int naxis = naxes.length;
                    int[] corner = new int[naxis];
                    int[] length = new int[naxis];

                    // Every range option is optional: a missing min starts at 0, a missing max
                    // runs to the last pixel, and a given max is inclusive, so --xmin 10 --xmax 19
                    // gives corner 10 and length 10.
                    if (spmin < 0) {
                        corner[2] = 0;
                    } else {
                        corner[2] = spmin;
                    }
                    if (spmax < 0) {
                        length[2] = naxes[2] - corner[2];
                    } else {
                        length[2] = spmax - corner[2] + 1;
                    }
                    if (xmin < 0) {
                        corner[0] = 0;
                    } else {
                        corner[0] = xmin;
                    }
                    if (xmax < 0) {
                        length[0] = naxes[0] - corner[0];
                    } else {
                        length[0] = xmax - corner[0] + 1;
                    }
                    if (ymin < 0) {
                        corner[1] = 0;
                    } else {
                        corner[1] = ymin;
                    }
                    if (ymax < 0) {
                        length[1] = naxes[1] - corner[1];
                    } else {
                        length[1] = ymax - corner[1] + 1;
                    }
                    // The --polmin/--polmax bounds go to axis 4 whichever axis CTYPE marks as
                    // Stokes, and are ignored for 3-axis inputs.
                    if (naxis >= 4) {
                        if (polmin < 0) {
                            corner[3] = 0;
                        } else {
                            corner[3] = polmin;
                        }
                        if (polmax < 0) {
                            length[3] = naxes[3] - corner[3];
                        } else {
                            length[3] = polmax - corner[3] + 1;
                        }
                    }
                    cutoutCube(corner, length, fitsIn, fitsOut);
                } // --- if "cutout" ---

                else {
                    // An unknown command name exits with status 1.
                    System.err.println("invalid command : " + command[0]);
                    System.exit(1);
                } // --- if others ---
            }
            catch (Exception e) {
                // Any failure prints a blank line to end a line of progress dots, is logged, then
                // rethrown.
                System.out.println("");
                JVOLogger.error("*** error : " + e.getMessage(), e);
                throw e;
            }
        } finally {
        }
    }//main
}
