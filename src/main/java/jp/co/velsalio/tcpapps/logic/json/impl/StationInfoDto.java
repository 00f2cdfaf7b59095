package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * ステーション（営業所）情報
 */
public class StationInfoDto implements JsonDto, Serializable {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    /** クラスコード */
    private String classCd;
    /** クラス名称 */
    private String classNm;
    /** 車両装備リスト */
    private List<TcarEquipmentDto> equipmentList;
    /** 車種リスト */
    private List<TcarModelDto> modelList;
    /** ワンウェイリスト */
    private List<TcarOneWayDto> oneWayStationList;
    /** オプションリスト */
    private List<TcarOptionDto> optionList;
    /** ステーションコード */
    private String stationCd;
    /** ステーション案内コメント */
    private String stationComments;
    /** ステーション名称 */
    private String stationNm;

    /**
     * コンストラクタ
     */
    public StationInfoDto() {
        // Public no-argument constructor lets reflection-based binders create the object before
        // filling it through the setters. Every field starts as null.
        super();
    }

    /**
     * @return 取得する classCd
     */
    public String getClassCd() {
        return classCd;
    }

    /**
     * @return 取得する classNm
     */
    public String getClassNm() {
        return classNm;
    }

    /**
     * @return 取得する equipmentList
     */
    public List<TcarEquipmentDto> getEquipmentList() {
        // Returns the stored list itself, not a copy, so changes made by the caller show in this
        // object. Returns null if the list was never set.
        return equipmentList;
    }

    /**
     * @return 取得する modelList
     */
    public List<TcarModelDto> getModelList() {
        return modelList;
    }

    /**
     * @return 取得する oneWayStationList
     */
    public List<TcarOneWayDto> getOneWayStationList() {
        return oneWayStationList;
    }

    /**
     * @return 取得する optionList
     */
    public List<TcarOptionDto> getOptionList() {
        return optionList;
    }

    /**
     * @return 取得する stationCd
     */
    public String getStationCd() {
        return stationCd;
    }

    /**
     * @return 取得する stationComments
     */
    public String getStationComments() {
        return stationComments;
    }

    /**
     * @return 取得する stationNm
     */
    public String getStationNm() {
        return stationNm;
    }

    /**
     * @param classCd セットする classCd
     */
    public void setClassCd(String classCd) {
        this.classCd = classCd;
    }

    /**
     * @param classNm セットする classNm
     */
    public void setClassNm(String classNm) {
        this.classNm = classNm;
    }

    /**
     * @param equipmentList セットする equipmentList
     */
    public void setEquipmentList(List<TcarEquipmentDto> equipmentList) {
        // Keeps the caller's list reference as given, null included. For Java serialization of
        // this object to succeed, the list and its elements must be serializable too.
        this.equipmentList = equipmentList;
    }

    /**
     * @param modelList セットする modelList
     */
    public void setModelList(List<TcarModelDto> modelList) {
        this.modelList = modelList;
    }

    /**
     * @param oneWayStationList セットする oneWayStationList
     */
    public void setOneWayStationList(List<TcarOneWayDto> oneWayStationList) {
        // The same sharing rule as the other lists applies here: the reference is stored, not
        // copied.
        this.oneWayStationList = oneWayStationList;
    }

    /**
     * @param optionList セットする optionList
     */
    public void setOptionList(List<TcarOptionDto> optionList) {
        this.optionList = optionList;
    }

    /**
     * @param stationCd セットする stationCd
     */
    public void setStationCd(String stationCd) {
        this.stationCd = stationCd;
    }

    /**
     * @param stationComments セットする stationComments
     */
    public void setStationComments(String stationComments) {
        this.stationComments = stationComments;
    }

    /**
     * @param stationNm セットする stationNm
     */
    public void setStationNm(String stationNm) {
        this.stationNm = stationNm;
    }
}
