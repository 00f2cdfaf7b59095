package jp.co.velsalio.tcpapps.logic;

import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.impl.SelectConditionInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SelectConditionOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SelectPlotStationInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.SelectPlotStationOutDto;

/**
 * ステーション情報Logicインターフェース
 *
 */
public interface StationLogic {

    /**
     * ステーション情報取得（地図画面プロット情報・範囲指定）
     */
    public List<List<String>> selectPlotStationList(@Key("north") String north,
                                                    @Key("west") String west,
                                                    @Key("south") String south,
                                                    @Key("east") String east,
                                                    @Key("smartPhoneId") String phoneId,
                                                    @Key("hour") String nowHour,
                                                    @Key("min") String nowMin);

    /**
     * ステーション情報取得（地図画面プロット情報）
     */
    public List<List<String>> selectPlotStationList(@Key("farLeftLat") String farLeftLat,
                                                    @Key("farLeftLng") String farLeftLng,
                                                    @Key("farRightLat") String farRightLat,
                                                    @Key("farRightLng") String farRightLng,
                                                    @Key("nearLeftLat") String nearLeftLat,
                                                    @Key("nearLeftLng") String nearLeftLng,
                                                    @Key("nearRightLat") String nearRightLat,
                                                    @Key("nearRightLng") String nearRightLng,
                                                    @Key("targetLat") String targetLat,
                                                    @Key("targetLng") String targetLng,
                                                    @Key("smartPhoneId") String phoneId,
                                                    @Key("hour") String nowHour,
                                                    @Key("min") String nowMin,
                                                    @Key("st") String storeTime,
                                                    @Key("systemKbn") String systemKbn,
                                                    @Key("condPackGoodsIdList") String packCdContainKbn,
                                                    @Key("condClassNm") String carClass,
                                                    @Key("condRideCapacity") String rideCapacity,
                                                    @Key("condCarBaseModelNm") String carTypes);

    /**
     * ステーションリスト取得(表示エリアバージョン)
     * @param dto ステーションリスト取得(表示エリアバージョン)入力ビーンズ
     */
    SelectPlotStationOutDto selectPlotStationListVer2_11_0_Tx(@Key("dto") SelectPlotStationInDto dto);

    /**
     * ステーション情報取得（地図画面プロット情報）
     */
    public List<List<String>> selectPlotStationList(@Key("farLeftLat") String farLeftLat,
                                                    @Key("farLeftLng") String farLeftLng,
                                                    @Key("farRightLat") String farRightLat,
                                                    @Key("farRightLng") String farRightLng,
                                                    @Key("nearLeftLat") String nearLeftLat,
                                                    @Key("nearLeftLng") String nearLeftLng,
                                                    @Key("nearRightLat") String nearRightLat,
                                                    @Key("nearRightLng") String nearRightLng,
                                                    @Key("targetLat") String targetLat,
                                                    @Key("targetLng") String targetLng,
                                                    @Key("smartPhoneId") String phoneId,
                                                    @Key("hour") String nowHour,
                                                    @Key("min") String nowMin,
                                                    @Key("st") String storeTime,
                                                    @Key("systemKbn") String systemKbn,
                                                    @Key("condPackGoodsIdList") String packCdContainKbn,
                                                    @Key("condClassNm") String carClass,
                                                    @Key("condRideCapacity") String rideCapacity,
                                                    @Key("condCarBaseModelNm") String carTypes,
                                                    @Key("accessToken") String accessToken);
    /**
     * ステーションリスト取得(表示エリアバージョン)
     * @param dto ステーションリスト取得(表示エリアバージョン)入力ビーンズ
     */
    SelectPlotStationOutDto selectPlotStationListVer2_12_0_Tx( @Key("dto") SelectPlotStationInDto dto);

