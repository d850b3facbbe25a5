package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

// Re-runs DisplayCategoryHeader with the captured arguments when its scope is recomposed
internal class DisplayCategoryHeaderRecompose(
    private val title: String?,
    private val color: Long,
    private val onClick: () -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * OR-ing 1 into changedFlags forces the header to re-run on recomposition. No defaults mask is
     * passed because every argument is always supplied.
     */
    override fun invoke(composer: Composer, changed: Int) {
        SearchFragmentKt.DisplayCategoryHeader(
            title, color, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
        )
    }
}
