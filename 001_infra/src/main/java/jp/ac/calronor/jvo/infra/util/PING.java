package jp.ac.calronor.jvo.infra.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

/** 
 *  Checking a destination. 
 * 
 */ 
public class PING 
{
  /**
  * 指定したホストへの接続可能性チェック(デフォルト値を10secとする)
  * @param url ホスト情報
  * @return
  * 接続可能: true
  * 接続不可能: false
  */ 
  public static boolean isReachable(String url){
    // The default timeout is 10 seconds.
    return isReachable(url, 10*1000);
  }

  /**
  * 指定したホストへの接続可能性チェック
  * @param url ホスト情報
  * @param timeout タイムアウト時間[msec]
  * @return
  * 接続可能: true
  * 接続不可能: false
  */ 
  public static boolean isReachable(String url, int timeout) { 
    // Null throws rather than returning false.
    if(url == null){
      JVOLogger.error("param is null");
      throw new IllegalArgumentException("param is null");
    }

    // 引数のurlの前にhttp://が付加されていた場合には削除して処理する
    // ex. http://host.example/sub/list -> host.example
    url = httpCutter(url);

    InetAddress inetAddress = null; 
    boolean isReachable = false; 
    
    // 毎回getByNameする
    try { 
      // The host is looked up on every call, so DNS changes are picked up. isReachable uses ICMP
      // only with privileges and otherwise a TCP echo connection, so false can mean blocked rather
      // than down.
      inetAddress = InetAddress.getByName(url); 
      isReachable = inetAddress.isReachable(timeout); 
  
    } catch ( UnknownHostException e ) {
      // Both failures are logged and return false, so callers cannot tell an unknown host from an
      // unreachable one.
      JVOLogger.error("UnknownHostException. illegal url=["
                          + url+"] error info=["+e.getMessage()+"]");
      isReachable = false;
    } catch ( IOException e ) {
      JVOLogger.error("IOException. illegal url=["+url+"] error info=["+e.getMessage()+"]");
      isReachable = false;
    } 
    
    return(isReachable); 
  }
  
  /**
  * ホスト情報よりhttp://削除
  * @param url ホスト情報
  * @return ホスト情報（ex. host.example）
  */ 
  private static String httpCutter(String url){
    String http = "http://";
    if(url.startsWith("https://")){
      // secure scheme is removed the same way
      http = "https://";
    }
    int hFrom = url.indexOf(http);
    if(hFrom != 0){
      // 検索対象がurlのインデクス0以外で見つかった場合、
      // 削除処理はしない
      return url;
    }
    // "http://"　分を足して場所をシフト！
    int hTo = http.length();
    String tmpUrl = url.substring(hTo, url.length());
    // データが未だ残っている場合（"/"が残っている場合）、
    // その"/"以降はurlに含まれる必要が無いので、
    // ここで残っている場合には"/"以降を削除して、再度代入

    int sFrom = tmpUrl.indexOf("/");
    int qFrom = tmpUrl.indexOf("?");
    if(qFrom >= 0 && (sFrom < 0 || qFrom < sFrom)){
      // A query without a path ends the host part at "?"
      sFrom = qFrom;
    }
    if(sFrom >= 0){
      // "/"以降を削除
      tmpUrl = tmpUrl.substring(0, sFrom);
    }
    // An explicit port (":port") is removed; a bracketed IPv6 literal keeps its colons
    int pFrom = tmpUrl.lastIndexOf(":");
    if(pFrom > tmpUrl.lastIndexOf("]")){
      tmpUrl = tmpUrl.substring(0, pFrom);
    }
    return tmpUrl;
  }
  
  public static void main(String[] args) {
  }
  
} // End of PING Class
