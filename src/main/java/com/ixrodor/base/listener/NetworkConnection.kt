package com.ixrodor.base.listener

interface NetworkConnection {
    /**
     * Reports connectivity at call time. A view that does not check answers connected, so its
     * requests go out and a failure comes back as an error result.
     */
    fun isConnected(): Boolean = true
}
