package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Swaps the entries at fromIndex and toIndex of the list in place.
 */
fun <T> swapItems(fromIndex: Int, toIndex: Int, list: SnapshotStateList<T>) {
    val item = list[fromIndex]
    list[fromIndex] = list[toIndex]
    list[toIndex] = item
}
