/*
 * Two-index callback that forwards each drag move, as source and target positions, to moveItem
 * together with the snapshot list of folders it was built with.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.dragAndDrop.moveItem
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder

@Suppress("FunctionName")
internal class DragMoveAction(
    private val folders: SnapshotStateList<ResourcesFolder>
) : Function2<Int, Int, Unit> {

    override fun invoke(from: Int, to: Int): Unit {
        moveItem(from, to, folders)
    }
}
