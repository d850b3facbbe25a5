/*
 * These composable wrappers accept several alternative parameter names for one value and forward a
 * single one. Each alias defaults to the one declared before it, so the last in a chain decides.
 * In mstAsyncImage, passing only drawableRes sets placeHolderImage, resId and placeHolder to it,
 * and fallbackRes receives placeHolder; profileImageUrl defaults to url and iconSize to size in
 * the same way. The shape is a rounded rectangle when cornerRadius is given and a circle
 * otherwise, and padding is appended to the caller's modifier.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixrodor.nepal.R

// The names the screens call, over MstAsyncImage, MstImage and OnlineImages.

@Composable
fun mstAsyncImage(
    url: String? = null,
    profileImageUrl: String? = url,
    @DrawableRes drawableRes: Int = R.drawable.ic_profile,
    @DrawableRes placeHolderImage: Int = drawableRes,
    @DrawableRes resId: Int = placeHolderImage,
    @DrawableRes placeHolder: Int = resId,
    size: Dp? = dimensionResource(R.dimen.padding3),
    iconSize: Dp? = size,
    padding: Dp = 0.dp,
    cornerRadius: Dp? = null,
    shape: Shape = if (cornerRadius != null) RoundedCornerShape(cornerRadius) else CircleShape,
    modifier: Modifier = Modifier
) = MstAsyncImage(
    model = profileImageUrl,
    fallbackRes = placeHolder,
    size = iconSize,
    modifier = modifier.padding(padding),
    shape = shape
)

/**
 * Width and height are plain Float dp amounts: .value strips the unit from the icon_image
 * dimension. contentScale defaults to Crop and may be passed as null.
 */
@Composable
fun mstImage(
    width: Float = dimensionResource(id = R.dimen.icon_image).value,
    height: Float = dimensionResource(id = R.dimen.icon_image).value,
    imageUrl: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale? = ContentScale.Crop
) = MstImage(width = width, height = height, imagePath = imageUrl, modifier = modifier, contentScale = contentScale)

// A blocked user shows no online status.
@Composable
fun onlineImages(
    isOnline: Boolean = false,
    imageUrl: String? = null,
    @DrawableRes placeholderRes: Int = R.drawable.ic_profile,
    @DrawableRes image: Int = placeholderRes,
    imageSize: Dp? = dimensionResource(R.dimen.padding3),
    size: Dp? = imageSize,
    isBlocked: Boolean = false,
    roomType: String? = null,
    modifier: Modifier = Modifier
) = OnlineImages(
    isOnline = isOnline,
    imagePath = imageUrl,
    imageRes = image,
    size = size,
    modifier = modifier,
    showStatus = !isBlocked
)
