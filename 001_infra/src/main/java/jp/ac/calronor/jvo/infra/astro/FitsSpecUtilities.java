/*
 * Reads the data of a one-dimensional FITS file as a float array. Files whose primary HDU has
 * NAXIS other than 1, or whose data is not float, are rejected. Library errors become
 * FITSException, and the stream is closed in a finally block.
 */
package jp.ac.calronor.jvo.infra.astro;

import jargs.gnu.CmdLineParser;

import java.io.IOException;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

import nom.tam.fits.Fits;
import nom.tam.fits.FitsException;
import nom.tam.fits.Header;
import nom.tam.fits.ImageHDU;

public class FitsSpecUtilities {

  private static CmdLineParser parser = new CmdLineParser();

  /**
   * 1次元FITSファイルのスペクトルをfloat[]で読み込む．
   * @param filename FITSファイル名
   * @return スペクトルデータ
   * @exception FITSException FITSの読み込み中にエラーが発生した場合
   */
  public static float[] getSpectrumFloat(String filename) throws FITSException {
      Fits fits = null;
      try {
          fits = new Fits(filename);
          ImageHDU hdu = (ImageHDU)fits.getHDU(0);
          Header h = hdu.getHeader();
          // Only a one-axis image is accepted. This FITSException is not caught by the handlers
          // below, but the finally block still closes the stream.
          int naxis = h.getIntValue("NAXIS");
          if (naxis != 1) {
              throw new FITSException("naxis != 1 : " + naxis);
          }
          int naxis1 = h.getIntValue("NAXIS1"); 
          int[] corner = new int[1];
          int[] length = new int[1];
          corner[0] = 0;
          length[0] = naxis1;
          // The corner {0} and length {NAXIS1} select the whole spectrum. For example, NAXIS1=2048
          // gives 2048 values.
          Object tile = hdu.getTiler().getTile(corner, length);
          float[] array = null;
          if (tile instanceof float[]) {
              array = (float[])tile;
          } else {
              // Only float data (BITPIX -32) is accepted. Other types are reported as
              // FitsException, which the catch below turns into a FITSException.
              throw new FitsException("cube is not float : " + tile.getClass().getName());
          }      
          return array;
      } catch (IOException e) {
          JVOLogger.error(e.getMessage(), e);
          throw new FITSException(e.getMessage());
      } catch (FitsException e) {
          JVOLogger.error(e.getMessage(), e);
          throw new FITSException(e.getMessage());
      } finally {
          // An error while closing is only logged, so it cannot replace the result or the
          // exception already on its way out.
          if (fits != null && fits.getStream() != null) {
              try {
                  fits.getStream().close();
              } catch (IOException e) {
                  JVOLogger.error(e.getMessage(), e);
              }
          }
      }
  }

}
