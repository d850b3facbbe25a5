package com.ixrodor.components.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixrodor.utils.isNotNull

/**
 * A composable that places optional drawables around its content.
 *
 * @param modifier Modifiers to set to this composable.
 * @param topIconRes Drawable resource to show above the content.
 * @param startIconRes Drawable resource to show at the start of the content.
 * @param bottomIconRes Drawable resource to show below the content.
 * @param endIconRes Drawable resource to show at the end of the content.
 * @param iconTintRes Color resource used to tint all icons.
 * @param size Icon size, 18.dp when not set.
 * @param content Composable to show.
 */
@Composable
fun MstDrawableWrapper(
    modifier: Modifier = Modifier,
    topIconRes: Int? = null,
    startIconRes: Int? = null,
    bottomIconRes: Int? = null,
    endIconRes: Int? = null,
    iconTintRes: Int? = null,
    size: Dp? = null,
    // Other names callers give the start icon, the tint and the content; these win when given.
    drawableResId: Int? = null,
    drawableRes: Int? = null,
    tint: Int? = null,
    text: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit = {}
) {
    val startIconRes = drawableResId ?: drawableRes ?: startIconRes
    val iconTintRes = tint ?: iconTintRes
    val content: @Composable () -> Unit = text ?: content
    // ConstraintLayout lets the icons refer to contentRef before they are declared, because every
    // ref is created up front.
    ConstraintLayout(
        modifier = modifier
    ) {
        // The refs of absent icons are never attached, and the content links to an icon's ref only
        // when that icon's resource is non-null.
        val (
            startRef, topRef, bottomRef, endRef, contentRef
        ) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(contentRef) {
                    // Attach to the neighbouring icon when it is shown, else to the parent
                    top.linkTo(topIconRes?.let { topRef.bottom } ?: parent.top)
                    bottom.linkTo(bottomIconRes?.let { bottomRef.top } ?: parent.bottom)
                    start.linkTo(startIconRes?.let { startRef.end } ?: parent.start)
                    end.linkTo(endIconRes?.let { endRef.start } ?: parent.end)
                }
        ) {
            content()
        }

        // Icons have no content description, so accessibility services skip them. Without
        // iconTintRes the colour filter is null and the drawables keep their own colours.
        topIconRes?.let {
            // Size is applied before padding, so the gap eats into the icon box. With the default
            // 18.dp and the 8.dp gap, the image draws in an area 18.dp wide and 10.dp tall.
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(topRef) {
                        top.linkTo(parent.top)
                        // Linking both sides to the content centres the icon horizontally over it.
                        start.linkTo(contentRef.start)
                        end.linkTo(contentRef.end)
                    }
                    .size(if (size.isNotNull()) size!! else 18.dp)
                    .padding(bottom = 8.dp),
                colorFilter = iconTintRes?.let { colorResource(id = it) }?.let { ColorFilter.tint(it) }
            )
        }

        startIconRes?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(startRef) {
                        // Linking top and bottom to the content centres the icon vertically beside
                        // it.
                        top.linkTo(contentRef.top)
                        bottom.linkTo(contentRef.bottom)
                        start.linkTo(parent.start)
                    }
                    .size(if (size.isNotNull()) size!! else 18.dp)
                    .padding(end = 8.dp),
                colorFilter = iconTintRes?.let { colorResource(id = it) }?.let { ColorFilter.tint(it) }
            )
        }

        bottomIconRes?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(bottomRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(contentRef.start)
                        end.linkTo(contentRef.end)
                    }
                    .size(if (size.isNotNull()) size!! else 18.dp)
                    .padding(top = 8.dp),
                colorFilter = iconTintRes?.let { colorResource(id = it) }?.let { ColorFilter.tint(it) }
            )
        }

        endIconRes?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(endRef) {
                        top.linkTo(contentRef.top)
                        bottom.linkTo(contentRef.bottom)
                        end.linkTo(parent.end)
                    }
                    .size(if (size.isNotNull()) size!! else 18.dp)
                    .padding(start = 8.dp),
                colorFilter = iconTintRes?.let { colorResource(id = it) }?.let { ColorFilter.tint(it) }
            )
        }
    }
}
