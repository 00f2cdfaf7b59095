package jp.co.velsalio.tcarapps.map

import java.io.Serializable
import unnamed.EventPayload

/**
 * イベントを通知
 */
internal suspend fun MapViewModel.NotifyEventCoroutine(
    action: MapViewModel.ErrorAction,
    payload: Serializable?
) = notifyChannel.emit(EventPayload(action, payload))
