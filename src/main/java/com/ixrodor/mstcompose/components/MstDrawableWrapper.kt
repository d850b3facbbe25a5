/*
 * Lays out caller-supplied composable content with up to four optional icons, one per side, inside
 * a ConstraintLayout. The content is constrained first, and each of its edges links to the facing
 * icon when that icon's id is non-null. Each icon then pins its outer edge to the parent and
 * centers itself along the content's matching edge. All icons share one optional tint resource and
 * one size, which falls back to 18.dp. Each icon also gets 8.dp padding on the side facing the
 * content.
 */
package com.ixrodor.mstcompose.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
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
import com.ixrodor.mstcompose.utils.isNotEmpty

@Composable
fun MstDrawableWrapper(
    modifier: Modifier = Modifier,
    @DrawableRes topIconId: Int? = null,
    @DrawableRes startIconId: Int? = null,
    @DrawableRes bottomIconId: Int? = null,
    @DrawableRes endIconId: Int? = null,
    @ColorRes tintColorId: Int? = null,
    iconSize: Dp? = null,
    content: @Composable () -> Unit
) {
    ConstraintLayout(modifier = modifier) {
        // The refs for all four icons are created even when an icon is absent. An absent icon's
        // ref is never constrained or linked to, because the content's links and the icon blocks
        // below test the same ids.
        val (startIcon, topIcon, bottomIcon, endIcon, contentRef) = createRefs()

        // The content sits next to each icon that is shown, otherwise against the parent.
        Box(
            modifier = Modifier.constrainAs(contentRef) {
                // For example, if topIconId is null, the content's top goes to parent.top;
                // otherwise it goes to the top icon's bottom.
                top.linkTo(topIconId?.let { topIcon.bottom } ?: parent.top)
                bottom.linkTo(bottomIconId?.let { bottomIcon.top } ?: parent.bottom)
                start.linkTo(startIconId?.let { startIcon.end } ?: parent.start)
                end.linkTo(endIconId?.let { endIcon.start } ?: parent.end)
            }
        ) {
            content()
        }

        if (topIconId != null) {
            // Padding comes after size, so it eats into the icon's box. With the default 18.dp,
            // the bottom padding leaves 10.dp of height for the drawing.
            Image(
                painter = painterResource(id = topIconId),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(topIcon) {
                        top.linkTo(parent.top)
                        // Linking both start and end to the content centers the icon horizontally
                        // over the content, whatever their widths.
                        start.linkTo(contentRef.start)
                        end.linkTo(contentRef.end)
                    }
                    .size(if (iconSize.isNotEmpty()) iconSize!! else 18.dp)
                    .padding(bottom = 8.dp),
                colorFilter = tintColorId?.let {
                    // A tint filter is applied only when tintColorId is non-null; otherwise the
                    // drawable keeps its own colors.
                    ColorFilter.tint(color = colorResource(id = it))
                }
            )
        }

        if (startIconId != null) {
            Image(
                painter = painterResource(id = startIconId),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(startIcon) {
                        // Linking top and bottom to the content centers the start icon vertically
                        // beside it.
                        top.linkTo(contentRef.top)
                        bottom.linkTo(contentRef.bottom)
                        start.linkTo(parent.start)
                    }
                    .size(if (iconSize.isNotEmpty()) iconSize!! else 18.dp)
                    .padding(end = 8.dp),
                colorFilter = tintColorId?.let {
                    ColorFilter.tint(color = colorResource(id = it))
                }
            )
        }

        if (bottomIconId != null) {
            Image(
                painter = painterResource(id = bottomIconId),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(bottomIcon) {
                        // The bottom icon mirrors the top one: it is pinned to the parent's bottom
                        // and centered horizontally under the content.
                        bottom.linkTo(parent.bottom)
                        start.linkTo(contentRef.start)
                        end.linkTo(contentRef.end)
                    }
                    .size(if (iconSize.isNotEmpty()) iconSize!! else 18.dp)
                    .padding(top = 8.dp),
                colorFilter = tintColorId?.let {
                    ColorFilter.tint(color = colorResource(id = it))
                }
            )
        }

        if (endIconId != null) {
            Image(
                painter = painterResource(id = endIconId),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(endIcon) {
                        // The end icon mirrors the start one: it is pinned to the parent's end and
                        // centered vertically beside the content.
                        top.linkTo(contentRef.top)
                        bottom.linkTo(contentRef.bottom)
                        end.linkTo(parent.end)
                    }
                    .size(if (iconSize.isNotEmpty()) iconSize!! else 18.dp)
                    .padding(start = 8.dp),
                colorFilter = tintColorId?.let {
                    ColorFilter.tint(color = colorResource(id = it))
                }
            )
        }
    }
}
