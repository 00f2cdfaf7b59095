package jp.co.velsalio.tcarapps.map

/**
 * イベントを通知
 */
internal suspend fun MapViewModel.NotifyEventCoroutine(
    action: MapViewModel.ErrorAction,
    payload: Any?
) = pendingAction.emit(Pair(action, payload))
