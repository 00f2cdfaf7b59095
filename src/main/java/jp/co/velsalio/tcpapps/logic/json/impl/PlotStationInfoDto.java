package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * JSONプロット用の駐車場情報
 */
public class PlotStationInfoDto implements JsonDto, Serializable {

    /**
     * デフォルトシリアルID。
     */
    private static final long serialVersionUID = 1L;

    /**
     * 車両詳細のリスト
     */
    private List<CarInfoDto> carInfoList;

    /**
     * 中心地点からの距離
     */
    private int distanceFromCenter;

    /**
     * 固定利用可フラグ
     */
    private boolean fixedOperFlg;

    /**
     * 出庫可能駐車場であることを表すフラグ
     */
    private boolean openFlg;

    /**
     * 提携ロゴ画像URL
     */
    private String partnershipLogoImageUrl;

    /**
     * 提携優待情報リスト
     */
    private List<PartnershipPreferentialInfoDto> partnershipPreferentialInfoList;

    /**
     * 提携優待情報ラベルリスト
     */
    private List<String> partnershipPreferentialLabelList;

    /**
     * 駐車場CD
     */
    private String stationCd;

    /**
     * 緯度
     */
    private String stationLat;

    /**
     * 経度
     */
    private String stationLon;

    /**
     * 駐車場名
     */
    private String stationNm;

    /**
     * Tcar利用可能駐車場フラグ
     */
    private boolean tcarStationFlg;

    /**
     * Tcar利用可能駐車場メッセージです
     */
    private String tcarStationMsg;

    /**
     * 無人フラグ
     */
    private boolean unmannedFlg;

    /**
     * 車両詳細リストを返します。
     * @return 車両詳細リスト
     */
    public List<CarInfoDto> getCarInfoList() {
        // Returns the stored list itself. It is null until setCarInfoList is called, and changes
        // made through it alter this DTO.
        return carInfoList;
    }

    /**
     * 中心地点からの距離を取得します
     * @return 距離
     */
    public int getDistanceFromCenter() {
        // Primitive int, so a distance that was never set reads as 0, the same as a station at the
        // centre point.
        return distanceFromCenter;
    }

    /**
     * 提携ロゴ画像URLを返します。
     * @return 提携ロゴ画像URL
     */
    public String getPartnershipLogoImageUrl() {
        return partnershipLogoImageUrl;
    }

    /**
     * 提携優待情報リストを返します。
     * @return 提携優待情報リスト
     */
    public List<PartnershipPreferentialInfoDto> getPartnershipPreferentialInfoList() {
        // The info list and the label list are set separately, and nothing here keeps their sizes
        // or order in step.
        return partnershipPreferentialInfoList;
    }

    /**
     * 提携優待情報ラベルリストを返します。
     * @return 提携優待情報ラベルリスト
     */
    public List<String> getPartnershipPreferentialLabelList() {
        return partnershipPreferentialLabelList;
    }

    /**
     * 駐車場CDを返します
     * @return 駐車場CD
     */
    public String getStationCd() {
        return stationCd;
    }

    /**
     * 駐車場の緯度を取得します
     * @return 駐車場の緯度
     */
    public String getStationLat() {
        // Latitude and longitude are kept as strings, unlike the Double coordinates in
        // ReUnlockingInDto. They are not parsed or range-checked here.
        return stationLat;
    }

    /**
     * 駐車場の経度を取得します
     * @return 駐車場の経度
     */
    public String getStationLon() {
        return stationLon;
    }

    /**
     * @return 駐車場名
     */
    public String getStationNm() {
        return stationNm;
    }

    /**
     * Tcar利用可能駐車場メッセージを返します。
     * @return Tcar利用可能駐車場メッセージ
     */
    public String getTcarStationMsg() {
        // The message is independent of tcarStationFlg. A message may be present while the flag is
        // false, or absent while it is true.
        return tcarStationMsg;
    }

    /**
     * 固定利用可フラグを返します。
     * @return 固定利用可フラグ
     */
    public boolean isFixedOperFlg() {
        return fixedOperFlg;
    }

