/*
 * Wraps an optional click callback as a function that calls it when present and does nothing when
 * it is null.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import kotlin.jvm.internal.Lambda

internal class BottomSheetItemClickAction(
    private val onClick: (() -> Unit)?
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onClick?.invoke()
    }
}
