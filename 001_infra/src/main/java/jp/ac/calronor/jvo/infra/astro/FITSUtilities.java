/*
 * Reads the first HDU of FITS files with the nom.tam library: either its header, or its image
 * pixels as a whole or as a rectangular tile. The public overloads form chains. Each filename
 * overload opens a Fits and delegates to the Fits overload, which casts HDU 0 to ImageHDU and
 * passes it to the ImageHDU overload, where BITPIX is checked and the tiler reads the pixels. Each
 * filename overload closes the underlying stream in a finally block. Library IOException and
 * FitsException are rethrown as FITSException, mostly after logging. The getImage family takes
 * 0-based corners in tiler axis order and returns floats. The extractImage family takes 1-based
 * corners in FITS axis order and returns the raw array.
 */
package jp.ac.calronor.jvo.infra.astro;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.ac.calronor.jvo.infra.UnexpectedException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

import nom.tam.fits.Fits;
import nom.tam.fits.FitsException;
import nom.tam.fits.Header;
import nom.tam.fits.ImageData;
import nom.tam.fits.ImageHDU;

/**
 *<pre>
 * FITSファイルの内容を読み込むユーティリティ．
 *</pre>
 */
public class FITSUtilities {

    /**
    * FITSファイルのヘッダを取得する．
    *
    * @param filename FITSファイル名
    * @return ヘッダ
    * @exception FITSException FITS例外
    */
    public static Header getHeader(String filename) throws FITSException {
        // A null filename or a missing file is reported as FITSException directly. Such an
        // exception passes through the catch clauses below, which handle only IOException and
        // FitsException.
        try {
            if (filename == null) {
                throw new FITSException("filename is not specified");
            }
            File file = new File(filename);
            if (!file.exists()) {
                throw new FITSException("file " + filename + " does not exist");
            }
            Fits fits = new Fits(filename);
            Header header;
            try {
                // The finally block closes the stream even when reading the header fails, so the
                // file handle is released on both paths.
                header = getHeader(fits);
            } finally {
                //  Fitsではなく，streamの実体をcloseする．
                fits.getStream().close();
            }
            fits = null;

            return header;
        } catch (IOException e) {
            JVOLogger.error("*** error : fits read I/O error", e);
            throw new FITSException("I/O error in reading FITS file");
        } catch (FitsException e) {
            JVOLogger.error("*** error : fits read error", e);
            throw new FITSException("Error in reading FITS file");
        }
    }

    /**
     * FITSの最初のHDUのHeaderを取得する．
     * @param fits FITSオブジェクト
     * @return Headerオブジェクト
     * @exception FITSException FITSの読み込み中にエラーが発生した場合
     */
    public static Header getHeader(Fits fits) throws FITSException {
        try {
            // HDU 0 is the primary HDU. If it is not an ImageHDU, the cast throws an unchecked
            // ClassCastException instead of a FITSException.
            ImageHDU hdu = (ImageHDU)fits.getHDU(0);
            Header hdr = hdu.getHeader();
            return hdr;
        } catch (IOException e) {
            // Unlike the filename overload, this overload does not pass the caught exception to
            // the logger.
            JVOLogger.error("*** error : fits read I/O error");
            throw new FITSException("I/O error in reading FITS file");
        } catch (FitsException e) {
            JVOLogger.error("*** error : fits read error");
            throw new FITSException("Error in reading FITS file");
        }
    }
    
    /**
     * FITSファイルのイメージをfloat[]で読み込む．
     * @param filename FITSファイル名
     * @return イメージData float[]
     * @exception FITSException FITS例外
     */
    public static float[] getImage(String filename) throws FITSException {
        try {
            // A null corner and a null length make the ImageHDU overload read the whole extent of
            // NAXIS1 by NAXIS2, starting at the origin.
            int[] corner = null;
            int[] length = null;
            Fits fits = new Fits(filename);
            float arr[];
            try {
                arr = getImage(corner, length, fits);
            } finally {
                //  Fitsではなく，streamの実体をcloseする．
                fits.getStream().close();
            }
            fits = null;

            return arr;
        } catch (IOException e) {
            // An IOException is wrapped with its cause, while a FitsException below keeps only its
            // message.
            throw new FITSException(e);
        } catch (FitsException e) {
            JVOLogger.error("*** fits error", e);
            throw new FITSException(e.getMessage());
        }
    }

