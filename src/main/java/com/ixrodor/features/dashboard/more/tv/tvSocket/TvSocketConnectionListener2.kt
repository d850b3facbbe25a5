package com.ixrodor.features.dashboard.more.tv.tvSocket

/**
 * Usable wherever a (Boolean) -> Unit connection callback is required.
 */
internal class TvSocketConnectionListener2 : (Boolean) -> Unit {
    // Ignores connection state changes.
    override fun invoke(isConnected: Boolean) {
    }
}
