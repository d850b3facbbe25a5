package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class MstTextButtonLambda(
    private val modifier: Modifier,
    private val text: String,
    private val onClick: Function0<kotlin.Unit>,
    private val textType: TextType,
    private val contentFlags: Int,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, kotlin.Unit> {
  /**
   * contentFlags passes through as stored; only changed gets its lowest bit set first.
   */
  override fun invoke(composer: Composer, default: Int) {
    mstTextButton(modifier, text, onClick, textType, contentFlags,
        composer, updateChangedFlags(changed or 1), defaultFlags)
  }
}
