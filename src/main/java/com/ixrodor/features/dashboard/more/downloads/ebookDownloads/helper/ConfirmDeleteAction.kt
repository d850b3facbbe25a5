/*
 * When invoked, reports false to the callback, then in the given scope shows the row's delete
 * button again (only when enabled is true and the state is INITIAL). It also clears the row's
 * downloading state through the adapter and shows a network-error snackbar.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.ixrodor.nepal.R
import com.ixrodor.utils.EbookDownloaderState
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConfirmDeleteAction(
    private val callback: (Boolean) -> Unit,
    private val scope: CoroutineScope,
    private val enabled: Boolean,
    private val state: EbookDownloaderState,
    private val holder: EbookDownloadsAdapter.EbookViewHolder,
    private val adapter: EbookDownloadsAdapter
) : () -> Unit {
    override fun invoke() {
        callback(false)
        scope.launch {
            if (enabled) {
                if (state == EbookDownloaderState.INITIAL) {
                    ViewUtil.toggleView(holder.deleteButton, true)
                }
            }
            scope.launch {
                adapter.setDownloadingState(holder, false)
                // Uses the main coordinator layout of the dashboard activity, falls back to the
                // teacher dashboard activity, and stays null if neither activity is set.
                val view = adapter.dashboardActivity?.findViewById<CoordinatorLayout>(R.id.clMain) ?: adapter.teacherDashboardActivity?.findViewById<CoordinatorLayout>(
                    R.id.clMain)
                UserInterfaceUtil.showNetworkErrorSnackbar(adapter.context, view)
            }
        }
    }
}
