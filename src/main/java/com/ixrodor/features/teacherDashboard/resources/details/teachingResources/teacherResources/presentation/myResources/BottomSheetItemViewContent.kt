/*
 * Holds every argument of one BottomSheetItemView call and replays that call with whatever
 * composer it is invoked with, as a restart lambda does.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda

internal class BottomSheetItemViewContent(
    private val modifier: Modifier,
    private val title: String,
    private val icon: Painter,
    private val tint: Long,
    private val rippleColorRes: Int?,
    private val onClick: (() -> Unit)?,
    private val changed: Int,
    private val changed1: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Only the first flag word is updated; `changed1` is passed through as is, and the Int
        // argument of invoke is ignored.
        val changedFlags = updateChangedFlags(changed or 1)
        val color = rippleColorRes
        val click = onClick
        BottomSheetItemView(modifier, title, icon, tint, color, click, p1, changedFlags, changed1)
    }
}
