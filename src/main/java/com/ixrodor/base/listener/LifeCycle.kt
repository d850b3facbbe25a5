package com.ixrodor.base.listener

/**
 * Lifecycle hooks a view forwards to its presenter.
 */
interface LifeCycle {
    fun onCreate() {}
    fun onViewCreated() {}
    fun onResume() {}
    fun onDestroy() {}

    /**
     * Called when the screen's presenter is set up to load its data.
     */
    fun start() {}
}
