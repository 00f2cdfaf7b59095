/*
 * Holds two lists, car classes and ranges, as a serializable JSON transfer object; each is stored
 * and returned by reference with no copying, so both share state with whoever passed them in.
 */
package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 最新検索情報取得DTOクラス。<br>
 *
 */
public class VacancyConditionDto implements JsonDto, Serializable {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    /** Carクラスリスト */
    private List<CarClassDto> carClassList;
    /** 範囲情報リスト */
    private List<RangeDto> rangeList;

    /**
     * コンストラクタ
     */
    public VacancyConditionDto() {
        // Both lists start null rather than empty.
        super();
    }

    /**
     * @return 取得する carClassList
     */
    public List<CarClassDto> getCarClassList() {
        return carClassList;
    }

    /**
     * @return 取得する rangeList
     */
    public List<RangeDto> getRangeList() {
        return rangeList;
    }

    /**
     * @param carClassList セットする carClassList
     */
    public void setCarClassList(List<CarClassDto> carClassList) {
        // Replaces the whole list; null is accepted and clears it.
        this.carClassList = carClassList;
    }

    /**
     * @param rangeList セットする rangeList
     */
    public void setRangeList(List<RangeDto> rangeList) {
        this.rangeList = rangeList;
    }
}
