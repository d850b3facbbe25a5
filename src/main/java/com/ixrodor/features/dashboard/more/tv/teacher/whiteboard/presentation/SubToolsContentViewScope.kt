package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class SubToolsContentViewScope(val modifier: Modifier, val content: Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit>, val changedFlags: Int, val defaultFlags: Int) : Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Re-runs SubToolsContentView with the same modifier, content and defaultFlags, setting
        // bit 0 on changedFlags.
        SubToolsContentView(modifier, content, p1, updateChangedFlags(changedFlags or 1), defaultFlags)
    }

}
