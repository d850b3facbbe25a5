package com.ixrodor.mstcompose.components

import androidx.compose.foundation.ImageKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Draws painter only when it is non-null; an omitted or null painter renders nothing but still
 * records a rerun. Slots: modifier 0xe, painter 0x70, contentDescription 0x380, tint 0x1c00.
 */
fun MstPainterIconView(
    resource: Int,
    resource1: Int,
    tint: Long,
    text: Composer?,
    modifier: Modifier?,
    painter: Painter?,
    contentDescription: String?
) {
    val composerImpl = text!!.h(613925335)
    var modifier1 = modifier
    var contentDescription1 = contentDescription
    var tint1 = tint
    var `$dirty` = resource
    if ((resource1 and 0x1) != 0) `$dirty` = `$dirty` or 6
    else if ((resource and 0xe) == 0) `$dirty` = `$dirty` or if (composerImpl.L(modifier)) 0x4 else 0x2

    if ((resource1 and 0x2) != 0) `$dirty` = `$dirty` or 0x10

    if ((resource1 and 0x4) != 0) `$dirty` = `$dirty` or 0x180
    else if ((resource and 0x380) == 0) `$dirty` = `$dirty` or if (composerImpl.L(contentDescription)) 0x100 else 0x80

    if ((resource1 and 0x8) != 0) `$dirty` = `$dirty` or 0xc00
    else if ((resource and 0x1c00) == 0) `$dirty` = `$dirty` or if (composerImpl.e(tint)) 0x800 else 0x400

    val painter1: Painter?
    // skipping is only possible when the painter argument was left at its default
    if (((resource1 and 0x2) == 2) && ((`$dirty` and 0x16db) == 1170) && composerImpl.i()) {
        composerImpl.E()
        // No defaults are applied on this branch, so the rerun captures the arguments exactly as
        // received.
        painter1 = painter
    } else {
        if ((resource1 and 0x1) != 0) modifier1 = Modifier.Companion.a
        painter1 = if ((resource1 and 0x2) != 0) null else painter
        if ((resource1 and 0x4) != 0) contentDescription1 = null
        if ((resource1 and 0x8) != 0) tint1 = Color.b
        if (painter1 != null) {
            // Flags are rearranged: contentDescription 0x380 shifted right by 3 into 0x70,
            // modifier 0xe shifted left by 6 into 0x380, tint kept at 0x1c00, and the constant 8
            // fills the first slot.
            IconKt.a((`$dirty` shr 3 and 0x70) or 8 or (`$dirty` shl 6 and 0x380) or (`$dirty` and 0x1c00), 0, tint1, composerImpl, modifier1, painter1, contentDescription1)
        }
    }
    val endRestartGroup = composerImpl.a0()
    endRestartGroup?.d = MstPainterIconViewRerun(modifier1, painter1, contentDescription1, tint1, resource, resource1)
}

/**
 * There is no bypass test, so the body runs on every call. Bit n of resource1 selects the default
 * for argument n, e.g. 0x10 gives ContentScale.Companion.b. Bit 0x2 is never read, and painter has
 * no default.
 */
fun PainterImageView(
    alpha: Float,
    resource: Int,
    resource1: Int,
    text: Composer?,
    alignment: Alignment?,
    modifier: Modifier?,
    colorFilter: ColorFilter?,
    painter: Painter,
    contentScale: ContentScale?,
    contentDescription: String?
) {
    val composerImpl = text!!.h(1948881523)
    val modifier1 = if ((resource1 and 0x1) != 0) Modifier.Companion.a else modifier
    val contentDescription1 = if ((resource1 and 0x4) != 0) null else contentDescription
    val alignment1 = if ((resource1 and 0x8) != 0) Alignment.Companion.d else alignment
    val contentScale1 = if ((resource1 and 0x10) != 0) ContentScale.Companion.b else contentScale
    var alpha1 = alpha
    if ((resource1 and 0x20) != 0) alpha1 = Float.MAX_VALUE
    val colorFilter1 = if ((resource1 and 0x40) != 0) null else colorFilter
    // The first four slots are rearranged the same way as in MstPainterIconView; the 0xe000,
    // 0x70000 and 0x380000 slots pass through unchanged.
    ImageKt.a(
        alpha1,
        (0x380000 and resource) or ((resource shr 3 and 0x70) or 8 or (resource shl 6 and 0x380) or (resource and 0x1c00) or (0xe000 and resource) or (0x70000 and resource)),
        0,
        composerImpl, alignment1, modifier1, colorFilter1, painter, contentScale1, contentDescription1
    )
    val endRestartGroup = composerImpl.a0()
    endRestartGroup?.d = PainterImageViewRerun(alpha1, resource, resource1, alignment1, modifier1, colorFilter1, painter, contentScale1, contentDescription1)
}
