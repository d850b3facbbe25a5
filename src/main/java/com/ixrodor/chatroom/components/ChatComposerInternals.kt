/*
 * Compose layout helpers: one opens replaceable groups on a composer around getting a column
 * measure policy, the other makes a constraint-layout Measurer and records it on the composer.
 */
package com.ixrodor.chatroom.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.constraintlayout.compose.Measurer

// Wraps the column measure policy between two group calls on the outer composer.
fun columnMeasurePolicyInGroup(
    composer: Composer,
    startKey: Int,
    arrangement: Arrangement.Vertical,
    horizontal: BiasAlignment.Horizontal,
    columnComposer: Composer,
    endKey: Int
): MeasurePolicy {
    // The group for startKey opens before the policy is obtained, so that call falls inside it.
    composer.startReplaceableGroup(startKey)
    val policy = ColumnKt.a(arrangement, horizontal, columnComposer)
    composer.startReplaceableGroup(endKey)
    return policy
}

fun createMeasurer(composer: ComposerImpl): Measurer {
    val measurer = Measurer()
    // Records the new Measurer as the composer's remembered value before it is returned.
    composer.updateRememberedValue(measurer)
    return measurer
}
