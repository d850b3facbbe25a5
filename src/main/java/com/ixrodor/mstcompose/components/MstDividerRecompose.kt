package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Repeats one MstDivider call with the captured arguments. Bit 0 of the flags is set before
 * RecomposeScopeImplKt.a, and the invoke resource is ignored.
 */
internal class MstDividerRecompose(val modifier: Modifier?, val thickness: Float, val color: Long, val inset: Boolean?, val `$changed`: Int, val `$default`: Int) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(
        text: Composer?,
        resource: Int
    ) {
        MstDivider(
            modifier,
            thickness,
            color,
            inset,
            text,
            RecomposeScopeImplKt.a(`$changed` or 1),
            `$default`
        )
    }
}
