/*
 * Runs the file output servlets in an embedded Jetty server and checks the status, content type
 * and bytes each one sends. A request to /fwd reaches Forward, which stores the file path, a
 * gunzip flag and an in-memory image as request attributes. Forward then dispatches to
 * /out/<servlet name>, where the servlet under test reads those attributes. Each case first writes
 * its file into a temporary folder, so the servlet streams real content.
 */
package jp.ac.calronor.jvo.infra.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * N8: Jetty 上のファイル出力サーブレット。属性を設定して転送するのはウェブアプリケーション側の役目なので、
 * テストの Forward がそれを受け持つ。
 */
public class OutputServletsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** ?to=&lt;サーブレット&gt;&amp;path=&lt;ファイル&gt; の属性を設定して /out/&lt;サーブレット&gt; へ転送する。 */
    public static class Forward extends HttpServlet {
        protected void doGet(HttpServletRequest req, HttpServletResponse res)
                throws ServletException, IOException {
            // When the path parameter is absent, both path attributes are set to null, which the
            // servlet API treats as removing them.
            req.setAttribute("download.path", req.getParameter("path"));
            req.setAttribute("download.gunzip", "true");
            req.setAttribute("graphic.filename", req.getParameter("path"));
            // Always a 3 by 2 image, the size the in-memory case expects back.
            req.setAttribute("graphic.buffered.image", new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB));
            req.getRequestDispatcher("/out/" + req.getParameter("to")).forward(req, res);
        }
    }

    @Test
    public void streamsFilesNamedByRequestAttributes() throws Exception {
        // サーブレット, 書くファイル (null: メモリ上の画像), 送られる Content-Type。先頭 2 件は同じサーブレット
        Object[][] cases = {
            {FitsOutputServlet.class, "a.fits", "application/fits"},
            {FitsOutputServlet.class, "b.fits.gz", "application/fits"},
            {PDFOutputServlet.class, "c.pdf", "application/pdf"},
            {BinnaryDataOutputServlet.class, "d.bin", "application/octet-stream"},
            {CSVOutputServlet.class, "e.csv", "text/csv"},
            {TextOutputServlet.class, "f.txt", "text/plain"},
            {XMLOutputServlet.class, "g.xml", "text/xml"},
            {GraphicOutputServlet.class, "h.img", "image/png"},
            {GraphicInMemoryOutputServlet.class, null, "image/gif"},
        };
        // Port 0 lets the system pick a free port, which is read back from the connector after
        // start.
        Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
        ServletContextHandler ctx = new ServletContextHandler();
        ctx.addServlet(Forward.class, "/fwd");
        // Starts at the second case because the first two share one servlet class and would map
        // the same path twice.
        for (int i = 1; i < cases.length; i++) {
            Class<?> cls = (Class<?>) cases[i][0];
            ctx.addServlet(cls.asSubclass(HttpServlet.class), "/out/" + cls.getSimpleName());
        }
        server.setHandler(ctx);
        server.start();
        try {
            int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
            for (Object[] c : cases) {
                String name = (String) c[1];
                byte[] expected = null;
                String query = "to=" + ((Class<?>) c[0]).getSimpleName();
                if (name != null) {
                    File f = new File(tmp.getRoot(), name);
                    expected = ("contents of " + name + "\n").getBytes("US-ASCII");
                    // The file is stored compressed, but expected stays the plain text because
                    // download.gunzip is true.
                    if (name.endsWith(".gz")) {
                        try (OutputStream out = new GZIPOutputStream(new FileOutputStream(f))) {
                            out.write(expected);
                        }
                    } else if (name.endsWith(".img")) {
                        // 拡張子で分からない画像は先頭のバイト列で種類が決まる
                        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", f);
                        // Expected becomes the PNG bytes just written, which the servlet should
                        // pass through unchanged.
                        expected = Files.readAllBytes(f.toPath());
                    } else {
                        Files.write(f.toPath(), expected);
                    }
                    // Encoded so that separators and spaces in the temporary path survive the
                    // query string.
                    query += "&path=" + URLEncoder.encode(f.getPath(), "UTF-8");
                }
                HttpURLConnection conn = (HttpURLConnection)
                        new URL("http://127.0.0.1:" + port + "/fwd?" + query).openConnection();
                byte[] body;
                // HttpURLConnection throws here on an error status, so a failing servlet fails the
                // test before the status check.
                try (InputStream in = conn.getInputStream()) {
                    body = in.readAllBytes();
                }
                assertEquals(query, 200, conn.getResponseCode());
                // Only the media type is compared; any parameter such as a charset after the
                // semicolon is dropped.
                assertEquals(query, c[2], conn.getContentType().split(";")[0]);
                if (expected != null) {
                    assertArrayEquals(query, expected, body);
                } else {
                    // The in-memory case has no file, so the image is decoded and only its size is
                    // checked.
                    BufferedImage im = ImageIO.read(new ByteArrayInputStream(body));
                    assertEquals(3, im.getWidth());
                    assertEquals(2, im.getHeight());
                }
            }
        } finally {
            // Stopped in finally so that a failed case does not leave the server running.
            server.stop();
        }
    }
}
