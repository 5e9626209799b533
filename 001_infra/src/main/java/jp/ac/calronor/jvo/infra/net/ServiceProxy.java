package jp.ac.calronor.jvo.infra.net;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URL;

import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.adql.SelectSQL;
import jp.ac.calronor.jvo.infra.data.votable.VOTable;

/**
 * Common contract for proxies to remote VO services. Query methods return a VOTable, and enforce
 * may return null when the result cannot be handled.
 */
public interface ServiceProxy {

  /**
   * Timeout in milliseconds. Subclasses call this before metadata requests, for example 10 * 1000
   * for ten seconds.
   */
  public void setTimeout(int millisecond);

  /**
   * 接続に対するタイムアウト値の設定
   *
   * @param millisecond
   *                設定するタイムアウト値
   */
  public void setConnectTimeout(int millisecond);

  /**
   * データの読み込みに対するタイムアウト値の設定
   *
   * @param millisecond
   *                設定するタイムアウト値
   */
  public void setReadTimeout(int millisecond);

  /**
   * 既存のアクセスプロトコルに対しての問合せを行う。 本メソッドは、Webサービスのアドレスとアクセスプロトコルをパラメータとして取り、 対向Webサービスに対して、
   * アクセスプロトコルで規定された問合せを行う。
   *
   * @param node     対向となるWebサービス
   * @param op       問合せを行うアクセスの種類を指定
   * @param param    コンバータに渡されるパラメータ。 通常は、コンバータと対向の取り決めにより、
   *                 対応する型のインスタンスを指定する。
   * @return  問合せ結果を表わすVOTableを返す。結果の処理手段がないことを表わすためにnullが戻されることがある。
   */
  public Object enforce(URL node, String op, Object[] param) throws VOException, SocketTimeoutException, IOException;

  /**
   * 既存のアクセスプロトコルに対しての問合せを行う。 本メソッドは、Web サービスのアドレスとアクセスプロトコルをパラメータとして取り、 対向Web
   * サービスに対して、アクセスプロトコルで規定された問合せを行う。
   *
   * @param node
   *                対向となるWeb サービス
   * @param param
   *                パラメータ
   * @return 問合せ結果を表わすVOTable を返す。結果の処理手段がないことを表わすためにnull
   *         が戻されることがある。
   */
  public Object enforce(ServiceNode node, Object[] param) throws VOException, SocketTimeoutException, IOException;

  /**
   * Sets the service address that later queries are sent to.
   */
  public void setURL(URL nodeURL);

  public VOTable executeQuery(SelectSQL select) throws VOException, SocketTimeoutException, IOException;

  /**
   * Queries that take an input table. The HTTP subclasses and the SkyNode proxy in this package
   * always throw here.
   */
  public VOTable executeQuery(SelectSQL select, VOTable vot) throws VOException, SocketTimeoutException, IOException;

  /**
   * サービスの情報設定を行うインタフェース。 サービスの名前（短名称）、タイプ、説明を設定する。
   *
   * @param shortName
   *                サービスの名前（短名称）設定に用いる文字列
   * @param type
   *                サービスのタイプ設定に用いる文字列
   * @param description
   *                このサービスの説明を表わす文字列
   */
  public void setServiceInfo(String shortName, String type, String description);

}
