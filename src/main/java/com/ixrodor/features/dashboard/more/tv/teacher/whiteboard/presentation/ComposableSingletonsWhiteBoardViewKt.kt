/*
 * Holds two fixed composable lambdas for the whiteboard screen. One draws a bordered, rounded box
 * holding a session title. The other shows DisplayBoardCardView inside a column, with a callback
 * that ignores its argument.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.ixrodor.R
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType

object ComposableSingletonsWhiteBoardViewKt {

    /**
     * Border and clip use the same 4dp rounded shape, so the content's corners match the outline.
     */
    val lambda1: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.line),
                    shape = RoundedCornerShape(4.dp)
                )
                .clip(RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // The title is a fixed string literal, and the text color is passed by position as a
            // resource id.
            MstText(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                text = "General Physics Class - Session 1",
                // text color resource
                2131100726,
                type = TextType.FORM_VALUE
            )
        }
    }

    /**
     * Declared with ColumnScope as its receiver, so it can only be invoked inside a Column.
     */
    val lambda2: @Composable ColumnScope.() -> Unit = {
        DisplayBoardCardView({ _ -> })
    }
}
