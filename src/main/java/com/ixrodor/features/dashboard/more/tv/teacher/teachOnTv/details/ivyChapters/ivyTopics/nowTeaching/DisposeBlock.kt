/*
 * Wraps a callback as a Compose DisposableEffectResult, and each call to dispose runs that
 * callback.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import androidx.compose.runtime.DisposableEffectResult

class DisposeBlock(
    private val block: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        block.invoke()
    }

}
