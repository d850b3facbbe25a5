package com.ixrodor.base.listener

interface NetworkConnection {
    /**
     * Reports connectivity at call time. A view that does not check answers connected, so its
     * requests go out and a failure comes back as an error result.
     */
    fun isConnected(): Boolean = true

    /**
     * The other names views answer connectivity by.
     */
    fun isNetworkConnected(): Boolean = isConnected()

    fun isNetworkAvailable(): Boolean = isConnected()

    /**
     * Calls back with the connectivity each time it changes; a view that does not watch it never
     * calls back.
     */
    fun subscribeToNetworkChange(callback: (Boolean) -> Unit) {}
}
