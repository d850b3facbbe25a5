/*
 * Holds the arguments of one EmptyMessageView call and replays it with the composer it is given.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda

internal class EmptyMessageViewContent(
    private val changed: Int,
    private val changed1: Int,
    private val modifier: Modifier,
    private val painter: Painter,
    private val message: String?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val changedFlags = updateChangedFlags(changed or 1)
        val painter = painter
        val message = message
        // Only the first flag word goes through updateChangedFlags; `changed1` is passed
        // unchanged, and the Int argument of invoke is not used.
        EmptyMessageView(changedFlags, changed1, p1, modifier, painter, message)
    }
}
