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
        scope.top.linkTo(anchorReference.bottom)
        scope.bottom.linkTo(otherReference.top, 0.dp)
        // The width fills whatever the linked edges allow.
        scope.width = Dimension.fillToConstraints
    }
}
