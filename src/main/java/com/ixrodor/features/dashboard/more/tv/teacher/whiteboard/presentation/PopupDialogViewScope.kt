package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment

internal class PopupDialogViewScope(val backgroundColor: Long, val contentColor: Long, val alignment: Alignment, val padding: Long, val onDismiss: Function0<kotlin.Unit>, val content: Function3<BoxScope, Composer, Int, kotlin.Unit>, val changedFlags: Int, val defaultFlags: Int) : Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Sets bit 0 of changedFlags and passes PopupDialogView the same arguments held here; the
        // incoming p2 is not used.
        PopupDialogView(backgroundColor, contentColor, alignment, padding, onDismiss, content, p1, updateChangedFlags(changedFlags or 1), defaultFlags)
    }

}
