/*
 * Anchors an element to its parent's top-start corner with one shared inset.
 */
package com.ixrodor.components.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal class IvyReportMarginConstraint(
    private val margin: Float
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // A margin of 8f puts the element 8.dp below the parent's top and 8.dp in from its start.
        constrainScope.top.linkTo(constrainScope.parent.top, margin.dp)
        constrainScope.start.linkTo(constrainScope.parent.start, margin.dp)
    }
}
