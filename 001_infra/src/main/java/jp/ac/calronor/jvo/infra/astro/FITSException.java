package jp.ac.calronor.jvo.infra.astro;

/**
* FITS例外クラス
*/
public class FITSException extends Exception {
    /**
    * コンストラクタ．<br>
    *
    */
    public FITSException() {
        super();
    }
    /**
    * コンストラクタ．<br>
    *
    * @param reason 例外の理由．
    */
    public FITSException(String reason) {
        super(reason);
    }
    /**
    * コンストラクタ．<br>
    *
    * @param t 例外の原因．
    */
    public FITSException(Throwable t) {
        // With only a cause, the detail message becomes the cause's toString().
        super(t);
    }
    /**
    * コンストラクタ．<br>
    *
    * @param mes 例外の理由．
    * @param t 例外の原因．
    */
    public FITSException(String mes, Throwable t) {
        super(mes, t);
    }
}
