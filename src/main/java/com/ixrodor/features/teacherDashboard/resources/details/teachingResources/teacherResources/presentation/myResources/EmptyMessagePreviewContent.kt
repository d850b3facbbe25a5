/*
 * Renders a sample empty-message view inside its own restart group. The view shows a fixed icon
 * and a message about the subfolder limit, drawn on a background with 20 dp horizontal padding.
 * When the group can restart, it schedules a new instance with the updated flags.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

internal class EmptyMessagePreviewContent(
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val changedFlags = updateChangedFlags(changed or 1)
        val restartComposer = p1.startRestartGroup(-137617903)
        // Skips only when the updated flags are zero and the composer allows skipping.
        if (changedFlags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            val painter = painterResource(2131231227, restartComposer, 0)
            // The first two arguments are change-flag words, matching the order used by
            // EmptyMessageViewContent: flags, second flags, composer, modifier, painter, message.
            EmptyMessageView(
                454, 0, restartComposer,
                Modifier.background(Color.e, RectangleShape).padding(horizontal = 20.dp),
                painter,
                "Maximum limitation of subfolders is 5 and has been crossed. Please select another destination."
            )
        }
        // A null result means there is nothing to restart, so no scope is registered.
        restartComposer.endRestartGroup()?.updateScope(EmptyMessagePreviewContent(changedFlags))
    }
}
