/*
 * Swaps two entries of a shared observable folder list by index by handing the work to the
 * drag-and-drop swapItems helper.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.swapItems
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

class DragDropSwap(
    private val list: SnapshotStateList<ResourcesFolder?>
) {
    /**
     * Bounds checks on from and to are left to swapItems.
     */
    operator fun invoke(from: Int, to: Int) = with(this) {
        swapItems(from, to, list)
    }
}
