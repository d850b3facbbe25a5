/*
 * Keeps two reusable composable slot values: one that draws nothing and one that draws a download
 * icon.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ixrodor.nepal.R

internal val emptyContentLambda: @Composable () -> Unit = {}

/**
 * Draws ic_download tinted solid black, with "Download" as the text accessibility services read
 * out.
 */
internal val downloadIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_download),
        contentDescription = "Download",
        tint = Color.Black
    )
}
