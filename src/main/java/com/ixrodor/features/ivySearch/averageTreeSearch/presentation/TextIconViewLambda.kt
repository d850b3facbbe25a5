package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
) : Function2<Composer?, Int, Unit> {
    /**
     * The incoming flags are ignored. Each restart passes the captured changed value with its
     * lowest bit set, and the arguments captured when this was built.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        TextIconView(modifier, iconResId, text, tint, composer, updateChangedFlags(changed or 1), defaultMask)
    }
}
