/*
 * Calls MstDivider again from stored plain values, rebuilding the Dp and the Color and filling in
 * defaults for nulls.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class MstDividerRecompose(val modifier: Modifier?, val thickness: Float, val color: Long, val inset: Boolean?, val `$changed`: Int, val `$default`: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null modifier falls back to Modifier and a null inset counts as false. vertical and
        // isVisible keep their defaults.
        MstDivider(modifier = modifier ?: Modifier, thickness = thickness.dp, color = Color(color.toULong()), inset = inset == true)
    }
}
