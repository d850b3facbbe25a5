/*
 * Captures a modifier and composable content, and when invoked as a composable, composes
 * SubToolsContentView with exactly those two arguments.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SubToolsContentViewScope(val modifier: Modifier, val content: @Composable () -> Unit, val changedFlags: Int, val defaultFlags: Int) : @Composable () -> Unit {
    @Composable override fun invoke() {
        SubToolsContentView(modifier, content)
    }

}
