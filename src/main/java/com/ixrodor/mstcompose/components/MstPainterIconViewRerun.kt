package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.internal.Lambda

/**
 * Repeats one MstPainterIconView call, with bit 0 of the flags set first. A captured null painter
 * still draws nothing on the rerun.
 */
internal class MstPainterIconViewRerun(val modifier: Modifier?, val painter: Painter?, val contentDescription: String?, val tint: Long, val `$changed`: Int, val `$default`: Int) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(
        text: Composer?,
        resource: Int
    ) {
        MstPainterIconView(
            RecomposeScopeImplKt.a(`$changed` or 1),
            `$default`,
            tint,
            text,
            modifier,
            painter,
            contentDescription
        )
    }
}
