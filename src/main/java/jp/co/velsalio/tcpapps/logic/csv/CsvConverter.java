/*
 * Maps a reflected Java type to a CsvProcessor read or write routine, so values move as
 * separator-delimited text lines. getRawClass reduces parameterized, wildcard and generic-array
 * types to a plain Class. Both directions test String, concrete JsonDto classes, String[] and
 * String[][] in that order, and treat any other type as parameterized, choosing by its first type
 * argument. JsonDto values travel as one JSON string in the first column. One CsvProcessor
 * instance serves both directions, so separator changes made through getCsvProcessor affect reads
 * and writes alike.
 */
package jp.co.velsalio.tcpapps.logic.csv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.convert.Converter;
import jp.co.velsalio.tcpapps.logic.json.JsonDto;

import net.arnx.jsonic.JSON;

/**
 * <p>
 * CSVコンバーターのクラスです。
 * </p>
 */
public class CsvConverter implements Converter {
	/** CSVのプロセッサー */
	private CsvProcessor csvProcessor;

	/**
	 * <p>
	 * コンストラクターです。
	 * </p>
	 */
	public CsvConverter() {
		csvProcessor = new CsvProcessor();
	}

	/**
	 * Class&lt;?&gt;を取得するメソッドです。
	 * @param type 型
	 * @return クラスのオブジェクト
	 */
	private static Class<?> getRawClass(Type type) {
		if (type instanceof Class) {
			return (Class<?>) type;
		} else if (type instanceof ParameterizedType) {
			return getRawClass(((ParameterizedType) type).getRawType());
		} else if (type instanceof WildcardType) {
			// A wildcard resolves to its first upper bound: "? extends String" gives String, and a
			// bare "?" gives Object.
			return getRawClass(((WildcardType) type).getUpperBounds()[0]);
		} else if (type instanceof GenericArrayType) {
			// A zero-length array of the resolved component gives the array class, so
			// List<String>[] becomes List[].class.
			return Array.newInstance(
					getRawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
		} else {
			// Happens when a type is a type variable.
			return null;
		}
	}

	/**
	 * CSVのプロセッサーを取得するメソッドです。
	 * @return CSVのプロセッサー
	 */
	public CsvProcessor getCsvProcessor() {
		return this.csvProcessor;
	}

	@Override
	public void objectToString(PrintWriter writer, Type type, Object value) {
		// A void type writes nothing, leaving the writer untouched.
		if (type.equals(void.class)) {
			return;
		}

		Class<?> raw = getRawClass(type);
		if (raw.equals(String.class)) {
			csvProcessor.writeAsCsv(writer, (String) value);

		} else if (!raw.isInterface() && JsonDto.class.isAssignableFrom(raw)) {
			String json = JSON.encode(value);
			// JSON形式の文字列を1カラム目として出力するものとする
			csvProcessor.writeAsCsv(writer, json);

		} else if (raw.equals(String[].class)) {
			csvProcessor.writeAsCsv(writer, (String[]) value);

		} else if (raw.equals(String[][].class)) {
			csvProcessor.writeAsCsv(writer, (String[][]) value);

		} else {
			// Only the first type argument decides the routine; for example, List<String[]> writes
			// each array as one separator-joined line ended by the line separator.
			ParameterizedType t = (ParameterizedType) type;
			Type t0 = t.getActualTypeArguments()[0];
			Class<?> cls = getRawClass(t0);
			if (cls.equals(String.class)) {
				csvProcessor.writeListAsCsv(writer, (List<String>) value);

			} else if (cls.equals(String[].class)) {
				csvProcessor.writeListArrayAsCsv(writer, (List<String[]>) value);

			} else if (JsonDto.class.isAssignableFrom(getRawClass(t0))) {
				// The whole list is encoded as one JSON array string, not as one line per element.
				String json = JSON.encode(value);
				// JSON形式の文字列を1カラム目として出力するものとする
				csvProcessor.writeAsCsv(writer, json);

			} else {
				csvProcessor.writeListListAsCsv(writer, (List<List<String>>) value);
			}
		}
	}

	@Override
	public Object stringToObject(BufferedReader reader, Type type) throws IOException {
		Object result;
		if (type.equals(void.class)) {
			return null;
		}

		Class<?> raw = getRawClass(type);
		if (raw.equals(String.class)) {
			result = csvProcessor.fromCsvColumn(reader);

		} else if (!raw.isInterface() && JsonDto.class.isAssignableFrom(raw)) {
			// JSON形式の文字列を1カラム目から読み込むものとする
			String json = csvProcessor.fromCsvColumn(reader);
			// Decoding to the raw class fills a concrete DTO from the first line read.
			result = JSON.decode(json, raw);

		} else if (raw.equals(String[].class)) {
			result = csvProcessor.fromCsvLine(reader);

		} else if (raw.equals(String[][].class)) {
			result = csvProcessor.fromCsv(reader);

		} else {
			ParameterizedType t = (ParameterizedType) type;
			if (JsonDto.class.isAssignableFrom(getRawClass(t.getActualTypeArguments()[0]))) {
				// JSON形式の文字列を1カラム目から読み込むものとする
				String json = csvProcessor.fromCsvColumn(reader);
				// Passing the full generic type, not the raw List, lets elements decode as the DTO
				// class, such as List<CarInfoDto>.
				result = JSON.decode(json, type);

			} else {
				Class<?> cls = getRawClass(t.getActualTypeArguments()[0]);
				if (cls.equals(String.class)) {
					// Reads only one line and splits it into columns.
					result = csvProcessor.fromCsvLineToList(reader);

				} else if (cls.equals(String[].class)) {
					result = csvProcessor.fromCsvToListArray(reader);

				} else {
					// Reads until the reader returns no more lines, giving one inner list per
					// line.
					result = csvProcessor.fromCsvToListList(reader);
				}
			}
		}
		return result;
	}
}
