/*
 * Fills the lazy list with one row per paging item and a footer chosen from the append load state.
 * Row count and keys come from pagingItems, while each row's content is read from folders by
 * position, so the two must stay in step for rows to show. A single row builder is made per call
 * and reused for every index.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Captures everything a row needs so the list content can be handed over as a LazyListScope
 * callback.
 */
internal class SchoolPagingLazyColumnBlock(
    private val pagingItems: LazyPagingItems<*>,
    private val folders: SnapshotStateList<ResourcesFolder>,
    private val selectable: Boolean,
    private val dragDropState: DragDropState,
    private val dragIndex: MutableIntState,
    private val viewModel: SchoolResourcesViewModel,
    private val activity: FragmentActivity,
    private val hoverIndex: MutableIntState,
    private val jobState: MutableState<Job?>,
    private val scope: CoroutineScope,
    private val changed: Int,
    private val onItemClick: (ResourcesFolder) -> Unit,
    private val onItemMenuClick: (ResourcesFolder) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val count = pagingItems.itemCount
        val key = pagingItems.itemKey()
        val contentType = SchoolPagingKeyLambda(pagingItems)
        val itemContent =
            SchoolPagingItemBlock(
                folders = this.folders,
                selectable = this.selectable,
                dragDropState = this.dragDropState,
                dragIndex = this.dragIndex,
                pagingItems = this.pagingItems,
                viewModel = this.viewModel,
                activity = this.activity,
                hoverIndex = this.hoverIndex,
                jobState = this.jobState,
                scope = this.scope,
                onItemClick = this.onItemClick,
                onItemMenuClick = this.onItemMenuClick,
            )
        // The receiver this is the item's LazyItemScope, passed on with the index.
        lazyListScope.items(count, key, contentType) { index ->
            itemContent(this, index)
        }
        // The when covers the three LoadState kinds, and each branch adds one item, so exactly one
        // footer follows the rows.
        when (pagingItems.loadState.append) {
            is LoadState.Loading -> {
                // Spinner footer while the next page loads.
                lazyListScope.item {
                    CircularProgressIndicator()
                }
            }

            is LoadState.NotLoading -> {
                // Idle footer: a full-width Spacer with no set height.
                lazyListScope.item {
                    Spacer(modifier = Modifier.fillMaxWidth())
                }
            }

            is LoadState.Error -> {
                // A new error block is built each time this footer composes and is invoked
                // directly with a null composer and 0 changed flags; its companion-held error
                // stops repeat snackbars.
                lazyListScope.item {
                    SchoolPagingErrorItemBlock(activity, pagingItems).invoke(
                        this,
                        null,
                        0,
                    )
                }
            }
        }
    }
}
