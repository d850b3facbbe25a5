/*
 * Helpers for drag reordering: the end position of a laid-out item, lookup of a visible item by
 * list index, and an in-place move in a snapshot list.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.dragAndDrop

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal val LazyListItemInfo.offsetEnd: Int
    get() = this.offset + this.size

/**
 * Subtracts the first visible index, so with item 5 first, index 7 maps to the third visible
 * entry; gives null outside the visible range, and needs at least one visible item because first()
 * throws on an empty list.
 */
internal fun LazyListState.findVisibleItem(index: Int) =
    layoutInfo.visibleItemsInfo.getOrNull(
        index - layoutInfo.visibleItemsInfo.first().index
    )

fun <T> SnapshotStateList<T>.moveItem(from: Int, to: Int) {
    if (from == to) return

    // Out-of-range indices leave the list unchanged.
    if (from !in indices || to !in indices) return

    val item = removeAt(from)

    add(to, item)
}
