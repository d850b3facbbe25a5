/*
 * Composable lambda that renders the rearrange icon. On each composition it reads the visibility
 * state, the item count and the resources type, and it passes a toggle action bound to the same
 * visibility state.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems

import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder

internal class RearrangeIconContent(
    private val pagingItems: LazyPagingItems<ResourcesFolder>,
    private val visibleState: MutableState<Boolean>,
    private val resourcesTypeState: MutableState<String>,
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val visible = visibleState.value
        // Rearranging is offered only when there are at least two items and the type is not
        // GlobalResource. For example, a single item, or two items of type GlobalResource, both
        // give false.
        val canRearrange = pagingItems.itemCount > 1 && resourcesTypeState.value != "GlobalResource"

        RearrangeIconView(
            visible = visible,
            canRearrange = canRearrange,
            onToggle = RearrangeVisibilityAction(visibleState),
        )
    }
}