    /**
     * 出庫可能駐車場であることを表すフラグを返します
     * @return 出庫可能駐車場であることを表すフラグ
     */
    public boolean isOpenFlg() {
        // Boolean flags default to false, so a station whose flag was never set reads as openFlg
        // false.
        return openFlg;
    }

    /**
     * Tcar利用可能駐車場フラグを返します。
     * @return Tcar利用可能駐車場フラグ
     */
    public boolean isTcarStationFlg() {
        return tcarStationFlg;
    }

    /**
     * 無人フラグを返します。
     * @return 無人フラグ
     */
    public boolean isUnmannedFlg() {
        return unmannedFlg;
    }

    /**
     * 車両詳細リストをセットします。
     * @param carInfoList 車両詳細リスト
     */
    public void setCarInfoList(List<CarInfoDto> carInfoList) {
        // Keeps the caller's list reference without copying it, so later changes to that list show
        // up here.
        this.carInfoList = carInfoList;
    }

    /**
     * 中心地点からの距離をセットします
     * @param distanceFromCenter 中心地点からの距離
     */
    public void setDistanceFromCenter(int distanceFromCenter) {
        this.distanceFromCenter = distanceFromCenter;
    }

    /**
     * 固定利用可フラグをセットします。
     * @param fixedOperFlg 固定利用可フラグ
     */
    public void setFixedOperFlg(boolean fixedOperFlg) {
        this.fixedOperFlg = fixedOperFlg;
    }

    /**
     * 出庫可能駐車場であることを表すフラグをセットします
     * @param openFlg 出庫可能駐車場であることを表すフラグ
     */
    public void setOpenFlg(boolean openFlg) {
        this.openFlg = openFlg;
    }

    /**
     * 提携ロゴ画像URLをセットします。
     * @param partnershipLogoImageUrl 提携ロゴ画像URL
     */
    public void setPartnershipLogoImageUrl(String partnershipLogoImageUrl) {
        this.partnershipLogoImageUrl = partnershipLogoImageUrl;
    }

    /**
     * 提携優待情報リストをセットします。
     * @param partnershipPreferentialInfoList 提携優待情報リスト
     */
    public void setPartnershipPreferentialInfoList(
            List<PartnershipPreferentialInfoDto> partnershipPreferentialInfoList) {
        this.partnershipPreferentialInfoList = partnershipPreferentialInfoList;
    }

    /**
     * 提携優待情報ラベルリストをセットします。
     * @param partnershipPreferentialLabelList 提携優待情報ラベルリスト
     */
    public void setPartnershipPreferentialLabelList(
            List<String> partnershipPreferentialLabelList) {
        this.partnershipPreferentialLabelList = partnershipPreferentialLabelList;
    }

    /**
     * 駐車場CDをセットします
     * @param stationCd 駐車場CD
     */
    public void setStationCd(String stationCd) {
        this.stationCd = stationCd;
    }

    /**
     * 駐車場の緯度をセットします
     * @param stationLat 駐車場の緯度
     */
    public void setStationLat(String stationLat) {
        this.stationLat = stationLat;
    }

    /**
     * 駐車場の経度をセットします
     * @param stationLon 駐車場の経度
     */
    public void setStationLon(String stationLon) {
        this.stationLon = stationLon;
    }

    /**
     * @param stationNm 駐車場名
     */
    public void setStationNm(String stationNm) {
        this.stationNm = stationNm;
    }

    /**
     * Tcar利用可能駐車場フラグをセットします。
     * @param tcarStationFlg Tcar利用可能駐車場フラグ
     */
    public void setTcarStationFlg(boolean tcarStationFlg) {
        this.tcarStationFlg = tcarStationFlg;
    }

    /**
     * Tcar利用可能駐車場メッセージをセットします
     * @param tcarStationMsg Tcar利用可能駐車場メッセージ
     */
    public void setTcarStationMsg(String tcarStationMsg) {
        this.tcarStationMsg = tcarStationMsg;
    }

    /**
     * 無人フラグをセットします。
     * @param unmannedFlg 無人フラグ
     */
    public void setUnmannedFlg(boolean unmannedFlg) {
        this.unmannedFlg = unmannedFlg;
    }
}
