/*
 * Keeps one composable lambda that shows the add drawable as an icon tinted with the blue color
 * resource.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.ixrodor.nepal.R

object ComposableSingletonsChatLazyColumnKt {
    /**
     * A null content description marks the icon as decorative, so accessibility services do not
     * announce it.
     */
    val lambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_add),
            null,
            tint = colorResource(R.color.blue)
        )
    }
}
