/*
 * Sends a file named by the "download.path" request attribute to the client as a text/csv
 * attachment, copying it in 10000-byte reads; POST is handled like GET.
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

/**
 * CSV output servlet.
 */
public class CSVOutputServlet extends HttpServlet {

	// for POST
	public void doPost(HttpServletRequest req, HttpServletResponse res)
		throws ServletException,
			   IOException {
		doGet(req, res);
	}

	// for Get
	public void doGet(HttpServletRequest req, HttpServletResponse res)
		throws ServletException,
			   IOException {

		String key = "download.path";
		// Same "download.path" attribute as the binary servlet, but nothing is caught here, so I/O
		// exceptions go to the container.
		String file = (String) req.getAttribute(key);
		
		JVOLogger.info("file = " + file);

		File f = new File(file);
		// The stream is opened before the try, so finally runs only once there is a stream to
		// close; closing it again after the close above has no effect.
		FileInputStream fis = new FileInputStream(file);
		try {
		BufferedInputStream bis = new BufferedInputStream(fis, 1000000);

		// Unlike the binary download, the filename here is not quoted in the header.
		res.setHeader(
			"Content-Disposition",
			"attachment; filename=" + f.getName());
		res.setContentType("text/csv");
		OutputStream out = res.getOutputStream();
		BufferedOutputStream bos = new BufferedOutputStream(out, 1000000);
					
		int off = 0;
		int len = 10000;
		byte[] buff = new byte[10000];
		
		int i;
		while((i = bis.read(buff, off, len)) != -1) {
        	bos.write(buff, off, i);
		}
		bis.close();
		fis.close();

		bos.flush();
        bos.close();

		out.flush();
		out.close();
		} finally {
			fis.close();
		}

	}

}
