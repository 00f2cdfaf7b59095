package jp.co.velsalio.tcpapps.logic;

import jp.co.velsalio.tcpapps.logic.json.impl.CheckTimetableAvailabilityInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CheckTimetableAvailabilityOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SelectTimetableInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SelectTimetableInfoOutDto;

/**
 * 利用時間Logicインターフェース
 *
 */
public interface TimetableLogic {

    /**
     * 利用時間情報取得
     * @param dto 利用時間情報取得_入力ビーンズ
     */
    SelectTimetableInfoOutDto selectTimetableInfo(@Key("dto") SelectTimetableInfoInDto dto);

    /**
     * 利用時間空き確認
     * @param dto 利用時間空き確認_入力ビーンズ
     */
    CheckTimetableAvailabilityOutDto checkTimetableAvailability(@Key("dto") CheckTimetableAvailabilityInDto dto);
}
