/*
 * Animates the pager to the given page; it suspends, so callers must run it inside a coroutine.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
suspend fun scrollToPageOnError(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
