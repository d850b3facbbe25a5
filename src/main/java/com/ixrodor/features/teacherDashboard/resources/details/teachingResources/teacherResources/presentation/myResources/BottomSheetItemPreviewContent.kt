/*
 * Renders a sample bottom sheet item titled "View Resource" with a fixed icon inside its own
 * restart group. When the group can restart, it schedules a new instance carrying the updated
 * flags.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.res.painterResource
import kotlin.jvm.internal.Lambda

internal class BottomSheetItemPreviewContent(
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val changedFlags = updateChangedFlags(changed or 1)
        val restartComposer = p1.startRestartGroup(516703648)
        // Skips only when the updated flags are zero and the composer allows skipping.
        if (changedFlags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            BottomSheetItemView(
                null, "View Resource",
                painterResource(2131231456, restartComposer, 0), 0L, null, null, restartComposer, 560, 57
            )
        }
        // A null result means there is nothing to restart, so no scope is registered.
        restartComposer.endRestartGroup()?.updateScope(BottomSheetItemPreviewContent(changedFlags))
    }
}
