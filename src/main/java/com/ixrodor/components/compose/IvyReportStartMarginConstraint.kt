package com.ixrodor.components.compose

import androidx.constraintlayout.compose.ConstrainScope
import com.ixrodor.chatroom.components.ChatComponentHelpers

internal class IvyReportStartMarginConstraint(
    private val margin: Float
) : Function1<ConstrainScope, Unit> {
    /**
     * Only the first link carries margin. The second passes none, and linkVerticalAnchor gets an
     * explicit 0 with 6 instead of 4.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.e.a(constrainScope.c.c, margin)
        constrainScope.d.a(constrainScope.c.b)
        ChatComponentHelpers.linkVerticalAnchor(constrainScope.f, constrainScope.c.d, 0.0f, 6, constrainScope)
    }
}
