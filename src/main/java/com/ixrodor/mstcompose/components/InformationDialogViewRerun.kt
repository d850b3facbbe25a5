package com.ixrodor.mstcompose.components

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import kotlin.jvm.internal.Lambda

/**
 * Holds every argument of one InformationDialogView call so that call can be repeated with the
 * same inputs. The resource passed to invoke is ignored.
 */
internal class InformationDialogViewRerun(val modifier: Modifier, val title: String, val supportingText: String, val buttonLabel: String, val containerColor: Long, val content: Function2<Composer?, Int, Unit>, val shape: CornerBasedShape, val contentColor: Long, val titleColor: Long, val actionColor: Long, val dividerColor: Long, val tonalElevation: Float, val properties: DialogProperties, val onDismiss: Function0<Unit>, val `$changed`: Int, val `$changed1`: Int, val `$default`: Int) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(
        text: Composer?,
        resource: Int
    ) {
        // Only the first flag word gets bit 0 forced on before RecomposeScopeImplKt.a. The second
        // word and the default mask are passed unchanged.
        InformationDialogView(
            modifier,
            title,
            supportingText,
            buttonLabel,
            containerColor,
            content,
            shape,
            contentColor,
            titleColor,
            actionColor,
            dividerColor,
            tonalElevation,
            properties,
            onDismiss,
            text,
            RecomposeScopeImplKt.a(`$changed` or 1),
            RecomposeScopeImplKt.a(`$changed1`),
            `$default`
        )
    }
}
