package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class MstFABContent(val `$dirty`: Int, val content: Function2<Composer?, Int, Unit>) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(
        text: Composer?,
        resource: Int
    ) {
        if ((resource and 0xb) == 2 && text!!.i()) {
            text.E()
        } else {
            // Shifting right by 6 moves content's slot 0x380 down to 0xe as its first-argument
            // flags, e.g. 0x100 becomes 0x4.
            content(text, `$dirty` shr 6 and 0xe)
        }
    }
}
