/*
 * Base servlet for HTTP entry points that answer with XML. GET is routed to doPost. doPost stores
 * the request's parameter map in the instance field reqMap and calls the subclass's invoke(),
 * whose helpers getParam and isExistKey read that map. The string invoke returns is written as
 * UTF-8 XML. A VOException from invoke becomes a ServletException that carries only its message.
 */
package jp.ac.calronor.jvo.infra.net;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.ac.calronor.jvo.infra.VOException;
import jp.ac.calronor.jvo.infra.log.JVOLogger;

/**
 * HTTP経由でVO側に問い合わせを行う窓口となるクラス、処理の本体はサブクラスのinvokeに委譲される。
 * 
 */
public abstract class HTTPGateway extends HttpServlet{
    // Http GET/POSTパラメータ格納用
    private Map reqMap;

    /**
     * Postリクエストを受け取るイベントの処理本体、Getリクエストの場合もここに集約される
     */
    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        JVOLogger.debug("Post method is called");
        try{
            String result;
            // One servlet instance serves concurrent requests, and invoke reads reqMap through
            // getParam. Holding the lock across storing the map and running invoke keeps each
            // invoke reading its own request's parameters.
            synchronized (this) {
                reqMap = getQuery(req);
                // 実処理にリクエストを引き渡す
                result = invoke();
            }
            // The response is written after the lock is released, so a slow client does not hold
            // up other requests.
            setResult(resp, result);            
        } catch (VOException voe){
            throw new ServletException(voe.getMessage());
        }
    }

    /**
     * Getリクエストを受け取るイベントの処理本体
     * このメソッドではdoPostメソッドに処理をまかせる
     */
    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        JVOLogger.debug("Get method is called");
        doPost(req, resp);
    }

    /**
     * サブクラスのハンドラにまかせる
     * @return 結果の文字列
     */
    protected abstract String invoke() throws VOException;

    /**
     * サブクラスからのKeyと対応する要求パラメータの取得
     * @param keyStr
     * @return
     */
    protected String[] getParam(String keyStr){
        String key = keyStr;
        // Values come from getParameterMap, so each is an array of every value sent under that
        // name; an absent key yields null.
        String[] value = (String[])reqMap.get(key);
        
        return value;
    }
    
    /**
     * サブクラスからのKey有無確認
     * @param keyStr
     * @return
     */
    protected boolean isExistKey(String keyStr){
        return reqMap.containsKey(keyStr);
    }        

    /**
     * 全ての要求パラメータを取得
     * @param req
     * @return
     */
    private Map getQuery(HttpServletRequest req){
        return req.getParameterMap();
    }

    /**
     * 要求パラメータを保持するだけ
     * @param req
     */
    protected void setQuery(HttpServletRequest req){
        reqMap = req.getParameterMap();
    }

    /**
     * サブクラスのinvokeで生成されたXML、またはその他の文字列パターンを結果とし返却する
     * @param resp
     * @param result
     * @throws IOException
     */
    private void setResult(HttpServletResponse resp, String result)
            throws IOException {
        // The content type is set before getWriter is called, so the writer encodes the result in
        // UTF-8.
        resp.setContentType("text/xml; charset=UTF-8");
        resp.getWriter().print(result);
    }
    
}
