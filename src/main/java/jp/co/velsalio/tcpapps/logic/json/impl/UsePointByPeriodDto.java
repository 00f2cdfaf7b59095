/*
 * Pairs a date with a count of points used on that date, as a serializable JSON transfer object
 * whose two fields are set independently through plain accessors with no validation.
 */
package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.Date;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 期間別の利用ポイント情報DTOクラス。<br>
 */
public class UsePointByPeriodDto implements JsonDto, Serializable {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    /** ポイント状態変更日付 */
    private Date periodDate;
    /** ポイント状態変更日付別利用ポイント数 */
    private long usePoint;

    /**
     * コンストラクタ
     */
    public UsePointByPeriodDto() {
        super();
    }

    /**
     * @return this.periodDate を戻します。
     */
    public Date getPeriodDate() {
        // Returns the stored Date reference itself, so a caller that changes it also changes this
        // object; null until set.
        return periodDate;
    }

    /**
     * @return this.usePoint を戻します。
     */
    public long getUsePoint() {
        // Yields 0 when never set, because the field is a primitive long.
        return usePoint;
    }

    /**
     * @param periodDate をセットします。
     */
    public void setPeriodDate(Date periodDate) {
        this.periodDate = periodDate;
    }

    /**
     * @param usePoint をセットします。
     */
    public void setUsePoint(long usePoint) {
        this.usePoint = usePoint;
    }
}
