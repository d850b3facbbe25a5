/*
 * Decides whether the rearrange icon shows above the resource tabs, and wires its tap to flip the
 * visible state.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources.RearrangeIconView

internal class SubResourcesContent(
    private val pagerState: PagerState,
    private val items: LazyPagingItems<*>,
    private val items1: LazyPagingItems<*>,
    private val visible: MutableState<Boolean>,
    private val flag: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        // Only the first two tabs can be rearranged, and only with more than one item
        val isIconVisible = with(pagerState.j()) {
            when (this) {
                0 -> items.itemCount > 1
                1 -> items1.itemCount > 1
                else -> false
            }
        }
        // While flag is true the icon stays hidden, whatever isIconVisible says. The toggle is
        // remembered per visible state object.
        RearrangeIconView(
            visible.value,
            isIconVisible && !flag.value,
            remember(visible) {
                ToggleSheetAction(state = visible)
            }
        )
    }
}
