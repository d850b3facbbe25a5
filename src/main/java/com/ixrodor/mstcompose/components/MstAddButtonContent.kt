/*
 * Holds an add button's arguments and, when invoked during composition, renders MstAddButton with
 * them passed through unchanged.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class MstAddButtonContent(
    private val modifier: Modifier,
    private val text: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val fullWidth: Boolean,
) {
    @Composable
    operator fun invoke() {
        MstAddButton(modifier, text, enabled, onClick, fullWidth)
    }
}
