/*
 * Routes many click-modifier names through one private helper, clickWithIndication, which attaches
 * Compose's clickable with or without the theme's ripple. The public functions differ only in how
 * they pick the ripple flag and whether they pass enabled. The helper's result is a plain
 * clickable with a remembered interaction source.
 */
package com.ixrodor.utils

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Click handling as noRippleClickable (ComposeExtension.kt) does it, with the press ripple shown
 * only when [ripple] is true.
 */
private fun Modifier.clickWithIndication(
    onClick: () -> Unit,
    ripple: Boolean,
    enabled: Boolean = true
): Modifier = composed {
    // composed gives each modified element its own remember, so the interaction source survives
    // recomposition instead of being recreated on every pass.
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = if (ripple) LocalIndication.current else null,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Both branches show the ripple; enabled only decides whether the click is accepted.
 */
fun Modifier.customClickable(onClick: () -> Unit, enabled: Boolean = true): Modifier =
    if (enabled) clickWithIndication(onClick, true) else clickWithIndication(onClick, true, false)

/**
 * The ripple appears only when isArrowBack is true, which it is not by default.
 */
fun Modifier.clickable(onClick: () -> Unit, isArrowBack: Boolean = false): Modifier =
    clickWithIndication(onClick, isArrowBack)

fun Modifier.clickableView(onClick: () -> Unit, ripple: Boolean = false): Modifier =
    clickWithIndication(onClick, ripple)

fun Modifier.clickableWithAction(onClick: () -> Unit, ripple: Boolean = false): Modifier =
    clickWithIndication(onClick, ripple)

fun Modifier.debounceClickable(onClick: () -> Unit, ripple: Boolean = false): Modifier =
    clickWithIndication(onClick, ripple)

fun Modifier.withClick(onClick: () -> Unit, ripple: Boolean = false): Modifier =
    clickWithIndication(onClick, ripple)

fun Modifier.clickableWithRipple(onClick: () -> Unit, autoRipple: Boolean = true): Modifier =
    clickWithIndication(onClick, autoRipple)

/**
 * Never shows a ripple, but can still be disabled through enabled.
 */
fun Modifier.clickableWithoutRipple(onClick: () -> Unit, enabled: Boolean = true): Modifier =
    clickWithIndication(onClick, false, enabled)

fun Modifier.animatedClick(onClick: () -> Unit, useDefaultAnimation: Boolean = true): Modifier =
    clickWithIndication(onClick, useDefaultAnimation)

fun Modifier.clickOrSelect(onAction: () -> Unit, isFullWidth: Boolean = false): Modifier =
    clickWithIndication(onAction, true)

/**
 * The ripple is shown unless disableFocus is true.
 */
fun Modifier.clickableModifier(disableFocus: Boolean = false, onClick: () -> Unit): Modifier =
    clickWithIndication(onClick, !disableFocus)

fun clickableModifier(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    triggerEventWithTimer: Boolean = false
): Modifier = modifier.clickWithIndication(onClick, true)

fun tvClickable(modifier: Modifier = Modifier, onClick: () -> Unit, indication: Boolean = true): Modifier =
    modifier.clickWithIndication(onClick, indication)
