package jp.co.velsalio.tcarapps.map

import unnamed.LogicCallTask
import unnamed.ResponseState

/**
 * エリア内空き待ち登録成功を通知
 */
internal suspend fun MapViewModel.RegistWaitingSuccessCoroutine(response: LogicCallTask) =
    registWaitingVacantResult.emit(ResponseState(response.result))
