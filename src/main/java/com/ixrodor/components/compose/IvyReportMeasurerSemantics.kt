package com.ixrodor.components.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class IvyReportMeasurerSemantics(private val measurer: Measurer) :
    Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Sets measurer as the designInfoProvider semantics property of the node this modifies.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
