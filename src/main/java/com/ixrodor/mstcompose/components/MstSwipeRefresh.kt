package com.ixrodor.mstcompose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.x
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * Wraps SwipeRefresh in a Box.
 */
@Composable
fun MstSwipeRefresh(
    state: SwipeRefreshState,
    refreshing: Boolean = true,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    Box(modifier = Modifier.h().x(), contentAlignment = Alignment.a) {
        // The refreshing flag only enables or disables the swipe gesture. The indicator follows
        // the state object instead.
        SwipeRefresh(
            state = state,
            onRefresh = { onRefresh() },
            modifier = Modifier.f(),
            swipeEnabled = refreshing,
            content = content
        )
    }
}
