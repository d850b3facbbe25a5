package com.ixrodor.components.compose

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider

// The library's own key and Measurer are internal; this key carries the same name.
internal val DesignInfoProviderKey = SemanticsPropertyKey<DesignInfoProvider>("DesignInfoProvider")

class IvyReportMeasurerSemantics(private val measurer: DesignInfoProvider) :
    Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Sets measurer as the designInfoProvider semantics property of the node this modifies.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics[DesignInfoProviderKey] = measurer
    }
}
