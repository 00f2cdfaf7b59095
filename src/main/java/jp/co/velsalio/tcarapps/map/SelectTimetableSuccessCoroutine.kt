package jp.co.velsalio.tcarapps.map

import unnamed.ApiRequest
import unnamed.EventPayload
import unnamed.ResponseState

/**
 * ダイヤ別情報取得成功ステータス
 */
internal suspend fun MapViewModel.SelectTimetableSuccessCoroutine(
    request: ApiRequest,
    isInvokeManually: Boolean
) = selectTimetableSuccessFlow.emit(
    EventPayload(
        ResponseState.Parameters(data = request.outDto),
        isInvokeManually
    )
)
