/*
 * Cone-search proxy over ServiceProxyHTTP that turns a SelectSQL into name=value GET parameters
 * and returns the service's reply as a VOTable. Both executeQuery(select) and getMetadata build a
 * String array and pass it, with the inherited url, to enforce. The two-argument executeQuery
 * always throws.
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

public class ServiceProxyForCone extends ServiceProxyHTTP {

  public ServiceProxyForCone() {
    super();
  }

  public ServiceProxyForCone(URL url) {
    super(url);
  }

  public VOTable executeQuery(SelectSQL select)
          throws VOException, SocketTimeoutException, IOException {
    try {
      JVOLogger.trace("executeQuery");
      // ADQL errors raised while building the cone-search parameter query are rethrown below as
      // VOException carrying only the message.
      HttpParameterQuery param = select.getParamQueryForConeSearch();

      Map<String, String> paramMap = param.getParameters();

      // Each map entry becomes one "key=value" string in keySet order, so {RA=10, DEC=20, SR=0.5}
      // gives three strings. A null map falls back to RA 0, DEC 0, radius 0.01, but an empty map
      // sends no parameters at all.
      String[] params = null;
      if (paramMap != null) {
        String[] key = paramMap.keySet().toArray(new String[0]);
        params = new String[key.length];
        for (int i = 0; i < key.length; i++)
          params[i] = key[i] + "=" + paramMap.get(key[i]);
      } else {
        params = new String[3];
          params[0] = "RA=0.0";
          params[1] = "DEC=0.0";
          params[2] = "SR=0.01";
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

  public VOTable getMetadata()
          throws VOException, SocketTimeoutException, IOException {
    String[] params = null;

    JVOLogger.trace("getMetadata");
    params = new String[3];
    params[0] = "RA=0.0";
    params[1] = "DEC=0.0";
    params[2] = "SR=0.001";

    // 10 * 1000 is a 10000 ms timeout, set on this proxy and not reset afterwards.
    setTimeout(10 * 1000);

    VOTable result = (VOTable) enforce(super.url, "GET", params);

    return result;
  }

  /**
   * An I/O failure gets a fixed message while a format error keeps its own; either cause is only
   * logged.
   */
  protected Object convToObj(String filepath) throws VOException {
    JVOLogger.trace("ServiceProxyForCone#convToObj(filepath)");
    try {
      VOTable vot = VOTable.load(filepath);
      return vot;
    } catch (IOException e) {
      JVOLogger.error("*** error : " + e.getMessage(), e);
      String msg = "I/O error ocrrued in reading VOTable";
      throw new VOException(msg);
    } catch (InvalidFormatException e) {
      JVOLogger.error("*** error : " + e.getMessage(), e);
      throw new VOException(e.getMessage());
    }
  }

}
