package jp.co.velsalio.tcpapps.logic.csv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * CSVのプロセッサーのクラスです。
 * </p>
 */
public class CsvProcessor {
	/** 行の区切り文字 */
	private String lineSeparator = "\r\n";
	/** 区切り文字(セパレーター) */
	private String separator = "\t";

	/**
	 * <p>
	 * コンストラクタです。
	 * </p>
	 */
	public CsvProcessor() {
		super();
	}

	/**
	 * csv形式の1行を配列として取得するメソッドです。
	 * @param reader バッファー リーダー
	 * @return csv形式の1行を表したString[]
	 * @throws IOException 入出力例外
	 */
	public String[] fromCsvLine(BufferedReader reader) throws IOException {
		// Consumes exactly one line. At end of stream the result is an empty array, never null.
		return fromCsvLine(reader.readLine());
	}

	/**
	 * csv形式の1行をListとして取得するメソッドです。
	 * @param reader バッファー リーダー
	 * @return csv形式の1行を表したList&lt;String&gt;
	 * @throws IOException 入出力例外
	 */
	public List<String> fromCsvLineToList(BufferedReader reader) throws IOException {
		// Same end-of-stream rule: an empty list rather than null.
		return fromCsvLineToList(reader.readLine());
	}

	/**
	 * CSV形式の1行をListとして取得するメソッドです。
	 * @param line 行
	 * @return CSV形式の1行を表したList&lt;String&gt;
	 */
	private List<String> fromCsvLineToList(String line) {
		String[] columns = fromCsvLine(line);
		List<String> list = new ArrayList<String>(columns.length);
		for (String value : columns) {
			list.add(value);
		}
		return list;
	}

	/**
	 * 1つのcsvデータを出力します。値がnullの場合は空文字列を出力します。
	 * @param writer ライター
	 * @param value 値
	 */
	public void writeAsCsv(PrintWriter writer, String value) {
		// Null and empty string are written alike, so a null value reads back as "".
		writer.write(defaultString(value));
	}

	/**
	 * csv形式の1行を配列として取得するメソッドです。
	 * @param line 行
	 * @return csv形式の1行を表したString[]
	 */
	private String[] fromCsvLine(String line) {
		// Null means end of stream. A blank line still yields one empty column: "" gives {""} and
		// "a\t\tb" gives {"a", "", "b"}.
		if (line == null) {
			return new String[] {};
		}
		/*
		 * -1を指定しないと、末尾の空の項目が無視されるため。
		 */
		return line.split(separator, -1);
	}

	/**
	 * 配列データをセパレーター区切りの文字列に変換して出力するメソッドです。
	 * @param writer ライター
	 * @param columns カラムの配列
	 */
	public void writeAsCsv(PrintWriter writer, String[] columns) {

		// Values are written without quoting or escaping, so a value containing the separator or a
		// line break reads back as extra columns or lines. Null or empty input writes nothing.
		int length = (columns == null) ? 0 : columns.length;

		if (length == 0) {
			writer.write("");
			return;
		}

		if (length == 1) {
			writeAsCsv(writer, columns[0]);
			return;
		}

		writeAsCsv(writer, columns[0]);
		for (int i = 1; i < length; i++) {
			writer.write(this.separator);
			writeAsCsv(writer, columns[i]);
		}

	}

	/**
	 * 2次元配列データをセパレーター区切りのデータとして1行ずつ出力するメソッドです。
	 * @param writer ライター
	 * @param mat マトリクス
	 */
	public void writeAsCsv(PrintWriter writer, String[][] mat) {
		// Every row, including the last, is followed by the line separator. A null row gives an
		// empty line.
		for (String[] line : mat) {
			writeAsCsv(writer, line);
			writer.write(this.lineSeparator);
		}
	}

	/**
	 * 引数で渡された文字列の値が「null」の場合、空文字列に変更し、返すメソッドです。
	 * @param value 値
	 * @return 値か、もしくは空文字列
	 */
	private static final String defaultString(String value) {
		return value == null ? "" : value;
	}

