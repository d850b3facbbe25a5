package com.ixrodor.features.dashboard.classroom.assignments

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixrodor.utils.signal.Signal

// Swipe-to-refresh listener shared by many screens; every screen index sends the same refresh signal.
class SignalRefreshListener(val signal: Signal<Any>, val index: Int) :
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * The emitted value is always true, so a subscriber cannot tell which screen's swipe fired it.
     */
    override fun onRefresh() {
        signal.emit(true)
    }
}