    /**
     *
     * FITSファイルのイメージをObjectで読み込む．
     *
     * @param filename FITSファイル名
     * @return イメージData Object
     * @exception FITSException FITS例外
     */
    public static Object extractImage(String filename) throws FITSException {
        // Works the same way as getImage(String), except that the pixels are returned in the array
        // type the tiler produced, with no conversion to float.
        try {
            int[] corner = null;
            int[] length = null;
            Fits fits = new Fits(filename);
            Object obj;
            try {
                obj = extractImage(corner, length, fits);
            } finally {
                //  Fitsではなく，streamの実体をcloseする．
                fits.getStream().close();
            }
            fits = null;

            return obj;
        } catch (IOException e) {
            throw new FITSException(e);
        } catch (FitsException e) {
            JVOLogger.error("*** fits error", e);
            throw new FITSException(e.getMessage());
        }
    }

    /**
    *
    * FITSファイルのイメージをfloat[]で読み込む．
    *
    * @param filename FITSファイル名
    * @return イメージData float[]
    * @exception FITSException FITS例外
    */
   public static float[] extractImageFloat(String filename) throws FITSException {
       // Values are converted to float, which keeps 24 bits of mantissa; int or long values above
       // 16777216 (2^24) may be rounded. BITPIX 8 data is read as unsigned. Arrays of any other
       // type reach the final branch.
       Object obj = extractImage(filename);
       float[] values = null;
       if (obj instanceof int[]) {
           int[] ints = (int[])obj;
           values = new float[ints.length];
           for (int i = 0; i < ints.length; i++) {
               values[i] = (float)ints[i];
           }
       } else if (obj instanceof long[]) {
           long[] longs = (long[])obj;
           values = new float[longs.length];
           for (int i = 0; i < longs.length; i++) {
               values[i] = (float)longs[i];
           }
       } else if (obj instanceof double[]) {
           double[] doubles = (double[])obj;
           values = new float[doubles.length];
           for (int i = 0; i < doubles.length; i++) {
               values[i] = (float)doubles[i];
           }
       } else if (obj instanceof float[]) {
           // A float[] is returned as the same array object, without a copy.
           values = (float[])obj;
       } else if (obj instanceof short[]) {
           short[] shorts = (short[])obj;
           values = new float[shorts.length];
           for (int i = 0; i < shorts.length; i++) {
               values[i] = (float)shorts[i];
           }
       } else if (obj instanceof byte[]) {
           byte[] bytes = (byte[])obj;
           values = new float[bytes.length];
           for (int i = 0; i < bytes.length; i++) {
               // The 0xff mask turns the signed Java byte into its unsigned value. For example,
               // byte -1 becomes 255.0 and byte 127 stays 127.0.
               values[i] = (float)(bytes[i] & 0xff);
           }
       } else {
           String msg = "unsupported image data type : " +
               obj.getClass().getName();
           throw new UnexpectedException(msg);
       }
       return values;
   }

    
    /**
     * FITSファイルのイメージ，またはイメージの一部を読み込む．
     * 
     * @param corner
     *            読み込むtileの開始位置を示すpixel数の配列．0から始まる．
     * @param length
     *            読み込むtileの各軸のピクセル数の配列．
     * @param filename
     *            利用したいFITSファイル名
     * @return FITSファイルのイメージデータ
     * @exception FITSException
     *                FITSの読み込み中にエラーが発生した場合
     */
    public static float[] getImage(int[] corner, int[] length, String filename) throws FITSException {
        try {
            // The Fits constructor's FitsException and I/O errors on close are handled here; I/O
            // errors during reading are converted inside the Fits overload.
            Fits fits = new Fits(filename);
            try {
                // The return value is computed first, and then the finally block closes the stream
                // before the value reaches the caller.
                return getImage(corner, length, fits);
            } finally {
                fits.getStream().close();
            }
        } catch (FitsException e) {
            JVOLogger.error("*** fits error", e);
            throw new FITSException(e.getMessage());
        } catch (IOException e) {
            JVOLogger.error("*** io error", e);
            throw new FITSException(e.getMessage());
        }
    }

