/*
 * Starts the sync-failed snackbar work in the given coroutine scope and returns without waiting
 * for it.
 */
package com.ixrodor.features.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EbookSyncFailedAction(private val scope: CoroutineScope, private val activity: DashboardActivity) {
    operator fun invoke(i: Int) {
        scope.launch { EbookSyncFailedSnackBarCoroutine(activity).run() }
    }
}
