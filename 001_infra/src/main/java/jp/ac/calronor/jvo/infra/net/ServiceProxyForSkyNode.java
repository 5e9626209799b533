/*
 * SkyNode proxy built on ServiceProxySOAP whose query and enforce methods are all disabled. Both
 * executeQuery overloads, both public enforce overloads and the private InterfaceType enforce
 * throw UnsupportedException before doing any work. Only the constructors do anything, passing
 * through to the superclass, so any code using this class must catch UnsupportedException or pick
 * another proxy.
 */
package jp.ac.calronor.jvo.infra.net;

import java.net.SocketTimeoutException;
import java.net.URL;

import jp.ac.calronor.jvo.infra.UnsupportedException;
import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.adql.SelectSQL;
import jp.ac.calronor.jvo.infra.data.votable.VOTable;

public class ServiceProxyForSkyNode extends ServiceProxySOAP {

  /**
   * Constructors only delegate, one with and one without a service URL.
   */
  public ServiceProxyForSkyNode() {
    super();
  }

  public ServiceProxyForSkyNode(URL url) {
    super(url);
  }

  public VOTable executeQuery(SelectSQL select) throws VOException, SocketTimeoutException {
    throw new UnsupportedException("this method is no longer supported.");
  }

  public VOTable executeQuery(SelectSQL select, VOTable vot) throws VOException, SocketTimeoutException {
    throw new UnsupportedException("this method is no longer supported.");
  }

  /**
   * Overrides the generic string-operation enforce so that this proxy also refuses the plain
   * request path.
   */
  public Object enforce(URL url, String op, Object[] param) throws VOException, SocketTimeoutException {
    throw new UnsupportedException("this method is no longer supported.");
  }

  /**
   * サポート終了。常にUnsupportedExceptionを投げる。<br />
   *
   * @param nodeURL サービスノード
   * @param iftype インタフェースタイプ
   * @param param パラメータ配列
   *
   * @throws VOException
   * @throws SocketTimeoutException
   */
  private Object enforce(URL nodeURL, InterfaceType iftype, Object[] param) throws VOException, SocketTimeoutException {
    throw new UnsupportedException("this method is no longer supported.");
  }

  public Object enforce(ServiceNode node, Object[] param) throws VOException, SocketTimeoutException {
    throw new UnsupportedException("this method is no longer supported.");
  }

  public static void main(String[] args) {
  }
}
