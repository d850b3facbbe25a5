/*
 * Stores a previous-search row's values and, when invoked in composition, renders them through
 * PreviousSearchLazyItemView.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PreviousSearchLazyItemViewContent(
    private val modifier: Modifier,
    private val index: Int,
    private val title: String,
    private val count: Int?,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Values go to the parameters named here unchanged, including a null count.
        PreviousSearchLazyItemView(
            modifier = modifier,
            iconResId = index,
            text = title,
            iconTint = count,
            onClick = onClick
        )
    }
}
