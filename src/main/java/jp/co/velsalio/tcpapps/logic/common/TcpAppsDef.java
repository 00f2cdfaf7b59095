/*
 * Collects the status, category and error-code constants of the app logic as nested enums. The
 * three error enums implement ErrCd, whose code() returns a dotted message key such as
 * "cardless.W001", so one parameter type can carry timetable, cardless or app errors. Every other
 * enum pairs a code with a Japanese display alias and overrides toString to return the code, so
 * concatenating a constant yields its code rather than its name. CarClassKbn and StationIconKbn
 * keep int codes; the rest keep strings. None offers a lookup from code to constant, so mapping a
 * received value back means scanning values() and comparing code().
 */
package jp.co.velsalio.tcpapps.logic.common;

public class TcpAppsDef
{

	/**
	 * タイムテーブルエラー画面用エラーコード
	 */
	public static enum ErrCdTimetable implements ErrCd
	{
		/**
		 * The key is the category prefix "timetable." plus the constant name, the same pattern the
		 * other two error enums follow.
		 */
		W001("timetable.W001");
		



		private ErrCdTimetable(String code)
		{
			this.code = code;
		}
		/**
		 * Public, so the key can be read directly as well as through code(); code() returns
		 * whatever this field holds.
		 */
		public String code;
		@Override
		public String code()
		{
			return this.code;
		}
	}
	
	/**
	 * タイムテーブルの予約可否
	 */
	public enum TimetableStatus {
		/** 空きあり */
		Empty("0", "空きあり"),
		/** 空きなし */
		Full("1", "空きなし"),
		/** 予約不可 */
		Disabled("2", "予約不可"),
		/** 入出庫不可 */
		InOutDisabled("3", "入出庫不可");

		/**
		 * _code is the value passed to and from callers and _alias the Japanese label returned by
		 * alias(); both are set once in the constructor and have no setter.
		 */
		private String _code;
		private String _alias;

		private TimetableStatus(String code, String alias) {
			this._code = code;
			this._alias = alias;
		}

		public String alias() {
			return _alias;
		}
		public String code() {
			return _code;
		}
		/**
		 * Returning the code means string concatenation and String.valueOf give it, for example
		 * Full gives "1", while name() still gives "Full".
		 */
		public String toString() {
			return code();
		}
	}
	
	/**
	 * タイムテーブル停止区分
	 */
	
	public enum TimetableAvailableKbn {
		/** 0：全て稼働 */
		AvailableAll("0", "全て稼働"),
		/** 1：固定ステーションのみ稼働停止 */
		StopTcs("1", "固定ステーションのみ稼働停止"),
		/** 2：可変ステーションのみ稼働停止 */
		StopTcar("2", "可変ステーションのみ稼働停止"),
		/** 3：全て稼働停止 */
		StopAll("3", "全て稼働停止");
		
		/**
		 * Codes "1" and "2" each stop one station type and "3" stops both, as the aliases state.
		 */
		private String _code;
		private String _alias;

		private TimetableAvailableKbn(String code, String alias) {
			this._code = code;
			this._alias = alias;
		}

		public String alias() {
			return _alias;
		}
		public String code() {
			return _code;
		}
		public String toString() {
			return code();
		}
		
	}
	
	/**
	 * タイムスパンを定義
	 */
	public enum TimespanKbn {
		/** 1:12時間 */
		HoursOf12("1", "12時間"),
		/** 2:日単位 */
		Daily("2", "日単位"),
		/** 3:時間幅指定 */
		SpecifiedTime("3", "時間幅指定");

		/**
		 * Codes start at "1" here, not at "0" as in most enums of this class, so there is no code
		 * "0" to match.
		 */
		private String _code;
		private String _alias;

		private TimespanKbn(String code, String alias) {
			this._code = code;
			this._alias = alias;
		}

		public String alias() {
			return _alias;
		}
		public String code() {
			return _code;
		}
		public String toString() {
			return code();
		}
	}
	
