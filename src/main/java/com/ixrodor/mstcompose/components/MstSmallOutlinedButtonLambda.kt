/*
 * Bundles the arguments for mstSmallOutlinedButton into a composable lambda object; each time
 * Compose invokes it, the outlined small button is drawn with those captured values.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class MstSmallOutlinedButtonLambda(
    private val changed: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val style: IconDrawableStyle?,
    private val text: String,
    private val onClick: Function0<kotlin.Unit>,
    private val enabled: Boolean,
    private val fullWidth: Boolean,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // style is handed over as iconStyle unchanged, even when it is null.
    mstSmallOutlinedButton(modifier = modifier, iconStyle = style, text = text, onClick = onClick, enabled = enabled, fullWidth = fullWidth)
  }
}
