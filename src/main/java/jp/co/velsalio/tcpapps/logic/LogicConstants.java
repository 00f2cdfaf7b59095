/*
 * Holds the result codes shared by the logic layer. "0" means success, and every other code is an
 * "E"-prefixed error string. The class also defines two plain string keys and a version-up notice
 * enum that maps each kind to a code. It cannot be instantiated and has only static members.
 */
package jp.co.velsalio.tcpapps.logic;

/**
 * エラーコード定義
 *
 **/
public final class LogicConstants {

    /**
     * Every error constant below starts with ERROR_PREFIX while OK does not, so a prefix test
     * separates failures from success.
     */
    public static final String OK                            = "0";
    // 汎用エラー：接頭辞
    public static final String ERROR_PREFIX                  = "E";
    // 汎用エラー：センターエラー
    public static final String CENTER_ERROR                  = "E024";
    // 汎用エラー：センター側での楽観ロックエラー
    public static final String CENTER_OPTIMSTICK_LOCK_ERROR = "E025";
    // 汎用エラー：システムエラー
    public static final String SYSTEM_ERROR                  = "E999";

    // エラー定義（重複）
    public static final String DUPPLICATE_TCTERM_ID    = "E009";

    // エラー定義(APPその他)
    // E014：二重送信
    public static final String DOUBLE_SUBMIT                = "E014";
    // E012：指定されたTCCが存在しない
    public static final String TCC_NO_EXIST                 = "E012";
    // E013：指定されたTCTERMが存在しない
    public static final String TC_TERM_NO_EXIST             = "E013";
    // E015：ワンタイムトークン生成失敗
    public static final String ONE_TIME_TOKEN_GEN_NG        = "E015";
    // E016：予約期間不正
    public static final String INVALID_RESERVE_TERM         = "E016";
    // E017：アクセストークン不正
    public static final String INVALID_ACCESS_TOKEN         = "E017";
    // E018：PW未設定
    public static final String PASSWORD_UNSETTING           = "E018";
    // E019：入力誤り回数超過
    public static final String MISTAKE_INPUT_OVER           = "E019";
    /**
     * These codes break numeric order, with E010 and E011 placed last. Only the string values
     * matter, and each code appears once in this class, so a new code must not reuse any of them.
     */
    public static final String PASSWORD_TEMPORARY           = "E020";
    public static final String INVALID_USER                 = "E021";
    public static final String INVALID_CAR                  = "E022";
    public static final String ILLEGAL_PACK                 = "E023";
    public static final String TOO_MANY_TCC_STOCK           = "E011";
    public static final String TOO_MANY_REGULAR_MEMBER      = "E010";
    // 会員未紐付けエラー
    public static final String UNLINKED_TIMESCLUB           = "E027";
    // 会員未加入エラー
    public static final String UNJOINED_TIMESCLUB           = "E028";
    // エラー定義(認証系)
    // E001：パラメータ不備
    public static final String ILLEGAL_PARAMETER            = "E001";
    // E002：無効な会員
    public static final String INVALID_MEMBER               = "E002";
    /**
     * E003 and E004 sit among the authentication codes even though they have no description here.
     */
    public static final String INVALID_BUK                  = "E003";
    public static final String NUMBER_OF_OVER               = "E004";
    // E005：認証失敗
    public static final String AUTHENTICATION_FAILED        = "E005";
    // E006：トークン期限切れ
    public static final String TOKEN_EXPIRED                = "E006";
    // E007：結果件数超過
    public static final String TOO_MANY_RESULTS             = "E007";
    // E008：無効なスマートフォンID
    public static final String INVALID_SMART_PHONE_ID       = "E008";
    // E026：運転免許証番号未登録
    public static final String UNREGISTERED_LICENSENO       = "E026";
    // E029：保証バージョンエラー
    public static final String GUARANTEE_VERSION_ERROR     = "E029";
    // E030：生体認証未登録
    public static final String UNREGISTERED_BIOMETRIC_AUTH  = "E030";
    // E031：カードレス利用無効
    public static final String INVALID_CARDLESS_USING       = "E031";
    // E032：SMS送信エラー
    public static final String SMS_SEND_ERROR               = "E032";

    // エラー定義(ロジック)
    public static final String COMMAND      = "command";
    /**
     * "Logic" matches the ending of every interface name in this package.
     */
    public static final String LOGIC_SUFFIX = "Logic";

    // バージョンアップ案内区分
    public enum VersionUpNoticeKbn {
        // 0:無し
        NONE("0"),
        // 1:最新バージョン案内
        NEWEST("1"),
        // 2:保証バージョン案内
        GUARANTEE("2");

        /**
         * Set once by the constructor. For example, GUARANTEE holds "2" and NONE holds "0".
         */
        private String code;
        VersionUpNoticeKbn(final String code) {
            this.code = code;
        }

        /**
         * Returns the string code rather than the enum name, so callers compare against "0", "1"
         * or "2".
         */
        public String code() { return this.code; }
    }

    /**
     * Private so that no instance can be created.
     */
    private LogicConstants() {
    }
}