	/**
	 * カードレス関連エラーコード
	 */
	public static enum ErrCdCardless implements ErrCd {

		/**
		 * Thirty keys, W001 to W030, each formed as "cardless." followed by the constant name.
		 */
		W001("cardless.W001"),
		W002("cardless.W002"),
		W003("cardless.W003"),
		W004("cardless.W004"),
		W005("cardless.W005"),
		W006("cardless.W006"),
		W007("cardless.W007"),
		W008("cardless.W008"),
		W009("cardless.W009"),
		W010("cardless.W010"),
		W011("cardless.W011"),
		W012("cardless.W012"),
		W013("cardless.W013"),
		W014("cardless.W014"),
		W015("cardless.W015"),
		W016("cardless.W016"),
		W017("cardless.W017"),
		W018("cardless.W018"),
		W019("cardless.W019"),
		W020("cardless.W020"),
		W021("cardless.W021"),
		W022("cardless.W022"),
		W023("cardless.W023"),
		W024("cardless.W024"),
		W025("cardless.W025"),
		W026("cardless.W026"),
		W027("cardless.W027"),
		W028("cardless.W028"),
		W029("cardless.W029"),
		W030("cardless.W030");


		private ErrCdCardless(String code) {
			this.code = code;
		}
		/**
		 * Public like the timetable enum's field, so callers may read the key without code().
		 */
		public String code;
		@Override
		public String code() {
			return this.code;
		}
	}
	
	
	/**
	 * アプリ関連エラーコード
	 */
	public static enum ErrCdApps implements ErrCd {
		/**
		 * Names use an underscore where the key has a hyphen, which Java identifiers cannot
		 * contain: E001_1 gives "apps.E001-1". The keys of E001_1, E001_2 and E005 equal string
		 * constants in CommonAppsDef.
		 */
		E001_1("apps.E001-1"),
		E001_2("apps.E001-2"),
		E002("apps.E002"),
		E003("apps.E003"),
		E004("apps.E004"),
		E005("apps.E005"),
		E006("apps.E006");



		private ErrCdApps(String code) {
			this.code = code;
		}
		/**
		 * Private here, unlike the other two error enums, so code() is the only way to read the
		 * key.
		 */
		private String code;

		@Override
		public String code() {
			return this.code;
		}
	}
	/**
	 * エラーコードのインターフェース。
	 */
	public interface ErrCd {
		/**
		 * Returns the message key; all three error enums implement it, so a method can take any of
		 * their constants as one ErrCd.
		 */
		public String code();
	}
	
	
	/**
	 * 再開閉錠区分
	 */
	public static enum ReUnlockingKbn {
		/** 1：利用開始再解錠 */
		START_USING("1", "利用開始再解錠"),
		/** 2：忘れ物再解錠 */
		LOST_ITEM("2", "忘れ物再解錠");

		private String _code;
		private String _alias;

		private ReUnlockingKbn(String code, String alias) {
			this._code = code;
			this._alias = alias;
		}

		public String alias() {
			return _alias;
		}

		public String code() {
			return _code;
		}

		public String toString() {
			return code();
		}

	}
	/**
	 * 忘れ物情報のステータス
	 */
	public static enum LostItemStatus{
		/** 0：未解錠 */
		UNUSED("0", "未解錠"),
		/** 1：解錠済み */
		UNLOCKED("1", "解錠済み"),
		/** 2：施錠済み */
		LOCKED("2", "施錠済み");

		/**
		 * Not the same set as LostItemKbn below: code "0" means not yet unlocked here but
		 * unavailable there, and "2" means locked here but lockable there, so a code is only
		 * meaningful with its own enum.
		 */
		private String _code;
		private String _alias;

		private LostItemStatus(String code, String alias) {
			this._code = code;
			this._alias = alias;
		}

		public String alias() {
			return _alias;
		}

