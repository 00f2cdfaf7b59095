package jp.co.velsalio.tcpapps.logic;

import jp.co.velsalio.tcpapps.logic.json.impl.BioAuthRegistInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.BioAuthRegistOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseRegistInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseRegistOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.GetSettingInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.GetSettingInfoOutDto;

/**
 * ユーザ情報設定系Logicインターフェース
 *
 */
public interface SettingLogic {

    /**
     * カードレス利用端末登録
     * @param dto カードレス利用登録入力ビーンズ
     */
    CardlessUseRegistOutDto registCardlessUseDevice(@Key("dto") CardlessUseRegistInDto dto);

    /**
     * 設定情報取得
     * @param dto 設定情報取得入力ビーンズ
     */
    GetSettingInfoOutDto getSettingInfo(@Key("dto") GetSettingInfoInDto dto);

    /**
     * 生体認証登録
     * @param dto 生体認証登録入力ビーンズ
     */
    BioAuthRegistOutDto registBiometricAuth(@Key("dto") BioAuthRegistInDto dto);

    /**
     * カードレス利用用認証コード発行
     * @param dto カードレス利用登録入力ビーンズ
     */
    CardlessUseRegistOutDto issueAuthCode(@Key("dto") CardlessUseRegistInDto dto);

}
