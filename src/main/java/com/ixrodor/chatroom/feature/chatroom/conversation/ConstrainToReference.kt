/*
 * Pins a layout directly below the anchor, held to the parent's start and bottom edges, with its
 * width stretched to fill those constraints.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainToReference(
    private val anchorReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(anchorReference.bottom)
        // With both the top and the bottom linked, the layout sits between the anchor and the
        // parent's bottom.
        scope.bottom.linkTo(scope.parent.bottom, 0.dp)
        scope.width = Dimension.fillToConstraints
    }
}