		public String code() {
			return _code;
		}

		public String toString() {
			return code();
		}
	}

	/**
	 * アプリ側開閉錠区分
	 */
	public static enum UnlockingKbn {
		/** 1：解錠 */
		UNLOCK("1", "解錠"),
		/** 2：施錠 */
		LOCK("2", "施錠"),
		/** 3：状態確認 */
		CHECK("3", "状態確認");

		/**
		 * Codes "1" and "2" ask for an unlock or a lock, while "3" only asks for the current
		 * state.
		 */
		private String _code;
		private String _alias;

		private UnlockingKbn(String code, String alias) {
			this._code = code;
			this._alias = alias;
		}

		public String alias() {
			return _alias;
		}

		public String code() {
			return _code;
		}

		public String toString() {
			return code();
		}
	}

	/**
	 * 忘れ物区分
	 */
	public static enum LostItemKbn{
		/** 0：利用不可 */
		Unavailable("0", "利用不可"),
		/** 1：解錠可能 */
		CanOpen("1", "解錠可能"),
		/** 2：施錠可能 */
		CanClose("2", "施錠可能"),
		/** 3：利用不可（後予約あり） */
		UnavailableReserved("3", "利用不可（後予約あり）");


		private String _code;
		private String _alias;

		private LostItemKbn(String code, String alias) {
			this._code = code;
			this._alias = alias;
		}

		public String alias() {
			return _alias;
		}

		public String code() {
			return _code;
		}

		public String toString() {
			return code();
		}
	}

	/**
	 * 利用情報区分
	 */
	public static enum UsingInfoKbn {
		/**
		 * 0: もうすぐ利用可能
		 */
		ComingSoon("0", "もうすぐ利用可能"),
		/**
		 * 1: 利用可能（取消可）
		 */
		AvailableCancelable("1", "利用可能（取消可）"),
		/**
		 * 2: 利用可能（取消不可）
		 */
		AvailableUncancelable("2", "利用可能（取消不可）"),
		/**
		 * 3: 利用中
		 */
		Using("3", "利用中"),
		/**
		 * 4: 利用中（返却可）
		 */
		UsingReturnable("4", "利用中（返却可）"),
		/**
		 * 5: 返却済み
		 */
		Returned("5", "返却済み");

		/**
		 * Codes run "0" to "5" in the order a use moves through, from coming soon to returned.
		 */
		private String _code;
		private String _alias;

		private UsingInfoKbn(String code, String alias) {
			this._code = code;
			this._alias = alias;
		}

		public String alias() {
			return _alias;
		}

		public String code() {
			return _code;
		}

		public String toString() {
			return code();
		}
	}

	/**
	 * カードレス利用設定区分
	 */
	public static enum CardlessSettingKbn {
		/**
         * 0： 未登録
         */
        Unregister("0", "未登録"),
        /**
         * 1： 登録済み
         */
        Registered("1", "登録済み"),
        /**
         * 2： 別端末登録済み
         */
        RegisteredAnotherDevice("2", "別端末登録済み"),
        /**
         * 3： 別ユーザ登録済み
         */
      RegisteredAnotherUser("3", "別ユーザ登録済み");

        private String _code;
        private String _alias;

        private CardlessSettingKbn(String code, String alias) {
            this._code = code;
            this._alias = alias;
        }

        public String alias() {
            return _alias;
        }

        public String code() {
            return _code;
        }

        /**
         * Parses the code and prints it back, so for these single-digit codes the result equals
         * code(), e.g. "2" stays "2"; a code with leading zeros such as "02" would print as "2",
         * and a non-numeric one would throw NumberFormatException.
         */
        public String toString() {
            return Integer.valueOf(code()).toString();
        }
	}
	/**
	 * 車種
	 */
	public enum CarClassKbn {
		/** 0：指定なし */
		UNSPECIFIED(0, "指定なし"),
		/** 1：ベーシック */
		BASIC(1, "ベーシック"),
		/** 2：プレミアム */
		PREMIUM(2, "プレミアム"),
		/** 3：ミドル */
		MIDDLE(3, "ミドル");

