package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import kotlin.jvm.internal.Lambda

/**
 * Repeats one PainterImageView call with the values after defaults were applied. changed1 still
 * carries the original default bits, so those same defaults are applied again.
 */
internal class PainterImageViewRerun(val alpha: Float, val changed: Int, val changed1: Int, val alignment: Alignment?, val modifier: Modifier?, val colorFilter: ColorFilter?, val painter: Painter, val contentScale: ContentScale?, val contentDescription: String?) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        PainterImageView(alpha, RecomposeScopeImplKt.a(changed or 1), changed1, p1, alignment, modifier, colorFilter, painter, contentScale, contentDescription)
    }

}
