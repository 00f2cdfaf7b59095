package jp.co.velsalio.tcarapps.map

import unnamed.ResponseState

/**
 * ダイヤ別情報取得失敗ステータス
 */
internal suspend fun MapViewModel.SelectTimetableFailCoroutine(errorCode: String) =
    timetableError.emit(ResponseState(null, errorCode))
