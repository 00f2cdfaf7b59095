/*
 * After a 10 ms pause, clears the fragment's list views and flags, then marks the view model as
 * loading.
 */
package unnamed

import jp.co.velsalio.tcarapps.reserve.list.ReserveInfoListFragment
import kotlinx.coroutines.delay

    suspend fun ReserveSelectSuccessCoroutine(fragment: ReserveInfoListFragment) {
        delay(10)
        fragment.resetListViews()
        // 状態をリセット
        fragment.initialized = false
        fragment.loading = false
        // ロード中フラグをオン
        fragment.viewModel.isLoading.value = true
    }
