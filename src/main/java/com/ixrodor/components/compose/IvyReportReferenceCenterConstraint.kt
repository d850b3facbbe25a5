package com.ixrodor.components.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.ixrodor.chatroom.components.ChatComponentHelpers

internal class IvyReportReferenceCenterConstraint(
    private val horizontalMargin: Float,
    private val verticalMargin: Float,
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    /**
     * Only the first link targets reference and takes horizontalMargin. The other two target
     * constrainScope.c and share verticalMargin, matching IvyReportReferenceTrailingConstraint.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.e.a(reference.e, horizontalMargin)
        constrainScope.f.a(constrainScope.c.d, verticalMargin)
        ChatComponentHelpers.linkVerticalAnchor(constrainScope.d, constrainScope.c.b, verticalMargin, 4, constrainScope)
    }
}
