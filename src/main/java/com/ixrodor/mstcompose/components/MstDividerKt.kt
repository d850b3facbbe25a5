package com.ixrodor.mstcompose.components

import androidx.compose.material3.DividerKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * resource gives three bits per argument: modifier 0xe, thickness 0x70, color 0x380, inset 0x1c00.
 * Bit n of resource1 means argument n was omitted; e.g. resource1 = 0x5 adds 0x6 | 0x180 to
 * $dirty.
 */
fun MstDivider(
    modifier: Modifier?,
    thickness: Float,
    color: Long,
    inset: Boolean?,
    text: Composer?,
    resource: Int,
    resource1: Int
) {
    val composerImpl = text!!.h(-1662970869)
    var modifier1 = modifier
    var thickness1 = thickness
    var color1 = color
    var inset1 = inset
    var `$dirty` = resource
    if ((resource1 and 0x1) != 0) `$dirty` = `$dirty` or 6
    else if ((resource and 0xe) == 0) `$dirty` = `$dirty` or if (composerImpl.L(modifier)) 0x4 else 0x2

    if ((resource1 and 0x2) != 0) `$dirty` = `$dirty` or 0x30
    else if ((resource and 0x70) == 0) `$dirty` = `$dirty` or if (composerImpl.b(thickness)) 0x20 else 0x10

    if ((resource1 and 0x4) != 0) `$dirty` = `$dirty` or 0x180
    else if ((resource and 0x380) == 0) `$dirty` = `$dirty` or if (composerImpl.e(color)) 0x100 else 0x80

    if ((resource1 and 0x8) != 0) `$dirty` = `$dirty` or 0xc00
    else if ((resource and 0x1c00) == 0) `$dirty` = `$dirty` or if (composerImpl.L(inset)) 0x800 else 0x400

    // 1170 is 0x492, i.e. 0x2 | 0x10 | 0x80 | 0x400, so every slot must hold its lowest value. Bit
    // 0 is inside 0x16db but clear in 1170, so a set bit 0 always forces the full branch.
    if ((`$dirty` and 0x16db) == 1170 && composerImpl.i()) {
        composerImpl.E()
    } else {
        if ((resource1 and 0x1) != 0) modifier1 = Modifier.Companion.a
        if ((resource1 and 0x2) != 0) thickness1 = 1f
        if ((resource1 and 0x4) != 0) color1 = Color.c
        if ((resource1 and 0x8) != 0) inset1 = false

        // A null inset takes the same path as false.
        if (inset1 == true) {
            composerImpl.v(833019023)
            // Only the first three slots are forwarded; inset is used up here by choosing between
            // DividerKt.c and DividerKt.b.
            DividerKt.c(thickness1, (`$dirty` and 0xe) or (`$dirty` and 0x70) or (`$dirty` and 0x380), 0, color1, composerImpl, modifier1)
        } else {
            composerImpl.v(833019119)
            DividerKt.b(thickness1, (`$dirty` and 0xe) or (`$dirty` and 0x70) or (`$dirty` and 0x380), 0, color1, composerImpl, modifier1)
        }
        composerImpl.W(false)
    }
    val endRestartGroup = composerImpl.a0()
    // Captures the values after defaults were filled in, together with the original masks. Because
    // the default bits are still set, the rerun substitutes the same defaults again.
    endRestartGroup?.d = MstDividerRecompose(modifier1, thickness1, color1, inset1, resource, resource1)
}
