/*
 * Calls MstFAB again from stored values, turning the packed colour Long back into a Color.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class MstFABRerun(val modifier: Modifier?, val containerColor: Long, val content: @Composable () -> Unit, val onClick: Function0<Unit>, val `$changed`: Int, val `$default`: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null modifier falls back to the empty Modifier, and content and onClick pass through
        // as given.
        MstFAB(modifier = modifier ?: Modifier, containerColor = Color(containerColor.toULong()), content = content, onClick = onClick)
    }
}
