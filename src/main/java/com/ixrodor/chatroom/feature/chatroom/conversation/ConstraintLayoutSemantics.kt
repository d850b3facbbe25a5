package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.DesignInfoDataKey

private class ConstraintLayoutSemantics(
    private val measurer: DesignInfoProvider,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1[DesignInfoDataKey] = measurer
    }
}
