package com.ixrodor.components.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.ixrodor.chatroom.components.ChatComponentHelpers

internal class IvyReportReferenceMarginConstraint(
    private val margin: Float,
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    /**
     * The first two links target constrainScope.c; only the linkVerticalAnchor link targets
     * reference. All three use the same margin.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.e.a(constrainScope.c.c, margin)
        constrainScope.f.a(constrainScope.c.d, margin)
        ChatComponentHelpers.linkVerticalAnchor(constrainScope.d, reference.d, margin, 4, constrainScope)
    }
}
