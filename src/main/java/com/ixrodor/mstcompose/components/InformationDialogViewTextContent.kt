package com.ixrodor.mstcompose.components

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Shows contentTarget as regular body text. A null value renders as an empty string rather than
 * omitting the text.
 */
internal class InformationDialogViewTextContent(val contentTarget: String?) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(
        text: Composer?,
        resource: Int
    ) {
        // Same 0b1011 test as the icon content: bit 1 set and bits 0 and 3 clear, then text.i()
        // decides.
        if ((resource and 0xb) == 2 && text!!.i()) {
            text.E()
        } else {
            MstText(
                SizeKt.h(Modifier.Companion.a),
                contentTarget ?: "",
                0, 0, 0, 5,
                TextType.BASE_TEXT_REGULAR,
                null, null,
                text, 1572870, 412
            )
        }
    }
}
