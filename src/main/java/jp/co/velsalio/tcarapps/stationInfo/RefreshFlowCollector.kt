/*
 * Collects the view model's pending actions into a new ActionEventCollector until the flow ends or
 * the calling coroutine is cancelled.
 */
package jp.co.velsalio.tcarapps.stationInfo

/**
 * ViewModel から通知されるアクションを購読し、ActionEventCollector で処理する。
 */
class RefreshFlowCollector(private val fragment: StationInfoFragment) {

    suspend fun collect() {
        fragment.viewModel.pendingAction.collect(ActionEventCollector(fragment))
    }
}
