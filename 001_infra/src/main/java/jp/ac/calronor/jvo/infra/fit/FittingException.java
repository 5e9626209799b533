package jp.ac.calronor.jvo.infra.fit;

/**
 * フィッティング処理の例外.
 */
public class FittingException extends Exception {
    
    /**
     * フィッティング処理例外のコンストラクタ.
     */
    public FittingException() {
        super();
    }
    
    /**
     * フィッティング処理例外のコンストラクタ.
     * @param reason 理由
     */
    public FittingException(String reason) {
        super(reason);
    }

    /**
     * フィッティング処理例外のコンストラクタ.
     * @param t 例外
     */
    public FittingException(Throwable t) {
        // The message becomes the cause's toString().
        super(t);
    }

    /**
     * フィッティング処理例外のコンストラクタ.
     * @param mes メッセージ
     * @param t 例外
     */
    public FittingException(String mes, Throwable t) {
        // Keeps both the given message and the cause.
        super(mes, t);
    }
}
