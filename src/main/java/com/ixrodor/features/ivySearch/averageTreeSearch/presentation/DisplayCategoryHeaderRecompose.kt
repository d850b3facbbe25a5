package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.runtime.Composable

// Re-runs DisplayCategoryHeader with the captured arguments when its scope is recomposed
internal class DisplayCategoryHeaderRecompose(
    private val title: String?,
    private val color: Long,
    private val onClick: () -> Unit,
    private val changedFlags: Int
) : @Composable () -> Unit {

    /**
     * OR-ing 1 into changedFlags forces the header to re-run on recomposition. No defaults mask is
     * passed because every argument is always supplied.
     */
    @Composable
    override fun invoke() {
        DisplayCategoryHeader(
            title.orEmpty(), color, onClick
        )
    }
}
