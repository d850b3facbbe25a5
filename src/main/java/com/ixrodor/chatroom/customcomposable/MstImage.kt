/*
 * Composables that show an image from a path or a drawable in a sized, shaped frame, with a
 * drawable shown while loading or when loading fails. MstAsyncImage and OnlineImages pass Coil's
 * AsyncImage either the path run through toAssetUrl (when isPresent holds) or a drawable resource.
 * MstImage instead builds an ImageRequest, turns it into a remembered painter and draws it with
 * Image. OnlineImages also lays a status icon over the avatar's bottom end corner. The functions
 * share no state and can be called in any order.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import coil.transition.CrossfadeTransition
import com.ixrodor.chatroom.utils.isPresent
import com.ixrodor.chatroom.utils.toAssetUrl
import com.ixrodor.nepal.R

@Composable
fun MstAsyncImage(
    model : String? = null,
    @DrawableRes fallbackRes : Int = R.drawable.ic_profile,
    size : Dp? = dimensionResource(R.dimen.padding3),
    modifier: Modifier = Modifier,
    shape : Shape = CircleShape
) {
    // The size is fixed and the clip applied before the caller's modifier is chained on. A null
    // size throws at the !!, so callers must keep it non-null.
    AsyncImage(model = if (model.isPresent()) model.toAssetUrl() else fallbackRes, contentDescription = "", modifier = Modifier
        .size(size!!)
        .clip(shape = shape).then(modifier), placeholder = painterResource(fallbackRes), error = painterResource(fallbackRes), fallback = painterResource(fallbackRes))
}

@Composable
fun MstImage(
    width: Float = dimensionResource(id = R.dimen.icon_image).value,
    height: Float = dimensionResource(id = R.dimen.icon_image).value,
    imagePath: String,
    crossfade: Boolean = false,
    circleCrop: Boolean = false,
    roundedCorners: Boolean = false,
    cornerRadius: Float = 15f,
    placeholderRes: Int? = null,
    modifier: Modifier = Modifier,
    contentScale: ContentScale? = ContentScale.Crop
) {
    // The Float sizes become dp directly, so width 48f gives a 48.dp wide box, and the image fills
    // it.
    Box(
        modifier = modifier
            .width(width.dp)
            .height(height.dp),
        contentAlignment = Alignment.Center
    ) {
        // The placeholder is always the profile icon; placeholderRes only affects the error
        // drawable.
        val painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imagePath)
                .placeholder(R.drawable.ic_profile)
                .apply {
                    // The profile icon is used unless a custom resource is given
                    if (placeholderRes.isPresent()) {
                        // The error drawable is set only when placeholderRes is non-null.
                        if (placeholderRes != null) error(placeholderRes)
                    } else {
                        error(R.drawable.ic_profile)
                    }
                    // With crossfade on, images fade in over 500 ms.
                    if (crossfade) transitionFactory(CrossfadeTransition.Factory(500))
                    if (circleCrop) transformations(CircleCropTransformation())
                    if (roundedCorners) transformations(RoundedCornersTransformation(cornerRadius))
                }
                .build()
        )
        // A null contentScale throws at the !!, so the default Crop or another non-null value must
        // be given.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = contentScale!!
        )
    }
}

@Composable
fun OnlineImages(
    isOnline: Boolean = false,
    imagePath: String? = null,
    @DrawableRes imageRes: Int = R.drawable.ic_profile,
    size: Dp? = dimensionResource(R.dimen.padding3),
    modifier: Modifier = Modifier,
    showStatus: Boolean? = true
) {
    // The layout's own size comes from the caller's modifier; the avatar and status icon are
    // placed inside it.
    ConstraintLayout(modifier) {
        val (avatar, status) = createRefs()

        // Linking all four sides centres the avatar in the layout.
        AsyncImage(
            model = if (imagePath.isPresent()) imagePath.toAssetUrl() else imageRes,
            contentDescription = "avatar",
            modifier = Modifier
                .constrainAs(avatar) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .size(size = size ?: 32.dp)
                .clip(CircleShape),
            placeholder = painterResource(imageRes),
            error = painterResource(imageRes),
            fallback = painterResource(imageRes)
        )

        // Status indicator pinned to the bottom end corner
        if (showStatus == true)
            // Only end and bottom are linked, so the icon sits over the avatar's bottom end corner
            // and is drawn after it.
            Image(
                painter = painterResource(if (isOnline) R.drawable.ic_online else R.drawable.ic_offline),
                contentDescription = "isOnline",
                modifier = Modifier
                    .constrainAs(status) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
            )
    }
}

@Composable
private fun ImgPrev() {
    // Renders MstImage with its default size, crop and placeholder settings.
    MstImage(imagePath = "", modifier = Modifier)
}

@Composable
private fun online() {
    // Renders an avatar with the online icon, drawn from the profile drawable since no path is
    // given.
    OnlineImages(isOnline = true, imageRes = R.drawable.ic_profile, modifier = Modifier)
}
