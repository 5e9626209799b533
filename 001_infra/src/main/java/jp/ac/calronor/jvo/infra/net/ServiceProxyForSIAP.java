/*
 * SIAP proxy over ServiceProxyHTTP that sends GET parameters built from a SelectSQL, or a fixed
 * metadata probe, and returns the reply as a VOTable. executeQuery(select) and getMetadata hand a
 * String array and the inherited url to enforce. getMetadata may call enforce twice, retrying with
 * a different FORMAT when the first reply holds no table. The two-argument executeQuery always
 * throws, and main is a standalone manual check.
 */
package jp.ac.calronor.jvo.infra.net;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;

import jp.ac.calronor.jvo.infra.InvalidFormatException;
import jp.ac.calronor.jvo.infra.UnexpectedException;
import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.adql.ADQLException;
import jp.ac.calronor.jvo.infra.adql.SelectSQL;
import jp.ac.calronor.jvo.infra.data.votable.VOTable;
import jp.ac.calronor.jvo.infra.log.JVOLogger;
import jp.ac.calronor.jvo.infra.schema.jaxb.votable.v1_1.VOTABLE;

public class ServiceProxyForSIAP extends ServiceProxyHTTP {

  public ServiceProxyForSIAP() {
    super();
  }

  public ServiceProxyForSIAP(URL url) {
    super(url);
  }

  public VOTable executeQuery(SelectSQL select)
          throws VOException, SocketTimeoutException, IOException {
    try {
      JVOLogger.trace("executeQuery");
      HttpParameterQuery param = select.getParamQuery();

      Map<String, String> paramMap = param.getParameters();

      String[] params = null;
      // Entries become "key=value" strings in keySet order, so {POS=10,20, SIZE=0.1} gives
      // "POS=10,20" and "SIZE=0.1". A null map falls back to POS 0,0 with SIZE 0.01; an empty map
      // sends no parameters.
      if (paramMap != null) {
        String[] key = paramMap.keySet().toArray(new String[0]);
        params = new String[key.length];
        for (int i = 0; i < key.length; i++)
          params[i] = key[i] + "=" + paramMap.get(key[i]);
      } else {
        params = new String[2];
        params[0] = "POS=0,0";
        params[1] = "SIZE=0.01";
      }

      VOTable result = (VOTable) enforce(super.url, "GET", params);
      return result;

    } catch (ADQLException e) {
      JVOLogger.error("*** error : " + e.getMessage(), e);
      throw new VOException(e.getMessage());
    }
  }

  public VOTable executeQuery(SelectSQL select, VOTable vot)
          throws VOException, SocketTimeoutException, IOException {
    throw new UnexpectedException("not supported operation.");
  }

  /**
   * メタデータ取得処理。<br />
   */
  public VOTable getMetadata()
          throws VOException, SocketTimeoutException, IOException {
    String[] params = null;

    JVOLogger.trace("executeQuery");
    // FORMAT sits at index 0 so that the retry below can overwrite it while keeping POS and SIZE.
    params = new String[3];
    params[0] = "FORMAT=METADATA";
    params[1] = "POS=0,0";
    params[2] = "SIZE=0";

    setTimeout(10 * 1000);

    VOTable result = (VOTable) enforce(super.url, "GET", params);
    // A reply counts as usable only if it has at least one resource and that first resource has at
    // least one table. Otherwise the query is resent with FORMAT=VOTABLE, and that second reply is
    // returned without the same check.
    if (result.getResourceCount() > 0 && result.getResource(0).getTableCount() > 0) {
      return result;
    } else {
      JVOLogger.warn("table is not found");
      JVOLogger.debug("retry with FORMAT=VOTABLE");
      params[0] = "FORMAT=VOTABLE";
      result = (VOTable) enforce(super.url, "GET", params);
      return result;
    }
  }

  /**
   * 結果をVOTableとする。<br />
   */
  protected Object convToObj(String filepath) throws VOException {
    JVOLogger.trace("convToObj(filepath)");
    JVOLogger.trace("filepath = " + filepath);
    // Both failures become VOException with fixed messages, so the message text does not say which
    // file or what part of the format was bad. The cause is only logged.
    try {
      VOTable vot = VOTable.load(filepath);
      return vot;
    } catch (IOException e) {
      JVOLogger.error("*** error : " + e.getMessage(), e);
      String msg = "I/O error ocrrued in reading VOTable";
      throw new VOException(msg);
    } catch (InvalidFormatException e) {
      JVOLogger.error("*** error : " + e.getMessage(), e);
      String msg = "invalid VOTable format";
      throw new VOException(msg);
    }
  }

  public static void main(String[] args) {
    JVOLogger.debug("Start");
    // Sends three sample parameters to a local test service with GET and logs whether the result
    // is a VOTABLE. Any exception is logged and not rethrown.
    ServiceProxyHTTPForSIAP proxy = new ServiceProxyHTTPForSIAP();

    try {
      Object result = proxy.enforce(new URL(
              "http://localhost:8080/siaphttp/SIAPHttpGet"),
              "GET",
              new Object[]{"POS=abc", "SIZE=12.0", "FORMAT=def"});

      if (result instanceof VOTABLE) {
        JVOLogger.debug("VOTABLE get");
      } else {
        JVOLogger.error("VOTABLE not get");
      }
    } catch (Exception e) {
      JVOLogger.error("enfoce error", e);
    }
    JVOLogger.debug("fin");
  }
}
