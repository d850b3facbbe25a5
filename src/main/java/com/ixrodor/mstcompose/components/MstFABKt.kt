package com.ixrodor.mstcompose.components

import androidx.compose.material.FloatingActionButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Same slot layout as MstDivider: modifier 0xe, containerColor 0x70, content 0x380, onClick
 * 0x1c00. An omitted containerColor becomes Color.f.
 */
fun MstFAB(
    modifier: Modifier?,
    containerColor: Long,
    content: Function2<Composer?, Int, Unit>,
    onClick: Function0<Unit>,
    text: Composer?,
    resource: Int,
    resource1: Int
) {
    val composerImpl = text!!.h(934176415)
    var modifier1 = modifier
    var containerColor1 = containerColor
    var `$dirty` = resource
    if ((resource1 and 0x1) != 0) `$dirty` = `$dirty` or 6
    else if ((resource and 0xe) == 0) `$dirty` = `$dirty` or if (composerImpl.L(modifier)) 0x4 else 0x2

    if ((resource1 and 0x2) != 0) `$dirty` = `$dirty` or 0x30
    else if ((resource and 0x70) == 0) `$dirty` = `$dirty` or if (composerImpl.e(containerColor)) 0x20 else 0x10

    if ((resource1 and 0x4) != 0) `$dirty` = `$dirty` or 0x180
    else if ((resource and 0x380) == 0) `$dirty` = `$dirty` or if (composerImpl.y(content)) 0x100 else 0x80

    if ((resource1 and 0x8) != 0) `$dirty` = `$dirty` or 0xc00
    else if ((resource and 0x1c00) == 0) `$dirty` = `$dirty` or if (composerImpl.y(onClick)) 0x800 else 0x400

    if ((`$dirty` and 0x16db) == 1170 && composerImpl.i()) {
        composerImpl.E()
    } else {
        if ((resource1 and 0x1) != 0) modifier1 = Modifier.Companion.a
        if ((resource1 and 0x2) != 0) containerColor1 = Color.f
        // remembered click handler, recreated when onClick changes
        composerImpl.v(1157296644)
        val invalid = composerImpl.L(onClick)
        var it = composerImpl.w()
        // The stored MstFABOnClick is reused unless L(onClick) is true or the slot holds
        // Composer.Companion.a. This way the button gets the same lambda object across passes.
        if (invalid || it === Composer.Companion.a) {
            it = MstFABOnClick(onClick)
            composerImpl.p(it)
        }
        composerImpl.W(false)
        @Suppress("UNCHECKED_CAST")
        FloatingActionButtonKt.b(it as Function0<Unit>, modifier1, null, null, containerColor1, 0L, null, ComposableLambdaKt.b(composerImpl, 938902945, MstFABContent(`$dirty`, content)), composerImpl, (`$dirty` shl 3 and 0x70) or 0xc00000 or (`$dirty` shl 9 and 0xe000), 108)
    }
    val endRestartGroup = composerImpl.a0()
    endRestartGroup?.d = MstFABRerun(modifier1, containerColor1, content, onClick, resource, resource1)
}
