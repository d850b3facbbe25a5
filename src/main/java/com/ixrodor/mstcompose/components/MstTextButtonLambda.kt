/*
 * Turns a call to mstTextButton into a composable lambda object; the captured modifier, text,
 * click callback and text type are replayed on every invocation.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class MstTextButtonLambda(
    private val modifier: Modifier,
    private val text: String,
    private val onClick: Function0<kotlin.Unit>,
    private val textType: TextType,
    private val contentFlags: Int,
    private val changed: Int,
    private val defaultFlags: Int,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // textType is forwarded as given, so how each type looks is decided inside mstTextButton.
    mstTextButton(modifier = modifier, text = text, onClick = onClick, textType = textType)
  }
}