    /**
     * FITSファイルのイメージ，またはイメージの一部を読み込む．
     * 
     * @param corner
     *            読み込むtileの左下隅を示すpixel数の配列．1から始まる．
     *            要素0がx座標またはy座標などの第1軸，
     *              要素1がy座標またはz座標などの第2軸に対応する．
     * @param length
     *            読み込むtileの(x軸ピクセル数,y軸ピクセル数)の配列．
     *              要素0がx座標またはy座標などの第1軸，
     *              要素1がy座標またはz座標などの第2軸に対応する．
     * @param filename
     *            利用したいFITSファイル名
     * @return FITSファイルのイメージデータ
     * @exception FITSException
     *                FITSの読み込み中にエラーが発生した場合
     */
    public static Object extractImage(int[] corner, int[] length, String filename) throws FITSException {
        try {
            // Here corner and length are 1-based and in FITS axis order (x first). The ImageHDU
            // overload converts them into the tiler's form.
            Fits fits = new Fits(filename);
            try {
                return extractImage(corner, length, fits);
            } finally {
                fits.getStream().close();
            }
        } catch (FitsException e) {
            JVOLogger.error("*** fits error", e);
            throw new FITSException(e.getMessage());
        } catch (IOException e) {
            JVOLogger.error("*** io error", e);
            throw new FITSException(e.getMessage());
        }
    }

    /**
     * FITSファイルのイメージ，またはイメージの一部を読み込む．
     *
     * @param corner
     *            読み込むtileの開始位置を示すpixel数の配列．0から始まる．
     * @param length
     *            読み込むtileの各軸のピクセル数の配列．
     * @param fits
     *            利用したいFITSオブジェクト
     * @return FITSファイルのイメージデータ
     * @exception FITSException FITSの読み込み中にエラーが発生した場合
     */
    public static float[] getImage(int[] corner, int[] length, Fits fits) throws FITSException {
        try {
            // HDU 0 is cast to ImageHDU, as in getHeader(Fits). Errors inside the ImageHDU
            // overload already arrive as FITSException and pass through these catch clauses.
            float[] data = getImage(corner, length, (ImageHDU)fits.getHDU(0));
            return data;
        } catch (FitsException e) {
            JVOLogger.error("*** fits error", e);
            throw new FITSException(e.getMessage());
        } catch (IOException e) {
            JVOLogger.error("*** io error", e);
            throw new FITSException(e.getMessage());
        }
    }

    /**
    * FITSファイルのイメージ，またはイメージの一部を読み込む．
    *
    * @param corner
    *            読み込むtileの左下隅を示すpixel数の配列．1から始まる．
    *            要素0がx座標またはy座標などの第1軸，
    *              要素1がy座標またはz座標などの第2軸に対応する．
    * @param length
    *            読み込むtileの(x軸ピクセル数,y軸ピクセル数)の配列．
    *              要素0がx座標またはy座標などの第1軸，
    *              要素1がy座標またはz座標などの第2軸に対応する．
    * @param fits
    *            利用したいFITSオブジェクト
    * @return FITSファイルのイメージデータ
    * @exception FITSException FITSの読み込み中にエラーが発生した場合
    */
    public static Object extractImage(int[] corner, int[] length, Fits fits) throws FITSException {
        try {
            Object obj = extractImage(corner, length, (ImageHDU)fits.getHDU(0));
            return obj;
        } catch (FitsException e) {
            JVOLogger.error("*** fits error", e);
            throw new FITSException(e.getMessage());
        } catch (IOException e) {
            JVOLogger.error("*** io error", e);
            throw new FITSException(e.getMessage());
        }
    }

