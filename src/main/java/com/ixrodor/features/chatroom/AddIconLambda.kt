/*
 * Composable lambda that draws the ic_add_circle drawable as an Icon with no content description,
 * so it is treated as decorative.
 */
package com.ixrodor.features.chatroom

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ixrodor.nepal.R

val addIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_add_circle),
        contentDescription = null
    )
}
