/*
 * Streams a server-side file to the client as text/plain. The file path is read from the request
 * attribute "download.path", which must be set by whatever forwards the request here. POST is
 * handled exactly like GET.
 */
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

public class TextOutputServlet extends HttpServlet {

    public void doPost(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException {

        doGet(req, res);
    }

    public void doGet(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException {

        String key = "download.path";
        // If the attribute is absent, file is null and new File(null) throws NullPointerException;
        // a missing file makes FileInputStream throw FileNotFoundException.
        String file = (String)req.getAttribute(key);
        JVOLogger.info("file = " + file);

        File f = new File(file);
        FileInputStream fis = new FileInputStream(file);
        BufferedInputStream bis = new BufferedInputStream(fis, 1000000);

        res.setContentType("text/plain");

        OutputStream out = res.getOutputStream();
        BufferedOutputStream bos = new BufferedOutputStream(out, 1000000);

        int i;
        int off = 0;
        int len = 10000;
        byte[] buff = new byte[10000];

        try {
            // Copies in chunks of up to 10000 bytes; read can return fewer, so only i bytes are
            // written each time.
            while ((i = bis.read(buff, off, len)) != -1) {
                bos.write(buff, off, i);
            }
        } finally {
            // The input is closed even when the copy fails; output flushing happens only after a
            // successful copy.
            bis.close();
            fis.close();
        }

        bos.flush();
        bos.close();

        out.flush();
        out.close();
    }
}
