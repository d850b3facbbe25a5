/*
 * Draws a centered event notice in the chat: a thin full-width divider line with a narrower
 * rounded, bordered, tinted box over its middle, showing the given text centered in small regular
 * style. Both children sit in one Box and align to its center, so the box hides the middle of the
 * line.
 */
package com.ixrodor.chatroom.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.nepal.R

@Composable
fun MessageEventView(
    text: String
) {
    // The 16dp vertical padding spaces the notice from neighbouring content; each child's own
    // align(Center) overrides the TopStart default.
    Box(
        modifier = Modifier
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn before the Row, so the Row paints over it and the line shows only at both sides.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            color = Color(0xFFEBEBEB),
            thickness = 1.dp,
            startIndent = 0.dp
        )
        // With fillMaxWidth(0.7f) a 400dp-wide Box gives a 280dp row; padding comes after border
        // and background, so it sits inside the box.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .border(1.dp, Color(0xFFEBEBEB), RoundedCornerShape(4.dp))
                .background(Color(0xFFFFFCF3), RoundedCornerShape(4.dp))
                .align(Alignment.Center)
                .padding(vertical = 8.dp, horizontal = 16.dp),
            horizontalArrangement =
            Arrangement.spacedBy(
                space = 8.dp,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Filling the row's width lets TextAlign.Center center wrapped lines.
            MstText(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                color = R.color.grayLightest,
                textAlign = TextAlign.Center,
                textType = TextType.SMALL_TEXT_REGULAR
            )
        }
    }
}
