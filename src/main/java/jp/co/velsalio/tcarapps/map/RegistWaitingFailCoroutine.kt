package jp.co.velsalio.tcarapps.map

import unnamed.ResponseState

/**
 * エリア内空き待ち登録失敗を通知
 */
internal suspend fun MapViewModel.RegistWaitingFailCoroutine(errorCode: String) =
    registWaitingVacantError.emit(ResponseState(null, errorCode))
