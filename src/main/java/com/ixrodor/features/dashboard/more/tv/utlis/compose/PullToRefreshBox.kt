/*
 * Wraps Material pull-to-refresh in a Box: PullToRefreshBox attaches the drag gesture through a
 * state built from refreshing and onRefresh, then draws the content and an indicator over it.
 * PullRefreshIndicatorView forwards its arguments to PullRefreshIndicator with preset colors. The
 * same state must reach both the gesture modifier and the indicator.
 */
@file:JvmName("PullToRefreshBoxKt")

package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/**
 * The default indicator reads the state parameter, so a caller who passes a custom state keeps the
 * default indicator in step with it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun PullToRefreshBox(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    state: PullRefreshState = rememberPullRefreshState(refreshing, onRefresh),
    contentAlignment: Alignment = Alignment.TopStart,
    indicator: @Composable BoxScope.() -> Unit = {
    PullRefreshIndicator(
        refreshing = refreshing,
        state = state,
        modifier = Modifier.align(Alignment.TopCenter),
    )
},
    content: @Composable BoxScope.() -> Unit
) {
    // fillMaxSize comes after the caller's modifier, so the Box takes all the space left by the
    // caller's constraints.
    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(state),
        contentAlignment = contentAlignment
    ) {
        content()

        // The indicator is drawn after the content, so it appears on top of it.
        indicator()
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun PullRefreshIndicatorView(
    modifier: Modifier,
    refreshing: Boolean,
    state: PullRefreshState,
    backgroundColor: Color = Color.White,
    // Color resource id as compiled into the app
    contentColor: Color = colorResource(id = 2131100596),
    scale: Boolean = false
) {
    // Passes every argument straight through, with scale off unless the caller sets it.
    PullRefreshIndicator(
        refreshing = refreshing,
        state = state,
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        scale = scale
    )
}
