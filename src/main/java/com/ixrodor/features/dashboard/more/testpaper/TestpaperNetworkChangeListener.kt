/*
 * Passes each connectivity change to the wrapped callback by launching it in the fragment's scope,
 * so it runs under that scope's dispatcher and cancellation.
 */
package com.ixrodor.features.dashboard.more.testpaper

import kotlinx.coroutines.launch

class TestpaperNetworkChangeListener(
    private val fragment: TestpaperFragment,
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        fragment.scope.launch {
            callback(isConnected)
        }
    }
}
