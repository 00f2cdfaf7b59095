package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * プランパックに関するDTOです。
 */
public class PlanPackDto implements JsonDto, Serializable {

    /**
     * デフォルトシリアルID。
     */
    private static final long serialVersionUID = 1L;

    /**
     * プランのデフォルトのフラグ<br>
     * true:デフォルトのプラン<BR> 
     * false:それ以外<BR> 
     */
    private boolean defaultFlg;

    /**
     * アクティブフラグ
     */
    private boolean actFlg;

    /**
     * 駐車料金付きプランフラグ<br>
     * true:駐車料金付き<BR> 
     * false:それ以外<BR> 
     */
    private boolean containParkingFeeFlg;

    /**
     * 駐車料金付きプランのURL
     */
    private String containParkingFeeUrl;

    /**
     * 表記用に整形した延長時間
     */
    private String formattedPackExtendTime;

    /**
     * 延長時間(時)
     */
    private int packExtendHour;

    /**
     * 延長時間(分)
     */
    private int packExtendMinutes;

    /**
     * パック商品ID
     */
    private Integer packGoodsId;

    /**
     * 商品名(駐車プラン)
     */
    private String packGoodsNm;

    /**
     * プラン料金区分
     */
    private String packKbn;

    /**
     * パック時間幅
     */
    private Double packTimeSpan;

    /**
     * 利用プラン時間
     */
    private String packUsePlanMinutes;

    /**
     * 商品リンクID
     */
    private Long planPackLinkId;

    /**
     * おすすめパックのURL
     */
    private String recommendPackUrl;

    /**
     * パッケージ表記時間
     */
    private String packStartEndTime;

    /**
     * 各種チケット情報のリスト
     */
    private List<TpTicketDto> tpTicketList;

    /**
     * Webへの案内表示
     */
    private String webInformation;

    /**
     * @return 駐車料金付きプランのURL
     */
    public String getContainParkingFeeUrl() {
        return containParkingFeeUrl;
    }

    /**
     * @return formattedPackExtendTime
     */
    public String getFormattedPackExtendTime() {
        // This string is set separately from packExtendHour and packExtendMinutes, and no setter
        // here derives it from them. Whoever sets the numbers must also set this string, or the
        // two drift apart.
        return formattedPackExtendTime;
    }

    /**
     * @return 延長時間(時)
     */
    public int getPackExtendHour() {
        // Primitive ints default to 0, so an extension that was never set reads the same as an
        // extension of 0 hours 0 minutes.
        return packExtendHour;
    }

    /**
     * @return 延長時間(分)
     */
    public int getPackExtendMinutes() {
        // Minutes are stored apart from hours and nothing here keeps them below 60. For example, 1
        // hour 90 minutes stays as given and is not turned into 2 hours 30 minutes.
        return packExtendMinutes;
    }

    /**
     * @return パック商品ID
     */
    public Integer getPackGoodsId() {
        // Wrapper type, so null means no pack goods ID was set, unlike the primitive fields, which
        // default to 0.
        return packGoodsId;
    }

    /**
     * @return 商品名(駐車プラン)
     */
    public String getPackGoodsNm() {
        return packGoodsNm;
    }

    /**
     * プラン料金区分を返します。
     * @return プラン料金区分
     */
    public String getPackKbn() {
        return packKbn;
    }

    /**
     * パッケージ表記時間を取得します
     * @return パッケージ表記時間
     */
    public String getPackStartEndTime() {
        return packStartEndTime;
    }

    /**
     * パック時間幅を取得します
     * @return パック時間幅
     */
    public Double getPackTimeSpan() {
        // Double, not double, so it may be null when unset; unboxing it directly then throws
        // NullPointerException.
        return packTimeSpan;
    }

    /**
     * @return 利用プラン時間
     */
    public String getPackUsePlanMinutes() {
        // Held as a String although it names minutes. Callers that need a number must parse it and
        // handle null or non-numeric text.
        return packUsePlanMinutes;
    }

    /**
     * 商品リンクIDを返します
     * @return 商品リンクID
     */
    public Long getPlanPackLinkId() {
        return planPackLinkId;
    }

    /**
     * recommendPackUrlを返します。
     * @return recommendPackUrl
     */
    public String getRecommendPackUrl() {
        return recommendPackUrl;
    }

    /**
     * 各種チケット情報のリストを返します。
     * @return 各種チケット情報のリスト
     */
    public List<TpTicketDto> getTpTicketList() {
        // Returns the list that was set, not a copy, so changes made through it show in this DTO.
        // It is null until a list is set.
        return tpTicketList;
    }

    /**
     * webInformationを返します。
     * @return webInformation
     */
    public String getWebInformation() {
        return webInformation;
    }

