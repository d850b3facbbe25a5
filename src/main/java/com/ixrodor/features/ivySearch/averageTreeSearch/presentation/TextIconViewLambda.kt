/*
 * Keeps a modifier, icon resource id, text and optional tint so that one composable, argument-free
 * call can draw TextIconView with them.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Restarts TextIconView with the captured arguments on recomposition.
internal class TextIconViewLambda(
    private val modifier: Modifier,
    private val iconResId: Int,
    private val text: String,
    private val tint: Color?,
    private val changed: Int,
    private val defaultMask: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The tint is passed through as given, so a null tint reaches TextIconView unchanged.
        TextIconView(modifier, iconResId, text, tint)
    }
}
