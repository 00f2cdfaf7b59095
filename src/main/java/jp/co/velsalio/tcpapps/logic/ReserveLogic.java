package jp.co.velsalio.tcpapps.logic;

import jp.co.velsalio.tcpapps.logic.json.impl.CancelInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CancelOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.FeeCalculationResultInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.FeeCalculationResultOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageReadMarkInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveExtensionInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveExtensionOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoListInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoListOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReturnPlaceSettingInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReturnPlaceSettingOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.UsingCarInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.UsingCarInfoOutDto;

/**
 * 予約系Logicインターフェース
 *
 */
public interface ReserveLogic {

    /**
     * 利用車両情報取得
     * @param dto 利用車両情報取得入力ビーンズ
     */
    UsingCarInfoOutDto selectUsingCarInfo(@Key("dto") UsingCarInfoInDto dto);

    /**
     * 予約情報一覧取得
     * @param dto 予約情報一覧取得入力ビーンズ
     */
    ReserveInfoListOutDto selectReserveInfoList(@Key("dto") ReserveInfoListInDto dto);

    /**
     * 返却場所設定
     * @param dto 返却場所設定入力ビーンズ
     */
    ReturnPlaceSettingOutDto returnPlaceSetting(@Key("dto") ReturnPlaceSettingInDto dto);

    /**
     * Tcar用予約情報一覧取得
     * @param dto 予約情報一覧取得入力ビーンズ
     */
    ReserveInfoListOutDto selectReserveInfoListForTcar(@Key("dto") ReserveInfoListInDto dto);

    /**
     * 料金試算結果取得
     * @param dto 料金試算結果取得入力ビーンズ
     */
    FeeCalculationResultOutDto feeCalculationResult(@Key("dto") FeeCalculationResultInDto dto);

    /**
     * 予約確認情報取得
     * @param dto 予約確認情報取得入力ビーンズ
     */
    ReserveConfirmInfoOutDto selectReserveConfirmInfo(@Key("dto") ReserveConfirmInfoInDto dto);

    /**
     * 事前確認メッセージ取得
     * @param dto 事前確認メッセージ取得入力ビーンズ
     */
    PreConfirmMessageOutDto selectPreConfirmMessage(@Key("dto") PreConfirmMessageInDto dto);

    /**
     * 事前確認メッセージ確認済み登録
     * @param dto 事前確認メッセージ確認済み登録入力ビーンズ
     */
    void registPreConfirmMessageReadMark_Tx(@Key("dto") PreConfirmMessageReadMarkInDto dto);

    /**
     * 予約登録
     * @param dto 予約登録入力ビーンズ
     */
    ReserveOutDto reserve_Tx(@Key("dto") ReserveInDto dto);

    /**
     * 予約延長
     * @param dto 予約延長入力ビーンズ
     */
    ReserveExtensionOutDto reserveExtension(@Key("dto") ReserveExtensionInDto dto);

    /**
     * 予約キャンセル
     * @param dto 予約キャンセル入力ビーンズ
     */
    CancelOutDto cancel_Tx(@Key("dto") CancelInDto dto);

}
