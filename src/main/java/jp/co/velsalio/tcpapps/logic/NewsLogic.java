package jp.co.velsalio.tcpapps.logic;

import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.impl.EmergencyNewsListDto;

/**
 * お知らせ情報取得Logicインターフェース
 *
 */
public interface NewsLogic {

    /**
     * お知らせ一覧取得
     *
     * @param systemKbn システム区分
     * @param pervDate 前回日付
     */
    public List<List<String>> getNewsList(@Key("systemKbn")String systemKbn, @Key("pervDate")String pervDate);

    /**
     * 緊急お知らせ取得
     *
     * @return 緊急お知らせリスト
     */
    public EmergencyNewsListDto getEmergencyNewsList();

}
