package jp.co.velsalio.tcpapps.logic;

/**
 * ロジック例外
 *
 */
public class LogicException extends RuntimeException {

    /**
     * Unchecked, so the logic interfaces need no throws clause. The error code is kept apart from
     * the message.
     */
    private static final long serialVersionUID = 1L;

    /**
     * コード
     */
    private String errorCode;

    /**
     * コンストラクタ
     *
     * @param errorCode エラーコード
     * @param message メッセージ
     * @param se 原因例外
     */
    public LogicException(String errorCode, String message, Throwable se) {
        super(message, se);
        this.errorCode = errorCode;
    }

    /**
     * コンストラクタ
     *
     * @param errorCode エラーコード
     * @param message メッセージ
     */
    public LogicException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * コンストラクタ
     *
     * @param errorCode エラーコード
     * @param se 原因例外
     */
    public LogicException(String errorCode, Throwable se) {
        // super(cause) sets the message to the cause's toString, or to null when the cause is
        // null.
        super(se);
        this.errorCode = errorCode;
    }

    /**
     * コンストラクタ
     *
     * @param errorCode エラーコード
     */
    public LogicException(String errorCode) {
        // Message and cause stay null; only the code is kept.
        this.errorCode = errorCode;
    }

    /**
     * エラーコード取得
     *
     * @return エラーコード
     */
    public String getErrorCode() {
        // May be null, since no constructor checks errorCode.
        return this.errorCode;
    }
}
