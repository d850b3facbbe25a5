package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The pointer-input block of one school-resources row: runs [SchoolDragGestures] for it. The list
 * holds only ResourcesFolder items, whatever its declared item type.
 */
internal fun SchoolPagingDragItemLambda(
    selectable: Boolean,
    dragDropState: DragDropState,
    index: Int,
    folders: SnapshotStateList<ResourcesFolder>,
    dragIndex: MutableIntState,
    pagingItems: LazyPagingItems<*>,
    viewModel: SchoolResourcesViewModel,
    activity: FragmentActivity,
    hoverIndex: MutableIntState,
    jobState: MutableState<Job?>,
    scope: CoroutineScope,
): suspend PointerInputScope.() -> Unit {
    @Suppress("UNCHECKED_CAST")
    val gestures = SchoolDragGestures(
        selectable, dragDropState, index, folders, dragIndex,
        pagingItems as LazyPagingItems<ResourcesFolder>, viewModel, activity, hoverIndex, jobState, scope
    )
    return { with(gestures) { runDragGestures() } }
}

/**
 * The content type of the school-resources rows: every row is a folder row, so they share one
 * type and Compose can reuse any of them for another.
 */
internal class SchoolPagingKeyLambda(private val pagingItems: LazyPagingItems<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = "ResourcesFolder"
}
