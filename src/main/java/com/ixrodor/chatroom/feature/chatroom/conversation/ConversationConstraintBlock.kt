/*
 * Constraint block that pins a composable to its parent's top-start corner.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.constraintlayout.compose.ConstrainScope

internal val ConversationConstraintBlock: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    top.linkTo(parent.top)
}
