/*
 * Places an element beneath a reference and centers it between the parent's start and end edges,
 * using the same links as the center constraint.
 */
package com.ixrodor.components.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IvyReportReferenceTrailingConstraint(
    private val horizontalMargin: Float,
    private val verticalMargin: Float,
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // Here horizontalMargin is the vertical gap below reference.bottom, and verticalMargin
        // insets both sides.
        constrainScope.top.linkTo(reference.bottom, horizontalMargin.dp)
        constrainScope.end.linkTo(constrainScope.parent.end, verticalMargin.dp)
        constrainScope.start.linkTo(constrainScope.parent.start, verticalMargin.dp)
    }
}
