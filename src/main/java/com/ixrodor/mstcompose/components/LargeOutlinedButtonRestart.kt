/*
 * Stores every argument MstLargeOutlinedButton takes and replays them in a single call when
 * invoked as a composable lambda. The fields are private and immutable, so each invocation draws
 * the same button.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LargeOutlinedButtonRestart (
    private val modifier: Modifier,
    private val iconStyle: IconDrawableStyle,
    private val text: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val loading: Boolean
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        MstLargeOutlinedButton(modifier = modifier, iconStyle = iconStyle, text = text, onClick = onClick, enabled = enabled, loading = loading)
    }

}
