/*
 * SSAP proxy over ServiceProxyHTTP that turns a SelectSQL into GET parameters and returns the
 * reply as a VOTable. Every request it builds ends with REQUEST=queryData. getMetadata retries
 * with a different FORMAT when the first reply holds no table. The two-argument executeQuery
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

public class ServiceProxyForSSAP extends ServiceProxyHTTP {

  public ServiceProxyForSSAP() {
    super();
  }

  public ServiceProxyForSSAP(URL url) {
    super(url);
  }

  public VOTable executeQuery(SelectSQL select)
          throws VOException, SocketTimeoutException, IOException {
    try {
      JVOLogger.trace("executeQuery");
      HttpParameterQuery param = select.getParamQuery();

      String[] params = null;
      Map<String, String> paramMap = param.getParameters();
      if (paramMap != null) {
        String[] key = paramMap.keySet().toArray(new String[0]);
        // The array is one slot longer than the map so that REQUEST=queryData always comes last.
        // For example, keys POS and SIZE give a length of 3, with REQUEST at index 2. A null map
        // falls back to POS 0,0 with SIZE 0.0001, and an empty map sends only REQUEST.
        params = new String[key.length + 1];
        for (int i = 0; i < key.length; i++) {
          params[i] = key[i] + "=" + paramMap.get(key[i]);
        }
        params[key.length] = "REQUEST=queryData";
      } else {
        params = new String[3];
        params[0] = "POS=0,0";
        params[1] = "SIZE=0.0001";
        params[2] = "REQUEST=queryData";
      }

      VOTable result = (VOTable) enforce(super.url, "GET", params);
      JVOLogger.trace("result = " + result);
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
    // Metadata request with FORMAT=METADATA at POS=0,0, SIZE=0, with a 10-second timeout. The
    // required REQUEST parameter is sent as well.
    String[] params = null;

    JVOLogger.trace("getMetadata");
    params = new String[4];
    params[0] = "FORMAT=METADATA";
    params[1] = "POS=0,0";
    params[2] = "SIZE=0";
    params[3] = "REQUEST=queryData";

    // 10 * 1000 sets a 10000 ms timeout on this proxy, and it stays set after this call.
    setTimeout(10 * 1000);

    VOTable result = (VOTable) enforce(super.url, "GET", params);
    // The first reply is kept only if its first resource has a table. Otherwise only params[0] is
    // replaced, so the retry still carries POS, SIZE and REQUEST, and its reply is returned
    // unchecked.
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
   * 受信ファイルからVOTableオブジェクトを作成し返す。<br />
   */
  protected Object convToObj(String filepath) throws VOException {
    JVOLogger.trace("convToObj(filepath)");
    JVOLogger.trace("filepath = " + filepath);
    // Any read or parse failure becomes a VOException with a fixed message. The original exception
    // is only logged.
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
  }
}
