/*
 * Declares one TC point fetch that takes an input DTO keyed "dto" and returns an output DTO.
 */
package jp.co.velsalio.tcpapps.logic;

import jp.co.velsalio.tcpapps.logic.json.impl.AppFetchTcPointInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.AppFetchTcPointOutDto;

/**
 * アプリTCポイントDirectLogicインターフェース
 */

public interface AppTcDirectPointLogic {

    public AppFetchTcPointOutDto fetchTcPoint(@Key("dto") AppFetchTcPointInDto appFetchTcPointInDto);

}
