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
 * Sends a PDF file to the client as an attachment.
 * 
 */
public class PDFOutputServlet extends HttpServlet {
	/**
	 * Names a request attribute, not a parameter, so the path must be set by the server-side code
	 * that forwards here.
	 */
	private static String KEY_DOWNLOAD_PATH = "download.path";

	/**
	 * Just redirect to doGet method.
	 * 
	 * @param req
	 * @param res
	 * @throws ServletException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void doPost(HttpServletRequest req, HttpServletResponse res)
			throws ServletException, FileNotFoundException, IOException {

		doGet(req, res);
	}

	/**
	 * Sends the PDF file whose path is given in the request attribute
	 * "download.path".
	 * 
	 * 
	 * @param req
	 * @param res
	 * @throws ServletException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res)
			throws ServletException, FileNotFoundException, IOException {

		File f = null;
		BufferedInputStream bis = null;

		try {
			// If the attribute is absent, new File(null) throws NullPointerException, which is not
			// caught below.
			String file = (String) req.getAttribute(KEY_DOWNLOAD_PATH);

			JVOLogger.info("file = " + file);

			f = new File(file);

			// length() is 0 for a missing file; the FileInputStream below then throws
			// FileNotFoundException before any header is written.
			long size = f.length();

			bis = new BufferedInputStream(new FileInputStream(file), 1000000);

			// set http header to receive the PDF as an attachment
			res.setContentType("application/pdf");
			res.setHeader("Content-Length", size + "");
			res.setHeader("Content-Disposition", "attachment; filename="
					+ f.getName());

			OutputStream out = res.getOutputStream();
			BufferedOutputStream bos = new BufferedOutputStream(out, 1000000);

			// write data
			int off = 0;
			int len = 100000;
			byte buff[] = new byte[len];

			// Copies in chunks of up to 100000 bytes until read returns -1; off stays 0, so each
			// chunk starts at buff[0].
			for (int i = 0; (i = bis.read(buff, off, len)) != -1;) {
				bos.write(buff, off, i);
			}

			bis.close();
			bos.flush();
			bos.close();

		} catch (FileNotFoundException e) {
			JVOLogger.error("file not found", e);

			// f is assigned before any stream is opened, so it is never null when these handlers
			// run.
			req.setAttribute("err.servlet.msg", "file not found: "
					+ f.getName());

			RequestDispatcher dispatch = req
					.getRequestDispatcher("/jsp/servlet-error.jsp");
			dispatch.forward(req, res);
		} catch (IOException e) {
			JVOLogger.error("I/O error", e);

			req.setAttribute("err.servlet.msg", "IO error while reading: "
					+ f.getName());

			// Forwarding needs an uncommitted response; if part of the file was already sent,
			// the error page is skipped.
			if (!res.isCommitted()) {
				RequestDispatcher dispatch = req
						.getRequestDispatcher("/jsp/servlet-error.jsp");
				dispatch.forward(req, res);
			}
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					JVOLogger.error("I/O error", e);
				}
			}
		}
	}

	/**
	 * Debugging method.
	 * 
	 * @param argv
	 * @throws Exception
	 */
	public static void main(String[] argv) throws Exception {

		String fn = "tmp.dat.gz";

		new File(fn);
	}
}
