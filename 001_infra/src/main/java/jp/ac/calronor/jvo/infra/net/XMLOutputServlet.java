package jp.ac.calronor.jvo.infra.net;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * Sends a server-side file as an XML attachment and optionally deletes it afterwards. The path
 * comes from the request attribute "download.path" and the delete flag from the Boolean attribute
 * "download.delete". Both must be set by whatever forwards the request here. POST delegates to
 * GET. Runtime exceptions are logged and rethrown, while checked I/O errors pass through unlogged.
 */
public class XMLOutputServlet extends HttpServlet {

    public void doPost(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException {

        doGet(req, res);
    }

    public void doGet(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException {

        JVOLogger.debug("doGet");
        
        try {
            String pathKey = "download.path";
            String deleteKey = "download.delete";
        
            String file = (String) req.getAttribute(pathKey);

            // A missing flag means keep the file; a non-Boolean value throws ClassCastException,
            // which the outer catch logs and rethrows.
            Boolean delete = (Boolean) req.getAttribute(deleteKey);
            if (delete == null) {
                delete = Boolean.FALSE;
            }
        
            JVOLogger.info("file = " + file);
            JVOLogger.info("delete = " + delete);
        
            File f = new File(file);
            FileInputStream fis = new FileInputStream(file);
            BufferedInputStream bis = new BufferedInputStream(fis, 1000000);
            try {

            // Uses only the last path component, e.g. /tmp/a/result.xml gives filename=result.xml.
            res.setHeader("Content-Disposition", 
                        "attachment; filename=" + f.getName());
            
            // please check the content-type of VOTable
            res.setContentType("text/xml");

            OutputStream out = res.getOutputStream();
            BufferedOutputStream bos = new BufferedOutputStream(out, 1000000);

            int i;
            int off = 0;
            int len = 10000;
            byte[] buff = new byte[10000];

            // Copies in chunks of up to 10000 bytes, writing only the i bytes actually read.
            while ((i = bis.read(buff, off, len)) != -1) {
                bos.write(buff, off, i);
            }

            bos.flush();
            bos.close();

            out.flush();
            out.close();
            } finally {
                // The input is closed even when the copy fails, and before any deletion is
                // attempted.
                bis.close();
                fis.close();
            }

            // Reached only after a copy without exceptions, so a failed download leaves the file
            // in place.
            if (delete) {
                JVOLogger.trace("deleting " + file);
                f.delete();
                JVOLogger.trace("deleted " + file);
            } 

            JVOLogger.trace("finished : " + file);
        } catch (RuntimeException e) {
            JVOLogger.error("*** error : " + e.getMessage(), e);
            throw e;
        }
    }
}
