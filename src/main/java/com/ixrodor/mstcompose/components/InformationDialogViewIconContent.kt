package com.ixrodor.mstcompose.components

import androidx.compose.animation.AnimationStringFormatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import com.ixrodor.nepal.R
import unnamed.ComposeNodeHelper
import kotlin.jvm.internal.Lambda

/**
 * Row content: an icon from R.drawable.ic_friends tinted with tint, then contentTarget as a title.
 * A null contentTarget shows an empty title instead of dropping the text.
 */
internal class InformationDialogViewIconContent(val tint: Long, val contentTarget: String?) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(
        text: Composer?,
        resource: Int
    ) {
        // 0xb is 0b1011, so the test passes only when bit 1 is set and bits 0 and 3 are clear, and
        // text.i() must also agree before the body is bypassed.
        if ((resource and 0xb) == 2 && text!!.i()) {
            text.E()
        } else {
            val companion = Modifier.Companion.a
            val modifier = SizeKt.h(companion)
            val verticalAlignment = Alignment.Companion.j
            val horizontalArrangement = Arrangement.a
            // Row holding the icon and the title
            val measurePolicy = AnimationStringFormatter.rowMeasurePolicy(text, 693286680, horizontalArrangement, verticalAlignment, text, -1323940314)
            val compositeKeyHash = text!!.H()
            val localMap = text.n()
            val constructor = ComposeUiNode.Companion.b
            val skippableContent = LayoutKt.d(modifier)
            if (text.j() !is Applier<*>) {
                ComposablesKt.b()
            }
            text.B()
            if (text.f()) {
                text.D(constructor)
            } else {
                text.o()
            }
            Updater.b(text, measurePolicy, ComposeUiNode.Companion.g)
            Updater.b(text, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // The key hash is written when f() is true or the stored value differs from the one
            // read at 37, so an unchanged hash is not written again.
            if (text.f() || text.w() != compositeKeyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(compositeKeyHash, text, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeNodeHelper.startContent(0, skippableContent, SkippableUpdater<ComposeUiNode>(text), text, 2058660585)
            val painter = PainterResources_androidKt.a(R.drawable.ic_friends, text, 0)
            // Mask 11 (0b1011) marks every padding argument except the third as default, so only
            // the 8f value is applied to the 25f-sized icon.
            IconKt.a(440, 0, tint, text, PaddingKt.j(SizeKt.r(companion, 25f), 0.0f, 0.0f, 8f, 0.0f, 11), painter, null)
            MstText(null, contentTarget ?: "", R.color.blackAlt, 0, 0, 5,
                TextType.TITLE4, null, null, text, 1572864, 409)
            AnimationStringFormatter.endRowGroups(text)
        }
    }
}