		/**
		 * An int code, so callers compare with == rather than equals; toString renders it, e.g.
		 * PREMIUM gives "2".
		 */
		private int _code;
		private String _alias;

		private CarClassKbn(int code, String alias) {
			this._code = code;
			this._alias = alias;
		}

		public String alias() {
			return _alias;
		}

		public int code() {
			return _code;
		}

		public String toString() {
			return Integer.toString(code());
		}
	}

	/**
	 * TC-QUICKカーステーション区分
	 */
	public enum TCarStationKbn{
		/** 0:通常ステーション */
		Normal("0","通常ステーション"),
		/** 1:タイムズカーステーション */
		TCar("1","タイムズカーステーション");

		private String _code;
		private String _alias;

		private TCarStationKbn(String code, String alias) {
			this._code = code;
			this._alias = alias;
		}

		public String alias() {
			return _alias;
		}
		public String code() {
			return _code;
		}
		public String toString() {
			return code();
		}
	}

	/**
	 * TC-QUICK無人機械式・機械式アイコン区分
	 */
	public enum StationIconKbn{
		/** 0:通常ステーション(アイコン表示なし) */
		Normal(0,"通常ステーション"),
		/** 1:無人機械式ステーション(アイコン表示あり) */
		Unmannd(1,"無人機械式ステーション");

		/**
		 * Int codes, while TCarStationKbn uses the strings "0" and "1"; a string read from input
		 * needs Integer.parseInt before comparing with code().
		 */
		private int _code;
		private String _alias;

		private StationIconKbn(int code, String alias) {
			this._code = code;
			this._alias = alias;
		}

		public String alias() {
			return _alias;
		}

		public int code() {
			return _code;
		}

		public String toString() {
			return Integer.toString(code());
		}
	}

	/**
	 * 該当箇所区分
	 */
	public static enum ErrorPointKbn{
		/**
		 * 0:該当項目なし
		 */
		None("0", "該当項目なし"),
		/**
		 * 1:料金プラン
		 */
		Pack("1", "料金プラン"),
		/**
		 * 2:カーシェアeチケット
		 */
		eTicket("2", "カーシェアeチケット"),
		/**
		 * 3:料金プラン + カーシェアeチケット
		 */
		PackETicket("3", "料金プラン + カーシェアeチケット"),
		/**
		 * 4:追加運転者IC番号（1行目）
		 */
		AddDriver1("4", "追加運転者ICカード番号（1行目）"),
		/**
		 * 5:追加運転者IC番号（2行目）
		 */
		AddDriver2("5", "追加運転者ICカード番号（2行目）"),
		/**
		 * 6:追加運転者IC番号（3行目）
		 */
		AddDriver3("6", "追加運転者ICカード番号（3行目）"),
		/**
		 * 7:追加運転者IC番号（4行目）
		 */
		AddDriver4("7", "追加運転者ICカード番号（4行目）"),
		/**
		 * 8:追加運転者IC番号（5行目）
		 */
		AddDriver5("8", "追加運転者ICカード番号（5行目）"),
		/**
		 * 9:タイムズポイント
		 */
		TcPoint("9", "タイムズポイント");

		/**
		 * The five additional driver rows take consecutive codes: row n has code n + 3, so
		 * AddDriver3 is "6". Code "3" covers both a plan and an e-ticket at once.
		 */
		private String _code;
		private String _alias;

		private ErrorPointKbn(String code, String alias){
			this._code = code;
			this._alias = alias;
		}

		public String alias(){
			return _alias;
		}

		public String code(){
			return _code;
		}

		public String toString() {
			return code();
		}
	}

