/*
 * Streams a server-side file to the client as a download, taking the path from the request
 * attribute "download.path" rather than from a parameter, so another component must set it and
 * forward here. POST is handled like GET. A missing file, or a read failure before the response is
 * committed, forwards to the servlet error page with a message in "err.servlet.msg".
 */
package jp.ac.calronor.jvo.infra.net;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * binary data output servlet.
 */
public class BinnaryDataOutputServlet extends HttpServlet {

	// for POST
	public void doPost(HttpServletRequest req, HttpServletResponse res)
		throws ServletException,
			   FileNotFoundException,
			   IOException {
		doGet(req, res);
	}

	// for Get
	public void doGet(HttpServletRequest req, HttpServletResponse res)
		throws ServletException,
			   FileNotFoundException,
			   IOException {

		File f = null;
		FileInputStream fis = null;

		try {

			String key = "download.path";
			String file = (String) req.getAttribute(key);
			
			JVOLogger.info("file = " + file);

			// f is built before the stream is opened, so both catch blocks can name the file; a
			// missing file throws at the FileInputStream line, before any header is written.
			f = new File(file);
			fis = new FileInputStream(file);
			BufferedInputStream bis = new BufferedInputStream(fis, 1000000);

			res.setHeader(
				"Content-Disposition",
				"attachment; filename=\"" + f.getName() + "\"");
			res.setContentType("application/octet-stream");
			OutputStream out = res.getOutputStream();
			BufferedOutputStream bos = new BufferedOutputStream(out, 1000000);

			int off = 0;
			int len = 10000;
			byte[] buff = new byte[10000];

			int i;
			// Copies up to 10000 bytes per read at offset 0 until read returns -1, writing only
			// the i bytes actually read.
			while ((i = bis.read(buff, off, len)) != -1) {
				bos.write(buff, off, i);
			}
			bis.close();
			fis.close();

			bos.flush();
			bos.close();

			out.flush();
			out.close();

		} catch (FileNotFoundException e) {

			JVOLogger.error("file not found", e);
			req.setAttribute(
				"err.servlet.msg",
				"file not found: " + f.getName());

			RequestDispatcher dispatch =
				req.getRequestDispatcher("/jsp/servlet-error.jsp");
			dispatch.forward(req, res);

		} catch (IOException e) {

			JVOLogger.error("I/O error", e);
			req.setAttribute("err.servlet.msg",
				"IO error while reading: " + f.getName());

			// Once buffered bytes have been flushed, the response is committed and a forward would
			// throw IllegalStateException, so the error is then only logged.
			if (!res.isCommitted()) {
				RequestDispatcher dispatch =
					req.getRequestDispatcher("/jsp/servlet-error.jsp");
				dispatch.forward(req, res);
			}

		} finally {
			if (fis != null) {
				fis.close();
			}
		}

	}

}
