/*
 * Composable lambda object that draws one icon from three Android resource ids. It keeps the ids
 * and resolves the drawable, dimension and color resources only when invoked inside composition.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

class IconButtonContent(
    private val iconRes: Int,
    private val tint: Int,
    private val size: Int
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        // contentDescription is null, so accessibility services skip this icon. The size and tint
        // fields are resource ids, not raw dp or color values.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = size)),
            tint = colorResource(id = tint)
        )
    }
}
