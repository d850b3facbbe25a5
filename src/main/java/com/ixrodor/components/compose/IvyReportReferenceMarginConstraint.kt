/*
 * Top-aligns an element with the parent and puts it after a reference's end, using one margin on
 * every link.
 */
package com.ixrodor.components.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IvyReportReferenceMarginConstraint(
    private val margin: Float,
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top, margin.dp)
        constrainScope.end.linkTo(constrainScope.parent.end, margin.dp)
        // With start tied to reference.end and end tied to the parent, the element is centered in
        // the gap between them.
        constrainScope.start.linkTo(reference.end, margin.dp)
    }
}
