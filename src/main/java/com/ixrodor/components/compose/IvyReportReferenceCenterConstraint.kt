/*
 * Places an element below a reference and centers it horizontally in the parent, using separate
 * gaps for the vertical and horizontal links.
 */
package com.ixrodor.components.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IvyReportReferenceCenterConstraint(
    private val horizontalMargin: Float,
    private val verticalMargin: Float,
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // Here horizontalMargin sets the vertical gap under reference.bottom.
        constrainScope.top.linkTo(reference.bottom, horizontalMargin.dp)
        constrainScope.end.linkTo(constrainScope.parent.end, verticalMargin.dp)
        // Linking both start and end to the parent centers the element between them.
        constrainScope.start.linkTo(constrainScope.parent.start, verticalMargin.dp)
    }
}
