/*
 * Semantics block that sets designInfoProvider to the given ConstraintLayout Measurer.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class EbookInfoSemantics(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // p1 is the receiver of the semantics block, so this writes onto the node being built.
        p1.designInfoProvider = measurer
    }
}
