/*
 * Adapts a connectivity callback into a (Boolean) -> Unit that launches it in the fragment's
 * coroutineScope instead of calling it directly.
 */
package com.ixrodor.features.parentDashboard.activity

import kotlinx.coroutines.launch

internal class NetworkChangeListener(
    private val fragment: ParentActivityFragment,
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        fragment.coroutineScope.launch { callback(isConnected) }
    }
}
