package com.ixrodor.base.listener

/**
 * Hooks of a presenter whose screen can be hidden without being destroyed (a tab, a menu page).
 */
interface PageLifeCycle {
    fun onResume() {}
    fun onPause() {}
    fun onViewCreated() {}
    fun onVisibilityChanged(isVisible: Boolean) {}
}
