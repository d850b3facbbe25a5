package com.ixrodor.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Compose extension to create a clickable item without a ripple indication.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // remember keeps one interaction source across recompositions, and composed gives each use
    // site its own.
    val interactionSource = remember { MutableInteractionSource() }
    // A null indication removes the ripple while clicks still register.
    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = true,
        onClick = onClick
    )
}

/** The same, with clicks handled only while enabled is true. */
fun Modifier.noRippleClickable(onClick: () -> Unit, enabled: Boolean): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}

/** noRippleClickable under the name the TV screens call it by. */
fun Modifier.onClick(onClick: () -> Unit, enabled: Boolean = true): Modifier = noRippleClickable(onClick, enabled)
