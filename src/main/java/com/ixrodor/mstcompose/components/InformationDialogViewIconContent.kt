/*
 * Supplies composable content that lays out a tinted 25dp friends icon followed by a title text in
 * one top-aligned row. Instances are invoked like a lambda, so they can fill any @Composable () ->
 * Unit slot.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixrodor.nepal.R

/**
 * tint colours only the icon, and contentTarget becomes the title. A null contentTarget shows an
 * empty title instead of hiding the row.
 */
internal class InformationDialogViewIconContent(val tint: Color, val contentTarget: String?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Row holding the icon and the title
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only the end padding (8dp) is applied to the 25dp icon.
            Icon(
                painter = painterResource(R.drawable.ic_friends),
                contentDescription = null,
                modifier = Modifier.size(25.dp).padding(end = 8.dp),
                tint = tint
            )
            // The title keeps a fixed colour resource and the TITLE4 style whatever tint is
            // passed.
            MstText(
                text = contentTarget ?: "", color = R.color.blackAlt,
                textAlign = TextAlign.Start, textType = TextType.TITLE4
            )
        }
    }
}
