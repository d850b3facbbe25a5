/*
 * Bundles padding, modifier, icon and button styles, text, click handler and the enabled and
 * loading flags, and forwards them to MstOutlinedButton when invoked as a composable lambda. The
 * fields are private and immutable, so each recomposition draws an identical button.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class OutlinedButtonRestart(
    private val textColor: Int,
    private val padding: PaddingValues,
    private val modifier : Modifier,
    private val iconStyle: IconDrawableStyle,
    private val buttonStyle: MstButtonStyle,
    private val text: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val loading: Boolean
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        // Named arguments tie each stored field to its parameter by name rather than by position.
        MstOutlinedButton(padding = padding, modifier = modifier, iconStyle = iconStyle, buttonStyle = buttonStyle, text = text, onClick = onClick, enabled = enabled, loading = loading)
    }
}
