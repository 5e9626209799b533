/*
 * Two command-line exercises with FITS files. test1 reads a 10×10 tile at the origin of the first
 * HDU of the file named by the first argument, then prints it row by row. main copies the file
 * named by the first argument byte for byte into tmp.fits through buffered streams.
 */
package jp.ac.calronor.jvo.infra.astro;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

import nom.tam.fits.Fits;
import nom.tam.fits.ImageHDU;
import nom.tam.image.ImageTiler;

public class FitsImageReadTest {
  public void test1(String argv[]) throws Exception {
    Fits fits = new Fits(argv[0]);
    try {
    ImageHDU hdu = (ImageHDU)fits.getHDU(0);

    ImageTiler tiler = hdu.getTiler();
    int n = hdu.getBitPix();
    JVOLogger.info("n = " + n);
    JVOLogger.info("hdu " + hdu);
    JVOLogger.info("tiler " + tiler);
    JVOLogger.info("boolean = " + ImageHDU.isData(tiler));
    // The buffer holds 100 values, exactly the 10×10 tile requested below; printing reads it row
    // by row at index i*10+j.
    float [] buf = new float[100];
    int[] corner = {0,0};
    int[] length = {10,10};
    tiler.getTile(buf, corner, length);
    for (int i = 0; i < 10; i++) {
      for (int j = 0; j < 10; j++) {
        System.out.print(buf[i*10+j] + " ");
      }
      System.out.println("");  
    }
    } finally {
      fits.getStream().close();
    }
  }
  
  /**
   * 指定ファイルを tmp.fits にコピーする．
   * @param argv 引数 (コピー元ファイル名)
   * @throws Exception 例外
   */
  public static void main(String argv[]) throws Exception {
    InputStream fis = new FileInputStream(argv[0]);
    try {
    BufferedInputStream bis = new BufferedInputStream(fis, 1000000);

    OutputStream out = new FileOutputStream("tmp.fits");
    try {
    BufferedOutputStream bos = new BufferedOutputStream(out, 1000000);
    int off = 0;
    int len = 10000;
    byte[] buff = new byte[10000];
    int j = 0;
    int n = 0;
    // A read may return fewer than 10000 bytes, so only the n bytes actually read are written; -1
    // ends the loop at end of file.
    while ( (n = bis.read(buff, off, len)) != -1) {
      JVOLogger.debug("j = " + j + ", n = " + n);
      bos.write(buff, off, n);  
      j++;
    }
    JVOLogger.debug("j = " + j);
    bos.flush();
    // Closing the buffered stream flushes its data into out. The finally blocks close out and fis
    // even if copying fails.
    bos.close();
    out.flush();
    } finally {
      out.close();
    }
    } finally {
      fis.close();
    }
  }
  
  
}
