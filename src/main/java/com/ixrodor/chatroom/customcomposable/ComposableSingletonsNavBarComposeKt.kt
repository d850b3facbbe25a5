/*
 * Keeps one composable lambda that draws the compose back drawable as an icon tinted grayLightest,
 * with a null content description so accessibility services treat it as decorative.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.ixrodor.nepal.R

object ComposableSingletonsNavBarComposeKt {
    val lambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_compose_back),
            null,
            tint = colorResource(R.color.grayLightest)
        )
    }
}
