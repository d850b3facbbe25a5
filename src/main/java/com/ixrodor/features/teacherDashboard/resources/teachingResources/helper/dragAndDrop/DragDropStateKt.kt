/*
 * Helpers for the drag-and-drop list: finding a visible item by its absolute index, reordering a
 * snapshot list, and an item's end edge.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList

fun LazyListState.getVisibleItemInfo(index: Int): LazyListItemInfo? {
    return layoutInfo.visibleItemsInfo.getOrNull(index - layoutInfo.visibleItemsInfo.first().index)
}

fun <T : Any> SnapshotStateList<T>.moveItem(fromIndex: Int, toIndex: Int) {
    if (fromIndex == toIndex) {
        return
    }
    if (fromIndex !in indices || toIndex !in indices) return
    // Equal or out-of-range indices are ignored; after removal the item is inserted so that it
    // ends up at toIndex.
    removeAt(fromIndex).also { item -> add(toIndex, item) }
}

val LazyListItemInfo.offsetEnd: Int
    get() = offset + size
