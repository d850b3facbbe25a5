package com.ixrodor.base.listener

/**
 * Lifecycle hooks a view forwards to its presenter.
 */
interface LifeCycle {
    fun onCreate() {}
    fun onViewCreated() {}
    fun onResume() {}
    fun onDestroy() {}
}
