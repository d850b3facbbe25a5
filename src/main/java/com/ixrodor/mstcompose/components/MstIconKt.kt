/*
 * Provides icon and image composables in the app's style. MstPainterIconView is the shared
 * renderer: it sizes and pads the element, then draws either a remote image through Coil's
 * AsyncImage or a tinted Material Icon from a painter. Both MstIcon overloads turn their inputs
 * into a painter and a tint and hand them to it. PainterImageView forwards straight to Image
 * without any tint.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import coil.compose.AsyncImage
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

@Composable
fun MstPainterIconView(
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    contentDescription: String? = null,
    tint: Color = Color.DarkGray,
    // Icon size and padding in dp, and an image address loaded in place of the painter when given.
    iconSize: Int? = null,
    padding: Int? = null,
    imageUrl: String? = null
) {
    // Size is applied before padding. With iconSize 24 and padding 4, the 24dp box includes the
    // padding, so the icon draws in 16dp. A null value for either adds nothing.
    val modifier = modifier.then(iconSize?.let { Modifier.size(it.dp) } ?: Modifier)
        .then(padding?.let { Modifier.padding(it.dp) } ?: Modifier)
    // imageUrl wins, so painter and tint are ignored whenever it is set. With neither imageUrl nor
    // painter, nothing is drawn.
    if (imageUrl != null) {
        AsyncImage(model = imageUrl, contentDescription = contentDescription, modifier = modifier)
    } else if (painter != null) {
        Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = tint)
    }
}

@Composable
fun PainterImageView(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null
) {
    Image(
        painter = painter, contentDescription = contentDescription, modifier = modifier,
        alignment = alignment, contentScale = contentScale, alpha = alpha, colorFilter = colorFilter
    )
}

/**
 * An icon in the app's style: a painter with an optional tint, or an [IconDrawableStyle] (drawable,
 * size in dp, tint colour resource).
 */
@Composable
fun MstIcon(
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    contentDescription: String? = null,
    tint: Color = Color.Unspecified,
    // Other names callers give the painter (or a drawable resource) and the tint; these win when given.
    model: Painter? = null,
    drawable: Painter? = null,
    iconRes: Int? = null,
    tintColor: Color? = null,
    iconColor: Color? = null,
    color: Color? = null,
    contentColor: Color? = null
) = MstPainterIconView(modifier = modifier, painter = painter ?: model ?: drawable ?: iconRes?.let { painterResource(id = it) }, contentDescription = contentDescription, tint = tintColor ?: iconColor ?: color ?: contentColor ?: tint)

/**
 * The size comes from the style in dp. A null tint resource gives Color.Unspecified, which leaves
 * the painter's own colours. iconSize and padding stay null here, so only the style's size
 * applies.
 */
@Composable
fun MstIcon(iconStyle: IconDrawableStyle, modifier: Modifier = Modifier) = MstPainterIconView(
    modifier = modifier.size(iconStyle.size.dp),
    painter = painterResource(id = iconStyle.icon),
    tint = iconStyle.tint?.let { colorResource(id = it) } ?: Color.Unspecified
)
