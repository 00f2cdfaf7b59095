package jp.co.velsalio.tcpapps.logic;

import jp.co.velsalio.tcpapps.logic.json.impl.GetUserInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.GetUserInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.LoginInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.LoginOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.WebLoginCheakInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.WebLoginCheakOutDto;

/**
 * ログイン系Logicインターフェース
 *
 */
public interface LoginLogic {

    /**
     * ログイン
     */
    public LoginOutDto login_Tx(@Key("dto") LoginInDto loginInDto);

    /**
     * ログイン(運転免許証番号存在チェック)
     */
    public LoginOutDto login_licenseCheck_Tx(@Key("dto") LoginInDto loginInDto);

    /**
     * ユーザー情報取得
     */
    public GetUserInfoOutDto getUserInfo(@Key("dto") GetUserInfoInDto getUserInfoInDto);

    /**
     * WEBログインチェック
     */
    public WebLoginCheakOutDto webLoginCheck(@Key("dto") WebLoginCheakInDto dto);
}
