/*
 * Wraps a composable slot, so invoking the wrapper just runs the stored content.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composable

internal class MstFABContent(val `$dirty`: Int, val content: @Composable () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content()
    }
}
