package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Repeats one MstFAB call with the captured arguments. The flags get bit 0 set before
 * RecomposeScopeImplKt.a, and the invoke resource is unused.
 */
internal class MstFABRerun(val modifier: Modifier?, val containerColor: Long, val content: Function2<Composer?, Int, Unit>, val onClick: Function0<Unit>, val `$changed`: Int, val `$default`: Int) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(
        text: Composer?,
        resource: Int
    ) {
        MstFAB(
            modifier,
            containerColor,
            content,
            onClick,
            text,
            RecomposeScopeImplKt.a(`$changed` or 1),
            `$default`
        )
    }
}