    /**
     * FITSファイルのイメージ，またはイメージの一部を読み込む．
     * 
     * @param corner
     *            読み込むtileの開始位置を示すpixel数の配列．0から始まる．
     * @param length
     *            読み込むtileの各軸のピクセル数の配列．
     * @param hdu  HDUオブジェクト
     * @return FITSファイルのイメージデータ
     * @exception FITSException FITS例外
     */
    public static float[] getImage(int[] corner, int[] length, ImageHDU hdu) throws FITSException {
        try {
            JVOLogger.debug("getImage()");
          // Only BITPIX 8, 16, 32, -32 and -64 are accepted. Any other value, such as 64, raises a
          // FitsException that the catch below turns into a FITSException.
          if (hdu.getBitPix() != 
              -32 // for single-precision IEEE format
              && hdu.getBitPix() !=
              32 // for signed 32-bit integer
              && hdu.getBitPix() !=
              16 // for signed 16-bit integer 
              && hdu.getBitPix() != 
              8 // for unsigned 8-bit integer
              && hdu.getBitPix() !=
              -64 // double-precision IEEE format
          ) {
              throw new FitsException("invalid bitPix: " + hdu.getBitPix());
          }
    
          // By default the whole first two axes are read. For example, NAXIS1=100 and NAXIS2=50
          // give length {50, 100}, with the second axis listed first.
          if (length == null) {
            Header h = hdu.getHeader();
            int naxis1 = h.getIntValue("NAXIS1");
            int naxis2 = h.getIntValue("NAXIS2");
    
            //  getTileには第2軸，第1軸の順で渡す．
              length = new int[] {naxis2, naxis1};
          }
    
          // When corner and length are supplied, they are passed to the tiler unchanged. Callers
          // must therefore give 0-based indexes in the tiler's order, with the last FITS axis
          // first.
          if (corner == null) {
            corner = new int[2];
            corner[0] = 0;
            corner[1] = 0;
          }
          
          JVOLogger.debug("getTile()");
          // The tiler returns a one-dimensional array whose element type follows BITPIX: -32 gives
          // float[], 32 gives int[], 16 gives short[], 8 gives byte[] and -64 gives double[].
          Object tile = hdu.getTiler().getTile(corner, length);
          JVOLogger.debug("tile = " + tile);
          JVOLogger.debug("tile = " + tile.getClass().getName());
    
          // If the tile has a type that none of these branches handles, the method returns null.
          float[] array = null;
          // The float branches convert each pixel with a plain cast. Integer and double values
          // keep only float precision, so large integers and precise doubles may be rounded.
          if (tile instanceof float[]) {
              array = (float[])hdu.getTiler().getTile(corner, length);
          } else if (tile instanceof int[]) {
              int[] ints = (int[])hdu.getTiler().getTile(corner, length);
              array = new float[ints.length];
              for (int i = 0; i < ints.length; i++) {
                  array[i] = (float)ints[i];
              }
          } else if (tile instanceof short[]) {
              short[] shorts = (short[])hdu.getTiler().getTile(corner, length);
              array = new float[shorts.length];
              for (int i = 0; i < shorts.length; i++) {
                  array[i] = (float)shorts[i];
              }
          } else if (tile instanceof long[]) {
              long[] longs = (long[])hdu.getTiler().getTile(corner, length);
              array = new float[longs.length];
              for (int i = 0; i < longs.length; i++) {
                  array[i] = (float)longs[i];
              }
          } else if (tile instanceof double[]) {
              double[] doubles = (double[])hdu.getTiler().getTile(corner, length);
              array = new float[doubles.length];
              for (int i = 0; i < doubles.length; i++) {
                  array[i] = (float)doubles[i];
              }
          } else if (tile instanceof byte[]) {
              byte[] bytes = (byte[])tile;
              array = new float[bytes.length];
              for (int i = 0; i < bytes.length; i++) {
                  // BITPIX 8 pixels are unsigned, so masking with 0xff maps the stored bytes to
                  // the range 0 to 255.
                  array[i] = (float)(bytes[i] & 0xff);
              }
          }
          return array;

      } catch (IOException e) {
          JVOLogger.error(e.getMessage(), e);
          throw new FITSException(e.getMessage());
      } catch (FitsException e) {
          JVOLogger.error(e.getMessage(), e);
          throw new FITSException(e.getMessage());
      }
    }

