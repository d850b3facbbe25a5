/*
 * Starts the sync-complete snackbar work in the given coroutine scope and returns without waiting
 * for it.
 */
package com.ixrodor.features.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EbookSyncCompleteAction(private val scope: CoroutineScope, private val activity: DashboardActivity) {
    operator fun invoke() {
        scope.launch { EbookSyncCompleteSnackBarCoroutine(activity).run() }
    }
}
