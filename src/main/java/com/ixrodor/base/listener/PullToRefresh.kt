package com.ixrodor.base.listener

/**
 * A list that reloads when pulled down.
 */
interface PullToRefresh {
    fun getPosition(): Int? = null
}
