package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places the view in the space between the anchor's bottom and the other reference's top.
 */
internal class ConstrainBetween(
    private val anchorReference: ConstrainedLayoutReference,
    private val otherReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(anchorReference.bottom)
        scope.bottom.linkTo(otherReference.top, 0.dp)
        // The width and the height fill what the linked edges allow (of its own height, a long message
        // list grew over the header and the send bar; filling both needs both sides of each linked).
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
