/*
 * Adapts the shared moveItem helper to a two-index callback: each call passes the from and to
 * positions along with the SnapshotStateList of folders captured at construction.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.dragAndDrop.moveItem
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder

class DragDropMoveAction(
    private val list: SnapshotStateList<ResourcesFolder>,
) : Function2<Int, Int, Unit> {
    override fun invoke(from: Int, to: Int) {
        moveItem(from, to, list)
    }
}
