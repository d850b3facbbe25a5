/*
 * Reusable ConstraintLayout block that pins a composable's bottom edge to its parent's bottom
 * edge.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToBottomLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
