package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import androidx.compose.runtime.MutableState

/**
 * Ping callback of [StatsPingEffect]: keeps the latency text ("80 ms") of each ping in [state];
 * a failed ping gives null.
 */
internal class StatsPingCallback(
    val state: MutableState<String?>,
) : Function1<Pair<String, Int>?, Unit> {
    override operator fun invoke(wifiState: Pair<String, Int>?) {
        state.value = wifiState?.first
    }
}
