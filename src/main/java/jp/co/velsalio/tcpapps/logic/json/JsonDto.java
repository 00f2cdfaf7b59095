package jp.co.velsalio.tcpapps.logic.json;

/**
 * <p>
 * JSON形式のDTOのインターフェースです。
 * </p>
 */
public interface JsonDto {
	// インタフェースに定義はなし
}
