package com.ixrodor.base.listener

import com.ixrodor.utils.signal.Signal

/**
 * A list that reloads when pulled down.
 */
interface PullToRefresh {
    fun getPosition(): Int? = null

    /**
     * Emits when the list is pulled down.
     */
    fun getRefreshSignal(): Signal<*> = Signal<Any?>()
}