    /**
    * FITSファイルのイメージ，またはイメージの一部を読み込む．
    *
    * @param corner0
    *            読み込むtileの左下隅を示すpixel座標の配列．1から始まる．
    *            要素0がxピクセル座標またはyピクセル座標などの第1軸，
    *              要素1がyピクセル座標またはzピクセル座標などの第2軸に対応する．
    * @param length0
    *            読み込むtileの(xピクセル軸数,yピクセル軸数)の配列．
    *            要素0がxピクセル座標またはyピクセル座標などの第1軸，
    *              要素1がyピクセル座標またはzピクセル座標などの第2軸に対応する．
    * @param hdu  HDUオブジェクト
    * @return FITSファイルのイメージデータ
    * @exception FITSException FITS例外
    */
   public static Object extractImage(int[] corner0, int[] length0, ImageHDU hdu) throws FITSException {
       try {
           JVOLogger.trace("extractImage()");
         if (hdu.getBitPix() != 
             -32 // for single-precision IEEE format
             && hdu.getBitPix() !=
             32 // for signed 32-bit integer
             && hdu.getBitPix() !=
             16 // for signed 16-bit integer 
             && hdu.getBitPix() != 
             8 // for unsigned 8-bit integer
             && hdu.getBitPix() !=
             -64 // double-precision IEEE format
         ) {
             throw new FitsException("invalid bitPix: " + hdu.getBitPix());
         }

         // New arrays are built here, so the caller's corner0 and length0 are never modified.
         int[] length = null;
         if (length0 == null) {
           Header h = hdu.getHeader();
           int naxis1 = h.getIntValue("NAXIS1");
           int naxis2 = h.getIntValue("NAXIS2");

           //  getTileには第2軸，第1軸の順で渡す．
           length = new int[] {naxis2, naxis1};
         } else {
             // The swap puts the axes into the tiler's order. For example, length0 {10, 20} (10
             // along x, 20 along y) becomes {20, 10}.
             length = new int[] {length0[1], length0[0]};
         }

         int[] corner = null;
         if (corner0 == null) {
           corner = new int[2];
           corner[0] = 0;
           corner[1] = 0;
         } else {
             //  Fitsのgetileはindexが0始まりなので，
             //  1を引き算する．
             corner = new int[] {corner0[1] - 1, corner0[0] - 1};
         }
         // The tile is returned unconverted, with its array type set by BITPIX. extractImageFloat
         // converts it to float when the caller needs that.
         Object tile = hdu.getTiler().getTile(corner, length);
         return tile;
     } catch (IOException e) {
         JVOLogger.error(e.getMessage(), e);
         throw new FITSException(e.getMessage());
     } catch (FitsException e) {
         JVOLogger.error(e.getMessage(), e);
         throw new FITSException(e.getMessage());
     }
   }

    /**
     * 3x3のテスト用FITSファイル tmp.fits を作成する．
     * @throws Exception 例外
     */
    public static void createTestData() throws Exception {
        // The nine values form a 3×3 image. The header below must declare dimensions whose product
        // is 9.
        float arr[] = {1, 2, 3, 4, 5, 6, 7, 8, 9};
        Fits fitsOut = new Fits();
        ImageData imageData = new ImageData(arr);
        Header h = new Header();
        h.setSimple(true);
        // BITPIX -32 marks single-precision IEEE data, which matches the float array, and NAXIS1
        // and NAXIS2 are both 3.
        h.setBitpix(-32);
        h.setNaxes(2);
        h.setNaxis(1, 3);
        h.setNaxis(2, 3);
        ImageHDU hdu = new ImageHDU(h, imageData);
        fitsOut.addHDU(hdu);
        // The file tmp.fits is created in the working directory, replacing any file of that name.
        DataOutputStream out = new DataOutputStream(new FileOutputStream("tmp.fits"));
        fitsOut.write(out);
        fitsOut.close();
    }
     
    /**
     * main
     * @param argv 引数
     * @throws Exception 例外
     */
    public static void main(String[] argv) throws Exception {
        try {
            // The 1-based corner {1, 1} becomes the 0-based origin, so a 2×2 tile of 4 pixels is
            // read. The cast to float[] holds only for BITPIX -32 files, such as the output of
            // createTestData.
            int[] corner = {1, 1};
            int[] length = {2, 2};
            float[] pixels = (float[])FITSUtilities.
                extractImage(corner, length, "tmp.fits");
            for (int i = 0; i < pixels.length; i++) {
                JVOLogger.trace("i = " + i + " " + pixels[i]);
            }
        } catch (Exception e) {
            // Any failure is only logged; main itself does not rethrow it.
            JVOLogger.error(e.getMessage(), e);
        }
    } 

}
