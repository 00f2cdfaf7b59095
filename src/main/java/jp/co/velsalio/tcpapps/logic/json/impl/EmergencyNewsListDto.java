/*
 * Holds a list of emergency news strings in a serializable JSON DTO, storing and returning the
 * list exactly as given.
 */
package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 緊急ニュース一覧Dto.
 */
public class EmergencyNewsListDto implements JsonDto, Serializable {

    /**
     * シリアルバージョンUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 緊急ニュース一覧.
     */
    private List<String> emergencyNewsList;

    /**
     * emergencyNewsList.
     *
     * @return the emergencyNewsList
     */
    public List<String> getEmergencyNewsList() {
        // Returns null until a list has been set.
        return emergencyNewsList;
    }

    /**
     * emergencyNewsList.
     *
     * @param emergencyNewsList the emergencyNewsList to set
     */
    public void setEmergencyNewsList(List<String> emergencyNewsList) {
        // Stores the caller's list itself, so later changes to it show here.
        this.emergencyNewsList = emergencyNewsList;
    }

}