	/**
	 * 処理結果区分
	 */
	public static enum ResultKbn {
		/**
		 * 1:処理成功
		 */
		Success("1","処理成功"),
		/**
		 * 2:予約内容確認画面修正可能エラー
		 */
		ModifiableReserveDetailError("2", "予約内容確認画面修正可能エラー発生"),
		/**
		 * 3: 予約内容確認画面修正不可エラー
		 */
		UnModifiableReserveDetailError("3", "予約内容確認画面修正不可エラー発生"),
		/**
		 * 4: パスワード要求エラー
		 */
		RequirePassError("4", "パスワード要求エラー"),
		/**
		 * 5: ログイン時パスワードチェックエラー
		 */
		LoginPassCheckError("5", "ログイン時パスワードチェックエラー"),
		/**
		 * 6: カーナビ設定地エラー
		 */
		ReturnPlaceError("6", "カーナビ設定地エラー"),
		/**
		 * 7: 予約延長画面修正可エラー
		 */
		ReserveExtensionDetailError("7", "予約延長画面修正可エラー"),
		/**
		 * 8: 予約延長画面修正不可エラー
		 */
		UnReserveExtensionDetailError("8", "予約延長画面修正不可エラー"),
		/**
		 * 9: 生体認証登録不可エラー
		 */
		BiometricAuthUnAvailableError("9", "生体認証登録不可エラー"),
		/**
		 * 10: カードレス利用リトライ可能エラー
		 */
		CardlessRetryAvailableError("10", "カードレス利用リトライ可能エラー"),
		/**
		 * 11: カードレス利用リトライ不可エラー
		 */
		CardlessRetryUnAvailableError("11", "カードレス利用リトライ不可エラー"),
		/**
		 * 12: カードレス利用登録不整合エラー
		 */
		CardlessRegistMismatchError("12", "カードレス利用登録不整合エラー"),
		/**
		 * 13: カードレス利用登録不可エラー
		 */
		CardlessRegistUnavailableError("13", "カードレス利用登録不可エラー"),
		/**
		 * 14: カードレス利用登録認証エラー
		 */
		CardlessRegistAuthError("14", "カードレス利用登録認証エラー");

		/**
		 * Codes reach "14" and are strings, so compare them with equals: ordered as strings, "10"
		 * sorts before "2".
		 */
		private String _code;
		private String _alias;

		private ResultKbn(String code, String alias){
			this._code = code;
			this._alias = alias;
		}

		public String alias(){
			return _alias;
		}

		public String code(){
			return _code;
		}

		public String toString() {
			return code();
		}
	}

	/**
     * 表示区分
     */
	public static enum DispKbn {
		/**
		 * 0: 毎回
		 */
		EveryTime("0", "毎回"),
		/**
		 * 1: 1回
		 */
		Once("1", "1回"),
		/**
		 * 2: 非表示日数指定
		 */
		InvisibleDaysSpecified("2", "非表示日数指定"),
		/**
		 * 3: 月１回
		 */
		OnceAMonth("3", "月１回");

		private String _code;
		private String _alias;

		private DispKbn(String code, String alias){
			this._code = code;
			this._alias = alias;
		}

		public String alias(){
			return _alias;
		}

		public String code(){
			return _code;
		}

		public String toString() {
			return code();
		}
	}

	/**
	 * 予約情報区分
	 */
	public static enum ReserveInfoKbn {
		/** 0: 予約中 */
		InReservation("0", "予約中"),
		/** 1: 利用中 */
		InUse("1", "利用中");

		/**
		 * Only two values; the in-use state is "1" here but "3" (Using) in UsingInfoKbn, so codes
		 * cannot be exchanged between the two.
		 */
		private String _code;
		private String _alias;

		private ReserveInfoKbn(String code, String alias) {
			this._code = code;
			this._alias = alias;
		}

		public String alias() {
			return _alias;
		}

		public String code() {
			return _code;
		}

		public String toString() {
			return code();
		}
	}
}
