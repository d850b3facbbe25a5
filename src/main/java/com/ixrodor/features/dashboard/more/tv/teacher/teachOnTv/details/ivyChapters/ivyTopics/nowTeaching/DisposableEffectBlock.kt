package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class DisposableEffectBlock(
    private val onDispose: () -> Unit
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The scope is ignored. onDispose runs only when the effect is disposed, not when it
     * starts.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return DisposeBlock(onDispose)
    }
}
