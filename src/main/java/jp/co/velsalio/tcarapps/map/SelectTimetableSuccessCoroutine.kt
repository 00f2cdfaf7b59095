package jp.co.velsalio.tcarapps.map

import unnamed.ApiRequest
import unnamed.ResponseState

/**
 * ダイヤ別情報取得成功ステータス
 */
internal suspend fun MapViewModel.SelectTimetableSuccessCoroutine(
    request: ApiRequest,
    isInvokeManually: Boolean
) = timetableResult.emit(
    Pair(
        ResponseState(request.result),
        isInvokeManually
    )
)
