/*
 * Body of a DisposableEffect that starts device stats pings for the screen. It sets a callback
 * that writes into state, enables pinging, and posts pingRunnable once to mainHandler. It returns
 * a StatsDisposable that disables pinging and removes the runnable when the effect leaves.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

import com.ixrodor.features.dashboard.more.tv.utlis.DeviceStatsManager

@Suppress("KotlinConstantConditions", "EqualsWithItself", "SpellCheckingInspection", "RedundantSemicolon",  "OVERRIDE_BY_INLINE",
    "RemoveEmptyPrimaryConstructor", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "UnusedImport",
    "FunctionName")
internal class StatsPingEffect(
    val statsManager: DeviceStatsManager,
    val state: MutableState<String?>,
): Function1<DisposableEffectScope, DisposableEffectResult> {
    public override operator fun invoke(
        scope: DisposableEffectScope
    ): DisposableEffectResult {
        // The callback is set before pinging is enabled and the runnable is posted, so the first
        // ping already has somewhere to report.
        val callback: StatsPingCallback = StatsPingCallback(state = state,)
        statsManager.pingCallback = callback;
        statsManager.pingEnabled = true;
        statsManager.mainHandler.post(statsManager.pingRunnable);
        return StatsDisposable(statsManager = statsManager,);
    }
}
