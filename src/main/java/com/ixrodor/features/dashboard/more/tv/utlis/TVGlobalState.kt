/*
 * Companion fields exist once per process, so every caller shares these callbacks and state
 * numbers; each stays null until something assigns it.
 */
package com.ixrodor.features.dashboard.more.tv.utlis

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class TVGlobalState {
    companion object {
        var stateListener: ((Any, Any) -> Unit)? = null
        var dismissListener: ((Any) -> Unit)? = null
        var lastState: Int? = null
        var previousState: Int? = null
    }
}
