package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Captures one mstSmallButton call's arguments for a repeat call by the composer.
 */
internal class MstSmallButtonLambda(
    private val changed: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val style: IconDrawableStyle?,
    private val text: String,
    private val onClick: Function0<kotlin.Unit>,
    private val enabled: Boolean,
    private val fullWidth: Boolean,
) : Function2<Composer, Int, kotlin.Unit> {
  override fun invoke(composer: Composer, default: Int) {
    // Flags go first to match mstSmallButton; the composer's int argument is not used.
    mstSmallButton(updateChangedFlags(changed or 1), defaultFlags,
        composer, modifier, style, text, onClick, enabled, fullWidth)
  }
}
