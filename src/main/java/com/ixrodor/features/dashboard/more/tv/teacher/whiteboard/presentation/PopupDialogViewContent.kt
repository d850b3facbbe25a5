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

/**
 * Draws content on a rounded 5% background and provides contentColor to it. Both colours arrive as
 * Long bit patterns and are rebuilt with toULong.
 */
internal class PopupDialogViewContent(val backgroundColor: Long, val contentColor: Long, val content: Function3<androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Int, kotlin.Unit>, val changedFlags: Int) : Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        Box(
            modifier = Modifier
                .background(Color.Transparent, RectangleShape)
                .wrapContentSize()
                .background(Color(backgroundColor.toULong()), RoundedCornerShape(5))
        ) {
            // Children read this as their default content colour, so they need no explicit colour.
            CompositionLocalProvider(LocalContentColor provides Color(contentColor.toULong())) {
                PopupDialogContentBody(content, changedFlags)
            }
        }
    }

}
