/*
 * Two composable lambdas held as top-level values: one draws a testpaper card in a lazy grid cell,
 * the other draws a generate button's label.
 */
package com.ixrodor.features.dashboard.more.tespaper

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.ixrodor.components.MstTestpaperCard
import com.ixrodor.components.compose.MstText

/**
 * The Int index is ignored, so every cell shows the same card.
 */
internal val gridItemContent: @Composable (LazyGridItemScope.(Int) -> Unit) = {
	MstTestpaperCard()
}

internal val generateButtonContent: @Composable (() -> Unit) = {
	MstText(text = "Generate Testpaper")
}