    /**
     * ステーション情報取得（地図画面プロット情報）Tcar
     */
    public List<List<String>> selectPlotStationWithTcarList(@Key("farLeftLat") String farLeftLat,
                                                            @Key("farLeftLng") String farLeftLng,
                                                            @Key("farRightLat") String farRightLat,
                                                            @Key("farRightLng") String farRightLng,
                                                            @Key("nearLeftLat") String nearLeftLat,
                                                            @Key("nearLeftLng") String nearLeftLng,
                                                            @Key("nearRightLat") String nearRightLat,
                                                            @Key("nearRightLng") String nearRightLng,
                                                            @Key("targetLat") String targetLat,
                                                            @Key("targetLng") String targetLng,
                                                            @Key("smartPhoneId") String phoneId,
                                                            @Key("hour") String nowHour,
                                                            @Key("min") String nowMin,
                                                            @Key("st") String storeTime,
                                                            @Key("systemKbn") String systemKbn,
                                                            @Key("condPackGoodsIdList") String packCdContainKbn,
                                                            @Key("condClassNm") String carClass,
                                                            @Key("condRideCapacity") String rideCapacity,
                                                            @Key("condCarBaseModelNm") String carTypes,
                                                            @Key("accessToken") String accessToken,
                                                            @Key("appVersionNo") String appVersionNo,
                                                            @Key("newestVersionNoticeDate") String newestVersionNoticeDate,
                                                            @Key("displayStationCdList") String displayStationCdList
    );

    /**
     * ステーション情報取得（地図画面プロット情報）無人
     */
    public List<List<String>> selectPlotStationWithUnmannedList(@Key("farLeftLat") String farLeftLat,
                                                                @Key("farLeftLng") String farLeftLng,
                                                                @Key("farRightLat") String farRightLat,
                                                                @Key("farRightLng") String farRightLng,
                                                                @Key("nearLeftLat") String nearLeftLat,
                                                                @Key("nearLeftLng") String nearLeftLng,
                                                                @Key("nearRightLat") String nearRightLat,
                                                                @Key("nearRightLng") String nearRightLng,
                                                                @Key("targetLat") String targetLat,
                                                                @Key("targetLng") String targetLng,
                                                                @Key("smartPhoneId") String phoneId,
                                                                @Key("hour") String nowHour,
                                                                @Key("min") String nowMin,
                                                                @Key("st") String storeTime,
                                                                @Key("systemKbn") String systemKbn,
                                                                @Key("condPackGoodsIdList") String packCdContainKbn,
                                                                @Key("condClassNm") String carClass,
                                                                @Key("condRideCapacity") String rideCapacity,
                                                                @Key("condCarBaseModelNm") String carTypes,
                                                                @Key("accessToken") String accessToken);

    /**
     * ステーション情報取得(表示エリアバージョン)
     * @param farLeftLat 遠い方_最も左の緯度
     * @param farLeftLng 遠い方_最も左の経度
     * @param farRightLat 遠い方_最も右の緯度
     * @param farRightLng 遠い方_最も右の経度
     * @param nearLeftLat 近い方_最も左の緯度
     * @param nearLeftLng 近い方_最も左の経度
     * @param nearRightLat 近い方_最も右の緯度
     * @param nearRightLng 近い方_最も右の経度
     */
    public List<List<String>> selectPlotStationList(@Key("farLeftLat") String farLeftLat,
                                                    @Key("farLeftLng") String farLeftLng,
                                                    @Key("farRightLat") String farRightLat,
                                                    @Key("farRightLng") String farRightLng,
                                                    @Key("nearLeftLat") String nearLeftLat,
                                                    @Key("nearLeftLng") String nearLeftLng,
                                                    @Key("nearRightLat") String nearRightLat,
                                                    @Key("nearRightLng") String nearRightLng,
                                                    @Key("targetLat") String targetLat,
                                                    @Key("targetLng") String targetLng,
                                                    @Key("smartPhoneId") String phoneId,
                                                    @Key("hour") String nowHour,
                                                    @Key("min") String nowMin,
                                                    @Key("st") String storeTime,
                                                    @Key("systemKbn") String systemKbn);

    /**
     * 検索条件リスト取得
     *
     */
    public List<List<String>> selectConditionList();

    /**
     * 検索条件リスト取得（アクセストークン指定）
     * @param accessToken アクセストークン
     */
    public List<List<String>> selectConditionList(@Key("accessToken") String accessToken);

    /**
     * 検索条件リスト取得
     * @param dto 検索条件リスト取得入力ビーンズ
     */
    SelectConditionOutDto selectConditionList_v2(@Key("dto") SelectConditionInDto dto);

}
