/*
 * Calls InformationDialogView again with arguments held as plain values. Before the call it turns
 * packed colour longs back into Compose Color and a float elevation back into Dp.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/**
 * Each colour field holds Color's packed 64-bit value as a Long. toULong reinterprets the same
 * bits, so a negative Long still gives back the original colour.
 */
internal class InformationDialogViewRerun(val modifier: Modifier, val title: String, val supportingText: String, val buttonLabel: String, val containerColor: Long, val content: @Composable () -> Unit, val shape: CornerBasedShape, val contentColor: Long, val titleColor: Long, val actionColor: Long, val dividerColor: Long, val tonalElevation: Float, val properties: DialogProperties, val onDismiss: Function0<Unit>, val `$changed`: Int, val `$changed1`: Int, val `$default`: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Names change on the way through: content fills icon, contentColor becomes
        // iconContentColor, actionColor becomes iconColor, dividerColor becomes textColor, and
        // onDismiss becomes onClick.
        InformationDialogView(
            modifier = modifier,
            title = title,
            supportingText = supportingText,
            buttonLabel = buttonLabel,
            containerColor = Color(containerColor.toULong()),
            icon = content,
            shape = shape,
            iconContentColor = Color(contentColor.toULong()),
            titleColor = Color(titleColor.toULong()),
            iconColor = Color(actionColor.toULong()),
            textColor = Color(dividerColor.toULong()),
            tonalElevation = tonalElevation.dp,
            properties = properties,
            onClick = onDismiss
        )
    }
}
