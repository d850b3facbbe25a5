/*
 * Stores a nullable title and click handler and hands them to TopicsLazyItemView whenever it is
 * invoked in composition.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.runtime.Composable

// Restarts TopicsLazyItemView with the captured arguments on recomposition.
internal class TopicsLazyItemViewRecompose(
    private val title: String?,
    private val onClick: (() -> Unit)?,
    private val changed: Int,
    private val defaultMask: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both values pass through unchanged, so TopicsLazyItemView receives any null title or
        // handler.
        TopicsLazyItemView(title, onClick)
    }
}
