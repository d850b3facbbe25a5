/*
 * Offsets an element from the parent's top by margin and centers it horizontally, with no inset on
 * the side links.
 */
package com.ixrodor.components.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal class IvyReportStartMarginConstraint(
    private val margin: Float
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // A margin of 16f puts the element 16.dp below the parent's top.
        constrainScope.top.linkTo(constrainScope.parent.top, margin.dp)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
