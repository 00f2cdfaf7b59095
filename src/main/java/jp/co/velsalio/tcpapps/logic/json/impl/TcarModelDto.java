package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * Tcar車種情報DTOクラス<br>
 */
public class TcarModelDto implements JsonDto, Serializable {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    // No bean properties: nothing in the app reads an element of StationInfoDto.modelList, and
    // JSONIC ignores the keys of the decoded objects.
}
