/*
 * Declares the vacancy operations: reading the current vacancy condition, and registering or
 * cancelling a wait for a vacant car in an area, each with its own input and output DTO.
 */
package jp.co.velsalio.tcpapps.logic;

import jp.co.velsalio.tcpapps.logic.json.impl.DeleteWaitingVacantInAreaInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.DeleteWaitingVacantInAreaOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.RegistWaitingVacantInAreaInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.RegistWaitingVacantInAreaOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.VacancyConditionDto;

public interface VacantLogic {
    // 空車状況を取得
	VacancyConditionDto getVacancyCondition();

	// エリア内の空車待ちを登録
	RegistWaitingVacantInAreaOutDto registWaitingForVacantInArea_Tx(@Key("dto") RegistWaitingVacantInAreaInDto dto);

	// エリア内の空車待ちを解除
	DeleteWaitingVacantInAreaOutDto deleteWaitingForVacantInArea_Tx(@Key("dto") DeleteWaitingVacantInAreaInDto dto);
}
