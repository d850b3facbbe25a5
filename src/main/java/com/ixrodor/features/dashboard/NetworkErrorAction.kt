/*
 * Starts the network error snackbar work in the given coroutine scope and returns without waiting
 * for it.
 */
package com.ixrodor.features.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NetworkErrorAction(private val scope: CoroutineScope, private val activity: DashboardActivity) {
    operator fun invoke() {
        scope.launch { NetworkErrorSnackBarCoroutine(activity).run() }
    }
}
