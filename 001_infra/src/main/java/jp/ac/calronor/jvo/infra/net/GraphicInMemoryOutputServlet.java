/*
 * Streams an image held in memory to the client as GIF. doPost hands off to doGet. doGet takes a
 * BufferedImage from the request attribute named by KEY_PATH, encodes it with the first GIF
 * ImageWriter that ImageIO offers, and writes it through a buffered response stream. Failures are
 * logged and the request is forwarded to the shared error JSP, with an "error" attribute
 * describing the failure.
 */
package jp.ac.calronor.jvo.infra.net;

import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * メモリ上に保持しているイメージをGIF形式でOutputします。
 * 
 */
public class GraphicInMemoryOutputServlet extends HttpServlet {
	/** 指定されたBufferedImageを特定するキーの文字列ですよ */
	private static String KEY_PATH = "graphic.buffered.image";

	/**
	 * (非 Javadoc)
	 * 
	 * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	public void doPost(HttpServletRequest req, HttpServletResponse res)
			throws ServletException, FileNotFoundException, IOException {
		// POST and GET are served the same way, so the image attribute must already be on the
		// request for either method.
		doGet(req, res);
	}

	/**
	 * (非 Javadoc)
	 * 
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res)
			throws ServletException, FileNotFoundException, IOException {

		// A missing attribute leaves im null, and writing a null image throws
		// IllegalArgumentException, which is handled by the RuntimeException branch.
		try {
			/**
			 * リクエストに入っているイメージを取り出す。
			 */
			BufferedImage im = 
				(BufferedImage)req.getAttribute(KEY_PATH);

			/**
			 * レスポンスのContentをGIF形式にする。
			 */
			res.setContentType("image/gif");

			/**
			 * バッファリングのためのきたない処理。
			 */
			OutputStream out = res.getOutputStream();
			BufferedOutputStream bos = new BufferedOutputStream(out, 1000000);
			// The ImageOutputStream wraps bos, so encoded bytes pass through the 1,000,000-byte
			// buffer before reaching the response stream.
			ImageOutputStream ios =	ImageIO.createImageOutputStream(bos);
			ImageWriter iw = null;
			try {
				// next() throws NoSuchElementException when no GIF writer is registered; that
				// reaches the RuntimeException branch with iw still null, so the finally only
				// closes ios.
				iw =
					(ImageWriter) (ImageIO.getImageWritersByFormatName("gif")
							.next());
				iw.setOutput(ios);

				/**
				 * 出力。
				 */
				iw.write(im);
			} finally {
				// The writer is disposed and the image stream closed even when encoding fails.
				// Closing the image stream flushes its data into bos but does not close bos, so
				// bos and out are closed after the finally.
				if (iw != null) {
					iw.dispose();
				}
				ios.close();
			}
			bos.close();
			out.close();

		} catch (FileNotFoundException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);

			/**
			 * エラーメッセージがリクエストに格納される
			 */
			req.setAttribute("error", "file not found: " + e.getMessage());

			/**
			 * エラーページにフォワード
			 */
			RequestDispatcher dispatch = 
				req.getRequestDispatcher("/base/servlet-error.jsp");
			dispatch.forward(req, res);

		} catch (IOException e) {
			// An IOException may come after image bytes were sent, and forwarding a committed
			// response throws IllegalStateException, so this branch forwards only while the
			// response is uncommitted.
			JVOLogger.error("*** error : " + e.getMessage(), e);

			/**
			 * エラーメッセージがリクエストに格納される
			 */
			req.setAttribute("error", "IO error while reading: " + e.getMessage());

			/**
			 * エラーページにフォワード
			 */
			if (!res.isCommitted()) {
				RequestDispatcher dispatch = 
					req.getRequestDispatcher("/base/servlet-error.jsp");
				dispatch.forward(req, res);
			}

		} catch (RuntimeException e) {

			JVOLogger.error("*** error : " + e.getMessage(), e);

			/**
			 * エラーメッセージがリクエストに格納される
			 */
			req.setAttribute("error", "Runtime error : " + e.getMessage());

			/**
			 * エラーページにフォワード
			 */
			RequestDispatcher dispatch = 
				req.getRequestDispatcher("/base/servlet-error.jsp");
			dispatch.forward(req, res);

		}
		

	}
}
