/*
 * Streams a server-side file as a download. The file path and the gunzip flag are read from
 * request attributes set by code that forwards here, not from request parameters. A .gz file is
 * sent as is, or decompressed on the fly when the flag is "1" or "true" in any case. Other files
 * go out as FITS. A missing file or a read error is forwarded to an error JSP. POST is handled
 * exactly like GET.
 */
package jp.ac.calronor.jvo.infra.net;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class FitsOutputServlet extends HttpServlet {


  /**
   * Names of request attributes, so only server-side code can supply them.
   */
  private static String KEY_DOWNLOAD_PATH = "download.path";
  private static String KEY_GUNZIP = "download.gunzip";

  public void doPost(
                    HttpServletRequest req,
                    HttpServletResponse res
                    ) throws ServletException, FileNotFoundException, IOException {
    doGet(req,res);
  }

  public void doGet(
                    HttpServletRequest req,
                    HttpServletResponse res
                    ) throws ServletException, FileNotFoundException, IOException {

    File f = null;
    try {
        String file = (String)req.getAttribute(KEY_DOWNLOAD_PATH);
        String gunzip = (String)req.getAttribute(KEY_GUNZIP);

        JVOLogger.info("file = "+file);
        JVOLogger.info("gunzip = "+gunzip);

      f = new File(file);
      // File.length gives the on-disk size, which is a correct Content-Length only when the bytes
      // are sent unchanged.
      long size = f.length();
      BufferedInputStream bis = null;


      if(file.endsWith(".gz")) {
          if (!"1".equals(gunzip) && !"true".equalsIgnoreCase(gunzip)) {
              bis = new BufferedInputStream(new FileInputStream(file), 1000000);
              res.setContentType("application/x-gzip");
              res.setHeader("Content-Length",size+"");
              res.setHeader("Content-Disposition","attachment; filename="+f.getName());
          } else {
              // No Content-Length is set here because the decompressed size is not known in
              // advance; the name drops its last three characters, for example "m31.fits.gz"
              // becomes "m31.fits".
              bis = new BufferedInputStream(new GZIPInputStream(new FileInputStream(file)), 1000000);
              File outFile = new File(file);
              int length = f.getName().length();
              String outName = f.getName().substring(0,length-3);
              JVOLogger.debug("outName = "+outName);
              res.setContentType("application/fits");
              res.setHeader("Content-Disposition","attachment; filename="+outName);
          }
      }
      else {
          bis = new BufferedInputStream(new FileInputStream(file), 1000000);
          res.setContentType("application/fits");
          res.setHeader("Content-Length",size+"");
          res.setHeader("Content-Disposition","attachment; filename="+f.getName());
      }

      OutputStream out = res.getOutputStream();
      BufferedOutputStream bos = new BufferedOutputStream(out, 1000000);
      // off stays 0, so each read refills the buffer from its start with up to 100000 bytes.
      int off = 0;
      int len = 100000;
      byte[] buff = new byte[len];
      int i;
      try {
        while((i = bis.read(buff,off,len)) != -1) {
          bos.write(buff,off,i);
        }
      } finally {
        // The input is closed even if copying fails; the output is flushed and closed only on
        // success.
        bis.close();
      }
      bos.flush();
      bos.close();
    }
    catch (FileNotFoundException e){
      JVOLogger.error("file not found", e);
      req.setAttribute("err.servlet.msg", "file not found: "+f.getName());
      RequestDispatcher dispatch = req.getRequestDispatcher("/jsp/servlet-error.jsp");
      dispatch.forward(req, res);
    }
    catch (IOException e){
      JVOLogger.error("I/O error", e);
      req.setAttribute("err.servlet.msg", "IO error while reading: "+f.getName());
      // Bytes may already have been sent once copying started, and a committed response cannot be
      // forwarded.
      if (!res.isCommitted()) {
        RequestDispatcher dispatch = req.getRequestDispatcher("/jsp/servlet-error.jsp");
        dispatch.forward(req, res);
      }
    }
  }

  public static void main(String[] argv) throws Exception
  {

      String fn = "tmp.dat.gz";
      File f = new File(fn);
  }

}
