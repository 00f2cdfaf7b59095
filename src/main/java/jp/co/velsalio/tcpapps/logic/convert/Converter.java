package jp.co.velsalio.tcpapps.logic.convert;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Type;

/**
 * <p>
 * 変換の為のインターフェースです。
 * </p>
 */
public interface Converter {

	/**
	 * <p>
	 * オブジェクトの変換用メソッドです。
	 * </p>
	 * @param writer ライター
	 * @param type 型
	 * @param value 値
	 */
	void objectToString(PrintWriter writer, Type type, Object value);

	/**
	 * <p>
	 * 文字列のオブジェクト用のメソッドです。
	 * </p>
	 * @param reader バッファー リーダー
	 * @param type 型
	 * @return 変換されたオブジェクト
	 * @throws IOException 入出力例外
	 */
	Object stringToObject(BufferedReader reader, Type type) throws IOException;
}
