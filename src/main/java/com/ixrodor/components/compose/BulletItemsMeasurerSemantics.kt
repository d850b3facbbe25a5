package com.ixrodor.components.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider

/**
 * Semantics lambda that passes each receiver, together with the held measurer, to
 * the designInfoProvider semantics property.
 */
internal class BulletItemsMeasurerSemantics(private val measurer: DesignInfoProvider) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver[DesignInfoProviderKey] = measurer
    }
}
