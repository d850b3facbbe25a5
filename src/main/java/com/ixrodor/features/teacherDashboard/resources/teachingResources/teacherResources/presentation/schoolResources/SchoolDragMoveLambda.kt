/*
 * Wraps the folder list reorder as a two-argument callback, so a drag handler can pass source and
 * target positions without holding the list itself.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.moveItem
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import kotlin.jvm.functions.Function2

internal class SchoolDragMoveLambda(
    private val folders: SnapshotStateList<ResourcesFolder>,
) : Function2<Int, Int, Unit> {
    override fun invoke(
        fromIndex: Int,
        toIndex: Int,
    ) {
        // Both indices go to moveItem unchecked.
        folders.moveItem(fromIndex, toIndex)
    }
}
