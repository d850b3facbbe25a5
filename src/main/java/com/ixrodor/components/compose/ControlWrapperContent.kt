/*
 * Turns stored values into a ControlWrapper call, converting each Long color with toULong, which
 * keeps all 64 bits. Each Long must therefore hold Compose's packed Color value, not a plain ARGB
 * number.
 */
package com.ixrodor.components.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ControlWrapperContent(
    private val enabled: Boolean,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val onValueChange: (Boolean) -> Unit,
    private val onClick: () -> Unit,
    private val iconRes: Int,
    private val label: String
) {
    @Composable
    operator fun invoke() {
            ControlWrapper(
                enabled, Color(backgroundColor.toULong()), Color(contentColor.toULong()), onValueChange, onClick, iconRes, label
            )
    }
}
