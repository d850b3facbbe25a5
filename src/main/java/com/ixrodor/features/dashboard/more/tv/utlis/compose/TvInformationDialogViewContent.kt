/*
 * Lays out a full-width column with a start-aligned title text on top and optional caller-supplied
 * content beneath it.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType

/**
 * A null title shows the no_description string. A null content lambda adds nothing, so only the
 * text is shown.
 */
@Composable
internal fun TvInformationDialogViewContent(
    title: String?,
    content: @Composable (() -> Unit)?
) {
    // The column stacks its children top-down in call order, so extra content always appears below
    // the title.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Text
        MstText(
            modifier = Modifier
                .fillMaxWidth(1f),
            type = TextType.BASE_TEXT_REGULAR,
            text = title ?: stringResource(R.string.no_description),
            color = 2131100726,
            textAlign = TextAlign.Start,
            lineHeight = 0.8f
        )

        // Extra Content
        content?.invoke()
    }

}
