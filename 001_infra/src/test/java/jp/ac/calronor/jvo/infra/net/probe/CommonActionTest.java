/*
 * Runs a Struts ActionServlet in an embedded Jetty server and checks how CommonAction dispatches
 * on the method parameter, whose value is a button label. The Struts setup and the label texts
 * come from the test package's resource directory, which is set as the context's resource base.
 * ProbeAction maps the button.go key to go(). Each forward lands on Page, which prints the
 * forward's name and, if a message was stored, the key of the first one.
 */
package jp.ac.calronor.jvo.infra.net.probe;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.ac.calronor.jvo.infra.net.CommonAction;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.action.ActionServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.Test;

/**
 * N9: Jetty 上の Struts 1.2.9 の ActionServlet で CommonAction の振り分け。WEB-INF と
 * ボタンの文字列 (application.properties) はこのパッケージのテスト資源にある。
 */
public class CommonActionTest {

    /** ボタン "Go" (button.go) を go() に結び付けるだけの CommonAction。 */
    public static class ProbeAction extends CommonAction {
        /**
         * Only one key is mapped, so any other label has no method to call.
         */
        protected Map getKeyMethodMap() {
            return Collections.singletonMap("button.go", "go");
        }

        public ActionForward go(ActionMapping mapping, ActionForm form,
                HttpServletRequest request, HttpServletResponse response) {
            return mapping.findForward("go");
        }
    }

    /** 転送先の頁: 転送名と、保存されたメッセージがあればその先頭を返す。 */
    public static class Page extends HttpServlet {
        protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
            ActionMessages msgs = (ActionMessages) req.getAttribute(Globals.MESSAGE_KEY);
            // Path info without its leading slash, so a forward to /page/go prints go.
            res.getWriter().print(req.getPathInfo().substring(1)
                    + (msgs == null ? "" : ": " + ((ActionMessage) msgs.get().next()).getKey()));
        }
    }

    @Test
    public void dispatchesOnTheButtonText() throws Exception {
        Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
        ServletContextHandler ctx = new ServletContextHandler(ServletContextHandler.SESSIONS);
        // The package's own directory becomes the web root, where WEB-INF is found.
        ctx.setResourceBase(CommonActionTest.class.getResource("").toExternalForm());
        ServletHolder action = new ServletHolder("action", ActionServlet.class);
        // Loads the servlet at startup, so the Struts configuration is read before the first
        // request.
        action.setInitOrder(1);
        ctx.addServlet(action, "*.do");
        ctx.addServlet(Page.class, "/page/*");
        server.setHandler(ctx);
        server.start();
        try {
            String base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
            assertEquals("default", fetch(base + "/probe.do"));
            // + decodes to a space, so a blank label falls back to the default forward, just like
            // a missing parameter.
            assertEquals("default", fetch(base + "/probe.do?method=+"));
            assertEquals("go", fetch(base + "/probe.do?method=Go"));
            // An unknown label reaches the error forward, with a message naming the action.
            assertEquals("error: Action /probe has no key for the button", fetch(base + "/probe.do?method=Stop"));
        } finally {
            server.stop();
        }
    }

    private static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole body and decodes it as UTF-8.
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
