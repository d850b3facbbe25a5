/*
 * Undoes what StatsPingEffect started. It turns off pingEnabled and removes any pingRunnable still
 * queued on mainHandler. This stops further pings once the composable leaves.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import androidx.compose.runtime.DisposableEffectResult

import com.ixrodor.features.dashboard.more.tv.utlis.DeviceStatsManager

@Suppress("KotlinConstantConditions", "EqualsWithItself", "SpellCheckingInspection", "RedundantSemicolon",  "OVERRIDE_BY_INLINE",
    "RemoveEmptyPrimaryConstructor", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "UnusedImport",
    "FunctionName")
internal class StatsDisposable(
    val statsManager: DeviceStatsManager,
): DisposableEffectResult {
    public override fun dispose() {
        statsManager.pingEnabled = false;
        statsManager.mainHandler.removeCallbacks(statsManager.pingRunnable);
    }
}
