/*
 * Packages the arguments for mstRemoveButton into an object that Compose can run as a composable
 * lambda, so a caller can hand the button around as content.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class MstRemoveButtonLambda(
    private val modifier: Modifier,
    private val text: String,
    private val enabled: Boolean,
    private val onClick: Function0<kotlin.Unit>,
    private val fullWidth: Boolean,
    private val changed: Int,
    private val defaultFlags: Int,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Every invocation passes the same captured arguments, because all of them are private vals.
    mstRemoveButton(modifier = modifier, text = text, enabled = enabled, onClick = onClick, fullWidth = fullWidth)
  }
}
