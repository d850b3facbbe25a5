/*
 * Event names that TvSocketManager uses for authentication listening and for logout.
 */
package com.ixrodor.features.dashboard.more.tv.tvSocket

class TvSocketEventName {
    companion object {
        const val AUTHENTICATION = "authentication"
        const val LOGOUT = "logout"
    }
}
