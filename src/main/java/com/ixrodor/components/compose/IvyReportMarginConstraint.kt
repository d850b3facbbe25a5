package com.ixrodor.components.compose

import androidx.constraintlayout.compose.ConstrainScope

internal class IvyReportMarginConstraint(
    private val margin: Float
) : Function1<ConstrainScope, Unit> {
    /**
     * Both links share the one margin, so they cannot be spaced separately.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.e.a(constrainScope.c.c, margin)
        constrainScope.d.a(constrainScope.c.b, margin)
    }
}
