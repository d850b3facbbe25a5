/*
 * A wrapper around the Accompanist SwipeRefresh that fills the available space and passes the
 * caller's state, refresh callback and content straight through.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState

@Composable
fun MstSwipeRefresh(
    state: SwipeRefreshState,
    refreshing: Boolean = true,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    // The outer box fills width and height and pins the refresh layout to the top start.
    Box(modifier = Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.TopStart) {
        SwipeRefresh(
            state = state,
            onRefresh = { onRefresh() },
            modifier = Modifier.fillMaxSize(),
            swipeEnabled = refreshing,
            content = content
        )
    }
}
