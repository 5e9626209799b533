/*
 * Resolves an object name to J2000 coordinates in degrees over HTTP. getCoordinate answers SXDS
 * locally; for any other name it builds two GET parameters and passes them with the resolver URL
 * to the inherited enforce, casting the result to NameResolverResult. convToObj, the overridden
 * hook that takes a response file name, scrapes the returned HTML: it looks for the failure text,
 * otherwise counts table cells after the last form end tag. Both executeQuery overrides return
 * null, so getCoordinate is the only route to a result.
 */
package jp.ac.calronor.jvo.infra.net;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;

import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.adql.SelectSQL;
import jp.ac.calronor.jvo.infra.data.votable.VOTable;
import jp.ac.calronor.jvo.infra.io.JVOFileReader;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.util.JVOProperties;

/**
 * A service proxy which resolves an object name to coordinates through the
 * name resolver at the URL of the setting nameresolver.url (by default the HEASARC coordinate
 * converter).
 * <p>
 * If the name cannot be resolved, the returned result has the status "NG".
 */
public class NameResolverProxy extends ServiceProxyHTTP {
  /**
   * Used only when the nameresolver.url property is not set.
   */
  private static String resolver = "http://heasarc.gsfc.nasa.gov/cgi-bin/Tools/convcoord/convcoord.pl";

  /**
   * 
   * @param name
   * @return J2000 coordinates
   */
  public NameResolverResult getCoordinate(String name) throws VOException {

    try {
      // the SXDS field is answered without querying the resolver
      if ("SXDS".equalsIgnoreCase(name)) {
        NameResolverResult r = new NameResolverResult();
        // Values are in degrees, passed as strings.
        r.setCoordDegJ2000("34.5", "-5.0");
        r.setStatus("OK");
        return r;
      }

      URL serviceURL = new URL(JVOProperties.getInstance().getProperty("nameresolver.url", resolver));

      String[] param = new String[2];

      // The name is URL-encoded in ISO-8859-1, so "M 31" is sent as CoordVal=M+31.
      param[0] = "CoordVal="
          + URLEncoder.encode(name, "ISO-8859-1");
      // Already percent-encoded (%2F is a slash), so it is not passed through URLEncoder again.
      param[1] = "Resolver=CheckCaches%2FNED%2FSIMBAD";

      JVOLogger.debug(param[0]);

      Class[] classes = new Class[1];
      classes[0] = NameResolverResult.class;
      // enforce returns Object; the cast relies on convToObj below producing NameResolverResult.
      return (NameResolverResult) enforce(serviceURL, "GET", param);

    } catch (UnsupportedEncodingException e) {
      JVOLogger.error("*** Error", e);
      // Only the message is kept; the original exception is logged, not attached as the cause.
      throw new VOException(e.getMessage());
    } catch (MalformedURLException e) {
      JVOLogger.error("*** Error", e);
      throw new VOException(e.getMessage());
    } catch (IOException e) {
      JVOLogger.error("*** Error", e);
      throw new VOException(e.getMessage());
    }
  }

  @Override
  protected Object convToObj(String fileName) throws VOException {
    JVOLogger.trace("convToObj");

    NameResolverResult result = new NameResolverResult();

    try {

      String str = JVOFileReader.read(fileName);

      if (str.indexOf("Unable to resolve target/parse coordinates") >= 0) {
        JVOLogger.trace("NG");

        // An NG result carries no coordinates; both coordDegJ2000 entries stay null.
        result.setStatus("NG");
        
        return result;
      }

      // If no form end tag is present, n is -1, and indexOf treats a negative start as 0, so the
      // scan starts at the beginning of the page.
      int n = str.lastIndexOf("</form>");
      int bgn = n;
      int end = n;

      // step through the table cells after the form; the ninth and tenth
      // cells hold the two coordinate values
      bgn = str.indexOf("<td>", end);
      // Each pair moves end past one closing tag (5 is the length of "</td>"); the bgn values of
      // these skipped cells are not used.
      end = str.indexOf("</td>", end) + 5;

      bgn = str.indexOf("<td>", end);
      end = str.indexOf("</td>", end) + 5;

      bgn = str.indexOf("<td>", end);
      end = str.indexOf("</td>", end) + 5;

      bgn = str.indexOf("<td>", end);
      end = str.indexOf("</td>", end) + 5;

      bgn = str.indexOf("<td>", end);
      end = str.indexOf("</td>", end) + 5;

      bgn = str.indexOf("<td>", end);
      end = str.indexOf("</td>", end) + 5;

      bgn = str.indexOf("<td>", end);
      end = str.indexOf("</td>", end) + 5;

      bgn = str.indexOf("<td>", end);
      end = str.indexOf("</td>", end) + 5;

      // Adding 4 skips "<td>" so bgn points at the first character of the cell content.
      bgn = str.indexOf("<td>", end) + 4;
      end = str.indexOf("</td>", end) + 5;

      // end - 6 stops one character before "</td>", dropping it, and trim removes spaces; for
      // "<td> 34.5 </td>" the result is "34.5".
      String c1 = str.substring(bgn, end - 6).trim();

      bgn = str.indexOf("<td>", end) + 4;
      end = str.indexOf("</td>", end) + 5;

      String c2 = str.substring(bgn, end - 6).trim();

      result.setCoordDegJ2000(c1, c2);

      // These three further cell steps do not change the result; only the two values above are
      // stored.
      bgn = str.indexOf("<td>", end);
      end = str.indexOf("</td>", end) + 5;

      bgn = str.indexOf("<td>", end);
      end = str.indexOf("</td>", end) + 5;

      bgn = str.indexOf("<td>", end);
      end = str.indexOf("</td>", end) + 5;

      result.setStatus("OK");
      
      return result;
    } catch (StringIndexOutOfBoundsException e) {
      throw new VOException("name resolver error");
    }

  }

  // Debugging
  public static void main(String[] argv) throws Exception {

    // Resolves the first argument twice, which sends two requests unless the name is SXDS.
    NameResolverProxy proxy = new NameResolverProxy();
    JVOLogger.debug("result = " + proxy.getCoordinate(argv[0]));

    String[] coord = proxy.getCoordinate(argv[0]).getCoordDegJ2000();

    StringBuffer sb = new StringBuffer();
    sb.append(coord[0]).append(" ").append(coord[1]);
    JVOLogger.debug("coord = " + sb.toString());

  }

  @Override
  public VOTable executeQuery(SelectSQL select) throws VOException,
      SocketTimeoutException, IOException {
    // This proxy does not run ADQL queries.
    return null;
  }

  @Override
  public VOTable executeQuery(SelectSQL select, VOTable vot) throws VOException,
      SocketTimeoutException, IOException {
    return null;
  }
}
