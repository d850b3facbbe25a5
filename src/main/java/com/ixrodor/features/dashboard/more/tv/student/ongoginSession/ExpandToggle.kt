/*
 * Flips a shared expanded flag on each call, so one callback both opens and closes.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

import androidx.compose.runtime.MutableState

private class ExpandToggle(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
