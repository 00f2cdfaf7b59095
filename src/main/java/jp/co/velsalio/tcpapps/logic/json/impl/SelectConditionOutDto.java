/*
 * Holds the response of the plan selection condition API: lists of car models, car classes, plan
 * packs and filter conditions, plus a member flag. Each value is stored by its setter and returned
 * by its getter. It implements JsonDto and Serializable, and no method does more than store or
 * return a field, so each list stays null and memberFlg stays false until set.
 */
package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * プラン選択条件取得API
 * JSONのOutDef
 */
public class SelectConditionOutDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** 車種リスト */
    private List<CarModelDto> carModelList;
    /** 車えらびプログラムリスト */
    private List<PlanPackDto> planPackInfoList;
    /** 車クラスリスト */
    private List<CarClassDto> carClassList;
    /** 会員フラグ */
    private boolean memberFlg;
    /** 絞り込み条件リスト */
    private List<PreferentialFilterDto> preferentialFilterList;

    /**
     * @return carModelList carModelList
     */
    public List<CarModelDto> getCarModelList() {
        // Returns the stored list itself, not a copy, so edits by the caller change this object's
        // content.
        return carModelList;
    }

    /**
     * @param carModelList セットする carModelList
     */
    public void setCarModelList(List<CarModelDto> carModelList) {
        // Keeps the caller's reference; a null argument is stored as is.
        this.carModelList = carModelList;
    }

    /**
     * @return carClassList carClassList
     */
    public List<CarClassDto> getCarClassList() {
        return carClassList;
    }

    /**
     * @param carClassList セットする carClassList
     */
    public void setCarClassList(List<CarClassDto> carClassList) {
        this.carClassList = carClassList;
    }

    /**
     * @return planPackInfoList planPackInfoList
     */
    public List<PlanPackDto> getPlanPackInfoList() {
        return planPackInfoList;
    }

    /**
     * @param planPackInfoList セットする planPackInfoList
     */
    public void setPlanPackInfoList(List<PlanPackDto> planPackInfoList) {
        // Java serialization of this object also needs the given list and its elements to be
        // serializable.
        this.planPackInfoList = planPackInfoList;
    }

    /**
     * @return memberFlg
     */
    public boolean isMemberFlg() {
        // Stays false when the setter is never called.
        return memberFlg;
    }

    /**
     * @param memberFlg セットする memberFlg
     */
    public void setMemberFlg(boolean memberFlg) {
        this.memberFlg = memberFlg;
    }

    /**
     * @return preferentialFilterList preferentialFilterList
     */
    public List<PreferentialFilterDto> getPreferentialFilterList() {
        return preferentialFilterList;
    }

    /**
     * @param preferentialFilterList セットする preferentialFilterList
     */
    public void setPreferentialFilterList(List<PreferentialFilterDto> preferentialFilterList) {
        this.preferentialFilterList = preferentialFilterList;
    }
}
