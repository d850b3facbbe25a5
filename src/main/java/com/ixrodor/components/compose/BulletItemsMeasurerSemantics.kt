package com.ixrodor.components.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ToolingUtilsKt

/**
 * Semantics lambda that passes each receiver, together with the held measurer, to
 * ToolingUtilsKt.a.
 */
internal class BulletItemsMeasurerSemantics(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        ToolingUtilsKt.a(semanticsPropertyReceiver, measurer)
    }
}
