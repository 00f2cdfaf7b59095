package jp.co.velsalio.tcpapps.logic;

/**
 * スマートフォンIDLogicインターフェース
 *
 */
public interface SmartPhoneIdLogic {


    /**
     * スマートフォンID発行
     */
    public String issueSmartPhoneId(@Key("smartPhoneKbn") String smartPhoneKbn);

    /**
     * スマートフォンID発行(Tcarアプリ登録フラグ指定)
     */
    public String issueSmartPhoneId(@Key("smartPhoneKbn") String smartPhoneKbn, @Key("registerTcarAppsIdFlg") String registerTcarAppsIdFlg);

}
