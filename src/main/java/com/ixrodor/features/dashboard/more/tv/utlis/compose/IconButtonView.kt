/*
 * Two composables wrap the Material3 IconButton and pass the click handler, enabled flag and
 * colors through unchanged. Each one draws a drawable resource through MstIcon when an icon id is
 * given, and otherwise draws the caller's content slot. The second composable also chains a fixed
 * size onto the caller's modifier.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.ixrodor.mstcompose.components.MstIcon

/**
 * A non-null icon overrides content, so content is ignored when both are passed. With neither, the
 * button draws nothing.
 */
@Composable
fun IconButtonView(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    @DrawableRes icon: Int? = null,
    content: @Composable () -> Unit = {},
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier, enabled = enabled, colors = colors, content = {
            if (icon != null) {
                MstIcon(
                    painter = painterResource(id = icon)
                )
            } else {
                // Only reached when icon is null, and its default is an empty lambda.
                content()
            }
        }
    )
}

/**
 * Icon button with a fixed size.
 *
 * @param size size of the view
 * */
@Composable
fun EndLessonIconButtonView(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    @DrawableRes icon: Int? = null,
    content: @Composable () -> Unit = {},
    size: Dp,
    onClick: () -> Unit,
) {
    // The size is appended after the caller's modifier chain rather than before it.
    IconButton(
        onClick = onClick,
        modifier = modifier.size(size),
        enabled = enabled,
        colors = colors,
        content = {
            if (icon != null) {
                // The same rule applies here, so a given icon drops any content passed in.
                MstIcon(
                    painter = painterResource(id = icon)
                )
            } else {
                content()
            }
        },
    )
}
