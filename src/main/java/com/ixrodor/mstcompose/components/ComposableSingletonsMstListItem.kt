/*
 * Provides one shared composable value that draws a small gray right-arrow icon.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.ixrodor.nepal.R

/**
 * Height and width both come from padding2, so the icon is a square of that size. The null content
 * description makes accessibility services skip it as decorative.
 */
internal val arrowIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_right),
        contentDescription = null,
        modifier = Modifier
            .height(dimensionResource(R.dimen.padding2))
            .width(dimensionResource(R.dimen.padding2)),
        tint = colorResource(R.color.gray)
    )
}
