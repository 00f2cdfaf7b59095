package jp.co.velsalio.tcpapps.logic;

import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.TcarReserveConfirmInfoInDto;

/**
 * Tcar関連の予約系Logicインターフェース
 */
public interface TcarReserveLogic {

    /**
     * 予約登録(Tcar)
     * @param dto 予約登録入力ビーンズ
     */
    ReserveOutDto reserveForTcar(@Key("dto") ReserveInDto dto);

    /**
     * 予約登録(Tcar)
     * @param dto 予約登録入力ビーンズ
     */
    ReserveOutDto reserveForTcar_Tx(@Key("dto") ReserveInDto dto);

    /**
     * 予約確認情報取得(Tcar)
     * @param dto 予約確認情報取得入力ビーンズ
     */
    ReserveConfirmInfoOutDto selectTcarReserveConfirmInfo(@Key("dto") TcarReserveConfirmInfoInDto dto);
}
