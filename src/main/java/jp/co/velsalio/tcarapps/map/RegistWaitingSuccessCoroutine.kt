package jp.co.velsalio.tcarapps.map

import unnamed.ApiResponse2
import unnamed.ResponseState

/**
 * エリア内空き待ち登録成功を通知
 */
internal suspend fun MapViewModel.RegistWaitingSuccessCoroutine(response: ApiResponse2) =
    registWaitingSuccessFlow.emit(ResponseState.Parameters(data = response.outDto))
