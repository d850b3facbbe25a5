package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts TopicsLazyItemView with the captured arguments on recomposition.
internal class TopicsLazyItemViewLambda4(
    private val title: String?,
    private val onClick: (() -> Unit)?,
    private val changed: Int,
    private val defaultMask: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The incoming flags are ignored. Each restart reuses the captured title and onClick, with the
     * captured changed value's lowest bit set.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        TopicsLazyItemView(title, onClick, composer, updateChangedFlags(changed or 1), defaultMask)
    }
}
