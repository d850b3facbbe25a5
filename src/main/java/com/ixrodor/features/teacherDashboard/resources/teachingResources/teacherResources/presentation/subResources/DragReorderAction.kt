/*
 * Wraps the shared snapshot list as a two-index callback that passes the source and target
 * positions to the moveItem drag-and-drop extension on that list.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.moveItem

class DragReorderAction(
    private val list: SnapshotStateList<ResourcesListData>,
) : (Int, Int) -> Unit {

    override fun invoke(from: Int, to: Int) {
        list.moveItem(from, to)
    }
}
