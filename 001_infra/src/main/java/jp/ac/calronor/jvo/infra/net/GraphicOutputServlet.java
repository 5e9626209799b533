/*
 * Copies an image file, named by a request attribute, to the response. doGet reads the path from
 * the KEY_PATH attribute and sends Content-Length from the file size. It picks a content type from
 * the file extension and then replaces it from the first bytes read. The file is copied in
 * 100,000-byte chunks into a 1,000,000-byte buffered stream. Errors are logged and forwarded to
 * the shared error JSP with an "error" attribute, and the input stream is closed in finally
 * whenever it was opened.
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
 * 指定された画像ファイルの内容をレスポンスに書き出します。<br>
 * <br>
 */
public class GraphicOutputServlet extends HttpServlet {
	/** 指定される画像ファイルのパスを特定するキーの文字列ですよ */
	private static String KEY_PATH = "graphic.filename";

	/**
	 * (非 Javadoc)
	 * 
	 * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	public void doPost(HttpServletRequest req, HttpServletResponse res)
			throws ServletException, FileNotFoundException, IOException {
		// POST is served exactly like GET.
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

		// Declared outside the try so the catch blocks can name the file and the finally can close
		// the stream.
		File f = null;
		BufferedInputStream bis = null;

		try {
			/**
			 * PATH を取得
			 */
			String file = (String) req.getAttribute(KEY_PATH);
			// A missing attribute makes new File(null) throw NullPointerException, handled by the
			// RuntimeException branch while f is still null.
			f = new File(file);
			// The size is read before the file is opened; a missing file then fails on the
			// FileInputStream line with FileNotFoundException.
			long size = f.length();

			/**
			 * 入力ストリームを準備
			 */
			bis = new BufferedInputStream(
					new FileInputStream(file), 1000000);

			/**
			 * レスポンスのヘッダを書き込み
			 */
			if(file.endsWith(".gif")){
				res.setContentType("image/gif");
			}else if(file.endsWith(".jpg") || file.endsWith(".jpeg")){
				res.setContentType("image/jpeg");
			}else if(file.endsWith(".png")){
				res.setContentType("image/png");
			}else{
				// Unknown extensions get the bare type "image" unless the byte check below finds a
				// known signature.
				res.setContentType("image");
			}
			// The header carries the on-disk size, e.g. a 250,000-byte file sends "250000", and
			// the loop below copies all of those bytes.
			res.setHeader("Content-Length", size + "");

			/**
			 * 出力ストリームを準備
			 */
			OutputStream out = res.getOutputStream();
			BufferedOutputStream bos = new BufferedOutputStream(out, 1000000);

			/**
			 * 入力ストリームを出力ストリームにコピー
			 */
			int off = 0;
			int len = 100000;
			byte buff[] = new byte[len];
			int i = 0;
			boolean first = true;

			// off is never changed from 0, so each read refills the buffer from its start; read
			// returns -1 only at end of file.
			while ((i = bis.read(buff, off, len)) != -1) {
				bos.write(buff, off, i);
				/**
				 * 先頭のバイト列によってコンテントタイプを設定。
				 */
				if (first) {
					// Only the first chunk is checked, after it was written. That chunk holds at
					// most 100,000 bytes and bos buffers 1,000,000, so nothing has reached the
					// response yet and the content type can still be replaced. The leading bytes
					// are compared with the JPEG, PNG, BMP and GIF signatures.
					if ((buff[0] & 0xff) == 0xFF && 
							(buff[1] & 0xff) == 0xD8) {
						res.setContentType("image/jpeg");
					} else if ((buff[0] & 0xff) == 0x89 && 
							(buff[1] & 0xff) == 0x50) {
						res.setContentType("image/png");
					} else if ((buff[0] & 0xff) == (byte) 0x42 && 
							(buff[1] & 0xff) == 0x4D) {
						res.setContentType("image/bmp");
					} else if ((buff[0] & 0xff) == (byte) 0x47 && 
							(buff[1] & 0xff) == 0x49 && 
							(buff[2] & 0xff) == 0x46) {
						res.setContentType("image/gif");
					}
					first = false;
				}
			}

			/**
			 * 終了処理
			 */
			bis.close();
			// Flushing pushes the buffered tail of the file, or the whole file if it is under
			// 1,000,000 bytes, to the response.
			bos.flush();
			bos.close();

		} catch (FileNotFoundException e) {
			JVOLogger.error("*** error : " + e.getMessage(), e);

			/**
			 * エラーメッセージがリクエストに格納される
			 */
			req.setAttribute("error", "file not found: " + f.getName());
			/**
			 * エラーページにフォワード
			 */
			RequestDispatcher dispatch = req
					.getRequestDispatcher("/base/servlet-error.jsp");
			dispatch.forward(req, res);

		} catch (IOException e) {
			// A read error can happen after part of the file was sent; forwarding a committed
			// response throws IllegalStateException, so the error page is used only while nothing
			// is committed.
			JVOLogger.error("*** error : " + e.getMessage(), e);

			/**
			 * エラーメッセージがリクエストに格納される
			 */
			req.setAttribute("error", "IO error while reading: " + f.getName());
			/**
			 * エラーページにフォワード
			 */
			if (!res.isCommitted()) {
				RequestDispatcher dispatch = req
						.getRequestDispatcher("/base/servlet-error.jsp");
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
			RequestDispatcher dispatch = req
					.getRequestDispatcher("/base/servlet-error.jsp");
			dispatch.forward(req, res);

		} finally {
			// Closes the input on error paths too; on success it was already closed above, and a
			// second close of a BufferedInputStream has no effect.
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					JVOLogger.error("*** error : " + e.getMessage(), e);
				}
			}
		}

	}
}
