package jp.ac.calronor.jvo.infra.util;

public class CommandException extends Exception {
    /**
     * Stays 0 unless set through the (String, int) constructor. The no-arg, message-only and cause
     * constructors all leave it 0.
     */
    int status;

    /**
     * デフォルトコンストラクタ.
     */
    public CommandException() {
        this(null, 0);
    }

    /**
     * コンストラクタ.
     * 
     * @param reason 例外メッセージ
     */
    public CommandException(String reason) {
        this(reason, 0);
    }

    /**
     * コンストラクタ.
     * 
     * @param reason 例外メッセージ
     * @param t 原因
     */
    public CommandException(String reason, Throwable t) {
        super(reason, t);
    }

    /**
     * コンストラクタ.
     * 
     * @param reason 例外メッセージ
     * @param status 退避値
     */
    public CommandException(String reason, int status) {
        super(reason);
        this.status = status;
    }

    /**
     * 退避値を返す.
     * 
     * @return 退避値
     */
    public int getStatus() {
        return status;
    }
}
