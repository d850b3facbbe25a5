/*
 * Draws a popup's rounded, colored surface and runs the caller's content inside it with a preset
 * content color.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

internal class PopupDialogViewContent(val backgroundColor: Long, val contentColor: Long, val content: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.BoxScope.() -> Unit, val changedFlags: Int) : @androidx.compose.runtime.Composable () -> Unit {
    @androidx.compose.runtime.Composable override fun invoke() {
        // Each Long color is reinterpreted as Color's packed ULong value, so it must hold those
        // packed bits rather than an ARGB int. The surface wraps its content and has corners
        // rounded by 5 percent.
        Box(
            modifier = Modifier
                .background(Color.Transparent, RectangleShape)
                .wrapContentSize()
                .background(Color(backgroundColor.toULong()), RoundedCornerShape(5))
        ) {
            // Material3 text and icons inside content inherit contentColor unless they set their
            // own.
            CompositionLocalProvider(LocalContentColor provides Color(contentColor.toULong())) {
                content(this@Box)
            }
        }
    }

}