	/**
	 * CSV形式のすべての行を2次元配列String[][] として取得するメソッドです。
	 * @param reader バッファー リーダー
	 * @return 2次元配列String[][]
	 * @throws IOException 入出力例外
	 */
	public String[][] fromCsv(BufferedReader reader) throws IOException {
		List<String[]> list = new ArrayList<String[]>();
		while (true) {
			String line = reader.readLine();
			if (line == null) {
				break;
			}
			list.add(fromCsvLine(line));
		}
		// Empty input gives a zero-length array.
		return list.toArray(new String[list.size()][]);
	}

	/**
	 * @param reader バッファー リーダー
	 * @return CSVの単体カラム
	 * @throws IOException 入出力例外
	 */
	public String fromCsvColumn(BufferedReader reader) throws IOException {
		// The line is returned unsplit, so separators inside it are kept. Returns null at end of
		// stream.
		return reader.readLine();
	}

	/**
	 * CSV形式のすべての行をList<String[]> 型として取得するメソッドです。
	 * @param reader バッファー リーダー
	 * @return List<String[]> 型. csvファイルが空の場合, 要素数が0のリストを返します.
	 * @throws IOException 入出力例外
	 */
	public List<String[]> fromCsvToListArray(BufferedReader reader) throws IOException {
		List<String[]> list = new ArrayList<String[]>();
		while (true) {
			String line = reader.readLine();
			if (line == null) {
				break;
			}
			list.add(fromCsvLine(line));
		}
		return list;
	}

	/**
	 * CSV形式のすべての行をList<List<String>> 型として取得するメソッドです。
	 * @param reader バッファー リーダー
	 * @return List<List<String>> 型. csvファイルが空の場合, 要素数が0のリストを返します.
	 * @throws IOException 入出力例外
	 */
	public List<List<String>> fromCsvToListList(BufferedReader reader) throws IOException {
		List<List<String>> list = new ArrayList<List<String>>();
		while (true) {
			String line = reader.readLine();
			if (line == null) {
				break;
			}
			list.add(fromCsvLineToList(line));
		}
		return list;
	}

	/**
	 * @return 行の区切りの文字列
	 */
	public String getLineSeparator() {
		return this.lineSeparator;
	}

	/**
	 * @return セパレータ
	 */
	public String getSeparator() {
		return this.separator;
	}

	/**
	 * @param lineSeparator 行の区切りの文字列
	 */
	public void setLineSeparator(String lineSeparator) {
		// Only writing uses this value. Reading relies on BufferedReader.readLine, which ends
		// lines at \n, \r or \r\n whatever is set here.
		this.lineSeparator = lineSeparator;
	}

	/**
	 * @param separator セパレータ
	 */
	public void setSeparator(String separator) {
		// Writing inserts this text literally, but reading passes it to String.split as a regular
		// expression, so characters such as | or . do not split as written.
		this.separator = separator;
	}

	/**
	 * writerに、CSV形式で渡されたListの1行分を出力するメソッドです。
	 * @param writer ライター
	 * @param list 文字列のリスト
	 */
	public void writeListAsCsv(PrintWriter writer, List<String> list) {

		// Same rules as the String[] overload: nothing is written for null or empty input, and no
		// separator follows the last value.
		int length = (list == null) ? 0 : list.size();

		if (length == 0) {
			writer.write("");
			return;
		}

		if (length == 1) {
			writeAsCsv(writer, list.get(0));
			return;
		}

		writeAsCsv(writer, list.get(0));
		for (int i = 1; i < length; i++) {
			writer.write(this.separator);
			writeAsCsv(writer, list.get(i));
		}
	}

	/**
	 * writerに、CSV形式で渡されたリストを出力するメソッドです。
	 * @param writer ライター
	 * @param list リスト
	 */
	public void writeListArrayAsCsv(PrintWriter writer, List<String[]> list) {

		// Each element becomes one line ended by the line separator. The list itself must not be
		// null.
		for (String[] line : list) {
			writeAsCsv(writer, line);
			writer.write(this.lineSeparator);
		}

	}

	/**
	 * writerに、CSV形式で渡されたリストを出力するメソッドです。
	 * @param writer ライター
	 * @param mat マトリクス
	 */
	public void writeListListAsCsv(PrintWriter writer, List<List<String>> mat) {
		for (List<String> line : mat) {
			writeListAsCsv(writer, line);
			writer.write(this.lineSeparator);
		}
	}

}