    /**
     * プランのデフォルトのフラグを返します。
     * @return プランのデフォルトのフラグ
     */
    public boolean isDefaultFlg() {
        // Under JavaBeans naming, a boolean getter starting with "is" exposes the property
        // defaultFlg, so renaming the method changes the property name.
        return defaultFlg;
    }

    /**
     * アクティブフラグを返します。
     * @return アクティブフラグ
     */
    public boolean isActFlg() {
        return actFlg;
    }

    /**
     * 駐車料金付きプランフラグを返します。
     * @return 駐車料金付きプランフラグ
     */
    public boolean isContainParkingFeeFlg() {
        return containParkingFeeFlg;
    }

    /**
     * アクティブフラグをセットします。
     * @param actFlg アクティブフラグ
     */
    public void setActFlg(boolean actFlg) {
        this.actFlg = actFlg;
    }

    /**
     * 駐車料金付きプランフラグをセットします。
     * @param containParkingFeeFlg 駐車料金付きプランフラグ
     */
    public void setContainParkingFeeFlg(boolean containParkingFeeFlg) {
        this.containParkingFeeFlg = containParkingFeeFlg;
    }

    /**
     * 駐車料金付きプランのUrlを設定します
     * @param containParkingFeeUrl 駐車料金付きプランUrl
     */
    public void setContainParkingFeeUrl(String containParkingFeeUrl) {
        this.containParkingFeeUrl = containParkingFeeUrl;
    }

    /**
     * プランのデフォルトのフラグをセットします。
     * @param defaultFlg プランのデフォルトのフラグ
     */
    public void setDefaultFlg(boolean defaultFlg) {
        this.defaultFlg = defaultFlg;
    }

    /**
     * formattedPackExtendTimeをセットします。
     * @param formattedPackExtendTime formattedPackExtendTime
     */
    public void setFormattedPackExtendTime(String formattedPackExtendTime) {
        this.formattedPackExtendTime = formattedPackExtendTime;
    }

    /**
     * 延長時間(時)をセットします。
     * @param packExtendHour 延長時間(時)
     */
    public void setPackExtendHour(int packExtendHour) {
        this.packExtendHour = packExtendHour;
    }

    /**
     * 延長時間(分)をセットします。
     * @param packExtendMinutes 延長時間(分)
     */
    public void setPackExtendMinutes(int packExtendMinutes) {
        this.packExtendMinutes = packExtendMinutes;
    }

    /**
     * パック商品IDをセットします
     * @param packGoodsId パック商品ID
     */
    public void setPackGoodsId(Integer packGoodsId) {
        this.packGoodsId = packGoodsId;
    }

    /**
     * 商品名(駐車プラン)をセットします。
     * @param packGoodsNm 商品名(駐車プラン)
     */
    public void setPackGoodsNm(String packGoodsNm) {
        this.packGoodsNm = packGoodsNm;
    }

    /**
     * プラン料金区分をセットします。
     * @param packKbn プラン料金区分
     */
    public void setPackKbn(String packKbn) {
        this.packKbn = packKbn;
    }

    /**
     * パッケージ表記時間をセットします。
     * @param packStartEndTime パッケージ表記時間
     */
    public void setPackStartEndTime(String packStartEndTime) {
        this.packStartEndTime = packStartEndTime;
    }

    /**
     * パック時間幅をセットします。
     * @param packTimeSpan パック時間幅
     */
    public void setPackTimeSpan(Double packTimeSpan) {
        this.packTimeSpan = packTimeSpan;
    }

    /**
     * 利用プラン時間をセットします
     * @param packUsePlanMinutes 利用プラン時間
     */
    public void setPackUsePlanMinutes(String packUsePlanMinutes) {
        this.packUsePlanMinutes = packUsePlanMinutes;
    }

    /**
     * 商品リンクIDをセットします
     * @param planPackLinkId 商品リンクID
     */
    public void setPlanPackLinkId(Long planPackLinkId) {
        this.planPackLinkId = planPackLinkId;
    }

    /**
     * recommendPackUrlを設定します
     * @param recommendPackUrl recommendPackUrl
     */
    public void setRecommendPackUrl(String recommendPackUrl) {
        this.recommendPackUrl = recommendPackUrl;
    }

    /**
     * 各種チケット情報のリストをセットします。
     * @param tpTicketList 各種チケット情報のリスト
     */
    public void setTpTicketList(List<TpTicketDto> tpTicketList) {
        // Stores the caller's list reference, so later changes the caller makes to that list are
        // seen here.
        this.tpTicketList = tpTicketList;
    }

    /**
     * Webへの案内をセットする
     * @param webInformation Webへの案内
     */
    public void setWebInformation(String webInformation) {
        this.webInformation = webInformation;
    }
}
