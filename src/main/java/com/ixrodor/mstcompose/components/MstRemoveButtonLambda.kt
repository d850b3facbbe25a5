package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Holds every argument of one mstRemoveButton call so the composer can repeat it.
 */
internal class MstRemoveButtonLambda(
    private val modifier: Modifier,
    private val text: String,
    private val enabled: Boolean,
    private val onClick: Function0<kotlin.Unit>,
    private val fullWidth: Boolean,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, kotlin.Unit> {
  override fun invoke(composer: Composer, default: Int) {
    // Sets the lowest bit of changed before updateChangedFlags; the composer's int argument is
    // ignored.
    mstRemoveButton(modifier, text, enabled, onClick, fullWidth, composer,
        updateChangedFlags(changed or 1), defaultFlags)
  }
}
